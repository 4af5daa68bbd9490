/*
 * Exposes each identified view of the activity_scan_file layout as a final, non-null field, so
 * callers reach the camera view, focus image, bars and buttons without looking them up. The static
 * inflate and bind methods are the entry points. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one, and
 * those hand R.layout.activity_scan_file to ViewDataBinding. The constructor only stores the views
 * it receives; a concrete subclass finds them and supplies them in parameter order.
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
 * Abstract so that a subclass owns the pending-rebind state and rebinding logic; every field below
 * is assigned once in the constructor and never reassigned.
 */
public abstract class ActivityScanFileBinding extends ViewDataBinding {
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
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass them in
   * exactly this sequence. The first three arguments go unchanged to ViewDataBinding.
   */
  public ActivityScanFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Wraps a view that is already inflated; the view is expected to be the root of
   * activity_scan_file, because the delegate resolves the binding by that layout id.
   */
  public static ActivityScanFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with false, root at most supplies
   * layout parameters. In both cases the binding is returned, and its root view is reached through
   * it.
   */
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type only holds when the view belongs to activity_scan_file.
    return (ActivityScanFileBinding)bind(component, view, R.layout.activity_scan_file);
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, giving the same result as the three-argument inflate with no parent.
    return (ActivityScanFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file, null, false, component);
  }
}
