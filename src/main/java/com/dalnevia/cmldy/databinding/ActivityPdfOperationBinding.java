/*
 * Holds typed view references for the activity_pdf_operation layout. That layout includes a
 * RecyclerView, a NestedScrollView and six TextViews. The static inflate overloads inflate
 * R.layout.activity_pdf_operation through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view. In every case the library creates the concrete binding, which passes each
 * view to the constructor in declared order. The fields are final, so they stay fixed for the
 * binding's life.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class ActivityPdfOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View backView;

  /**
   * Both clOverview and main are ConstraintLayouts, so only their position in the constructor's
   * parameters tells them apart.
   */
  @NonNull
  public final ConstraintLayout clOverview;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView, so the code that
   * uses the binding has to.
   */
  @NonNull
  public final RecyclerView rvPdfItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCounts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCounts;

  /**
   * The parameter order must line up with the caller's arguments. TextView alone appears six
   * times, so a misordered argument still compiles and binds the wrong label.
   */
  public ActivityPdfOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View backView, ConstraintLayout clOverview,
      LinearLayout llPreview, ConstraintLayout main, RecyclerView rvPdfItem,
      NestedScrollView scrollView, TextView tvAdjust, TextView tvConfirm, TextView tvSelectAll,
      TextView tvSelectCounts, TextView tvTitle, TextView tvTotalCounts) {
    // The base ViewDataBinding is constructed before any field is assigned; it receives the
    // component, the root and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backView = backView;
    this.clOverview = clOverview;
    this.llPreview = llPreview;
    this.main = main;
    this.rvPdfItem = rvPdfItem;
    this.scrollView = scrollView;
    this.tvAdjust = tvAdjust;
    this.tvConfirm = tvConfirm;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCounts = tvSelectCounts;
    this.tvTitle = tvTitle;
    this.tvTotalCounts = tvTotalCounts;
  }

  @NonNull
  public static ActivityPdfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. With attachToRoot false,
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no parent layout parameters apply to the root, and the caller must
    // add the root to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPdfOperationBinding bind(@NonNull View view) {
    // Expects the view to be the root of an activity_pdf_operation layout that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate route ends here with the fixed layout id, so this binding always comes from
   * activity_pdf_operation.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOperationBinding>inflateInternal(inflater, R.layout.activity_pdf_operation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfOperationBinding>inflateInternal(inflater, R.layout.activity_pdf_operation, null, false, component);
  }

  /**
   * The library uses the layout id to match the view to its layout before the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityPdfOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfOperationBinding)bind(component, view, R.layout.activity_pdf_operation);
  }
}
