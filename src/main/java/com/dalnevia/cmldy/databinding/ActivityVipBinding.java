/*
 * Declares the abstract data-binding class for the activity_vip layout. It holds public final
 * references to 21 views, plus one bindable VipViewModel slot that a concrete subclass fills in
 * through setVipViewModel. Callers get an instance from the static factories, which either inflate
 * R.layout.activity_vip or bind a view that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 * Those overloads hand the work to ViewDataBinding's inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.viewmodel.VipViewModel;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView alipayName;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgWechatPay;

  @NonNull
  public final ConstraintLayout llAlipay;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llPriceList;

  @NonNull
  public final ConstraintLayout llWechatPay;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tip;

  /**
   * Declared as ImageView, unlike its TextView grey counterpart, so the view placed at this id in
   * the layout must be an ImageView or the subclass's cast fails.
   */
  @NonNull
  public final ImageView tvCheckVipProtocol;

  @NonNull
  public final TextView tvCheckVipProtocolGrey;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToVipProtocol;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatName;

  /**
   * Written only through setVipViewModel and read back by getVipViewModel; stays null until a
   * model is set.
   */
  @Bindable
  public VipViewModel mVipViewModel;

  /**
   * Parameters arrive in a fixed order that the subclass's casts must follow one for one; swapping
   * two views of the same type here would compile yet wire the wrong views. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipayIcon, TextView alipayName, ConstraintLayout clUserInfo, ImageView imgAlipay,
      ImageView imgHeadPhoto, ImageView imgWechatPay, ConstraintLayout llAlipay,
      LinearLayout llPayWay, LinearLayout llPriceList, ConstraintLayout llWechatPay,
      RecyclerView rvPackage, TextView tip, ImageView tvCheckVipProtocol,
      TextView tvCheckVipProtocolGrey, TextView tvPay, TextView tvTitle, TextView tvToVipProtocol,
      TextView tvUserName, ImageView viewClose, ImageView wechatIcon, TextView wechatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayIcon = alipayIcon;
    this.alipayName = alipayName;
    this.clUserInfo = clUserInfo;
    this.imgAlipay = imgAlipay;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgWechatPay = imgWechatPay;
    this.llAlipay = llAlipay;
    this.llPayWay = llPayWay;
    this.llPriceList = llPriceList;
    this.llWechatPay = llWechatPay;
    this.rvPackage = rvPackage;
    this.tip = tip;
    this.tvCheckVipProtocol = tvCheckVipProtocol;
    this.tvCheckVipProtocolGrey = tvCheckVipProtocolGrey;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvToVipProtocol = tvToVipProtocol;
    this.tvUserName = tvUserName;
    this.viewClose = viewClose;
    this.wechatIcon = wechatIcon;
    this.wechatName = wechatName;
  }

  /**
   * Subclasses decide what storing the model does; the getter below only reads mVipViewModel.
   */
  public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);

  @Nullable
  public VipViewModel getVipViewModel() {
    return mVipViewModel;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false makes the inflated tree stand alone, so the
    // caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout, but the caller's root supplies layout params and, when attachToRoot is true,
    // becomes the parent of the inflated view.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from activity_vip; the cast assumes the base bind returns
    // an instance of this class for that layout id.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
