/*
 * Abstract binding for the dialog_city_prefix layout, holding final references to a close image, a
 * list and two text views. Every inflate overload ends in inflateInternal with that layout id. The
 * bind overloads wrap a view that has already been inflated. The overloads without a component
 * argument supply DataBindingUtil's default component. A subclass creates the concrete instance
 * and passes in the views it found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class DialogCityPrefixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvPrefixList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentPrefix;

  /**
   * Only stores the views it is given. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  public DialogCityPrefixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView rvPrefixList, TextView tvConfirm, TextView tvCurrentPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvPrefixList = rvPrefixList;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPrefix = tvCurrentPrefix;
  }

  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when it is false, root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and is handed unchanged to inflateInternal along with the
    // dialog_city_prefix layout id.
    return ViewDataBinding.<DialogCityPrefixBinding>inflateInternal(inflater, R.layout.dialog_city_prefix, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCityPrefixBinding>inflateInternal(inflater, R.layout.dialog_city_prefix, null, false, component);
  }

  public static DialogCityPrefixBinding bind(@NonNull View view) {
    // Use this when the layout is already inflated, for example by a dialog, instead of inflating
    // it a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCityPrefixBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class registered for dialog_city_prefix over this view,
    // so the cast matches that layout.
    return (DialogCityPrefixBinding)bind(component, view, R.layout.dialog_city_prefix);
  }
}
