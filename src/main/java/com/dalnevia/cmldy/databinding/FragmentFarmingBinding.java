/*
 * Holds handles to the fragment_farming layout's views: an ad container, an add image, an
 * empty-state group, a SwipeRecyclerView list and a time text view. The bind and inflate overloads
 * all resolve to ViewDataBinding helpers keyed to R.layout.fragment_farming and cast the result to
 * this type. Callers use the final fields to fill the list and toggle the empty view.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentFarmingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final SwipeRecyclerView farmingList;

  @NonNull
  public final TextView time;

  /**
   * Stores each view once, in parameter order. The subclass decides which mapped slot feeds which
   * parameter.
   */
  public FragmentFarmingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, ImageView add, ConstraintLayout emptyView, SwipeRecyclerView farmingList,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.add = add;
    this.emptyView = emptyView;
    this.farmingList = farmingList;
    this.time = time;
  }

  /**
   * Uses the default component, which may be null. The view must be the root of fragment_farming.
   */
  public static FragmentFarmingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFarmingBinding)bind(component, view, R.layout.fragment_farming);
  }

  @NonNull
  public static FragmentFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFarmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding built for this layout id extends this type.
    return (FragmentFarmingBinding)inflateInternal(inflater, R.layout.fragment_farming, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attach.
    return (FragmentFarmingBinding)inflateInternal(inflater, R.layout.fragment_farming, null, false, component);
  }
}
