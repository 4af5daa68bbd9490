/*
 * Holds typed references to the sixteen views of the settings layout: the back image plus the
 * resolution, save, vibrate, guide-line, sound and official rows and their images and texts.
 * Unlike the search binding it has no bindable variable, so callers reach and update the views
 * only through these fields. Every factory routes to ViewDataBinding with
 * R.layout.activity_setting, and a concrete subclass fills the fields through the constructor.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGuideLine;

  @NonNull
  public final ImageView imgOfficial;

  @NonNull
  public final ImageView imgSaveOld;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVibrate;

  @NonNull
  public final TextView resolutionTip;

  @NonNull
  public final TextView resolutionTitle;

  @NonNull
  public final TextView uselessT1;

  @NonNull
  public final TextView uselessT2;

  @NonNull
  public final LinearLayout vGuideLine;

  @NonNull
  public final LinearLayout vOfficial;

  @NonNull
  public final RelativeLayout vResolution;

  @NonNull
  public final RelativeLayout vSaveOld;

  @NonNull
  public final RelativeLayout vSound;

  @NonNull
  public final LinearLayout vVibrate;

  /**
   * _localFieldCount is the number of observed fields, which the subclass passes as 0. Each
   * argument is assigned to the field of the same name, so the subclass must pass the views in
   * exactly this parameter order.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgGuideLine, ImageView imgOfficial, ImageView imgSaveOld,
      ImageView imgSound, ImageView imgVibrate, TextView resolutionTip, TextView resolutionTitle,
      TextView uselessT1, TextView uselessT2, LinearLayout vGuideLine, LinearLayout vOfficial,
      RelativeLayout vResolution, RelativeLayout vSaveOld, RelativeLayout vSound,
      LinearLayout vVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgGuideLine = imgGuideLine;
    this.imgOfficial = imgOfficial;
    this.imgSaveOld = imgSaveOld;
    this.imgSound = imgSound;
    this.imgVibrate = imgVibrate;
    this.resolutionTip = resolutionTip;
    this.resolutionTitle = resolutionTitle;
    this.uselessT1 = uselessT1;
    this.uselessT2 = uselessT2;
    this.vGuideLine = vGuideLine;
    this.vOfficial = vOfficial;
    this.vResolution = vResolution;
    this.vSaveOld = vSaveOld;
    this.vSound = vSound;
    this.vVibrate = vVibrate;
  }

  /**
   * Delegates with the default DataBindingComponent; the boolean keeps LayoutInflater's
   * attachToRoot meaning.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shared end point of the root-taking overloads; the layout id decides which concrete
   * binding is created.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place
   * binding.getRoot().
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument path with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * For a view tree that was already inflated from activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is handed over so the lookup targets the setting layout, and the result is cast
   * to this type.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
