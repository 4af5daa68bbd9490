/*
 * Declares the typed handle for the search-location layout: seven non-null view references plus a
 * bindable SearchViewModel slot. Callers get an instance through the static inflate or bind
 * factories. Each of these ends in ViewDataBinding with R.layout.activity_search_location, and the
 * concrete subclass is returned. The caller then assigns the view model through
 * setSearchViewModel, which a subclass implements to store the model and schedule a rebind.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.measure.SearchViewModel;
import com.dalnevia.cmldy.widget.shadow.FixShadowLayout;

public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final AppCompatEditText etView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imgReturn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final FixShadowLayout topView;

  /**
   * Kept here so getSearchViewModel can return it; subclasses write it in setSearchViewModel, and
   * it stays null until a model is supplied.
   */
  @Bindable
  public SearchViewModel mSearchViewModel;

  public ActivitySearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyView, AppCompatEditText etView, FrameLayout frameContainer,
      AppCompatImageView imgReturn, RecyclerView recycleView, RelativeLayout relSearch,
      FixShadowLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etView = etView;
    this.frameContainer = frameContainer;
    this.imgReturn = imgReturn;
    this.recycleView = recycleView;
    this.relSearch = relSearch;
    this.topView = topView;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot decides, as in
   * LayoutInflater, whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both root-taking paths end here, and the layout id decides which layout is inflated and which
   * binding class comes back.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no parent layout params apply and the tree is not attached; the caller
   * places binding.getRoot() itself.
   */
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating a new one.
   */
  public static ActivitySearchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is handed over so the lookup targets activity_search_location, and the result is
   * cast to this type.
   */
  @Deprecated
  public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
  }
}
