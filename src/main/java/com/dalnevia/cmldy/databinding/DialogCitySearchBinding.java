/*
 * Abstract binding for the dialog_city_search layout, holding final references to eight views: an
 * edit text, three image views, a list and three text views. The inflate overloads all reach
 * inflateInternal with this layout id. The bind overloads attach to a view that has already been
 * inflated. Overloads without a component use DataBindingUtil's default component. A concrete
 * subclass finds the views and passes them to the constructor.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class DialogCitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final TextView tvCityPrefix;

  @NonNull
  public final TextView tvGoCityPrefix;

  /**
   * Typed ImageView even though its name starts with tv, so treat it as an image view and not as a
   * text view.
   */
  @NonNull
  public final ImageView tvGoCityPrefixBtn;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Stores each view as given, in the same order as the parameters. A subclass has to pass the
   * views in exactly this order, because neighbouring parameters share a type and a swap would
   * still compile.
   */
  public DialogCitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgClearSearch, ImageView imgClose, RecyclerView rvCityList,
      TextView tvCityPrefix, TextView tvGoCityPrefix, ImageView tvGoCityPrefixBtn,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClearSearch = imgClearSearch;
    this.imgClose = imgClose;
    this.rvCityList = rvCityList;
    this.tvCityPrefix = tvCityPrefix;
    this.tvGoCityPrefix = tvGoCityPrefix;
    this.tvGoCityPrefixBtn = tvGoCityPrefixBtn;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only provides
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and passed unchanged to inflateInternal along with the
    // dialog_city_search layout id.
    return ViewDataBinding.<DialogCitySearchBinding>inflateInternal(inflater, R.layout.dialog_city_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCitySearchBinding>inflateInternal(inflater, R.layout.dialog_city_search, null, false, component);
  }

  public static DialogCitySearchBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere, so the views are not inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for dialog_city_search over this view, which is
    // what makes the cast line up.
    return (DialogCitySearchBinding)bind(component, view, R.layout.dialog_city_search);
  }
}
