/*
 * Gives typed access to the views of activity_light, which are two image views, two LinearLayouts,
 * two seek bars and three plain Views, and to one layout variable that holds a LightViewModel.
 * Unlike the other bindings here, it carries state beyond its views: mLightViewModel starts null
 * and is written through setLightViewModel, which a concrete subclass must supply, while
 * getLightViewModel reads it back. Instances come from inflate or bind, as in the sibling classes,
 * and the shorter overloads default the binding component.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.tools.LightViewModel;

public abstract class ActivityLightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBot1;

  @NonNull
  public final AppCompatImageView imgBot2;

  @NonNull
  public final LinearLayout linRate;

  @NonNull
  public final LinearLayout linVoice;

  @NonNull
  public final AppCompatSeekBar seekBarRate;

  @NonNull
  public final AppCompatSeekBar seekBarVoice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @Bindable
  public LightViewModel mLightViewModel;

  /**
   * The nine view parameters arrive in alphabetical order of their fields, and each is stored once
   * in a final field.
   */
  public ActivityLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBot1, AppCompatImageView imgBot2, LinearLayout linRate,
      LinearLayout linVoice, AppCompatSeekBar seekBarRate, AppCompatSeekBar seekBarVoice,
      View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBot1 = imgBot1;
    this.imgBot2 = imgBot2;
    this.linRate = linRate;
    this.linVoice = linVoice;
    this.seekBarRate = seekBarRate;
    this.seekBarVoice = seekBarVoice;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and when the views are
   * refreshed; the annotation allows null.
   */
  public abstract void setLightViewModel(@Nullable LightViewModel lightViewModel);

  @Nullable
  public LightViewModel getLightViewModel() {
    // This is null until a model has been assigned.
    return mLightViewModel;
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new tree.
    return ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, null, false, component);
  }

  public static ActivityLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_light tree, and the result is cast to this type.
    return (ActivityLightBinding)bind(component, view, R.layout.activity_light);
  }
}
