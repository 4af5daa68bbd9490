/*
 * Holds non-null references to eight views of the activity_personal_center layout, with static
 * methods that create an instance by inflating the layout or by binding a view already inflated
 * from it. Every path passes R.layout.activity_personal_center to ViewDataBinding, and the short
 * overloads fill in DataBindingUtil's default component. The class is abstract, so its concrete
 * subclass supplies the views through the constructor.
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

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView goVip;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout vCancelAccount;

  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View vGoLogin;

  @NonNull
  public final LinearLayout vLogOut;

  public ActivityPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goVip, ImageView imgBack, ImageView imgHeadPhoto,
      ImageView imgVipTag, TextView tvUserName, LinearLayout vCancelAccount, View vGoLogin,
      LinearLayout vLogOut) {
    // The superclass keeps the root and the component; this constructor only stores the view
    // references, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.goVip = goVip;
    this.imgBack = imgBack;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgVipTag = imgVipTag;
    this.tvUserName = tvUserName;
    this.vCancelAccount = vCancelAccount;
    this.vGoLogin = vGoLogin;
    this.vLogOut = vLogOut;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
  }

  public static ActivityPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding.bind returns a binding of this type for the
    // layout id, so the view should come from activity_personal_center.
    return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
  }
}
