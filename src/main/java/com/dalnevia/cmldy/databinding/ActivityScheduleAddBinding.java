/*
 * Declares typed fields for the views of the activity_schedule_add layout: a row of day labels,
 * name and time texts, a reminder text, images and a save container. Static inflate methods create
 * that layout, and bind methods wrap an existing tree. Overloads without a component argument
 * delegate with DataBindingUtil's default component. All fields are final and are set once, in the
 * constructor.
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

import com.dalnevia.cmldy.R;
import com.lihang.ShadowLayout;

public abstract class ActivityScheduleAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView fri;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isTop;

  /**
   * The layout's root view; it has an id, so it gets a field here, and the subclass reads it from
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sat;

  @NonNull
  public final ShadowLayout save;

  @NonNull
  public final TextView scheduleRemind;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  /**
   * Stores each view passed in; the subclass supplies them in the same alphabetical order as the
   * parameter list, and a mismatch would put a view under the wrong name.
   */
  public ActivityScheduleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView emptyView, TextView fri, ImageView image, ImageView isTop,
      ConstraintLayout main, TextView mon, TextView name, TextView sat, ShadowLayout save,
      TextView scheduleRemind, TextView sun, TextView thu, TextView time, TextView tue,
      TextView wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyView = emptyView;
    this.fri = fri;
    this.image = image;
    this.isTop = isTop;
    this.main = main;
    this.mon = mon;
    this.name = name;
    this.sat = sat;
    this.save = save;
    this.scheduleRemind = scheduleRemind;
    this.sun = sun;
    this.thu = thu;
    this.time = time;
    this.tue = tue;
    this.wed = wed;
  }

  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that adds the default binding component and defers to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false; the returned root still has to
    // be attached by the caller.
    return ViewDataBinding.<ActivityScheduleAddBinding>inflateInternal(inflater, R.layout.activity_schedule_add, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent with attachToRoot false gives the root that parent's layout params without
    // adding it.
    return ViewDataBinding.<ActivityScheduleAddBinding>inflateInternal(inflater, R.layout.activity_schedule_add, root, attachToRoot, bindingComponent);
  }

  public static ActivityScheduleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleAddBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed on activity_schedule_add, so the cast holds only for views from that
    // layout.
    return (ActivityScheduleAddBinding)bind(bindingComponent, view, R.layout.activity_schedule_add);
  }
}
