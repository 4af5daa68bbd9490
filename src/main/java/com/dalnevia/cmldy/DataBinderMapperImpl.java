/*
 * Maps this app's layout resource ids to their data binding classes, and maps layout tags and
 * binding variable ids back to names. A layout id is first turned into a dense local id from 1 to
 * 128 through a sparse lookup table. The local id picks one of three switch methods by blocks of
 * fifty, and the chosen case checks the root view's tag before constructing the matching binding
 * class. Tag strings are mapped back to layout ids by a separate hash table, and binding variable
 * ids to their names by a small sparse array. All tables are filled in static initializers, so
 * they are complete before any lookup runs, and nothing in this class writes to them afterwards.
 */
package com.dalnevia.cmldy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.databinding.ActivityAboutUsBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityAppGuideBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityArMeasureBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityCalculatorKBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityCalibrationBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityCompassBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityConversionBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityCropBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityExtraResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityFarmingBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityFileExportBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityGuideBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityHistoryBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityLightBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityLogOutBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityLoginBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityMagnifierBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaIntroBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityMineBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPdfBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPdfOperationBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPdfOpertationResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPdfOverviewBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPdfPreviewBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPersonalCenterBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPhotoOperationBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPhotoOverviewBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityPhotoTransformBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityProtractorruleBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityRecognizeResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityRenewalVipBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityResolutionBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanAllBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanBookBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanExtraBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanFileBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanIdCardBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanRecognizeBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScanTransBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityScheduleAddBindingImpl;
import com.dalnevia.cmldy.databinding.ActivitySearchLocationBindingImpl;
import com.dalnevia.cmldy.databinding.ActivitySettingBindingImpl;
import com.dalnevia.cmldy.databinding.ActivitySpiritLevelBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityStraightruleBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityToolsDecibelBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityTransCopyBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityTransResultBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityVipBindingImpl;
import com.dalnevia.cmldy.databinding.ActivityVipNewBindingImpl;
import com.dalnevia.cmldy.databinding.AdapterBusBindingImpl;
import com.dalnevia.cmldy.databinding.AdapterItemPagerBindingImpl;
import com.dalnevia.cmldy.databinding.AdapterSearchBindingImpl;
import com.dalnevia.cmldy.databinding.AdapterSearchDhBindingImpl;
import com.dalnevia.cmldy.databinding.AdapterSearchRecordBindingImpl;
import com.dalnevia.cmldy.databinding.DialogCityPrefixBindingImpl;
import com.dalnevia.cmldy.databinding.DialogCitySearchBindingImpl;
import com.dalnevia.cmldy.databinding.DialogEditAttrBindingImpl;
import com.dalnevia.cmldy.databinding.DialogImgReportEditInfoBindingImpl;
import com.dalnevia.cmldy.databinding.DialogImgRptEditBindingImpl;
import com.dalnevia.cmldy.databinding.DialogMenuBindingImpl;
import com.dalnevia.cmldy.databinding.DialogOptionDelayBindingImpl;
import com.dalnevia.cmldy.databinding.DialogOptionLightBindingImpl;
import com.dalnevia.cmldy.databinding.DialogOptionScaleBindingImpl;
import com.dalnevia.cmldy.databinding.DialogPermissionBindingImpl;
import com.dalnevia.cmldy.databinding.DialogPermissionRequestBindingImpl;
import com.dalnevia.cmldy.databinding.DialogPermissionTipBindingImpl;
import com.dalnevia.cmldy.databinding.DialogSaveSuccessBindingImpl;
import com.dalnevia.cmldy.databinding.DialogTimeBindingImpl;
import com.dalnevia.cmldy.databinding.DialogTimeFormatBindingImpl;
import com.dalnevia.cmldy.databinding.DialogTipBindingImpl;
import com.dalnevia.cmldy.databinding.DialogTipStyleTwoBindingImpl;
import com.dalnevia.cmldy.databinding.DialogVipCouponBindingImpl;
import com.dalnevia.cmldy.databinding.DialogVipDiscountBindingImpl;
import com.dalnevia.cmldy.databinding.DialogVipRetentionBindingImpl;
import com.dalnevia.cmldy.databinding.DialogVipRetentionTenBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentCalibrationBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentFarmingBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentGuideOneBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentGuideThreeBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentGuideTwoBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentHistoryBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentHomeBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentMineBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentScheduleBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentToolBindingImpl;
import com.dalnevia.cmldy.databinding.FragmentVipGuideBindingImpl;
import com.dalnevia.cmldy.databinding.ItemAreaImgAddBindingImpl;
import com.dalnevia.cmldy.databinding.ItemAreaImgBindingImpl;
import com.dalnevia.cmldy.databinding.ItemCalculatorBindingImpl;
import com.dalnevia.cmldy.databinding.ItemFarmingInfoBindingImpl;
import com.dalnevia.cmldy.databinding.ItemFarmingTypeBindingImpl;
import com.dalnevia.cmldy.databinding.ItemHistoryBindingImpl;
import com.dalnevia.cmldy.databinding.ItemMoreImageBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPdfOperationBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPdfOverviewBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPhotoOperationBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPhotoOverviewBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPhotoTransformBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPictureBindingImpl;
import com.dalnevia.cmldy.databinding.ItemPictureGroupBindingImpl;
import com.dalnevia.cmldy.databinding.ItemReportBindingImpl;
import com.dalnevia.cmldy.databinding.ItemResolutionBindingImpl;
import com.dalnevia.cmldy.databinding.ItemScanOptionBindingImpl;
import com.dalnevia.cmldy.databinding.ItemScheduleBindingImpl;
import com.dalnevia.cmldy.databinding.ItemWindowConversionBindingImpl;
import com.dalnevia.cmldy.databinding.LayoutDecibelPanelBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemCityPrefixBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemCitySearchBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemPermissionBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemTemplateAttrEditBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemTimeFormatBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemVipInfoBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemVipPackageBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemWatermarkTemplateBindingImpl;
import com.dalnevia.cmldy.databinding.ListitemWatermarkTemplateGroupBindingImpl;
import com.dalnevia.cmldy.databinding.PageitemTemplatePreviewBindingImpl;
import com.dalnevia.cmldy.databinding.WindowAreaInfoBindingImpl;
import com.dalnevia.cmldy.databinding.WindowConversionBindingImpl;
import com.dalnevia.cmldy.databinding.WindowExportBackTipBindingImpl;
import com.dalnevia.cmldy.databinding.WindowHistoryFileToolBindingImpl;
import com.dalnevia.cmldy.databinding.WindowRecordToolBindingImpl;
import com.dalnevia.cmldy.databinding.WindowRenameBindingImpl;
import com.dalnevia.cmldy.databinding.WindowScanCardGuidBindingImpl;
import com.dalnevia.cmldy.databinding.WindowScanRecognizeGuidBindingImpl;
import com.dalnevia.cmldy.databinding.WindowScanToolGuidBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's mapper base type so it can serve binding lookups alongside the mappers
 * returned by collectDependencies. It keeps no instance state: every table is static, so any
 * number of instances share the same lookups and give the same answers. The LAYOUT_ constants are
 * meaningful only inside this class. They must stay unique, run without gaps from 1 upward, and
 * agree with the three switch methods, because the routing arithmetic in getDataBinder depends on
 * each value's block of fifty.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because the lookup table answers 0 for any layout it does
   * not hold, so 0 has to mean unknown. This value gives methodIndex (1 - 1) / 50 = 0 and is
   * handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAPPGUIDE = 2;

  private static final int LAYOUT_ACTIVITYARMEASURE = 3;

  private static final int LAYOUT_ACTIVITYCALCULATORK = 4;

  private static final int LAYOUT_ACTIVITYCALIBRATION = 5;

  private static final int LAYOUT_ACTIVITYCOMPASS = 6;

  private static final int LAYOUT_ACTIVITYCONVERSION = 7;

  private static final int LAYOUT_ACTIVITYCROP = 8;

  private static final int LAYOUT_ACTIVITYEXTRARESULT = 9;

  private static final int LAYOUT_ACTIVITYFARMING = 10;

  private static final int LAYOUT_ACTIVITYFILEEXPORT = 11;

  private static final int LAYOUT_ACTIVITYGUIDE = 12;

  private static final int LAYOUT_ACTIVITYHISTORY = 13;

  private static final int LAYOUT_ACTIVITYLIGHT = 14;

  /**
   * activity_log_out (15) and activity_login (16) differ by only a few characters in their
   * resource names, yet they are distinct layouts. Swapping their numbers in the table without
   * also swapping the cases would send each layout to the other's tag check, which throws.
   */
  private static final int LAYOUT_ACTIVITYLOGOUT = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAGNIFIER = 17;

  private static final int LAYOUT_ACTIVITYMEASUREAREA = 18;

  private static final int LAYOUT_ACTIVITYMEASUREAREAINTRO = 19;

  private static final int LAYOUT_ACTIVITYMEASUREAREARESULT = 20;

  private static final int LAYOUT_ACTIVITYMINE = 21;

  private static final int LAYOUT_ACTIVITYPDF = 22;

  private static final int LAYOUT_ACTIVITYPDFOPERATION = 23;

  /**
   * Value 24. Any change to one of these numbers must be matched by moving the case into the
   * switch method for the new block. Otherwise getDataBinder routes the id to a method with no
   * case for it and returns null.
   */
  private static final int LAYOUT_ACTIVITYPDFOPERTATIONRESULT = 24;

  private static final int LAYOUT_ACTIVITYPDFOVERVIEW = 25;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 26;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 27;

  private static final int LAYOUT_ACTIVITYPHOTOOPERATION = 28;

  private static final int LAYOUT_ACTIVITYPHOTOOVERVIEW = 29;

  private static final int LAYOUT_ACTIVITYPHOTOTRANSFORM = 30;

  private static final int LAYOUT_ACTIVITYPROTRACTORRULE = 31;

  private static final int LAYOUT_ACTIVITYRECOGNIZERESULT = 32;

  private static final int LAYOUT_ACTIVITYRENEWALVIP = 33;

  private static final int LAYOUT_ACTIVITYRESOLUTION = 34;

  private static final int LAYOUT_ACTIVITYSCANALL = 35;

  private static final int LAYOUT_ACTIVITYSCANBOOK = 36;

  private static final int LAYOUT_ACTIVITYSCANEXTRA = 37;

  private static final int LAYOUT_ACTIVITYSCANFILE = 38;

  private static final int LAYOUT_ACTIVITYSCANIDCARD = 39;

  private static final int LAYOUT_ACTIVITYSCANRECOGNIZE = 40;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 41;

  private static final int LAYOUT_ACTIVITYSCANTRANS = 42;

  private static final int LAYOUT_ACTIVITYSCHEDULEADD = 43;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 44;

  private static final int LAYOUT_ACTIVITYSETTING = 45;

  private static final int LAYOUT_ACTIVITYSPIRITLEVEL = 46;

  private static final int LAYOUT_ACTIVITYSTRAIGHTRULE = 47;

  private static final int LAYOUT_ACTIVITYTOOLSDECIBEL = 48;

  private static final int LAYOUT_ACTIVITYTRANSCOPY = 49;

  /**
   * Value 50 is the last id of the first block: (50 - 1) / 50 = 0, so it is the final case in
   * internalGetViewDataBinding0. Renumbering it past 50 without moving its case would leave it
   * unmatched in the method it routes to.
   */
  private static final int LAYOUT_ACTIVITYTRANSRESULT = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1,
   * where it is the first case, even though its name starts with activity_ like the ids before it.
   */
  private static final int LAYOUT_ACTIVITYVIP = 51;

  private static final int LAYOUT_ACTIVITYVIPNEW = 52;

  /**
   * Value 53 is the first layout whose name does not start with activity_. It still falls in block
   * 1, since (53 - 1) / 50 = 1, so the adapter cases sit in internalGetViewDataBinding1 right
   * after activity_vip_new.
   */
  private static final int LAYOUT_ADAPTERBUS = 53;

  private static final int LAYOUT_ADAPTERITEMPAGER = 54;

  private static final int LAYOUT_ADAPTERSEARCH = 55;

  private static final int LAYOUT_ADAPTERSEARCHDH = 56;

  private static final int LAYOUT_ADAPTERSEARCHRECORD = 57;

  /**
   * Value 58 starts the dialog layouts, which run through 78. All of them give methodIndex 1 and
   * share internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGCITYPREFIX = 58;

  private static final int LAYOUT_DIALOGCITYSEARCH = 59;

  private static final int LAYOUT_DIALOGEDITATTR = 60;

  private static final int LAYOUT_DIALOGIMGREPORTEDITINFO = 61;

  private static final int LAYOUT_DIALOGIMGRPTEDIT = 62;

  private static final int LAYOUT_DIALOGMENU = 63;

  private static final int LAYOUT_DIALOGOPTIONDELAY = 64;

  private static final int LAYOUT_DIALOGOPTIONLIGHT = 65;

  private static final int LAYOUT_DIALOGOPTIONSCALE = 66;

  private static final int LAYOUT_DIALOGPERMISSION = 67;

  private static final int LAYOUT_DIALOGPERMISSIONREQUEST = 68;

  private static final int LAYOUT_DIALOGPERMISSIONTIP = 69;

  private static final int LAYOUT_DIALOGSAVESUCCESS = 70;

  private static final int LAYOUT_DIALOGTIME = 71;

  private static final int LAYOUT_DIALOGTIMEFORMAT = 72;

  private static final int LAYOUT_DIALOGTIP = 73;

  private static final int LAYOUT_DIALOGTIPSTYLETWO = 74;

  private static final int LAYOUT_DIALOGVIPCOUPON = 75;

  private static final int LAYOUT_DIALOGVIPDISCOUNT = 76;

  private static final int LAYOUT_DIALOGVIPRETENTION = 77;

  private static final int LAYOUT_DIALOGVIPRETENTIONTEN = 78;

  /**
   * Value 79 starts the fragment layouts, 79 through 89, all of them in block 1.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATION = 79;

  private static final int LAYOUT_FRAGMENTFARMING = 80;

  private static final int LAYOUT_FRAGMENTGUIDEONE = 81;

  private static final int LAYOUT_FRAGMENTGUIDETHREE = 82;

  private static final int LAYOUT_FRAGMENTGUIDETWO = 83;

  private static final int LAYOUT_FRAGMENTHISTORY = 84;

  private static final int LAYOUT_FRAGMENTHOME = 85;

  private static final int LAYOUT_FRAGMENTMINE = 86;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 87;

  private static final int LAYOUT_FRAGMENTTOOL = 88;

  private static final int LAYOUT_FRAGMENTVIPGUIDE = 89;

  /**
   * Values 90 to 100 are item layouts in block 1, and 101 to 108 are item layouts in block 2, so
   * the item cases are split across two switch methods. item_area_img takes 90 and
   * item_area_img_add takes 91. They are separate layouts with separate tags, each with its own
   * table entry and case.
   */
  private static final int LAYOUT_ITEMAREAIMG = 90;

  private static final int LAYOUT_ITEMAREAIMGADD = 91;

  private static final int LAYOUT_ITEMCALCULATOR = 92;

  private static final int LAYOUT_ITEMFARMINGINFO = 93;

  private static final int LAYOUT_ITEMFARMINGTYPE = 94;

  private static final int LAYOUT_ITEMHISTORY = 95;

  private static final int LAYOUT_ITEMMOREIMAGE = 96;

  private static final int LAYOUT_ITEMPDFOPERATION = 97;

  private static final int LAYOUT_ITEMPDFOVERVIEW = 98;

  private static final int LAYOUT_ITEMPHOTOOPERATION = 99;

  /**
   * Value 100 is the last id routed to internalGetViewDataBinding1, since (100 - 1) / 50 = 1. The
   * next value, 101, yields 2.
   */
  private static final int LAYOUT_ITEMPHOTOOVERVIEW = 100;

  /**
   * Value 101 is the first id of the third block and the first case in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPHOTOTRANSFORM = 101;

  private static final int LAYOUT_ITEMPICTURE = 102;

  private static final int LAYOUT_ITEMPICTUREGROUP = 103;

  private static final int LAYOUT_ITEMREPORT = 104;

  private static final int LAYOUT_ITEMRESOLUTION = 105;

  private static final int LAYOUT_ITEMSCANOPTION = 106;

  private static final int LAYOUT_ITEMSCHEDULE = 107;

  private static final int LAYOUT_ITEMWINDOWCONVERSION = 108;

  /**
   * Value 109. It and the list-item, page-item and window layouts that follow all sit in block 2,
   * because (109 - 1) / 50 through (128 - 1) / 50 all equal 2.
   */
  private static final int LAYOUT_LAYOUTDECIBELPANEL = 109;

  private static final int LAYOUT_LISTITEMCITYPREFIX = 110;

  private static final int LAYOUT_LISTITEMCITYSEARCH = 111;

  private static final int LAYOUT_LISTITEMPERMISSION = 112;

  private static final int LAYOUT_LISTITEMTEMPLATEATTREDIT = 113;

  private static final int LAYOUT_LISTITEMTIMEFORMAT = 114;

  private static final int LAYOUT_LISTITEMVIPINFO = 115;

  private static final int LAYOUT_LISTITEMVIPPACKAGE = 116;

  private static final int LAYOUT_LISTITEMWATERMARKTEMPLATE = 117;

  private static final int LAYOUT_LISTITEMWATERMARKTEMPLATEGROUP = 118;

  private static final int LAYOUT_PAGEITEMTEMPLATEPREVIEW = 119;

  /**
   * Value 120 starts the window layouts, which run through 128.
   */
  private static final int LAYOUT_WINDOWAREAINFO = 120;

  private static final int LAYOUT_WINDOWCONVERSION = 121;

  private static final int LAYOUT_WINDOWEXPORTBACKTIP = 122;

  private static final int LAYOUT_WINDOWHISTORYFILETOOL = 123;

  private static final int LAYOUT_WINDOWRECORDTOOL = 124;

  private static final int LAYOUT_WINDOWRENAME = 125;

  private static final int LAYOUT_WINDOWSCANCARDGUID = 126;

  private static final int LAYOUT_WINDOWSCANRECOGNIZEGUID = 127;

  /**
   * Value 128 is the highest id and equals the sizing hint given to both layout tables. It routes
   * to block 2 because 127 / 50 = 2. A new layout numbered 151 or higher would give methodIndex 3,
   * which the dispatch switch has no case for, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_WINDOWSCANTOOLGUID = 128;

  /**
   * Translates R.layout ids, which are arbitrary resource integers, into the dense local ids
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, and its get
   * returns 0 for a missing key, which is why no local id uses 0. The capacity of 128 matches the
   * number of entries placed in it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Runs once when the class is initialized, before any method can read the table. Every layout
    // with a binding class in this mapper needs one put here. A layout left out gets local id 0,
    // and getDataBinder returns null for it even if its case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_guide, LAYOUT_ACTIVITYAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_measure, LAYOUT_ACTIVITYARMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator_k, LAYOUT_ACTIVITYCALCULATORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calibration, LAYOUT_ACTIVITYCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversion, LAYOUT_ACTIVITYCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra_result, LAYOUT_ACTIVITYEXTRARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farming, LAYOUT_ACTIVITYFARMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_export, LAYOUT_ACTIVITYFILEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_out, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnifier, LAYOUT_ACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_area, LAYOUT_ACTIVITYMEASUREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_area_intro, LAYOUT_ACTIVITYMEASUREAREAINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_area_result, LAYOUT_ACTIVITYMEASUREAREARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_operation, LAYOUT_ACTIVITYPDFOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_opertation_result, LAYOUT_ACTIVITYPDFOPERTATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_overview, LAYOUT_ACTIVITYPDFOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_operation, LAYOUT_ACTIVITYPHOTOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_overview, LAYOUT_ACTIVITYPHOTOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_transform, LAYOUT_ACTIVITYPHOTOTRANSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protractorrule, LAYOUT_ACTIVITYPROTRACTORRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognize_result, LAYOUT_ACTIVITYRECOGNIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renewal_vip, LAYOUT_ACTIVITYRENEWALVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resolution, LAYOUT_ACTIVITYRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_all, LAYOUT_ACTIVITYSCANALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_book, LAYOUT_ACTIVITYSCANBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_extra, LAYOUT_ACTIVITYSCANEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_file, LAYOUT_ACTIVITYSCANFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_id_card, LAYOUT_ACTIVITYSCANIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_recognize, LAYOUT_ACTIVITYSCANRECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_trans, LAYOUT_ACTIVITYSCANTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_add, LAYOUT_ACTIVITYSCHEDULEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spirit_level, LAYOUT_ACTIVITYSPIRITLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_straightrule, LAYOUT_ACTIVITYSTRAIGHTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tools_decibel, LAYOUT_ACTIVITYTOOLSDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_copy, LAYOUT_ACTIVITYTRANSCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_result, LAYOUT_ACTIVITYTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_new, LAYOUT_ACTIVITYVIPNEW);
    // Entries are keyed by resource id, so the order of these puts does not affect lookups. Only
    // the pairing of each R.layout field with its constant matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bus, LAYOUT_ADAPTERBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pager, LAYOUT_ADAPTERITEMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search, LAYOUT_ADAPTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_dh, LAYOUT_ADAPTERSEARCHDH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_record, LAYOUT_ADAPTERSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_prefix, LAYOUT_DIALOGCITYPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_search, LAYOUT_DIALOGCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_attr, LAYOUT_DIALOGEDITATTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_img_report_edit_info, LAYOUT_DIALOGIMGREPORTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_img_rpt_edit, LAYOUT_DIALOGIMGRPTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu, LAYOUT_DIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_delay, LAYOUT_DIALOGOPTIONDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_light, LAYOUT_DIALOGOPTIONLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_scale, LAYOUT_DIALOGOPTIONSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_request, LAYOUT_DIALOGPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_success, LAYOUT_DIALOGSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_format, LAYOUT_DIALOGTIMEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_style_two, LAYOUT_DIALOGTIPSTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_coupon, LAYOUT_DIALOGVIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_discount, LAYOUT_DIALOGVIPDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_retention, LAYOUT_DIALOGVIPRETENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_retention_ten, LAYOUT_DIALOGVIPRETENTIONTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration, LAYOUT_FRAGMENTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming, LAYOUT_FRAGMENTFARMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_one, LAYOUT_FRAGMENTGUIDEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_three, LAYOUT_FRAGMENTGUIDETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_two, LAYOUT_FRAGMENTGUIDETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_guide, LAYOUT_FRAGMENTVIPGUIDE);
    // item_area_img maps to 90 and item_area_img_add to 91, matching their constants. A swapped
    // pair here would route each layout to the other's case, whose tag check would then throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area_img, LAYOUT_ITEMAREAIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area_img_add, LAYOUT_ITEMAREAIMGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calculator, LAYOUT_ITEMCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_farming_info, LAYOUT_ITEMFARMINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_farming_type, LAYOUT_ITEMFARMINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_image, LAYOUT_ITEMMOREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_operation, LAYOUT_ITEMPDFOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_overview, LAYOUT_ITEMPDFOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_operation, LAYOUT_ITEMPHOTOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_overview, LAYOUT_ITEMPHOTOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_transform, LAYOUT_ITEMPHOTOTRANSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_group, LAYOUT_ITEMPICTUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution, LAYOUT_ITEMRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_option, LAYOUT_ITEMSCANOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_window_conversion, LAYOUT_ITEMWINDOWCONVERSION);
    // Every R.layout field named here must exist in the app's resources for the class to compile.
    // Removing a layout file therefore means removing its put, its constant, its case and its tag
    // entry together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_decibel_panel, LAYOUT_LAYOUTDECIBELPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_city_prefix, LAYOUT_LISTITEMCITYPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_city_search, LAYOUT_LISTITEMCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_permission, LAYOUT_LISTITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_template_attr_edit, LAYOUT_LISTITEMTEMPLATEATTREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_time_format, LAYOUT_LISTITEMTIMEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_vip_info, LAYOUT_LISTITEMVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_vip_package, LAYOUT_LISTITEMVIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_watermark_template, LAYOUT_LISTITEMWATERMARKTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_watermark_template_group, LAYOUT_LISTITEMWATERMARKTEMPLATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pageitem_template_preview, LAYOUT_PAGEITEMTEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_area_info, LAYOUT_WINDOWAREAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_conversion, LAYOUT_WINDOWCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_export_back_tip, LAYOUT_WINDOWEXPORTBACKTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_history_file_tool, LAYOUT_WINDOWHISTORYFILETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_record_tool, LAYOUT_WINDOWRECORDTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_rename, LAYOUT_WINDOWRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_card_guid, LAYOUT_WINDOWSCANCARDGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_recognize_guid, LAYOUT_WINDOWSCANRECOGNIZEGUID);
    // Last of the 128 entries. The table now holds every constant from 1 to 128 exactly once,
    // which the block routing in getDataBinder relies on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_tool_guid, LAYOUT_WINDOWSCANTOOLGUID);
  }

  /**
   * Builds the binding object for a single root view inflated from layoutId. It translates the
   * resource id to a local id, requires a non-null tag on the view, then hands off to the switch
   * method for the id's block of fifty, which compares the tag and constructs the binding. It
   * returns null when the layout is not in this mapper's table. It throws when the tag is missing
   * or does not match the expected layout tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or any value not put into the table, yields 0 here, since
    // SparseIntArray.get falls back to 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For unknown ones the method skips the tag check entirely and
    // returns null, so a null result here means the layout is not in this table rather than an
    // error.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognized, so views from layouts this mapper
      // does not hold are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched against its expected tag, so
      // this is treated as a hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper method covers a block of 50 ids; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: dialog_menu has local id 63, and (63 - 1) / 50 = 1, so it goes to
      // internalGetViewDataBinding1. activity_trans_result has 50, and (50 - 1) / 50 = 0.
      // window_scan_tool_guid has 128, and 127 / 50 = 2.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown (local id 0), or when methodIndex falls outside 0 to 2.
    // The second case cannot happen for entries in the table while ids stop at 128.
    return null;
  }

  /**
   * Handles local ids 1 through 50, all of them layouts whose names start with activity_. Each
   * case accepts the view only if its tag equals the one tag string for that layout, and then
   * constructs the matching binding class with the given component and view. Otherwise it throws
   * IllegalArgumentException naming the layout and the tag received. Ids outside this block fall
   * through the switch to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case ends in either a return or a throw, so no case falls into the next one even though
    // there are no break statements.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The comparison calls equals on the string literal, not on tag, so a tag of any type is
        // compared without a cast. A non-String tag simply fails to match and reaches the throw
        // below. The _0 suffix appears on every tag in this mapper, and the same string is the key
        // for this layout in InnerLayoutIdLookup.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The binding is built from the component and root view the caller passed in. This
          // mapper keeps no reference to it afterwards.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message includes the received tag, so the exception text shows which tag a root view
        // carried when it was inflated from a different layout or tagged by other code.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // activity_app_guide (2) and activity_guide (12) are different layouts. The literal here
      // must match exactly, so a view tagged layout/activity_guide_0 fails this case and throws.
      case  LAYOUT_ACTIVITYAPPGUIDE: {
        if ("layout/activity_app_guide_0".equals(tag)) {
          return new ActivityAppGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARMEASURE: {
        if ("layout/activity_ar_measure_0".equals(tag)) {
          return new ActivityArMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALCULATORK: {
        if ("layout/activity_calculator_k_0".equals(tag)) {
          return new ActivityCalculatorKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calculator_k is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALIBRATION: {
        if ("layout/activity_calibration_0".equals(tag)) {
          return new ActivityCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPASS: {
        if ("layout/activity_compass_0".equals(tag)) {
          return new ActivityCompassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSION: {
        if ("layout/activity_conversion_0".equals(tag)) {
          return new ActivityConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROP: {
        if ("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRARESULT: {
        if ("layout/activity_extra_result_0".equals(tag)) {
          return new ActivityExtraResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extra_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFARMING: {
        if ("layout/activity_farming_0".equals(tag)) {
          return new ActivityFarmingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_farming is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEEXPORT: {
        if ("layout/activity_file_export_0".equals(tag)) {
          return new ActivityFileExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHT: {
        if ("layout/activity_light_0".equals(tag)) {
          return new ActivityLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_log_out_0".equals(tag)) {
          return new ActivityLogOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAGNIFIER: {
        if ("layout/activity_magnifier_0".equals(tag)) {
          return new ActivityMagnifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_magnifier is invalid. Received: " + tag);
      }
      // activity_measure_area, activity_measure_area_intro and activity_measure_area_result are
      // three layouts with ids 18, 19 and 20. The equality test rejects the longer names here, so
      // each view binds only through its own case.
      case  LAYOUT_ACTIVITYMEASUREAREA: {
        if ("layout/activity_measure_area_0".equals(tag)) {
          return new ActivityMeasureAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREAREAINTRO: {
        if ("layout/activity_measure_area_intro_0".equals(tag)) {
          return new ActivityMeasureAreaIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_area_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREAREARESULT: {
        if ("layout/activity_measure_area_result_0".equals(tag)) {
          return new ActivityMeasureAreaResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_area_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      // The plain activity_pdf layout (22) is separate from activity_pdf_operation,
      // activity_pdf_overview and activity_pdf_preview. Only an exact tag match passes, so a
      // prefix in common is not enough.
      case  LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFOPERATION: {
        if ("layout/activity_pdf_operation_0".equals(tag)) {
          return new ActivityPdfOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_operation is invalid. Received: " + tag);
      }
      // The tag literal, the case constant, the R.layout field and the binding class all carry the
      // same spelling of this layout name. A change to one without the others makes this case
      // throw, or the lookup miss, for every view of the layout.
      case  LAYOUT_ACTIVITYPDFOPERTATIONRESULT: {
        if ("layout/activity_pdf_opertation_result_0".equals(tag)) {
          return new ActivityPdfOpertationResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_opertation_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFOVERVIEW: {
        if ("layout/activity_pdf_overview_0".equals(tag)) {
          return new ActivityPdfOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFPREVIEW: {
        if ("layout/activity_pdf_preview_0".equals(tag)) {
          return new ActivityPdfPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new ActivityPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOOPERATION: {
        if ("layout/activity_photo_operation_0".equals(tag)) {
          return new ActivityPhotoOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOOVERVIEW: {
        if ("layout/activity_photo_overview_0".equals(tag)) {
          return new ActivityPhotoOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOTRANSFORM: {
        if ("layout/activity_photo_transform_0".equals(tag)) {
          return new ActivityPhotoTransformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_transform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTRACTORRULE: {
        if ("layout/activity_protractorrule_0".equals(tag)) {
          return new ActivityProtractorruleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protractorrule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOGNIZERESULT: {
        if ("layout/activity_recognize_result_0".equals(tag)) {
          return new ActivityRecognizeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognize_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWALVIP: {
        if ("layout/activity_renewal_vip_0".equals(tag)) {
          return new ActivityRenewalVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_renewal_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOLUTION: {
        if ("layout/activity_resolution_0".equals(tag)) {
          return new ActivityResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resolution is invalid. Received: " + tag);
      }
      // Local ids 35 to 42 cover the activity_scan_ layouts. Each has its own binding class and
      // tag, and all of them route through this method because every value is below 51.
      case  LAYOUT_ACTIVITYSCANALL: {
        if ("layout/activity_scan_all_0".equals(tag)) {
          return new ActivityScanAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANBOOK: {
        if ("layout/activity_scan_book_0".equals(tag)) {
          return new ActivityScanBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANEXTRA: {
        if ("layout/activity_scan_extra_0".equals(tag)) {
          return new ActivityScanExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANFILE: {
        if ("layout/activity_scan_file_0".equals(tag)) {
          return new ActivityScanFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANIDCARD: {
        if ("layout/activity_scan_id_card_0".equals(tag)) {
          return new ActivityScanIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANRECOGNIZE: {
        if ("layout/activity_scan_recognize_0".equals(tag)) {
          return new ActivityScanRecognizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_recognize is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANRESULT: {
        if ("layout/activity_scan_result_0".equals(tag)) {
          return new ActivityScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANTRANS: {
        if ("layout/activity_scan_trans_0".equals(tag)) {
          return new ActivityScanTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_trans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEADD: {
        if ("layout/activity_schedule_add_0".equals(tag)) {
          return new ActivityScheduleAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLOCATION: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPIRITLEVEL: {
        if ("layout/activity_spirit_level_0".equals(tag)) {
          return new ActivitySpiritLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spirit_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRAIGHTRULE: {
        if ("layout/activity_straightrule_0".equals(tag)) {
          return new ActivityStraightruleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_straightrule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOLSDECIBEL: {
        if ("layout/activity_tools_decibel_0".equals(tag)) {
          return new ActivityToolsDecibelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tools_decibel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSCOPY: {
        if ("layout/activity_trans_copy_0".equals(tag)) {
          return new ActivityTransCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trans_copy is invalid. Received: " + tag);
      }
      // Local id 50, the last case of this block. activity_vip at 51 is handled by the next method
      // even though its name also starts with activity_.
      case  LAYOUT_ACTIVITYTRANSRESULT: {
        if ("layout/activity_trans_result_0".equals(tag)) {
          return new ActivityTransResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trans_result is invalid. Received: " + tag);
      }
    }
    // Reachable only for an id outside 1 to 50. getDataBinder never sends such an id here, so this
    // null return is a fallback rather than a normal outcome.
    return null;
  }

  /**
   * Handles local ids 51 through 100: the last two activity_ layouts, then the adapter, dialog and
   * fragment layouts, then the first eleven item layouts. Its cases follow the same check-tag,
   * construct-or-throw pattern as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are compile-time constants. A duplicate value among the LAYOUT_ constants used
    // in one switch stops it from compiling, rather than failing at run time.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      // activity_vip_new is id 52. activity_vip at 51 uses a different tag, so a view of one
      // layout fails the other's check.
      case  LAYOUT_ACTIVITYVIPNEW: {
        if ("layout/activity_vip_new_0".equals(tag)) {
          return new ActivityVipNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_new is invalid. Received: " + tag);
      }
      // Id 53, the first adapter layout. The adapter cases run through 57, all in this block.
      case  LAYOUT_ADAPTERBUS: {
        if ("layout/adapter_bus_0".equals(tag)) {
          return new AdapterBusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bus is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPAGER: {
        if ("layout/adapter_item_pager_0".equals(tag)) {
          return new AdapterItemPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCH: {
        if ("layout/adapter_search_0".equals(tag)) {
          return new AdapterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCHDH: {
        if ("layout/adapter_search_dh_0".equals(tag)) {
          return new AdapterSearchDhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_dh is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCHRECORD: {
        if ("layout/adapter_search_record_0".equals(tag)) {
          return new AdapterSearchRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCITYPREFIX: {
        if ("layout/dialog_city_prefix_0".equals(tag)) {
          return new DialogCityPrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_prefix is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCITYSEARCH: {
        if ("layout/dialog_city_search_0".equals(tag)) {
          return new DialogCitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITATTR: {
        if ("layout/dialog_edit_attr_0".equals(tag)) {
          return new DialogEditAttrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_attr is invalid. Received: " + tag);
      }
      // dialog_img_report_edit_info (61) and dialog_img_rpt_edit (62) are different layouts with
      // different tags and binding classes. Each view must carry its own layout's tag to pass.
      case  LAYOUT_DIALOGIMGREPORTEDITINFO: {
        if ("layout/dialog_img_report_edit_info_0".equals(tag)) {
          return new DialogImgReportEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_img_report_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMGRPTEDIT: {
        if ("layout/dialog_img_rpt_edit_0".equals(tag)) {
          return new DialogImgRptEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_img_rpt_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMENU: {
        if ("layout/dialog_menu_0".equals(tag)) {
          return new DialogMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONDELAY: {
        if ("layout/dialog_option_delay_0".equals(tag)) {
          return new DialogOptionDelayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_delay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONLIGHT: {
        if ("layout/dialog_option_light_0".equals(tag)) {
          return new DialogOptionLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_light is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSCALE: {
        if ("layout/dialog_option_scale_0".equals(tag)) {
          return new DialogOptionScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_scale is invalid. Received: " + tag);
      }
      // The three permission dialogs take ids 67, 68 and 69. Each accepts only its own full tag,
      // so the shorter layout/dialog_permission_0 does not match the request or tip variants.
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONREQUEST: {
        if ("layout/dialog_permission_request_0".equals(tag)) {
          return new DialogPermissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONTIP: {
        if ("layout/dialog_permission_tip_0".equals(tag)) {
          return new DialogPermissionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVESUCCESS: {
        if ("layout/dialog_save_success_0".equals(tag)) {
          return new DialogSaveSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIME: {
        if ("layout/dialog_time_0".equals(tag)) {
          return new DialogTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMEFORMAT: {
        if ("layout/dialog_time_format_0".equals(tag)) {
          return new DialogTimeFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_format is invalid. Received: " + tag);
      }
      // dialog_tip (73) and dialog_tip_style_two (74) are separate layouts. The exact string
      // comparison keeps a view of one from binding as the other.
      case  LAYOUT_DIALOGTIP: {
        if ("layout/dialog_tip_0".equals(tag)) {
          return new DialogTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPSTYLETWO: {
        if ("layout/dialog_tip_style_two_0".equals(tag)) {
          return new DialogTipStyleTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_style_two is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPCOUPON: {
        if ("layout/dialog_vip_coupon_0".equals(tag)) {
          return new DialogVipCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPDISCOUNT: {
        if ("layout/dialog_vip_discount_0".equals(tag)) {
          return new DialogVipDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPRETENTION: {
        if ("layout/dialog_vip_retention_0".equals(tag)) {
          return new DialogVipRetentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_retention is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPRETENTIONTEN: {
        if ("layout/dialog_vip_retention_ten_0".equals(tag)) {
          return new DialogVipRetentionTenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_retention_ten is invalid. Received: " + tag);
      }
      // fragment_calibration (79) and activity_calibration (5) share a name stem but are separate
      // layouts in different blocks. Only the fragment's tag is accepted here.
      case  LAYOUT_FRAGMENTCALIBRATION: {
        if ("layout/fragment_calibration_0".equals(tag)) {
          return new FragmentCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFARMING: {
        if ("layout/fragment_farming_0".equals(tag)) {
          return new FragmentFarmingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_farming is invalid. Received: " + tag);
      }
      // The three guide fragments are numbered 81, 82 and 83 in the order one, three, two. Routing
      // depends only on these values, not on the word order of the names.
      case  LAYOUT_FRAGMENTGUIDEONE: {
        if ("layout/fragment_guide_one_0".equals(tag)) {
          return new FragmentGuideOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDETHREE: {
        if ("layout/fragment_guide_three_0".equals(tag)) {
          return new FragmentGuideThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDETWO: {
        if ("layout/fragment_guide_two_0".equals(tag)) {
          return new FragmentGuideTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOL: {
        if ("layout/fragment_tool_0".equals(tag)) {
          return new FragmentToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPGUIDE: {
        if ("layout/fragment_vip_guide_0".equals(tag)) {
          return new FragmentVipGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_guide is invalid. Received: " + tag);
      }
      // item_area_img (90) and item_area_img_add (91) each have their own case. The tag literals
      // differ by the _add part, so a view of the add layout cannot be bound as the plain one.
      case  LAYOUT_ITEMAREAIMG: {
        if ("layout/item_area_img_0".equals(tag)) {
          return new ItemAreaImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAREAIMGADD: {
        if ("layout/item_area_img_add_0".equals(tag)) {
          return new ItemAreaImgAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_img_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALCULATOR: {
        if ("layout/item_calculator_0".equals(tag)) {
          return new ItemCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFARMINGINFO: {
        if ("layout/item_farming_info_0".equals(tag)) {
          return new ItemFarmingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_farming_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFARMINGTYPE: {
        if ("layout/item_farming_type_0".equals(tag)) {
          return new ItemFarmingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_farming_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREIMAGE: {
        if ("layout/item_more_image_0".equals(tag)) {
          return new ItemMoreImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDFOPERATION: {
        if ("layout/item_pdf_operation_0".equals(tag)) {
          return new ItemPdfOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDFOVERVIEW: {
        if ("layout/item_pdf_overview_0".equals(tag)) {
          return new ItemPdfOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOOPERATION: {
        if ("layout/item_photo_operation_0".equals(tag)) {
          return new ItemPhotoOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_operation is invalid. Received: " + tag);
      }
      // Local id 100 closes this block. item_photo_transform at 101 continues in
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMPHOTOOVERVIEW: {
        if ("layout/item_photo_overview_0".equals(tag)) {
          return new ItemPhotoOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_overview is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 100 land here. As in the first block, getDataBinder does not route such
    // ids to this method.
    return null;
  }

  /**
   * Handles local ids 101 through 128, a partial block of 28: the remaining item layouts, the
   * panel, list-item and page-item layouts, and the window layouts. Because (150 - 1) / 50 = 2,
   * ids up to 150 would still route here, so this is the method that takes new cases before a
   * fourth block is needed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Any id without a case here reaches the null at the end. That includes ids from 129 to 150 if
    // such constants were added without matching cases.
    switch(localizedLayoutId) {
      // Id 101, the first case of this block, since (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMPHOTOTRANSFORM: {
        if ("layout/item_photo_transform_0".equals(tag)) {
          return new ItemPhotoTransformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_transform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURE: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREGROUP: {
        if ("layout/item_picture_group_0".equals(tag)) {
          return new ItemPictureGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT: {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESOLUTION: {
        if ("layout/item_resolution_0".equals(tag)) {
          return new ItemResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resolution is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANOPTION: {
        if ("layout/item_scan_option_0".equals(tag)) {
          return new ItemScanOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULE: {
        if ("layout/item_schedule_0".equals(tag)) {
          return new ItemScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWINDOWCONVERSION: {
        if ("layout/item_window_conversion_0".equals(tag)) {
          return new ItemWindowConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_window_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDECIBELPANEL: {
        if ("layout/layout_decibel_panel_0".equals(tag)) {
          return new LayoutDecibelPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_decibel_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCITYPREFIX: {
        if ("layout/listitem_city_prefix_0".equals(tag)) {
          return new ListitemCityPrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_city_prefix is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCITYSEARCH: {
        if ("layout/listitem_city_search_0".equals(tag)) {
          return new ListitemCitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_city_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPERMISSION: {
        if ("layout/listitem_permission_0".equals(tag)) {
          return new ListitemPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEMPLATEATTREDIT: {
        if ("layout/listitem_template_attr_edit_0".equals(tag)) {
          return new ListitemTemplateAttrEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_template_attr_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIMEFORMAT: {
        if ("layout/listitem_time_format_0".equals(tag)) {
          return new ListitemTimeFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_time_format is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIPINFO: {
        if ("layout/listitem_vip_info_0".equals(tag)) {
          return new ListitemVipInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_vip_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIPPACKAGE: {
        if ("layout/listitem_vip_package_0".equals(tag)) {
          return new ListitemVipPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_vip_package is invalid. Received: " + tag);
      }
      // listitem_watermark_template (117) and listitem_watermark_template_group (118) differ only
      // by the _group part. The exact match keeps a view of one from binding as the other.
      case  LAYOUT_LISTITEMWATERMARKTEMPLATE: {
        if ("layout/listitem_watermark_template_0".equals(tag)) {
          return new ListitemWatermarkTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_watermark_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWATERMARKTEMPLATEGROUP: {
        if ("layout/listitem_watermark_template_group_0".equals(tag)) {
          return new ListitemWatermarkTemplateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_watermark_template_group is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEITEMTEMPLATEPREVIEW: {
        if ("layout/pageitem_template_preview_0".equals(tag)) {
          return new PageitemTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pageitem_template_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWAREAINFO: {
        if ("layout/window_area_info_0".equals(tag)) {
          return new WindowAreaInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_area_info is invalid. Received: " + tag);
      }
      // Three layouts carry conversion in their names: activity_conversion (7),
      // item_window_conversion (108) and window_conversion (121). Each is reached through its own
      // id and tag, and they sit in three different switch methods.
      case  LAYOUT_WINDOWCONVERSION: {
        if ("layout/window_conversion_0".equals(tag)) {
          return new WindowConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWEXPORTBACKTIP: {
        if ("layout/window_export_back_tip_0".equals(tag)) {
          return new WindowExportBackTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_export_back_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWHISTORYFILETOOL: {
        if ("layout/window_history_file_tool_0".equals(tag)) {
          return new WindowHistoryFileToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_history_file_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWRECORDTOOL: {
        if ("layout/window_record_tool_0".equals(tag)) {
          return new WindowRecordToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_record_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWRENAME: {
        if ("layout/window_rename_0".equals(tag)) {
          return new WindowRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_rename is invalid. Received: " + tag);
      }
      // The three guid window layouts take ids 126, 127 and 128, the last three values in use.
      case  LAYOUT_WINDOWSCANCARDGUID: {
        if ("layout/window_scan_card_guid_0".equals(tag)) {
          return new WindowScanCardGuidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_scan_card_guid is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWSCANRECOGNIZEGUID: {
        if ("layout/window_scan_recognize_guid_0".equals(tag)) {
          return new WindowScanRecognizeGuidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_scan_recognize_guid is invalid. Received: " + tag);
      }
      // Local id 128, the highest in use and the final case of the final block.
      case  LAYOUT_WINDOWSCANTOOLGUID: {
        if ("layout/window_scan_tool_guid_0".equals(tag)) {
          return new WindowScanToolGuidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_scan_tool_guid is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that have no case in this method. getDataBinder sends only 101 to 128
    // here, and each of those has a case.
    return null;
  }

  /**
   * Handles layouts whose root is several sibling views, taking the tag from the first one. For
   * known layouts it enforces the same non-null tag rule as the single-view form. No layout in
   * this mapper has a case here, so each call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, which also keeps views[0]
    // from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view form. A result of 0 means the layout
    // is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views are not read here.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, as in the single-view form, even though
      // a tagged one still yields null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id using InnerLayoutIdLookup. For a known tag
   * the result is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP accepts, so it can be passed
   * straight to getDataBinder. For example, layout/dialog_menu_0 gives R.layout.dialog_menu, which
   * then maps to local id 63.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is touched. An unknown tag also gives 0, so callers cannot
    // tell the two apart from the result.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup on the exact string, with no case folding or trimming. A tag with a trailing
    // space, for instance, is treated as unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because converting a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id, from InnerBrLookup. Ids 0 through 6
   * have names, and any other id gives null, since SparseArray.get returns null for a missing key.
   * For example, 3 gives lightViewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback name is substituted, so callers must handle null for ids outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: the data binding library's base adapters mapper
   * and the mappers of two further packages. A new list and new mapper instances are created on
   * every call, and the result keeps the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not grow while it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another package on the classpath. Its layouts and variable ids are resolved by
    // its own tables, not by the tables in this class.
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.calsalix.basemvvm.DataBinderMapperImpl());
    // The returned list is a fresh ArrayList, so a caller that changes it does not affect later
    // calls.
    return result;
  }

  /**
   * Holds the names of binding variables, keyed by their numeric ids, for convertBrIdToString.
   * Seven entries fill ids 0 through 6 with no gaps.
   */
  public static class InnerBrLookup {
    /**
     * Sized for exactly seven entries. SparseArray keeps its int keys sorted and finds them by
     * binary search, without boxing them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the entry named _all. It is part of the same table and resolves like any other id.
      sKeys.put(0, "_all");
      // The names for ids 1 to 6 are in alphabetical order, with aboutUsViewModel as 1 and
      // vipViewModel as 6.
      sKeys.put(1, "aboutUsViewModel");
      sKeys.put(2, "areaViewModel");
      sKeys.put(3, "lightViewModel");
      sKeys.put(4, "resultViewModel");
      sKeys.put(5, "searchViewModel");
      // Highest id in the table, so convertBrIdToString(7) or any larger id returns null.
      sKeys.put(6, "vipViewModel");
    }

    /**
     * The private constructor prevents instances. The class only holds the static table, which is
     * filled when the class is initialized.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. It has one entry per local
   * layout id, 128 in all, and each key is the same literal that the matching case in the switch
   * methods compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap gives exact-string lookup. The value 128 is only the initial capacity passed to
     * it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Keys have the form layout/ followed by the resource name and _0. Values use the fully
      // qualified R class of this package, so they refer to this app's resources.
      sKeys.put("layout/activity_about_us_0", com.dalnevia.cmldy.R.layout.activity_about_us);
      sKeys.put("layout/activity_app_guide_0", com.dalnevia.cmldy.R.layout.activity_app_guide);
      sKeys.put("layout/activity_ar_measure_0", com.dalnevia.cmldy.R.layout.activity_ar_measure);
      sKeys.put("layout/activity_calculator_k_0", com.dalnevia.cmldy.R.layout.activity_calculator_k);
      sKeys.put("layout/activity_calibration_0", com.dalnevia.cmldy.R.layout.activity_calibration);
      sKeys.put("layout/activity_compass_0", com.dalnevia.cmldy.R.layout.activity_compass);
      sKeys.put("layout/activity_conversion_0", com.dalnevia.cmldy.R.layout.activity_conversion);
      sKeys.put("layout/activity_crop_0", com.dalnevia.cmldy.R.layout.activity_crop);
      sKeys.put("layout/activity_extra_result_0", com.dalnevia.cmldy.R.layout.activity_extra_result);
      sKeys.put("layout/activity_farming_0", com.dalnevia.cmldy.R.layout.activity_farming);
      sKeys.put("layout/activity_file_export_0", com.dalnevia.cmldy.R.layout.activity_file_export);
      sKeys.put("layout/activity_guide_0", com.dalnevia.cmldy.R.layout.activity_guide);
      sKeys.put("layout/activity_history_0", com.dalnevia.cmldy.R.layout.activity_history);
      sKeys.put("layout/activity_light_0", com.dalnevia.cmldy.R.layout.activity_light);
      sKeys.put("layout/activity_log_out_0", com.dalnevia.cmldy.R.layout.activity_log_out);
      sKeys.put("layout/activity_login_0", com.dalnevia.cmldy.R.layout.activity_login);
      sKeys.put("layout/activity_magnifier_0", com.dalnevia.cmldy.R.layout.activity_magnifier);
      sKeys.put("layout/activity_measure_area_0", com.dalnevia.cmldy.R.layout.activity_measure_area);
      sKeys.put("layout/activity_measure_area_intro_0", com.dalnevia.cmldy.R.layout.activity_measure_area_intro);
      sKeys.put("layout/activity_measure_area_result_0", com.dalnevia.cmldy.R.layout.activity_measure_area_result);
      sKeys.put("layout/activity_mine_0", com.dalnevia.cmldy.R.layout.activity_mine);
      sKeys.put("layout/activity_pdf_0", com.dalnevia.cmldy.R.layout.activity_pdf);
      sKeys.put("layout/activity_pdf_operation_0", com.dalnevia.cmldy.R.layout.activity_pdf_operation);
      // This key repeats the resource name's spelling exactly, as the case for local id 24 does.
      // Both must change together if the layout is renamed.
      sKeys.put("layout/activity_pdf_opertation_result_0", com.dalnevia.cmldy.R.layout.activity_pdf_opertation_result);
      sKeys.put("layout/activity_pdf_overview_0", com.dalnevia.cmldy.R.layout.activity_pdf_overview);
      sKeys.put("layout/activity_pdf_preview_0", com.dalnevia.cmldy.R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_personal_center_0", com.dalnevia.cmldy.R.layout.activity_personal_center);
      sKeys.put("layout/activity_photo_operation_0", com.dalnevia.cmldy.R.layout.activity_photo_operation);
      sKeys.put("layout/activity_photo_overview_0", com.dalnevia.cmldy.R.layout.activity_photo_overview);
      sKeys.put("layout/activity_photo_transform_0", com.dalnevia.cmldy.R.layout.activity_photo_transform);
      sKeys.put("layout/activity_protractorrule_0", com.dalnevia.cmldy.R.layout.activity_protractorrule);
      sKeys.put("layout/activity_recognize_result_0", com.dalnevia.cmldy.R.layout.activity_recognize_result);
      sKeys.put("layout/activity_renewal_vip_0", com.dalnevia.cmldy.R.layout.activity_renewal_vip);
      sKeys.put("layout/activity_resolution_0", com.dalnevia.cmldy.R.layout.activity_resolution);
      sKeys.put("layout/activity_scan_all_0", com.dalnevia.cmldy.R.layout.activity_scan_all);
      sKeys.put("layout/activity_scan_book_0", com.dalnevia.cmldy.R.layout.activity_scan_book);
      sKeys.put("layout/activity_scan_extra_0", com.dalnevia.cmldy.R.layout.activity_scan_extra);
      sKeys.put("layout/activity_scan_file_0", com.dalnevia.cmldy.R.layout.activity_scan_file);
      sKeys.put("layout/activity_scan_id_card_0", com.dalnevia.cmldy.R.layout.activity_scan_id_card);
      sKeys.put("layout/activity_scan_recognize_0", com.dalnevia.cmldy.R.layout.activity_scan_recognize);
      sKeys.put("layout/activity_scan_result_0", com.dalnevia.cmldy.R.layout.activity_scan_result);
      sKeys.put("layout/activity_scan_trans_0", com.dalnevia.cmldy.R.layout.activity_scan_trans);
      sKeys.put("layout/activity_schedule_add_0", com.dalnevia.cmldy.R.layout.activity_schedule_add);
      sKeys.put("layout/activity_search_location_0", com.dalnevia.cmldy.R.layout.activity_search_location);
      sKeys.put("layout/activity_setting_0", com.dalnevia.cmldy.R.layout.activity_setting);
      sKeys.put("layout/activity_spirit_level_0", com.dalnevia.cmldy.R.layout.activity_spirit_level);
      sKeys.put("layout/activity_straightrule_0", com.dalnevia.cmldy.R.layout.activity_straightrule);
      sKeys.put("layout/activity_tools_decibel_0", com.dalnevia.cmldy.R.layout.activity_tools_decibel);
      sKeys.put("layout/activity_trans_copy_0", com.dalnevia.cmldy.R.layout.activity_trans_copy);
      sKeys.put("layout/activity_trans_result_0", com.dalnevia.cmldy.R.layout.activity_trans_result);
      sKeys.put("layout/activity_vip_0", com.dalnevia.cmldy.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_new_0", com.dalnevia.cmldy.R.layout.activity_vip_new);
      sKeys.put("layout/adapter_bus_0", com.dalnevia.cmldy.R.layout.adapter_bus);
      sKeys.put("layout/adapter_item_pager_0", com.dalnevia.cmldy.R.layout.adapter_item_pager);
      sKeys.put("layout/adapter_search_0", com.dalnevia.cmldy.R.layout.adapter_search);
      sKeys.put("layout/adapter_search_dh_0", com.dalnevia.cmldy.R.layout.adapter_search_dh);
      sKeys.put("layout/adapter_search_record_0", com.dalnevia.cmldy.R.layout.adapter_search_record);
      sKeys.put("layout/dialog_city_prefix_0", com.dalnevia.cmldy.R.layout.dialog_city_prefix);
      sKeys.put("layout/dialog_city_search_0", com.dalnevia.cmldy.R.layout.dialog_city_search);
      sKeys.put("layout/dialog_edit_attr_0", com.dalnevia.cmldy.R.layout.dialog_edit_attr);
      sKeys.put("layout/dialog_img_report_edit_info_0", com.dalnevia.cmldy.R.layout.dialog_img_report_edit_info);
      sKeys.put("layout/dialog_img_rpt_edit_0", com.dalnevia.cmldy.R.layout.dialog_img_rpt_edit);
      sKeys.put("layout/dialog_menu_0", com.dalnevia.cmldy.R.layout.dialog_menu);
      sKeys.put("layout/dialog_option_delay_0", com.dalnevia.cmldy.R.layout.dialog_option_delay);
      sKeys.put("layout/dialog_option_light_0", com.dalnevia.cmldy.R.layout.dialog_option_light);
      sKeys.put("layout/dialog_option_scale_0", com.dalnevia.cmldy.R.layout.dialog_option_scale);
      sKeys.put("layout/dialog_permission_0", com.dalnevia.cmldy.R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_request_0", com.dalnevia.cmldy.R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_permission_tip_0", com.dalnevia.cmldy.R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_save_success_0", com.dalnevia.cmldy.R.layout.dialog_save_success);
      sKeys.put("layout/dialog_time_0", com.dalnevia.cmldy.R.layout.dialog_time);
      sKeys.put("layout/dialog_time_format_0", com.dalnevia.cmldy.R.layout.dialog_time_format);
      sKeys.put("layout/dialog_tip_0", com.dalnevia.cmldy.R.layout.dialog_tip);
      sKeys.put("layout/dialog_tip_style_two_0", com.dalnevia.cmldy.R.layout.dialog_tip_style_two);
      sKeys.put("layout/dialog_vip_coupon_0", com.dalnevia.cmldy.R.layout.dialog_vip_coupon);
      sKeys.put("layout/dialog_vip_discount_0", com.dalnevia.cmldy.R.layout.dialog_vip_discount);
      sKeys.put("layout/dialog_vip_retention_0", com.dalnevia.cmldy.R.layout.dialog_vip_retention);
      sKeys.put("layout/dialog_vip_retention_ten_0", com.dalnevia.cmldy.R.layout.dialog_vip_retention_ten);
      sKeys.put("layout/fragment_calibration_0", com.dalnevia.cmldy.R.layout.fragment_calibration);
      sKeys.put("layout/fragment_farming_0", com.dalnevia.cmldy.R.layout.fragment_farming);
      sKeys.put("layout/fragment_guide_one_0", com.dalnevia.cmldy.R.layout.fragment_guide_one);
      sKeys.put("layout/fragment_guide_three_0", com.dalnevia.cmldy.R.layout.fragment_guide_three);
      sKeys.put("layout/fragment_guide_two_0", com.dalnevia.cmldy.R.layout.fragment_guide_two);
      sKeys.put("layout/fragment_history_0", com.dalnevia.cmldy.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.dalnevia.cmldy.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.dalnevia.cmldy.R.layout.fragment_mine);
      sKeys.put("layout/fragment_schedule_0", com.dalnevia.cmldy.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_tool_0", com.dalnevia.cmldy.R.layout.fragment_tool);
      sKeys.put("layout/fragment_vip_guide_0", com.dalnevia.cmldy.R.layout.fragment_vip_guide);
      sKeys.put("layout/item_area_img_0", com.dalnevia.cmldy.R.layout.item_area_img);
      sKeys.put("layout/item_area_img_add_0", com.dalnevia.cmldy.R.layout.item_area_img_add);
      sKeys.put("layout/item_calculator_0", com.dalnevia.cmldy.R.layout.item_calculator);
      sKeys.put("layout/item_farming_info_0", com.dalnevia.cmldy.R.layout.item_farming_info);
      sKeys.put("layout/item_farming_type_0", com.dalnevia.cmldy.R.layout.item_farming_type);
      sKeys.put("layout/item_history_0", com.dalnevia.cmldy.R.layout.item_history);
      sKeys.put("layout/item_more_image_0", com.dalnevia.cmldy.R.layout.item_more_image);
      sKeys.put("layout/item_pdf_operation_0", com.dalnevia.cmldy.R.layout.item_pdf_operation);
      sKeys.put("layout/item_pdf_overview_0", com.dalnevia.cmldy.R.layout.item_pdf_overview);
      sKeys.put("layout/item_photo_operation_0", com.dalnevia.cmldy.R.layout.item_photo_operation);
      sKeys.put("layout/item_photo_overview_0", com.dalnevia.cmldy.R.layout.item_photo_overview);
      sKeys.put("layout/item_photo_transform_0", com.dalnevia.cmldy.R.layout.item_photo_transform);
      sKeys.put("layout/item_picture_0", com.dalnevia.cmldy.R.layout.item_picture);
      sKeys.put("layout/item_picture_group_0", com.dalnevia.cmldy.R.layout.item_picture_group);
      sKeys.put("layout/item_report_0", com.dalnevia.cmldy.R.layout.item_report);
      sKeys.put("layout/item_resolution_0", com.dalnevia.cmldy.R.layout.item_resolution);
      sKeys.put("layout/item_scan_option_0", com.dalnevia.cmldy.R.layout.item_scan_option);
      sKeys.put("layout/item_schedule_0", com.dalnevia.cmldy.R.layout.item_schedule);
      sKeys.put("layout/item_window_conversion_0", com.dalnevia.cmldy.R.layout.item_window_conversion);
      sKeys.put("layout/layout_decibel_panel_0", com.dalnevia.cmldy.R.layout.layout_decibel_panel);
      sKeys.put("layout/listitem_city_prefix_0", com.dalnevia.cmldy.R.layout.listitem_city_prefix);
      sKeys.put("layout/listitem_city_search_0", com.dalnevia.cmldy.R.layout.listitem_city_search);
      sKeys.put("layout/listitem_permission_0", com.dalnevia.cmldy.R.layout.listitem_permission);
      sKeys.put("layout/listitem_template_attr_edit_0", com.dalnevia.cmldy.R.layout.listitem_template_attr_edit);
      sKeys.put("layout/listitem_time_format_0", com.dalnevia.cmldy.R.layout.listitem_time_format);
      sKeys.put("layout/listitem_vip_info_0", com.dalnevia.cmldy.R.layout.listitem_vip_info);
      sKeys.put("layout/listitem_vip_package_0", com.dalnevia.cmldy.R.layout.listitem_vip_package);
      sKeys.put("layout/listitem_watermark_template_0", com.dalnevia.cmldy.R.layout.listitem_watermark_template);
      sKeys.put("layout/listitem_watermark_template_group_0", com.dalnevia.cmldy.R.layout.listitem_watermark_template_group);
      sKeys.put("layout/pageitem_template_preview_0", com.dalnevia.cmldy.R.layout.pageitem_template_preview);
      sKeys.put("layout/window_area_info_0", com.dalnevia.cmldy.R.layout.window_area_info);
      sKeys.put("layout/window_conversion_0", com.dalnevia.cmldy.R.layout.window_conversion);
      sKeys.put("layout/window_export_back_tip_0", com.dalnevia.cmldy.R.layout.window_export_back_tip);
      sKeys.put("layout/window_history_file_tool_0", com.dalnevia.cmldy.R.layout.window_history_file_tool);
      sKeys.put("layout/window_record_tool_0", com.dalnevia.cmldy.R.layout.window_record_tool);
      sKeys.put("layout/window_rename_0", com.dalnevia.cmldy.R.layout.window_rename);
      sKeys.put("layout/window_scan_card_guid_0", com.dalnevia.cmldy.R.layout.window_scan_card_guid);
      sKeys.put("layout/window_scan_recognize_guid_0", com.dalnevia.cmldy.R.layout.window_scan_recognize_guid);
      // Last of the 128 entries. It pairs with local id 128, the final case in
      // internalGetViewDataBinding2.
      sKeys.put("layout/window_scan_tool_guid_0", com.dalnevia.cmldy.R.layout.window_scan_tool_guid);
    }

    /**
     * Private so the class is used only through its static sKeys map.
     */
    private InnerLayoutIdLookup() {}
  }
}
