/*
 * Holds typed handles to the views of the dialog_vip_retention_ten layout and offers static ways
 * to get them. The bind overloads wrap a root view that is already inflated, and the inflate
 * overloads build the hierarchy from the layout resource. Both paths pass this layout id to
 * ViewDataBinding helpers, which return a concrete subclass that fills every field once in its
 * constructor. Callers then read the payment rows, the countdown text views and the pay button
 * through fields that never change afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class DialogVipRetentionTenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWechatIcon;

  @NonNull
  public final ImageView imgWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDiscountTime;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvDiscountUnit;

  /**
   * tvHour, tvMinute and tvSecond each pair with a unit TextView, and the binding never writes
   * text into them, so whoever holds the binding must fill in the countdown.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondUnit;

  @NonNull
  public final TextView tvTip0;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvVipTip0;

  @NonNull
  public final TextView tvVipTip1;

  @NonNull
  public final TextView tvVipTip2;

  @NonNull
  public final TextView tvVipTip3;

  @NonNull
  public final TextView tvVipTip4;

  @NonNull
  public final TextView tvVipTip5;

  /**
   * Stores the views in the order received. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public DialogVipRetentionTenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlipay, ImageView imgClose, ImageView imgWechatIcon, ImageView imgWechatPay,
      LinearLayout llAlipay, LinearLayout llContainer, LinearLayout llDiscountTime,
      LinearLayout llPayWay, LinearLayout llWechatPay, TextView tvDiscountUnit, TextView tvHour,
      TextView tvHourUnit, TextView tvMinute, TextView tvMinuteUnit, TextView tvPayBtn,
      TextView tvSecond, TextView tvSecondUnit, TextView tvTip0, TextView tvTip1, TextView tvVipTip0,
      TextView tvVipTip1, TextView tvVipTip2, TextView tvVipTip3, TextView tvVipTip4,
      TextView tvVipTip5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlipay = imgAlipay;
    this.imgClose = imgClose;
    this.imgWechatIcon = imgWechatIcon;
    this.imgWechatPay = imgWechatPay;
    this.llAlipay = llAlipay;
    this.llContainer = llContainer;
    this.llDiscountTime = llDiscountTime;
    this.llPayWay = llPayWay;
    this.llWechatPay = llWechatPay;
    this.tvDiscountUnit = tvDiscountUnit;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvPayBtn = tvPayBtn;
    this.tvSecond = tvSecond;
    this.tvSecondUnit = tvSecondUnit;
    this.tvTip0 = tvTip0;
    this.tvTip1 = tvTip1;
    this.tvVipTip0 = tvVipTip0;
    this.tvVipTip1 = tvVipTip1;
    this.tvVipTip2 = tvVipTip2;
    this.tvVipTip3 = tvVipTip3;
    this.tvVipTip4 = tvVipTip4;
    this.tvVipTip5 = tvVipTip5;
  }

  /**
   * The default component from DataBindingUtil is null unless the app installed one. The view must
   * be the root of this layout, or no binding for it can be made.
   */
  public static DialogVipRetentionTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipRetentionTenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding created for this layout id extends this type.
    return (DialogVipRetentionTenBinding)bind(component, view, R.layout.dialog_vip_retention_ten);
  }

  @NonNull
  public static DialogVipRetentionTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipRetentionTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipRetentionTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVipRetentionTenBinding)inflateInternal(inflater, R.layout.dialog_vip_retention_ten, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVipRetentionTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path as the four-argument overload, with root null and attachToRoot false.
    return (DialogVipRetentionTenBinding)inflateInternal(inflater, R.layout.dialog_vip_retention_ten, null, false, component);
  }
}
