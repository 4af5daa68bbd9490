/*
 * Holds typed references to the seventeen views of the activity_scan_extra layout, plus static
 * methods that inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument look up DataBindingUtil's default component and forward to a deprecated
 * overload. That overload calls the ViewDataBinding helper with R.layout.activity_scan_extra and
 * casts the result. A concrete subclass sets the final view fields once, in the constructor.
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

public abstract class ActivityScanExtraBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned only in the constructor, so a subclass must
   * supply every view in parameter order.
   */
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
  public final ImageView imgCamera;

  @NonNull
  public final TextView more;

  @NonNull
  public final ShadowLayout pageContainer;

  @NonNull
  public final TextView pdfImport;

  @NonNull
  public final ShadowLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView single;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView undo;

  /**
   * Stores each looked-up view in its field. The first three arguments go unchanged to
   * ViewDataBinding, where _localFieldCount is the number of observable fields tracked.
   */
  public ActivityScanExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, CameraView cameraView, ShadowLayout complete,
      TextView count, FocusImageView focusImageView, TextView galley, ImageView imgCamera,
      TextView more, ShadowLayout pageContainer, TextView pdfImport, ShadowLayout preview,
      ImageView previewImage, TextView single, TextView title, ConstraintLayout topBar,
      TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.imgCamera = imgCamera;
    this.more = more;
    this.pageContainer = pageContainer;
    this.pdfImport = pdfImport;
    this.preview = preview;
    this.previewImage = previewImage;
    this.single = single;
    this.title = title;
    this.topBar = topBar;
    this.undo = undo;
  }

  /**
   * Binds a view inflated from activity_scan_extra with the default component.
   */
  public static ActivityScanExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_scan_extra with the default component. attachToRoot true adds the hierarchy
   * to root. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityScanExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library create the binding class registered for activity_scan_extra.
    // Component may be null.
    return (ActivityScanExtraBinding)bind(component, view, R.layout.activity_scan_extra);
  }

  @Deprecated
  @NonNull
  public static ActivityScanExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding made for it, cast to
    // this type.
    return (ActivityScanExtraBinding)inflateInternal(inflater, R.layout.activity_scan_extra, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place binding.getRoot() in a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and attachToRoot false mean the root element's layout parameters are not
    // resolved against a parent.
    return (ActivityScanExtraBinding)inflateInternal(inflater, R.layout.activity_scan_extra, null, false, component);
  }
}
