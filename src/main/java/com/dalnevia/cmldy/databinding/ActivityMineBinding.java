/*
 * Holds typed references to the views of the activity_mine layout, so callers reach them through
 * fields instead of looking each one up by id. The class is abstract. The static inflate overloads
 * inflate R.layout.activity_mine through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that is already inflated. Either way the data binding library builds the
 * concrete binding, and that binding's constructor hands each view to the constructor here. The
 * fields are final and set once, so they stay fixed for the binding's life. The overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take it explicitly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountManage;

  @NonNull
  public final ImageView back;

  /**
   * Root of the layout. The concrete binding takes this view from slot 0 of its mapped view array,
   * while every other field comes from a slot keyed by that view's id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as AppCompatImageView rather than ImageView, so callers can use its AppCompat methods
   * without a cast.
   */
  @NonNull
  public final AppCompatImageView goVip;

  @NonNull
  public final ImageView imgGuideLine;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgOfficial;

  @NonNull
  public final ImageView imgPersonalized;

  @NonNull
  public final ImageView imgSaveOld;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final LinearLayout llCameraSettings;

  @NonNull
  public final TextView resolutionTip;

  @NonNull
  public final TextView resolutionTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Despite the tv prefix, this field is a LinearLayout, not a TextView, so TextView methods
   * cannot be called on it.
   */
  @NonNull
  public final LinearLayout tvVersion;

  @NonNull
  public final TextView uselessT1;

  @NonNull
  public final LinearLayout vAboutUs;

  @NonNull
  public final LinearLayout vAgreement;

  @NonNull
  public final LinearLayout vContactUs;

  /**
   * Declared only as View, so callers get just the base View API for it, such as click listeners
   * and visibility.
   */
  @NonNull
  public final View vGoLogin;

  @NonNull
  public final LinearLayout vGuideLine;

  @NonNull
  public final LinearLayout vOfficial;

  @NonNull
  public final LinearLayout vOthersSetting;

  @NonNull
  public final LinearLayout vPersonalCenter;

  @NonNull
  public final LinearLayout vPersonalized;

  @NonNull
  public final LinearLayout vPolicy;

  @NonNull
  public final RelativeLayout vResolution;

  @NonNull
  public final RelativeLayout vSaveOld;

  @NonNull
  public final LinearLayout vSecretCenter;

  @NonNull
  public final LinearLayout vSetting;

  @NonNull
  public final LinearLayout vSuggest;

  @NonNull
  public final TextView versionTip;

  /**
   * The parameter order must match the caller's argument order. Many parameters share a type, such
   * as ImageView and LinearLayout, so a swapped argument still compiles and binds the wrong view
   * to a field.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountManage, ImageView back, ConstraintLayout clContainer,
      AppCompatImageView goVip, ImageView imgGuideLine, ImageView imgHeadPhoto,
      ImageView imgOfficial, ImageView imgPersonalized, ImageView imgSaveOld, ImageView imgVipTag,
      ImageView ivCameraSwitch, LinearLayout llCameraSettings, TextView resolutionTip,
      TextView resolutionTitle, TextView tvUserName, LinearLayout tvVersion, TextView uselessT1,
      LinearLayout vAboutUs, LinearLayout vAgreement, LinearLayout vContactUs, View vGoLogin,
      LinearLayout vGuideLine, LinearLayout vOfficial, LinearLayout vOthersSetting,
      LinearLayout vPersonalCenter, LinearLayout vPersonalized, LinearLayout vPolicy,
      RelativeLayout vResolution, RelativeLayout vSaveOld, LinearLayout vSecretCenter,
      LinearLayout vSetting, LinearLayout vSuggest, TextView versionTip) {
    // The base constructor runs first and receives the component, the root view and the count of
    // observed local fields, which the concrete binding passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountManage = accountManage;
    this.back = back;
    this.clContainer = clContainer;
    this.goVip = goVip;
    this.imgGuideLine = imgGuideLine;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgOfficial = imgOfficial;
    this.imgPersonalized = imgPersonalized;
    this.imgSaveOld = imgSaveOld;
    this.imgVipTag = imgVipTag;
    this.ivCameraSwitch = ivCameraSwitch;
    this.llCameraSettings = llCameraSettings;
    this.resolutionTip = resolutionTip;
    this.resolutionTitle = resolutionTitle;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.uselessT1 = uselessT1;
    this.vAboutUs = vAboutUs;
    this.vAgreement = vAgreement;
    this.vContactUs = vContactUs;
    this.vGoLogin = vGoLogin;
    this.vGuideLine = vGuideLine;
    this.vOfficial = vOfficial;
    this.vOthersSetting = vOthersSetting;
    this.vPersonalCenter = vPersonalCenter;
    this.vPersonalized = vPersonalized;
    this.vPolicy = vPolicy;
    this.vResolution = vResolution;
    this.vSaveOld = vSaveOld;
    this.vSecretCenter = vSecretCenter;
    this.vSetting = vSetting;
    this.vSuggest = vSuggest;
    this.versionTip = versionTip;
  }

  /**
   * Uses the default component, which is whatever was registered with
   * DataBindingUtil.setDefaultComponent and may be null. With attachToRoot true, the inflated
   * layout is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place binding.getRoot() into
   * a view hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the inflated activity_mine layout instead of inflating a new
   * one; the view must be the root of that layout.
   */
  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate route ends here, where inflateInternal inflates the fixed layout id and returns
   * the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  /**
   * Passes the layout id so the library can match the view to activity_mine before building the
   * binding; the result is cast back to this type.
   */
  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
