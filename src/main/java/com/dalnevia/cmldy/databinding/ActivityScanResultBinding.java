/*
 * Exposes the views of the activity_scan_result layout as typed final fields, so callers reach
 * them without looking each one up by id. Static inflate overloads create the view tree from that
 * layout resource, and bind overloads wrap a tree that was already inflated. Each overload without
 * a component argument forwards to its partner with DataBindingUtil's default component. The
 * constructor only stores the views it is given, so each field keeps the same view for the life of
 * the binding.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.lihang.ShadowLayout;

public abstract class ActivityScanResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout blackAndWhite;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final TextView countPage;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final LinearLayout def;

  @NonNull
  public final ShadowLayout export;

  @NonNull
  public final LinearLayout filterToolBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final LinearLayout origin;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ImageView prePage;

  @NonNull
  public final ImageView preview1;

  @NonNull
  public final ShadowLayout preview1Container;

  @NonNull
  public final ImageView preview2;

  @NonNull
  public final ShadowLayout preview2Container;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Receives every view already resolved from the inflated tree, in alphabetical field order.
   * _localFieldCount goes to ViewDataBinding unchanged, and ActivityScanResultBindingImpl passes 0
   * because nothing in this layout is observed.
   */
  public ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout blackAndWhite, ConstraintLayout bottomBar,
      ShadowLayout container, TextView countPage, TextView crop, TextView currentPage,
      LinearLayout def, ShadowLayout export, LinearLayout filterToolBar, ConstraintLayout main,
      ImageView nextPage, LinearLayout origin, LinearLayout pageContainer, ImageView prePage,
      ImageView preview1, ShadowLayout preview1Container, ImageView preview2,
      ShadowLayout preview2Container, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.blackAndWhite = blackAndWhite;
    this.bottomBar = bottomBar;
    this.container = container;
    this.countPage = countPage;
    this.crop = crop;
    this.currentPage = currentPage;
    this.def = def;
    this.export = export;
    this.filterToolBar = filterToolBar;
    this.main = main;
    this.nextPage = nextPage;
    this.origin = origin;
    this.pageContainer = pageContainer;
    this.prePage = prePage;
    this.preview1 = preview1;
    this.preview1Container = preview1Container;
    this.preview2 = preview2;
    this.preview2Container = preview2Container;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers who don't care about binding components use this form; it resolves to the same
    // inflateInternal call as the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container and the caller must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, and the caller adds binding.getRoot() later.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, bindingComponent);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view by the activity_scan_result layout id; the cast
    // assumes view came from that layout, and a view from any other layout will not yield this
    // type.
    return (ActivityScanResultBinding)bind(bindingComponent, view, R.layout.activity_scan_result);
  }
}
