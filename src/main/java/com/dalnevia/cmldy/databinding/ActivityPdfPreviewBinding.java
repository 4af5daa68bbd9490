/*
 * Holds non-null references to eight views of the activity_pdf_preview layout, including a PDFView
 * and two ShadowLayout containers, plus static ways to create an instance. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and binding an existing view goes through
 * ViewDataBinding.bind; the overloads without a component use DataBindingUtil's default. A
 * subclass fills in the fields by passing the views to the constructor.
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
import com.github.barteksc.pdfviewer.PDFView;
import com.lihang.ShadowLayout;

public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ShadowLayout close;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Nothing is loaded into the viewer here; callers load a document through the PDFView API.
   */
  @NonNull
  public final PDFView pdfPreview;

  @NonNull
  public final ShadowLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  public ActivityPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, ShadowLayout close, ConstraintLayout main,
      PDFView pdfPreview, ShadowLayout share, TextView title, ConstraintLayout topBar) {
    // The fields are final and assigned only here, so each view reference stays fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.close = close;
    this.main = main;
    this.pdfPreview = pdfPreview;
    this.share = share;
    this.title = title;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, but with an
    // explicit component.
    return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, null, false, component);
  }

  public static ActivityPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfPreviewBinding)bind(component, view, R.layout.activity_pdf_preview);
  }
}
