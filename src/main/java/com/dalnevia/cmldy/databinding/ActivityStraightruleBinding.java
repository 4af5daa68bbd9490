/*
 * Gives typed access to the straight-rule layout: the RuleView, the back and setting images, and
 * text views for title, scale, reset and continueSum. It has no bindable variables, so callers
 * work with these views directly once a factory method has inflated or bound
 * R.layout.activity_straightrule.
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
import com.dalnevia.cmldy.widget.RuleView;

public abstract class ActivityStraightruleBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueSum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RuleView ruleView;

  @NonNull
  public final TextView scale;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass the views in
   * this exact order.
   */
  public ActivityStraightruleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueSum, ImageView ivBack, ImageView ivSetting, TextView reset,
      RuleView ruleView, TextView scale, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueSum = continueSum;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.reset = reset;
    this.ruleView = ruleView;
    this.scale = scale;
    this.title = title;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater's meaning.
   */
  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both root-taking overloads end here with the straight-rule layout id, which decides the
   * binding class returned.
   */
  @Deprecated
  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStraightruleBinding>inflateInternal(inflater, R.layout.activity_straightrule, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the root-taking path with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStraightruleBinding>inflateInternal(inflater, R.layout.activity_straightrule, null, false, component);
  }

  /**
   * Wraps an already inflated straight-rule view tree instead of inflating a new one.
   */
  public static ActivityStraightruleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup uses the straight-rule layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ActivityStraightruleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStraightruleBinding)bind(component, view, R.layout.activity_straightrule);
  }
}
