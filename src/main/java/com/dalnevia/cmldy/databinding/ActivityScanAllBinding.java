/*
 * Holds typed references to the nineteen views of the activity_scan_all layout, and offers static
 * methods that either inflate that layout or bind a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and pass it on to a
 * deprecated overload. That overload calls the ViewDataBinding helper with
 * R.layout.activity_scan_all and casts the result to this type. A concrete subclass fills the
 * final view fields once, in the constructor, and they never change afterwards.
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
import com.dalnevia.cmldy.widget.camera.CameraView;
import com.dalnevia.cmldy.widget.FocusImageView;
import com.dalnevia.cmldy.widget.MyWheelView;
import com.lihang.ShadowLayout;

public abstract class ActivityScanAllBinding extends ViewDataBinding {
  /**
   * Each view field below is final and gets its value only from the constructor, so a subclass
   * must supply every view in this order.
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
  public final RecyclerView options;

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

  @NonNull
  public final MyWheelView wheelView;

  /**
   * Receives views that were already looked up, in field order, and stores each one. The first
   * three arguments go unchanged to ViewDataBinding, where _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public ActivityScanAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, CameraView cameraView, ShadowLayout complete,
      TextView count, FocusImageView focusImageView, TextView galley, ImageView imgCamera,
      TextView more, RecyclerView options, ShadowLayout pageContainer, TextView pdfImport,
      ShadowLayout preview, ImageView previewImage, TextView single, TextView title,
      ConstraintLayout topBar, TextView undo, MyWheelView wheelView) {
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
    this.options = options;
    this.pageContainer = pageContainer;
    this.pdfImport = pdfImport;
    this.preview = preview;
    this.previewImage = previewImage;
    this.single = single;
    this.title = title;
    this.topBar = topBar;
    this.undo = undo;
    this.wheelView = wheelView;
  }

  /**
   * Binds a view inflated from activity_scan_all using the default component. It gives the same
   * result as the two-argument overload with that component.
   */
  public static ActivityScanAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_scan_all with the default component. With attachToRoot true the new
   * hierarchy is added to root. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library create the binding class registered for
    // activity_scan_all. Component may be null.
    return (ActivityScanAllBinding)bind(component, view, R.layout.activity_scan_all);
  }

  @Deprecated
  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, which
    // is cast back to this type.
    return (ActivityScanAllBinding)inflateInternal(inflater, R.layout.activity_scan_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() to a view tree itself,
    // for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root element's layout parameters are not
    // resolved against any parent.
    return (ActivityScanAllBinding)inflateInternal(inflater, R.layout.activity_scan_all, null, false, component);
  }
}
