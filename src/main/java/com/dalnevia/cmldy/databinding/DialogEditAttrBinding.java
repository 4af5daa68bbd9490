/*
 * Abstract binding for the dialog_edit_attr layout, holding final references to an input field, a
 * close image and a confirm text view. The static inflate overloads all reach inflateInternal with
 * this layout id. The bind overloads wrap a view that has already been inflated. Overloads without
 * a component fall back to DataBindingUtil's default component. A concrete subclass passes in the
 * views it resolves.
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

import com.dalnevia.cmldy.R;

public abstract class DialogEditAttrBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the three views as given. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  public DialogEditAttrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView imgClose, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view wherever
    // it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and passed unchanged to inflateInternal along with the
    // dialog_edit_attr layout id.
    return ViewDataBinding.<DialogEditAttrBinding>inflateInternal(inflater, R.layout.dialog_edit_attr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditAttrBinding>inflateInternal(inflater, R.layout.dialog_edit_attr, null, false, component);
  }

  public static DialogEditAttrBinding bind(@NonNull View view) {
    // Wraps views that were already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditAttrBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for dialog_edit_attr over this view, so the
    // cast matches it.
    return (DialogEditAttrBinding)bind(component, view, R.layout.dialog_edit_attr);
  }
}
