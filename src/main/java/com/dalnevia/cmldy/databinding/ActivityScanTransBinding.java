/*
 * Gives typed, final access to the views of the activity_scan_trans layout. That layout includes
 * the app's own CameraView and FocusImageView widgets alongside stock ImageView, TextView and
 * ConstraintLayout views, plus ShadowLayout containers. Inflate overloads build the tree from the
 * layout resource, bind overloads attach to an existing tree, and the overloads without a
 * component argument supply DataBindingUtil's default one. The constructor is the only place the
 * fields are assigned.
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

public abstract class ActivityScanTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * The element in activity_scan_trans must really be a CameraView; otherwise the cast in
   * ActivityScanTransBindingImpl fails when the binding is built.
   */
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
   * Takes the 16 views in alphabetical field order. The layout's root is not among them, because
   * it has no id and so has no field here.
   */
  public ActivityScanTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, CameraView cameraView, ShadowLayout complete,
      TextView count, FocusImageView focusImageView, TextView galley, ImageView imgCamera,
      TextView more, ShadowLayout pageContainer, ShadowLayout preview, ImageView previewImage,
      TextView single, TextView title, ConstraintLayout topBar, TextView undo) {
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
    this.preview = preview;
    this.previewImage = previewImage;
    this.single = single;
    this.title = title;
    this.topBar = topBar;
    this.undo = undo;
  }

  @NonNull
  public static ActivityScanTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component; the result is the same as
    // calling that overload directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller is responsible for placing binding.getRoot() on
    // screen, typically through setContentView.
    return ViewDataBinding.<ActivityScanTransBinding>inflateInternal(inflater, R.layout.activity_scan_trans, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityScanTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; when attachToRoot is false it only provides layout params for the new
    // root.
    return ViewDataBinding.<ActivityScanTransBinding>inflateInternal(inflater, R.layout.activity_scan_trans, root, attachToRoot, bindingComponent);
  }

  public static ActivityScanTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanTransBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only when view was inflated from activity_scan_trans, since the lookup is
    // keyed on that layout id.
    return (ActivityScanTransBinding)bind(bindingComponent, view, R.layout.activity_scan_trans);
  }
}
