/*
 * Holds typed references to the views of the activity_scan_recognize layout: the camera view and
 * focus image, the top and bottom bars, and the recognize group with its image and text. Instances
 * come from the static inflate and bind methods. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated overloads, which give
 * R.layout.activity_scan_recognize to ViewDataBinding. A concrete subclass finds the views and
 * passes them to the constructor, which only assigns them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.widget.camera.CameraView;
import com.dalnevia.cmldy.widget.FocusImageView;

/**
 * Abstract so that a subclass supplies the rebind state and logic; the view fields stay fixed
 * after construction.
 */
public abstract class ActivityScanRecognizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FocusImageView focusImageView;

  @NonNull
  public final TextView galley;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout recognize;

  @NonNull
  public final ImageView recognizeImg;

  @NonNull
  public final TextView recognizeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Parameters run in alphabetical field order, so recognize, recognizeImg and recognizeText
   * arrive together. A subclass must match this order, or the wrong views would land in these
   * fields.
   */
  public ActivityScanRecognizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout bottomBar, CameraView cameraView,
      FocusImageView focusImageView, TextView galley, ImageView imgCamera,
      LinearLayout recognize, ImageView recognizeImg, TextView recognizeText, TextView title,
      ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.cameraView = cameraView;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.imgCamera = imgCamera;
    this.recognize = recognize;
    this.recognizeImg = recognizeImg;
    this.recognizeText = recognizeText;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * The view should be the root of activity_scan_recognize, because the delegate binds by that
   * layout id.
   */
  public static ActivityScanRecognizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the views join root; with false, root at most lends layout parameters.
   */
  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanRecognizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view of activity_scan_recognize.
    return (ActivityScanRecognizeBinding)bind(component, view, R.layout.activity_scan_recognize);
  }

  @Deprecated
  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanRecognizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_recognize, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, with the default component.
   */
  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and false.
    return (ActivityScanRecognizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_recognize, null, false, component);
  }
}
