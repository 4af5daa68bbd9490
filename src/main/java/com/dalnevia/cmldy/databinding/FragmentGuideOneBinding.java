/*
 * Gives typed access to the one identified view in the fragment_guide_one layout, the ShadowLayout
 * nextBtn. Static bind wraps a root that is already inflated, and the inflate overloads build the
 * layout from its resource id; every path calls ViewDataBinding helpers with this layout id and
 * casts the result to this type.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.lihang.ShadowLayout;

public abstract class FragmentGuideOneBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout nextBtn;

  /**
   * Stores the single view, which the concrete subclass finds by its id.
   */
  public FragmentGuideOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
  }

  /**
   * Uses the default component, which may be null. The view must be the root of
   * fragment_guide_one.
   */
  public static FragmentGuideOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuideOneBinding)bind(component, view, R.layout.fragment_guide_one);
  }

  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding made for this layout id extends this type.
    return (FragmentGuideOneBinding)inflateInternal(inflater, R.layout.fragment_guide_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (FragmentGuideOneBinding)inflateInternal(inflater, R.layout.fragment_guide_one, null, false, component);
  }
}
