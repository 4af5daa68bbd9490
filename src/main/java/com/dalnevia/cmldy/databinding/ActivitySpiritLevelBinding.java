/*
 * Exposes the spirit-level layout as typed fields: two SpiritAngleView instances, the
 * SpiritLevelView, a back image and three text views. There are no bindable variables, so callers
 * update these views themselves after getting the binding from one of the inflate or bind
 * factories. Each factory targets R.layout.activity_spirit_level.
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
import com.dalnevia.cmldy.widget.SpiritAngleView;
import com.dalnevia.cmldy.widget.SpiritLevelView;

public abstract class ActivitySpiritLevelBinding extends ViewDataBinding {
  @NonNull
  public final SpiritAngleView angleY;

  @NonNull
  public final SpiritAngleView angleZ;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SpiritLevelView spiritLevelView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAngleY;

  @NonNull
  public final TextView tvAngleZ;

  /**
   * Assigns each argument to the field of the same name, so the subclass must pass the views in
   * this order, with angleY before angleZ.
   */
  public ActivitySpiritLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpiritAngleView angleY, SpiritAngleView angleZ, ImageView back,
      SpiritLevelView spiritLevelView, TextView title, TextView tvAngleY, TextView tvAngleZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angleY = angleY;
    this.angleZ = angleZ;
    this.back = back;
    this.spiritLevelView = spiritLevelView;
    this.title = title;
    this.tvAngleY = tvAngleY;
    this.tvAngleZ = tvAngleZ;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot keeps LayoutInflater's meaning.
   */
  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every root-taking path ends here with the spirit-level layout id.
   */
  @Deprecated
  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpiritLevelBinding>inflateInternal(inflater, R.layout.activity_spirit_level, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params applied.
   */
  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the root-taking path with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpiritLevelBinding>inflateInternal(inflater, R.layout.activity_spirit_level, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one.
   */
  public static ActivitySpiritLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup uses the spirit-level layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ActivitySpiritLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpiritLevelBinding)bind(component, view, R.layout.activity_spirit_level);
  }
}
