/*
 * Gives typed access to the views of the activity_file_export layout: a preview image, a count and
 * a name with an edit icon, labels for PDF and image export, and top and bottom bars with back and
 * save controls. A caller gets an instance from an inflate overload, which builds a new view tree,
 * or from bind, which wraps a tree that is already inflated. Each overload without a component
 * argument passes the default component to its sibling, and that sibling reaches the base class.
 * The view fields are final and set only in the constructor, so they always point into the one
 * tree this binding owns.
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

public abstract class ActivityFileExportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ShadowLayout backEdit;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final TextView exportImg;

  @NonNull
  public final TextView exportPdf;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ShadowLayout save;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes views that a concrete subclass has already looked up; _localFieldCount tells the base
   * class how many observable fields to track for changes.
   */
  public ActivityFileExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ShadowLayout backEdit, ConstraintLayout bottomBar, TextView count,
      ImageView editName, TextView exportImg, TextView exportPdf, ConstraintLayout main,
      TextView name, ImageView preview, ShadowLayout save, ConstraintLayout topBar) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backEdit = backEdit;
    this.bottomBar = bottomBar;
    this.count = count;
    this.editName = editName;
    this.exportImg = exportImg;
    this.exportPdf = exportPdf;
    this.main = main;
    this.name = name;
    this.preview = preview;
    this.save = save;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component; the overload it calls inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityFileExportBinding>inflateInternal(inflater, R.layout.activity_file_export, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view takes no layout parameters from a container.
    return ViewDataBinding.<ActivityFileExportBinding>inflateInternal(inflater, R.layout.activity_file_export, null, false, component);
  }

  public static ActivityFileExportBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_file_export, and the result is
    // cast to this type.
    return (ActivityFileExportBinding)bind(component, view, R.layout.activity_file_export);
  }
}
