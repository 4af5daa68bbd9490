/*
 * Holds handles to the views of the fragment_calibration layout: a CalibrationView, a card group
 * with horizontal and vertical card images, correct and error images, title and tip text, and
 * cancel and confirm text views. Static bind overloads wrap a root that is already inflated, and
 * inflate overloads build one from the layout id. Every path returns the concrete subclass cast to
 * this type, with all fields final once it is constructed.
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
import com.dalnevia.cmldy.widget.CalibrationView;

public abstract class FragmentCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final CalibrationView calibrationView;

  @NonNull
  public final ConstraintLayout gpCard;

  @NonNull
  public final ImageView ivCardHorizontal;

  @NonNull
  public final ImageView ivCardVertical;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView ivTip;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the views in field order and assigns each once. The subclass picks which array slot
   * feeds which argument.
   */
  public FragmentCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalibrationView calibrationView, ConstraintLayout gpCard, ImageView ivCardHorizontal,
      ImageView ivCardVertical, ImageView ivCorrect, ImageView ivError, TextView ivTip,
      TextView ivTitle, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calibrationView = calibrationView;
    this.gpCard = gpCard;
    this.ivCardHorizontal = ivCardHorizontal;
    this.ivCardVertical = ivCardVertical;
    this.ivCorrect = ivCorrect;
    this.ivError = ivError;
    this.ivTip = ivTip;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Passes the default component, which may be null. The view must be the root of
   * fragment_calibration.
   */
  public static FragmentCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalibrationBinding)bind(component, view, R.layout.fragment_calibration);
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding made for this layout id extends this type.
    return (FragmentCalibrationBinding)inflateInternal(inflater, R.layout.fragment_calibration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument overload with root null and attachToRoot false.
    return (FragmentCalibrationBinding)inflateInternal(inflater, R.layout.fragment_calibration, null, false, component);
  }
}
