/*
 * Declares the abstract data-binding class for the activity_vip_new layout. It exposes 34 views as
 * public final fields and declares no bindable variable, so callers reach views only through these
 * fields, with no model setter or getter. As in the activity_vip binding, callers get an instance
 * from the static inflate and bind factories. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_vip_new. The concrete subclass finds the views and passes them to the
 * constructor in a fixed order.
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
import com.dalnevia.cmldy.widget.AutoSizeImageView;

public abstract class ActivityVipNewBinding extends ViewDataBinding {
  /**
   * Typed as the project's AutoSizeImageView, so the view in the layout at this id must be that
   * class or a subclass for the cast in the subclass to succeed.
   */
  @NonNull
  public final AutoSizeImageView autoSizeImageView;

  @NonNull
  public final ConstraintLayout clBuyTitle;

  @NonNull
  public final ConstraintLayout clVipTitle;

  /**
   * A ConstraintLayout reached through its own id; the layout's root ConstraintLayout is kept
   * separately, privately, by the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgVipTag;

  /**
   * The five benefit icons pair with the five benefit texts below by number, and each pair is
   * filled from adjacent slots in the subclass.
   */
  @NonNull
  public final ImageView ivMemberBenefits1;

  @NonNull
  public final ImageView ivMemberBenefits2;

  @NonNull
  public final ImageView ivMemberBenefits3;

  @NonNull
  public final ImageView ivMemberBenefits4;

  @NonNull
  public final ImageView ivMemberBenefits5;

  @NonNull
  public final ImageView ivMenuLeft;

  @NonNull
  public final ImageView ivMenuRight;

  @NonNull
  public final RecyclerView rvInfoList;

  /**
   * textView and textView2 come from separate ids, not from one another; the subclass fills them
   * from slots 34 and 31.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvCheckVipProtocol;

  @NonNull
  public final TextView tvMemberBenefits1;

  @NonNull
  public final TextView tvMemberBenefits2;

  @NonNull
  public final TextView tvMemberBenefits3;

  @NonNull
  public final TextView tvMemberBenefits4;

  @NonNull
  public final TextView tvMemberBenefits5;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAlipay;

  @NonNull
  public final TextView tvPayTag;

  @NonNull
  public final TextView tvPayWechat;

  @NonNull
  public final TextView tvToVipProtocol;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipMenu;

  /**
   * Declared as plain View, so any view class at this id satisfies the cast; callers wanting a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View vGoLogin;

  /**
   * Parameter order is fixed and must match the subclass's cast list exactly, since many
   * neighbours share a type and a swap would wire the wrong view without a compile error.
   */
  public ActivityVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoSizeImageView autoSizeImageView, ConstraintLayout clBuyTitle,
      ConstraintLayout clVipTitle, ConstraintLayout constraintLayout, ImageView imageView2,
      ImageView imageView3, ImageView imgBack, ImageView imgHeadPhoto, ImageView imgVipTag,
      ImageView ivMemberBenefits1, ImageView ivMemberBenefits2, ImageView ivMemberBenefits3,
      ImageView ivMemberBenefits4, ImageView ivMemberBenefits5, ImageView ivMenuLeft,
      ImageView ivMenuRight, RecyclerView rvInfoList, TextView textView, TextView textView2,
      TextView tip, TextView tvCheckVipProtocol, TextView tvMemberBenefits1,
      TextView tvMemberBenefits2, TextView tvMemberBenefits3, TextView tvMemberBenefits4,
      TextView tvMemberBenefits5, TextView tvPay, TextView tvPayAlipay, TextView tvPayTag,
      TextView tvPayWechat, TextView tvToVipProtocol, TextView tvUserName, TextView tvVipMenu,
      View vGoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSizeImageView = autoSizeImageView;
    this.clBuyTitle = clBuyTitle;
    this.clVipTitle = clVipTitle;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgBack = imgBack;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgVipTag = imgVipTag;
    this.ivMemberBenefits1 = ivMemberBenefits1;
    this.ivMemberBenefits2 = ivMemberBenefits2;
    this.ivMemberBenefits3 = ivMemberBenefits3;
    this.ivMemberBenefits4 = ivMemberBenefits4;
    this.ivMemberBenefits5 = ivMemberBenefits5;
    this.ivMenuLeft = ivMenuLeft;
    this.ivMenuRight = ivMenuRight;
    this.rvInfoList = rvInfoList;
    this.textView = textView;
    this.textView2 = textView2;
    this.tip = tip;
    this.tvCheckVipProtocol = tvCheckVipProtocol;
    this.tvMemberBenefits1 = tvMemberBenefits1;
    this.tvMemberBenefits2 = tvMemberBenefits2;
    this.tvMemberBenefits3 = tvMemberBenefits3;
    this.tvMemberBenefits4 = tvMemberBenefits4;
    this.tvMemberBenefits5 = tvMemberBenefits5;
    this.tvPay = tvPay;
    this.tvPayAlipay = tvPayAlipay;
    this.tvPayTag = tvPayTag;
    this.tvPayWechat = tvPayWechat;
    this.tvToVipProtocol = tvToVipProtocol;
    this.tvUserName = tvUserName;
    this.tvVipMenu = tvVipMenu;
    this.vGoLogin = vGoLogin;
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent or set as content.
    return ViewDataBinding.<ActivityVipNewBinding>inflateInternal(inflater, R.layout.activity_vip_new, null, false, component);
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and whether to attach, still using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params for the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVipNewBinding>inflateInternal(inflater, R.layout.activity_vip_new, root, attachToRoot, component);
  }

  public static ActivityVipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_vip_new; the cast assumes the base bind returns
    // an instance of this class for that layout id.
    return (ActivityVipNewBinding)bind(component, view, R.layout.activity_vip_new);
  }
}
