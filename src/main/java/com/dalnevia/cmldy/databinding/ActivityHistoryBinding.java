/*
 * Gives typed access to the views of activity_history: a back icon, a title, a RecyclerView for
 * the list, an empty-state LinearLayout and a FrameLayout named ad. Each inflate overload without
 * a component argument passes the default component to its sibling, which reaches the base class's
 * inflateInternal, and bind does the same for a tree that is already inflated. The five view
 * fields are final and set only in the constructor.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView title;

  /**
   * The parameters arrive in the alphabetical order of the fields, not in layout order; the
   * subclass picks each one from its scanned array by slot.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, ImageView back, LinearLayout emptyView, RecyclerView historyList,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.back = back;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.title = title;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new tree.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not taken from any container.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_history tree, and the result is cast to this type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
