/*
 * Holds typed references to the sixteen views of the activity_scan_book layout, and gives static
 * methods to inflate that layout or bind a view already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to a deprecated
 * overload. That overload calls the ViewDataBinding helper with R.layout.activity_scan_book and
 * casts the result to this type. A concrete subclass fills the final view fields once, in the
 * constructor.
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

public abstract class ActivityScanBookBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is set only from the constructor, so a subclass must pass
   * every view in the parameter order.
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
  public final ImageView imgCamera;

  @NonNull
  public final TextView more;

  @NonNull
  public final ShadowLayout pageContainer;

  @NonNull
  public final ShadowLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView scanBookTwoPageGuide;

  @NonNull
  public final TextView single;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView undo;

  /**
   * Stores the looked-up views in their fields. The first three arguments go unchanged to
   * ViewDataBinding, with _localFieldCount being the number of observable fields tracked.
   */
  public ActivityScanBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, CameraView cameraView, ShadowLayout complete,
      TextView count, FocusImageView focusImageView, ImageView imgCamera, TextView more,
      ShadowLayout pageContainer, ShadowLayout preview, ImageView previewImage,
      ImageView scanBookTwoPageGuide, TextView single, TextView title, ConstraintLayout topBar,
      TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.imgCamera = imgCamera;
    this.more = more;
    this.pageContainer = pageContainer;
    this.preview = preview;
    this.previewImage = previewImage;
    this.scanBookTwoPageGuide = scanBookTwoPageGuide;
    this.single = single;
    this.title = title;
    this.topBar = topBar;
    this.undo = undo;
  }

  /**
   * Binds a view inflated from activity_scan_book with the default component.
   */
  public static ActivityScanBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_scan_book with the default component. With attachToRoot true the hierarchy
   * is added to root. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create. Component may be null.
    return (ActivityScanBookBinding)bind(component, view, R.layout.activity_scan_book);
  }

  @Deprecated
  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, cast back to this
    // type.
    return (ActivityScanBookBinding)inflateInternal(inflater, R.layout.activity_scan_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot leave the root element's layout parameters unresolved
    // against any parent.
    return (ActivityScanBookBinding)inflateInternal(inflater, R.layout.activity_scan_book, null, false, component);
  }
}
