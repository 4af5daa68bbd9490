/*
 * Binds the window_scan_tool_guid layout and exposes its close image, confirm ShadowLayout, guide
 * image, tip text and title text as final fields. Each static inflate overload either creates a
 * new view tree from the layout id through ViewDataBinding.inflateInternal or, via bind, attaches
 * to a view tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so both paths end in the
 * same call.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.lihang.ShadowLayout;

public abstract class WindowScanToolGuidBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ShadowLayout confirm;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * The five views arrive already resolved by the subclass; _localFieldCount goes to the
   * superclass, which tracks that many observed fields.
   */
  public WindowScanToolGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ShadowLayout confirm, ImageView guideImg, TextView tip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.guideImg = guideImg;
    this.tip = tip;
    this.title = title;
  }

  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root unattached, so the caller
    // decides where it goes.
    return ViewDataBinding.<WindowScanToolGuidBinding>inflateInternal(inflater,
        R.layout.window_scan_tool_guid, null, false, component);
  }

  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowScanToolGuidBinding>inflateInternal(inflater, R.layout.window_scan_tool_guid, root, attachToRoot, component);
  }

  public static WindowScanToolGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowScanToolGuidBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view for this layout id instead of creating one; the cast
    // assumes the resulting binding is this type.
    return (WindowScanToolGuidBinding)bind(component, view, R.layout.window_scan_tool_guid);
  }
}
