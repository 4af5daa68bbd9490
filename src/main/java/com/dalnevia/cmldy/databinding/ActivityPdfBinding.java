/*
 * Holds typed view references for the activity_pdf layout; they are set once when the binding is
 * built and are read-only after that. The static inflate and bind overloads delegate to
 * ViewDataBinding with R.layout.activity_pdf, and the library constructs the concrete binding.
 * That binding passes each view into the constructor here in declared order. The overloads without
 * a component argument fill in DataBindingUtil's default component.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so callers can add or remove child views inside it at run time.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView imgMerge;

  @NonNull
  public final ImageView imgPdfToPicture;

  @NonNull
  public final ImageView imgPictureToPdf;

  @NonNull
  public final ImageView imgSplit;

  /**
   * Root view of the layout, taken from slot 0 of the mapped views rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout pdfTool;

  @NonNull
  public final RelativeLayout rlPdfMerge;

  @NonNull
  public final RelativeLayout rlPdfSplit;

  @NonNull
  public final RelativeLayout rlPdfToPicture;

  @NonNull
  public final RelativeLayout rlPictureToPdf;

  /**
   * Nine of the thirteen view parameters are ImageView or RelativeLayout, so an argument in the
   * wrong position still compiles and binds the wrong view. The order must match the caller's.
   */
  public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView back, View backView, ImageView imgMerge,
      ImageView imgPdfToPicture, ImageView imgPictureToPdf, ImageView imgSplit,
      ConstraintLayout main, LinearLayout pdfTool, RelativeLayout rlPdfMerge,
      RelativeLayout rlPdfSplit, RelativeLayout rlPdfToPicture,
      RelativeLayout rlPictureToPdf) {
    // The base ViewDataBinding must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = back;
    this.backView = backView;
    this.imgMerge = imgMerge;
    this.imgPdfToPicture = imgPdfToPicture;
    this.imgPictureToPdf = imgPictureToPdf;
    this.imgSplit = imgSplit;
    this.main = main;
    this.pdfTool = pdfTool;
    this.rlPdfMerge = rlPdfMerge;
    this.rlPdfSplit = rlPdfSplit;
    this.rlPdfToPicture = rlPdfToPicture;
    this.rlPictureToPdf = rlPictureToPdf;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the view
   * hierarchy.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_pdf rather than inflating a new one.
   */
  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  /**
   * The layout id lets the library match the view's layout before the binding is built and cast to
   * this type.
   */
  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
