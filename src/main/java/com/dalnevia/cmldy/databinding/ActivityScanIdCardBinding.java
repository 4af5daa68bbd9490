/*
 * Gives typed, non-null access to each identified view of the activity_scan_id_card layout,
 * including the camera view, the guide image, the tip text and the preview frame. Callers obtain
 * an instance through the static inflate or bind methods. The overloads that take no component
 * pass DataBindingUtil's default component on to the deprecated overloads, which give
 * R.layout.activity_scan_id_card to ViewDataBinding. The constructor only stores what a concrete
 * subclass locates and passes in.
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

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.widget.camera.CameraView;
import com.dalnevia.cmldy.widget.FocusImageView;
import com.lihang.ShadowLayout;

/**
 * Abstract so that the rebind bookkeeping lives in a subclass; the fields are fixed once
 * construction finishes.
 */
public abstract class ActivityScanIdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ShadowLayout complete;

  @NonNull
  public final TextView count;

  @NonNull
  public final FocusImageView focusImageView;

  @NonNull
  public final TextView galley;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ShadowLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView undo;

  /**
   * The view parameters follow alphabetical field order, so guide sits between galley and
   * imgCamera. A subclass must supply views in this exact order, or the casts would fail or wire
   * the wrong views to the fields.
   */
  public ActivityScanIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, CameraView cameraView, ShadowLayout complete,
      TextView count, FocusImageView focusImageView, TextView galley, ImageView guide,
      ImageView imgCamera, ShadowLayout preview, ImageView previewImage, TextView tip,
      ConstraintLayout topBar, TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.guide = guide;
    this.imgCamera = imgCamera;
    this.preview = preview;
    this.previewImage = previewImage;
    this.tip = tip;
    this.topBar = topBar;
    this.undo = undo;
  }

  /**
   * Expects the root view of activity_scan_id_card, because the delegate matches the binding by
   * that layout id.
   */
  public static ActivityScanIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root at most supplies layout parameters and the hierarchy is not
   * added to it.
   */
  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanIdCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view from activity_scan_id_card.
    return (ActivityScanIdCardBinding)bind(component, view, R.layout.activity_scan_id_card);
  }

  @Deprecated
  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanIdCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_id_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, using the default component.
   */
  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to calling the four-argument overload with a null root and false.
    return (ActivityScanIdCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_id_card, null, false, component);
  }
}
