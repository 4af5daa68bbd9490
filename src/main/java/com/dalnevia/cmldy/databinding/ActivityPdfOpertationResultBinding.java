/*
 * Holds typed, non-null references to fourteen views of the activity_pdf_opertation_result layout,
 * with static entry points for getting an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind with it; the short forms fill in DataBindingUtil's default component. The
 * class is abstract, so an instance is always a subclass that passes the views to the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ActivityPdfOpertationResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View backView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references, so setting it shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupPdf;

  @NonNull
  public final Group groupPicture;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public ActivityPdfOpertationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View backView, Group groupPdf, Group groupPicture,
      ImageView imgBg, ImageView imgPdf, ImageView imgPreview, ConstraintLayout main,
      TextView tvCounts, TextView tvLook, TextView tvName, TextView tvSend, TextView tvTips,
      TextView tvTitle) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backView = backView;
    this.groupPdf = groupPdf;
    this.groupPicture = groupPicture;
    this.imgBg = imgBg;
    this.imgPdf = imgPdf;
    this.imgPreview = imgPreview;
    this.main = main;
    this.tvCounts = tvCounts;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPdfOpertationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with no parent and attachToRoot false, so any layout params the root would take from a
    // parent are not applied, and the caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfOpertationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfOpertationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOpertationResultBinding>inflateInternal(inflater, R.layout.activity_pdf_opertation_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfOpertationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOpertationResultBinding>inflateInternal(inflater, R.layout.activity_pdf_opertation_result, null, false, component);
  }

  public static ActivityPdfOpertationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfOpertationResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id; the cast assumes the
    // view was inflated from activity_pdf_opertation_result.
    return (ActivityPdfOpertationResultBinding)bind(component, view, R.layout.activity_pdf_opertation_result);
  }
}
