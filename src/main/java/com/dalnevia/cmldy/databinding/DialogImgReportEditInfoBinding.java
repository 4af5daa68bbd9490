/*
 * Abstract binding for the dialog_img_report_edit_info layout, holding 27 final view references.
 * There are six groups, for Title, SubTitle, RptPeople, RptOrgan, RptDate and Remark, and each
 * group has a text view plus an Edit image and a Switch image. Beside these are a close image, a
 * confirm text view, a Barrier and six text views named uselessT1 to uselessT6. The static inflate
 * overloads all end in inflateInternal with this layout id, and the bind overloads wrap an
 * existing view tree. Overloads without a component use DataBindingUtil's default component.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class DialogImgReportEditInfoBinding extends ViewDataBinding {
  /**
   * Closing image. Like every field here, it is final and is set once, by the constructor.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * Edit and Switch images come in pairs per group and are declared in alphabetical order, Remark
   * first and Title last. That is not the order of the groups on screen.
   */
  @NonNull
  public final ImageView imgRemarkEdit;

  @NonNull
  public final ImageView imgRemarkSwitch;

  @NonNull
  public final ImageView imgRptDateEdit;

  @NonNull
  public final ImageView imgRptDateSwitch;

  @NonNull
  public final ImageView imgRptOrganEdit;

  @NonNull
  public final ImageView imgRptOrganSwitch;

  @NonNull
  public final ImageView imgRptPeopleEdit;

  @NonNull
  public final ImageView imgRptPeopleSwitch;

  @NonNull
  public final ImageView imgSubTitleEdit;

  @NonNull
  public final ImageView imgSubTitleSwitch;

  @NonNull
  public final ImageView imgTitleEdit;

  @NonNull
  public final ImageView imgTitleSwitch;

  /**
   * The text views are also declared alphabetically: tvConfirm first, then one text view for each
   * of the six groups.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRptDate;

  @NonNull
  public final TextView tvRptOrgan;

  @NonNull
  public final TextView tvRptPeople;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A constraint Barrier, typed separately from the views around it. It is kept as a field like
   * the others.
   */
  @NonNull
  public final Barrier uselessBarrier;

  /**
   * uselessT1 to uselessT6 are plain TextViews held by reference alongside the group views.
   */
  @NonNull
  public final TextView uselessT1;

  @NonNull
  public final TextView uselessT2;

  @NonNull
  public final TextView uselessT3;

  @NonNull
  public final TextView uselessT4;

  @NonNull
  public final TextView uselessT5;

  @NonNull
  public final TextView uselessT6;

  /**
   * Stores the 27 views exactly in the order of the parameters. Most neighbouring parameters share
   * a type, for example thirteen ImageViews in a row, so passing them in the wrong order still
   * compiles but swaps the views at run time. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public DialogImgReportEditInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, ImageView imgRemarkEdit, ImageView imgRemarkSwitch,
      ImageView imgRptDateEdit, ImageView imgRptDateSwitch, ImageView imgRptOrganEdit,
      ImageView imgRptOrganSwitch, ImageView imgRptPeopleEdit, ImageView imgRptPeopleSwitch,
      ImageView imgSubTitleEdit, ImageView imgSubTitleSwitch, ImageView imgTitleEdit,
      ImageView imgTitleSwitch, TextView tvConfirm, TextView tvRemark, TextView tvRptDate,
      TextView tvRptOrgan, TextView tvRptPeople, TextView tvSubTitle, TextView tvTitle,
      Barrier uselessBarrier, TextView uselessT1, TextView uselessT2, TextView uselessT3,
      TextView uselessT4, TextView uselessT5, TextView uselessT6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgRemarkEdit = imgRemarkEdit;
    this.imgRemarkSwitch = imgRemarkSwitch;
    this.imgRptDateEdit = imgRptDateEdit;
    this.imgRptDateSwitch = imgRptDateSwitch;
    this.imgRptOrganEdit = imgRptOrganEdit;
    this.imgRptOrganSwitch = imgRptOrganSwitch;
    this.imgRptPeopleEdit = imgRptPeopleEdit;
    this.imgRptPeopleSwitch = imgRptPeopleSwitch;
    this.imgSubTitleEdit = imgSubTitleEdit;
    this.imgSubTitleSwitch = imgSubTitleSwitch;
    this.imgTitleEdit = imgTitleEdit;
    this.imgTitleSwitch = imgTitleSwitch;
    this.tvConfirm = tvConfirm;
    this.tvRemark = tvRemark;
    this.tvRptDate = tvRptDate;
    this.tvRptOrgan = tvRptOrgan;
    this.tvRptPeople = tvRptPeople;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.uselessBarrier = uselessBarrier;
    this.uselessT1 = uselessT1;
    this.uselessT2 = uselessT2;
    this.uselessT3 = uselessT3;
    this.uselessT4 = uselessT4;
    this.uselessT5 = uselessT5;
    this.uselessT6 = uselessT6;
  }

  @NonNull
  public static DialogImgReportEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImgReportEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImgReportEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and passed unchanged to inflateInternal along with the
    // dialog_img_report_edit_info layout id.
    return ViewDataBinding.<DialogImgReportEditInfoBinding>inflateInternal(inflater, R.layout.dialog_img_report_edit_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogImgReportEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<DialogImgReportEditInfoBinding>inflateInternal(inflater, R.layout.dialog_img_report_edit_info, null, false, component);
  }

  public static DialogImgReportEditInfoBinding bind(@NonNull View view) {
    // Wraps views that were already inflated, for example by a dialog, so they are not inflated
    // twice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImgReportEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for dialog_img_report_edit_info over this view,
    // which is why the cast to this type holds.
    return (DialogImgReportEditInfoBinding)bind(component, view, R.layout.dialog_img_report_edit_info);
  }
}
