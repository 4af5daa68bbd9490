/*
 * Holds non-null references to six views of the activity_pdf_overview layout, among them a
 * RecyclerView, and offers static methods that produce an instance. The inflate overloads pass
 * this layout id to ViewDataBinding.inflateInternal, using DataBindingUtil's default component
 * when none is given. bind hands an existing view to ViewDataBinding.bind with the same id. The
 * abstract class is completed by a subclass that supplies the views.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class ActivityPdfOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View backView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * No adapter is set here; callers attach one before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvPdf;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  public ActivityPdfOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View backView, ConstraintLayout main, RecyclerView rvPdf, TextView tvAll,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backView = backView;
    this.main = main;
    this.rvPdf = rvPdf;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityPdfOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets LayoutInflater apply the parent's layout
    // params to the root without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOverviewBinding>inflateInternal(inflater, R.layout.activity_pdf_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOverviewBinding>inflateInternal(inflater, R.layout.activity_pdf_overview, null, false, component);
  }

  public static ActivityPdfOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument goes first here, matching the parameter order ViewDataBinding.bind
    // expects.
    return (ActivityPdfOverviewBinding)bind(component, view, R.layout.activity_pdf_overview);
  }
}
