/*
 * Builds data binding objects for the 126 layouts of this module and answers the reverse lookups a
 * mapper must serve. A static SparseIntArray turns each R.layout id into a dense local number from
 * 1 to 126. getDataBinder reads the root view's tag and routes the number to one of three switch
 * methods by (number - 1) / 50, and each case builds its BindingImpl only when the tag matches
 * exactly. getLayoutId maps a tag string back to an R.layout id, and convertBrIdToString names
 * binding-variable ids; each reads a static holder table. Unlisted ids or tags yield null or 0,
 * not an error.
 */
package com.selberex.warehouseapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.databinding.ActivityChangeFdeSettingBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityChangeFdeSettingV3BindingImpl;
import com.selberex.warehouseapp.databinding.ActivityChangeFfaSettingBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityChangeFfaSettingV2BindingImpl;
import com.selberex.warehouseapp.databinding.ActivityChangeJeaSettingBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityCheckCoolerStatusBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityDashboardBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityDataDownloadBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityDeviceDetailBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityDownloadLogBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityForgotPasswordBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityGatewaySettingBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityGetSmartDeviceDataBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityGmcSdsnBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityLoginBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityLoginOldBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityMainImageBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityRemoveAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityRemoveAssociationLogBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityScanCoolerOrTechIdBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityScanNearByDeviceBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityScanTechnicalIdBindingImpl;
import com.selberex.warehouseapp.databinding.ActivitySplashBindingImpl;
import com.selberex.warehouseapp.databinding.ActivityUploadDataBindingImpl;
import com.selberex.warehouseapp.databinding.AlarmHeaderLayoutBindingImpl;
import com.selberex.warehouseapp.databinding.CameraConfigBindingImpl;
import com.selberex.warehouseapp.databinding.CameraConfigSlotBindingImpl;
import com.selberex.warehouseapp.databinding.CommandDataDialogBindingImpl;
import com.selberex.warehouseapp.databinding.CustomNumberComboDialogBindingImpl;
import com.selberex.warehouseapp.databinding.CustomNumberComboDialogMutipleBindingImpl;
import com.selberex.warehouseapp.databinding.CustomNumberDialogBindingImpl;
import com.selberex.warehouseapp.databinding.CustomProgressBindingImpl;
import com.selberex.warehouseapp.databinding.CustomStringDialog1BindingImpl;
import com.selberex.warehouseapp.databinding.CustomStringDialogBindingImpl;
import com.selberex.warehouseapp.databinding.DeviceDetailsBindingImpl;
import com.selberex.warehouseapp.databinding.DeviceListBindingImpl;
import com.selberex.warehouseapp.databinding.DialogAlarmStatusBindingImpl;
import com.selberex.warehouseapp.databinding.DialogChangeJeaSettingBindingImpl;
import com.selberex.warehouseapp.databinding.DialogChangeSettingBindingImpl;
import com.selberex.warehouseapp.databinding.DialogChangeSettingV1BindingImpl;
import com.selberex.warehouseapp.databinding.DialogChangeSettingV2BindingImpl;
import com.selberex.warehouseapp.databinding.DialogDeviceListBindingImpl;
import com.selberex.warehouseapp.databinding.DialogDfuBindingImpl;
import com.selberex.warehouseapp.databinding.DialogFfaChangeSettingBindingImpl;
import com.selberex.warehouseapp.databinding.DialogListviewHeaderBindingImpl;
import com.selberex.warehouseapp.databinding.DialogListviewItemBindingImpl;
import com.selberex.warehouseapp.databinding.DialogListviewItemsBindingImpl;
import com.selberex.warehouseapp.databinding.DialogLogDetailLayoutBindingImpl;
import com.selberex.warehouseapp.databinding.DialogSearchSmartDeviceBindingImpl;
import com.selberex.warehouseapp.databinding.DialogTechnicalNumberBindingImpl;
import com.selberex.warehouseapp.databinding.DialogWarehouseBindingImpl;
import com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBindingImpl;
import com.selberex.warehouseapp.databinding.EventAlarmDetailBindingImpl;
import com.selberex.warehouseapp.databinding.EventDataItem1BindingImpl;
import com.selberex.warehouseapp.databinding.EventDataItemBindingImpl;
import com.selberex.warehouseapp.databinding.ExpFfaParameterGroupViewBindingImpl;
import com.selberex.warehouseapp.databinding.FcrParameterDialogBindingImpl;
import com.selberex.warehouseapp.databinding.FdeParameterBindingImpl;
import com.selberex.warehouseapp.databinding.FfaParameterChildBindingImpl;
import com.selberex.warehouseapp.databinding.FfaParameterDialogBindingImpl;
import com.selberex.warehouseapp.databinding.FfaParameterHeaderBindingImpl;
import com.selberex.warehouseapp.databinding.GatewayConfigDialogBindingImpl;
import com.selberex.warehouseapp.databinding.IceoIceCamAonBindingImpl;
import com.selberex.warehouseapp.databinding.ImageCalibrationInputDialogBindingImpl;
import com.selberex.warehouseapp.databinding.ItemDeviceStatusBindingImpl;
import com.selberex.warehouseapp.databinding.ItemDoItBeaconConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemEddystoneTlmConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemEddystoneUidConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemEddystoneUrlConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemEnergySavingModeBindingImpl;
import com.selberex.warehouseapp.databinding.ItemEventBindingImpl;
import com.selberex.warehouseapp.databinding.ItemFfaBindingImpl;
import com.selberex.warehouseapp.databinding.ItemGatewayConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemGroupBindingImpl;
import com.selberex.warehouseapp.databinding.ItemIbeaconConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemIbeaconEddystoneConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemLoraConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemPowerSavingModeBindingImpl;
import com.selberex.warehouseapp.databinding.ItemScanOnTimeBindingImpl;
import com.selberex.warehouseapp.databinding.ItemThresholdsBindingImpl;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ItemVisionImageConfigurationBindingImpl;
import com.selberex.warehouseapp.databinding.ListitemDevice1BindingImpl;
import com.selberex.warehouseapp.databinding.ListitemDevice2BindingImpl;
import com.selberex.warehouseapp.databinding.ListitemDeviceBindingImpl;
import com.selberex.warehouseapp.databinding.LogChildListItemBindingImpl;
import com.selberex.warehouseapp.databinding.LogHeaderListItemBindingImpl;
import com.selberex.warehouseapp.databinding.LogRaSubChildListItemBindingImpl;
import com.selberex.warehouseapp.databinding.LogSubChildListItemBindingImpl;
import com.selberex.warehouseapp.databinding.NewFdeParameterBindingImpl;
import com.selberex.warehouseapp.databinding.ProgressDialogBindingImpl;
import com.selberex.warehouseapp.databinding.SetShApnUrlBindingImpl;
import com.selberex.warehouseapp.databinding.SlotViewBindingImpl;
import com.selberex.warehouseapp.databinding.SollatekEmdParameterItemLayoutBindingImpl;
import com.selberex.warehouseapp.databinding.TestActivityBindingImpl;
import com.selberex.warehouseapp.databinding.ToolbarBindingImpl;
import com.selberex.warehouseapp.databinding.WhAssociationOverviewBindingImpl;
import com.selberex.warehouseapp.databinding.WhAssociationOverviewChildItemBindingImpl;
import com.selberex.warehouseapp.databinding.WhChooseActionBindingImpl;
import com.selberex.warehouseapp.databinding.WhDeviceSelectionBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogMessageBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogMultifixUploadProgressBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogResponseBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogSerialNumberBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogSuccessAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhDialogUploadAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhFactorySettingBindingImpl;
import com.selberex.warehouseapp.databinding.WhFailAssociationLogBindingImpl;
import com.selberex.warehouseapp.databinding.WhFdeAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhFfm2bbAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhFfmBAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhFfxAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhFfxyAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhGbr1AssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhGmc43AssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhItemSuccessAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhOverviewHeaderItemBindingImpl;
import com.selberex.warehouseapp.databinding.WhPencilVisionAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhScanBtSnBindingImpl;
import com.selberex.warehouseapp.databinding.WhSingleCamVisionAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhSmartTagAonAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhSmartTagAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhSmartTrackAon4gAssociationBindingImpl;
import com.selberex.warehouseapp.databinding.WhSuccessAssociationChildItemBindingImpl;
import com.selberex.warehouseapp.databinding.WhSuccessAssociationLogBindingImpl;
import com.selberex.warehouseapp.databinding.WhUploadAssociationDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled during class initialization, so instances hold no fields and
 * any two of them behave the same. The five overridden methods are the only non-private members.
 * The three switch helpers and the two nested tables exist only to serve them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads any result above 0 as a layout of this module. A layout given 0 could
   * never be told apart from an unknown id. The numbers run from 1 to 126 without gaps, in
   * alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYCHANGEFDESETTING = 1;

  /**
   * Each constant is used both as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in a
   * switch helper chosen by its bucket. The two uses must stay in step. If a number changes but
   * its case stays in a helper whose bucket no longer covers it, the lookup succeeds, the switch
   * falls through and null is returned.
   */
  private static final int LAYOUT_ACTIVITYCHANGEFDESETTINGV3 = 2;

  private static final int LAYOUT_ACTIVITYCHANGEFFASETTING = 3;

  private static final int LAYOUT_ACTIVITYCHANGEFFASETTINGV2 = 4;

  private static final int LAYOUT_ACTIVITYCHANGEJEASETTING = 5;

  /**
   * activity_check_cooler_status at 6 lies in bucket (6 - 1) / 50 = 0. Because the numbering is
   * alphabetical, the whole run 1 to 24 belongs to the activity_ layouts, and all of them are
   * bound by the first helper.
   */
  private static final int LAYOUT_ACTIVITYCHECKCOOLERSTATUS = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYDATADOWNLOAD = 8;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDOWNLOADLOG = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYGATEWAYSETTING = 12;

  private static final int LAYOUT_ACTIVITYGETSMARTDEVICEDATA = 13;

  private static final int LAYOUT_ACTIVITYGMCSDSN = 14;

  /**
   * activity_login (15) and activity_login_old (16) are separate layouts, each with its own
   * number, tag string and BindingImpl class. Nothing in this mapper treats one as a fallback for
   * the other, so a view inflated from one is never bound with the other's class.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINOLD = 16;

  private static final int LAYOUT_ACTIVITYMAINIMAGE = 17;

  private static final int LAYOUT_ACTIVITYREMOVEASSOCIATION = 18;

  private static final int LAYOUT_ACTIVITYREMOVEASSOCIATIONLOG = 19;

  private static final int LAYOUT_ACTIVITYSCANCOOLERORTECHID = 20;

  private static final int LAYOUT_ACTIVITYSCANNEARBYDEVICE = 21;

  private static final int LAYOUT_ACTIVITYSCANTECHNICALID = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYUPLOADDATA = 24;

  /**
   * At 25 this layout is resolved in the first bucket: (25 - 1) / 50 = 24 / 50 = 0 in integer
   * division, so getDataBinder hands alarm_header_layout to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ALARMHEADERLAYOUT = 25;

  private static final int LAYOUT_CAMERACONFIG = 26;

  private static final int LAYOUT_CAMERACONFIGSLOT = 27;

  private static final int LAYOUT_COMMANDDATADIALOG = 28;

  private static final int LAYOUT_CUSTOMNUMBERCOMBODIALOG = 29;

  private static final int LAYOUT_CUSTOMNUMBERCOMBODIALOGMUTIPLE = 30;

  private static final int LAYOUT_CUSTOMNUMBERDIALOG = 31;

  private static final int LAYOUT_CUSTOMPROGRESS = 32;

  /**
   * custom_string_dialog (33) and custom_string_dialog_1 (34) are distinct layouts. The _1 is part
   * of the file name, and the tag checked for 34 is layout/custom_string_dialog_1_0, so the two
   * never share a case.
   */
  private static final int LAYOUT_CUSTOMSTRINGDIALOG = 33;

  private static final int LAYOUT_CUSTOMSTRINGDIALOG1 = 34;

  /**
   * device_details (35) and device_list (36) sort next to each other. Both resolve in the first
   * helper, since (35 - 1) / 50 and (36 - 1) / 50 both give 0.
   */
  private static final int LAYOUT_DEVICEDETAILS = 35;

  private static final int LAYOUT_DEVICELIST = 36;

  private static final int LAYOUT_DIALOGALARMSTATUS = 37;

  private static final int LAYOUT_DIALOGCHANGEJEASETTING = 38;

  private static final int LAYOUT_DIALOGCHANGESETTING = 39;

  /**
   * dialog_change_setting and its _v1 and _v2 forms take 39, 40 and 41. Each version is a separate
   * layout with its own BindingImpl, and which one is built depends only on the R.layout id the
   * caller passes and the tag on the view.
   */
  private static final int LAYOUT_DIALOGCHANGESETTINGV1 = 40;

  private static final int LAYOUT_DIALOGCHANGESETTINGV2 = 41;

  private static final int LAYOUT_DIALOGDEVICELIST = 42;

  private static final int LAYOUT_DIALOGDFU = 43;

  private static final int LAYOUT_DIALOGFFACHANGESETTING = 44;

  private static final int LAYOUT_DIALOGLISTVIEWHEADER = 45;

  private static final int LAYOUT_DIALOGLISTVIEWITEM = 46;

  private static final int LAYOUT_DIALOGLISTVIEWITEMS = 47;

  private static final int LAYOUT_DIALOGLOGDETAILLAYOUT = 48;

  private static final int LAYOUT_DIALOGSEARCHSMARTDEVICE = 49;

  /**
   * 50 closes the first bucket: (50 - 1) / 50 = 0, so dialog_technical_number is the last case of
   * internalGetViewDataBinding0. A layout inserted before it and numbered in sequence would push
   * this one to 51 and therefore into the next helper.
   */
  private static final int LAYOUT_DIALOGTECHNICALNUMBER = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 = 1. That is why dialog_warehouse is the first case
   * of internalGetViewDataBinding1 and not the last case of the helper before it.
   */
  private static final int LAYOUT_DIALOGWAREHOUSE = 51;

  private static final int LAYOUT_DOORCLOSEDAYLAYOUT = 52;

  private static final int LAYOUT_EVENTALARMDETAIL = 53;

  private static final int LAYOUT_EVENTDATAITEM = 54;

  private static final int LAYOUT_EVENTDATAITEM1 = 55;

  private static final int LAYOUT_EXPFFAPARAMETERGROUPVIEW = 56;

  private static final int LAYOUT_FCRPARAMETERDIALOG = 57;

  private static final int LAYOUT_FDEPARAMETER = 58;

  /**
   * ffa_parameter_child, ffa_parameter_dialog and ffa_parameter_header take 59, 60 and 61 in that
   * alphabetical order. All three fall in bucket 1; for example (61 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FFAPARAMETERCHILD = 59;

  private static final int LAYOUT_FFAPARAMETERDIALOG = 60;

  private static final int LAYOUT_FFAPARAMETERHEADER = 61;

  private static final int LAYOUT_GATEWAYCONFIGDIALOG = 62;

  private static final int LAYOUT_ICEOICECAMAON = 63;

  private static final int LAYOUT_IMAGECALIBRATIONINPUTDIALOG = 64;

  private static final int LAYOUT_ITEMDEVICESTATUS = 65;

  private static final int LAYOUT_ITEMDOITBEACONCONFIGURATION = 66;

  private static final int LAYOUT_ITEMEDDYSTONETLMCONFIGURATION = 67;

  private static final int LAYOUT_ITEMEDDYSTONEUIDCONFIGURATION = 68;

  private static final int LAYOUT_ITEMEDDYSTONEURLCONFIGURATION = 69;

  private static final int LAYOUT_ITEMENERGYSAVINGMODE = 70;

  private static final int LAYOUT_ITEMEVENT = 71;

  /**
   * item_ffa at 72 falls in the second bucket, (72 - 1) / 50 = 71 / 50 = 1, so its case belongs in
   * internalGetViewDataBinding1 along with the other numbers from 51 to 100.
   */
  private static final int LAYOUT_ITEMFFA = 72;

  private static final int LAYOUT_ITEMGATEWAYCONFIGURATION = 73;

  private static final int LAYOUT_ITEMGROUP = 74;

  private static final int LAYOUT_ITEMIBEACONCONFIGURATION = 75;

  private static final int LAYOUT_ITEMIBEACONEDDYSTONECONFIGURATION = 76;

  private static final int LAYOUT_ITEMLORACONFIGURATION = 77;

  private static final int LAYOUT_ITEMPOWERSAVINGMODE = 78;

  /**
   * item_scan_on_time at 79 gives (79 - 1) / 50 = 78 / 50 = 1, so it is bound by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSCANONTIME = 79;

  private static final int LAYOUT_ITEMTHRESHOLDS = 80;

  private static final int LAYOUT_ITEMVISIONCONFIGURATION = 81;

  private static final int LAYOUT_ITEMVISIONIMAGECONFIGURATION = 82;

  private static final int LAYOUT_LISTITEMDEVICE = 83;

  private static final int LAYOUT_LISTITEMDEVICE1 = 84;

  private static final int LAYOUT_LISTITEMDEVICE2 = 85;

  private static final int LAYOUT_LOGCHILDLISTITEM = 86;

  private static final int LAYOUT_LOGHEADERLISTITEM = 87;

  private static final int LAYOUT_LOGRASUBCHILDLISTITEM = 88;

  private static final int LAYOUT_LOGSUBCHILDLISTITEM = 89;

  private static final int LAYOUT_NEWFDEPARAMETER = 90;

  private static final int LAYOUT_PROGRESSDIALOG = 91;

  private static final int LAYOUT_SETSHAPNURL = 92;

  /**
   * slot_view (93) is the one layout handled by both getDataBinder overloads. The View[] overload
   * constructs it directly from the caller's array. The single-View path reaches it through bucket
   * (93 - 1) / 50 = 1 and wraps the view in a one-element array.
   */
  private static final int LAYOUT_SLOTVIEW = 93;

  private static final int LAYOUT_SOLLATEKEMDPARAMETERITEMLAYOUT = 94;

  private static final int LAYOUT_TESTACTIVITY = 95;

  private static final int LAYOUT_TOOLBAR = 96;

  /**
   * The wh_ layouts take 97 through 126, so they straddle two buckets: 97 to 100 are bound in
   * internalGetViewDataBinding1 and 101 to 126 in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_WHASSOCIATIONOVERVIEW = 97;

  private static final int LAYOUT_WHASSOCIATIONOVERVIEWCHILDITEM = 98;

  private static final int LAYOUT_WHCHOOSEACTION = 99;

  /**
   * 100 is the last number of the second bucket because (100 - 1) / 50 = 99 / 50 = 1, so
   * wh_device_selection is the final case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WHDEVICESELECTION = 100;

  /**
   * 101 starts the third bucket, (101 - 1) / 50 = 2, so wh_dialog_message and every constant after
   * it up to 126 are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_WHDIALOGMESSAGE = 101;

  private static final int LAYOUT_WHDIALOGMULTIFIXUPLOADPROGRESS = 102;

  private static final int LAYOUT_WHDIALOGRESPONSE = 103;

  private static final int LAYOUT_WHDIALOGSERIALNUMBER = 104;

  private static final int LAYOUT_WHDIALOGSUCCESSASSOCIATION = 105;

  private static final int LAYOUT_WHDIALOGUPLOADASSOCIATION = 106;

  private static final int LAYOUT_WHFACTORYSETTING = 107;

  private static final int LAYOUT_WHFAILASSOCIATIONLOG = 108;

  private static final int LAYOUT_WHFDEASSOCIATION = 109;

  private static final int LAYOUT_WHFFM2BBASSOCIATION = 110;

  private static final int LAYOUT_WHFFMBASSOCIATION = 111;

  private static final int LAYOUT_WHFFXASSOCIATION = 112;

  private static final int LAYOUT_WHFFXYASSOCIATION = 113;

  private static final int LAYOUT_WHGBR1ASSOCIATION = 114;

  private static final int LAYOUT_WHGMC43ASSOCIATION = 115;

  private static final int LAYOUT_WHITEMSUCCESSASSOCIATION = 116;

  private static final int LAYOUT_WHOVERVIEWHEADERITEM = 117;

  private static final int LAYOUT_WHPENCILVISIONASSOCIATION = 118;

  /**
   * wh_scan_bt_sn at 119: (119 - 1) / 50 = 118 / 50 = 2, so its case is in the third helper.
   */
  private static final int LAYOUT_WHSCANBTSN = 119;

  private static final int LAYOUT_WHSINGLECAMVISIONASSOCIATION = 120;

  private static final int LAYOUT_WHSMARTTAGAONASSOCIATION = 121;

  private static final int LAYOUT_WHSMARTTAGASSOCIATION = 122;

  private static final int LAYOUT_WHSMARTTRACKAON4GASSOCIATION = 123;

  private static final int LAYOUT_WHSUCCESSASSOCIATIONCHILDITEM = 124;

  private static final int LAYOUT_WHSUCCESSASSOCIATIONLOG = 125;

  /**
   * 126 is the highest number and gives (126 - 1) / 50 = 2, still inside the third bucket.
   * getDataBinder branches only for results 0, 1 and 2. A constant of 151 or more would reach
   * bucket 3, which has no branch, and so would return null.
   */
  private static final int LAYOUT_WHUPLOADASSOCIATIONDATA = 126;

  /**
   * The initial capacity of 126 equals the number of entries put in the static block below, so the
   * table is sized once. SparseIntArray keeps its keys sorted and finds them by binary search. Its
   * get returns 0 for an absent key, and that 0 is the not-this-module signal both getDataBinder
   * overloads test for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // Each pair maps an R.layout resource id to the local number declared above. Put order does
    // not matter because SparseIntArray sorts its keys. A second put with the same resource id
    // would replace the first number rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_change_fde_setting, LAYOUT_ACTIVITYCHANGEFDESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_change_fde_setting_v3, LAYOUT_ACTIVITYCHANGEFDESETTINGV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_change_ffa_setting, LAYOUT_ACTIVITYCHANGEFFASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_change_ffa_setting_v2, LAYOUT_ACTIVITYCHANGEFFASETTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_change_jea_setting, LAYOUT_ACTIVITYCHANGEJEASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_check_cooler_status, LAYOUT_ACTIVITYCHECKCOOLERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_data_download, LAYOUT_ACTIVITYDATADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_download_log, LAYOUT_ACTIVITYDOWNLOADLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_gateway_setting, LAYOUT_ACTIVITYGATEWAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_get_smart_device_data, LAYOUT_ACTIVITYGETSMARTDEVICEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_gmc_sdsn, LAYOUT_ACTIVITYGMCSDSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_login_old, LAYOUT_ACTIVITYLOGINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_main_image, LAYOUT_ACTIVITYMAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_remove_association, LAYOUT_ACTIVITYREMOVEASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_remove_association_log, LAYOUT_ACTIVITYREMOVEASSOCIATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_scan_cooler_or_tech_id, LAYOUT_ACTIVITYSCANCOOLERORTECHID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_scan_near_by_device, LAYOUT_ACTIVITYSCANNEARBYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_scan_technical_id, LAYOUT_ACTIVITYSCANTECHNICALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.activity_upload_data, LAYOUT_ACTIVITYUPLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.alarm_header_layout, LAYOUT_ALARMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.camera_config, LAYOUT_CAMERACONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.camera_config_slot, LAYOUT_CAMERACONFIGSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.command_data_dialog, LAYOUT_COMMANDDATADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_number_combo_dialog, LAYOUT_CUSTOMNUMBERCOMBODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_number_combo_dialog_mutiple, LAYOUT_CUSTOMNUMBERCOMBODIALOGMUTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_number_dialog, LAYOUT_CUSTOMNUMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_progress, LAYOUT_CUSTOMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_string_dialog, LAYOUT_CUSTOMSTRINGDIALOG);
    // The _1 suffix belongs to the layout name, so R.layout.custom_string_dialog_1 gets its own
    // entry (34) next to custom_string_dialog (33) instead of sharing one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.custom_string_dialog_1, LAYOUT_CUSTOMSTRINGDIALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.device_details, LAYOUT_DEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.device_list, LAYOUT_DEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_alarm_status, LAYOUT_DIALOGALARMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_change_jea_setting, LAYOUT_DIALOGCHANGEJEASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_change_setting, LAYOUT_DIALOGCHANGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_change_setting_v1, LAYOUT_DIALOGCHANGESETTINGV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_change_setting_v2, LAYOUT_DIALOGCHANGESETTINGV2);
    // dialog_device_list maps to 42 and device_list to 36. Names that differ only by a prefix are
    // separate resource ids and separate entries, and each leads to its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_device_list, LAYOUT_DIALOGDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_dfu, LAYOUT_DIALOGDFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_ffa_change_setting, LAYOUT_DIALOGFFACHANGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_listview_header, LAYOUT_DIALOGLISTVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_listview_item, LAYOUT_DIALOGLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_listview_items, LAYOUT_DIALOGLISTVIEWITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_log_detail_layout, LAYOUT_DIALOGLOGDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_search_smart_device, LAYOUT_DIALOGSEARCHSMARTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_technical_number, LAYOUT_DIALOGTECHNICALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.dialog_warehouse, LAYOUT_DIALOGWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.door_close_day_layout, LAYOUT_DOORCLOSEDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.event_alarm_detail, LAYOUT_EVENTALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.event_data_item, LAYOUT_EVENTDATAITEM);
    // event_data_item_1 is looked up as 55, one after event_data_item at 54. Both land in bucket
    // 1, since (54 - 1) / 50 and (55 - 1) / 50 both equal 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.event_data_item_1, LAYOUT_EVENTDATAITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.exp_ffa_parameter_group_view, LAYOUT_EXPFFAPARAMETERGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.fcr_parameter_dialog, LAYOUT_FCRPARAMETERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.fde_parameter, LAYOUT_FDEPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.ffa_parameter_child, LAYOUT_FFAPARAMETERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.ffa_parameter_dialog, LAYOUT_FFAPARAMETERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.ffa_parameter_header, LAYOUT_FFAPARAMETERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.gateway_config_dialog, LAYOUT_GATEWAYCONFIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.iceo_ice_cam_aon, LAYOUT_ICEOICECAMAON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.image_calibration_input_dialog, LAYOUT_IMAGECALIBRATIONINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_device_status, LAYOUT_ITEMDEVICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_do_it_beacon_configuration, LAYOUT_ITEMDOITBEACONCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_eddystone_tlm_configuration, LAYOUT_ITEMEDDYSTONETLMCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_eddystone_uid_configuration, LAYOUT_ITEMEDDYSTONEUIDCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_eddystone_url_configuration, LAYOUT_ITEMEDDYSTONEURLCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_energy_saving_mode, LAYOUT_ITEMENERGYSAVINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_ffa, LAYOUT_ITEMFFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_gateway_configuration, LAYOUT_ITEMGATEWAYCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_ibeacon_configuration, LAYOUT_ITEMIBEACONCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_ibeacon_eddystone_configuration, LAYOUT_ITEMIBEACONEDDYSTONECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_lora_configuration, LAYOUT_ITEMLORACONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_power_saving_mode, LAYOUT_ITEMPOWERSAVINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_scan_on_time, LAYOUT_ITEMSCANONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_thresholds, LAYOUT_ITEMTHRESHOLDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_vision_configuration, LAYOUT_ITEMVISIONCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.item_vision_image_configuration, LAYOUT_ITEMVISIONIMAGECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.listitem_device, LAYOUT_LISTITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.listitem_device_1, LAYOUT_LISTITEMDEVICE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.listitem_device_2, LAYOUT_LISTITEMDEVICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.log_child_list_item, LAYOUT_LOGCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.log_header_list_item, LAYOUT_LOGHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.log_ra_sub_child_list_item, LAYOUT_LOGRASUBCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.log_sub_child_list_item, LAYOUT_LOGSUBCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.new_fde_parameter, LAYOUT_NEWFDEPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.set_sh_apn_url, LAYOUT_SETSHAPNURL);
    // The slot_view entry (93) is the only one this class also tests in the View[] overload of
    // getDataBinder. The other 125 entries lead to a binding only through the single-View
    // overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.slot_view, LAYOUT_SLOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.sollatek_emd_parameter_item_layout, LAYOUT_SOLLATEKEMDPARAMETERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.test_activity, LAYOUT_TESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_association_overview, LAYOUT_WHASSOCIATIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_association_overview_child_item, LAYOUT_WHASSOCIATIONOVERVIEWCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_choose_action, LAYOUT_WHCHOOSEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_device_selection, LAYOUT_WHDEVICESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_message, LAYOUT_WHDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_multifix_upload_progress, LAYOUT_WHDIALOGMULTIFIXUPLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_response, LAYOUT_WHDIALOGRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_serial_number, LAYOUT_WHDIALOGSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_success_association, LAYOUT_WHDIALOGSUCCESSASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_dialog_upload_association, LAYOUT_WHDIALOGUPLOADASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_factory_setting, LAYOUT_WHFACTORYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_fail_association_log, LAYOUT_WHFAILASSOCIATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_fde_association, LAYOUT_WHFDEASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_ffm2bb_association, LAYOUT_WHFFM2BBASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_ffm_b_association, LAYOUT_WHFFMBASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_ffx_association, LAYOUT_WHFFXASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_ffxy_association, LAYOUT_WHFFXYASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_gbr1_association, LAYOUT_WHGBR1ASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_gmc_43_association, LAYOUT_WHGMC43ASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_item_success_association, LAYOUT_WHITEMSUCCESSASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_overview_header_item, LAYOUT_WHOVERVIEWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_pencil_vision_association, LAYOUT_WHPENCILVISIONASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_scan_bt_sn, LAYOUT_WHSCANBTSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_single_cam_vision_association, LAYOUT_WHSINGLECAMVISIONASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_smart_tag_aon_association, LAYOUT_WHSMARTTAGAONASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_smart_tag_association, LAYOUT_WHSMARTTAGASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_smart_track_aon_4g_association, LAYOUT_WHSMARTTRACKAON4GASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_success_association_child_item, LAYOUT_WHSUCCESSASSOCIATIONCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_success_association_log, LAYOUT_WHSUCCESSASSOCIATIONLOG);
    // Final entry, 126. A layout whose constant is declared but which is left out of this block
    // would look up as 0. Both getDataBinder overloads would then return null for it, even though
    // its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberex.warehouseapp.R.layout.wh_upload_association_data, LAYOUT_WHUPLOADASSOCIATIONDATA);
  }

  /**
   * Builds a binding for a layout whose content is a set of root views, checking only the tag of
   * the first. Of this module's layouts, the switch below accepts only slot_view. Any other known
   * layout number falls out of the switch and returns null, and so do unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so that views[0] is never read from a missing or empty
    // array. Both cases return null before the layout id is even looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-View overload: an R.layout id not listed in the
    // static block gives 0 from the SparseIntArray.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number means the layout belongs to this module. For 0 the method skips
    // the tag check entirely and returns null.
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. The whole array, including the views that
      // were not checked, is handed to the binding constructor.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first root is treated as an error and throws, whereas an
      // unknown layout quietly returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case. For the other 125 known numbers no case matches, so control leaves
      // the switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_SLOTVIEW: {
          // The literal sits on the left, so a tag of another type, or a different string,
          // compares false instead of throwing. For example, a root tagged layout/toolbar_0 fails
          // here and reaches the exception.
          if ("layout/slot_view_0".equals(tag)) {
            return new SlotViewBindingImpl(component, views);
          }
          // The message names the expected layout and echoes the received tag, for example The tag
          // for slot_view is invalid. Received: layout/toolbar_0. This pairs the layout id the
          // caller passed with the tag the view carries.
          throw new IllegalArgumentException("The tag for slot_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for every known layout other than slot_view.
    return null;
  }

  /**
   * Turns a view tag back into an R.layout id by exact string match against InnerLayoutIdLookup.
   * Callers get 0, not an exception, both for a null tag and for any tag this module does not
   * list.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer an unknown tag gets below, and the holder
    // table is not touched on this path.
    if (tag == null) {
      return 0;
    }
    // The value is read into an Integer so that a missing key shows up as null. Assigning the
    // result of get straight to an int would throw NullPointerException on unboxing for every
    // unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, layout/toolbar_0 yields R.layout.toolbar, while layout/toolbar without the _0
    // suffix, or a tag this module does not list, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id from InnerBrLookup, which loads that holder class on the first
   * call. Ids 0 to 26 have names; any other id, negative or above 26, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so the result is passed straight
    // back without a check: 0 gives _all, 26 gives view and 27 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on each call. This class caches none of them, and
   * the caller owns what comes back.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two add calls below, so the list never grows while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The library's base adapters mapper goes in first and the other module's mapper second. List
    // position is the only ordering this method sets.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Every entry in this class refers to com.selberex.warehouseapp.R.layout. Layouts it does not
    // list get null or 0 here and are left to the mappers in this list.
    result.add(new com.galdero.multifix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, the first bucket getDataBinder selects. Its contract is shared
   * by the other two helpers. For a number it has a case for, it returns a new binding when the
   * tag matches and throws IllegalArgumentException when the tag does not. For a number it has no
   * case for, it returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The 50 case labels here are exactly LAYOUT_ACTIVITYCHANGEFDESETTING (1) through
    // LAYOUT_DIALOGTECHNICALNUMBER (50), with none skipped.
    switch(localizedLayoutId) {
      // Case 1 shows the shape of each case in these helpers. It compares the tag to the single
      // string layout/<name>_0 for its layout, then either constructs the matching BindingImpl
      // from the component and the root view or throws, naming the layout and the tag received.
      case  LAYOUT_ACTIVITYCHANGEFDESETTING: {
        if ("layout/activity_change_fde_setting_0".equals(tag)) {
          return new ActivityChangeFdeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_fde_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEFDESETTINGV3: {
        if ("layout/activity_change_fde_setting_v3_0".equals(tag)) {
          return new ActivityChangeFdeSettingV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_fde_setting_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEFFASETTING: {
        if ("layout/activity_change_ffa_setting_0".equals(tag)) {
          return new ActivityChangeFfaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_ffa_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEFFASETTINGV2: {
        if ("layout/activity_change_ffa_setting_v2_0".equals(tag)) {
          return new ActivityChangeFfaSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_ffa_setting_v2 is invalid. Received: " + tag);
      }
      // activity_change_jea_setting sits beside the two fde and two ffa setting cases (1 to 4).
      // Each version suffix, such as _v3 or _v2, is part of that layout's own tag and cannot stand
      // in for another version.
      case  LAYOUT_ACTIVITYCHANGEJEASETTING: {
        if ("layout/activity_change_jea_setting_0".equals(tag)) {
          return new ActivityChangeJeaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_jea_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCOOLERSTATUS: {
        if ("layout/activity_check_cooler_status_0".equals(tag)) {
          return new ActivityCheckCoolerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_cooler_status is invalid. Received: " + tag);
      }
      // activity_dashboard is number 7. A root tagged layout/activity_dashboard_0 returns a new
      // ActivityDashboardBindingImpl. A root tagged layout/activity_splash_0 throws here, even
      // though activity_splash is itself a valid layout, because the tag must match the id passed
      // in.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATADOWNLOAD: {
        if ("layout/activity_data_download_0".equals(tag)) {
          return new ActivityDataDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new ActivityDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADLOG: {
        if ("layout/activity_download_log_0".equals(tag)) {
          return new ActivityDownloadLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYSETTING: {
        if ("layout/activity_gateway_setting_0".equals(tag)) {
          return new ActivityGatewaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETSMARTDEVICEDATA: {
        if ("layout/activity_get_smart_device_data_0".equals(tag)) {
          return new ActivityGetSmartDeviceDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_smart_device_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGMCSDSN: {
        if ("layout/activity_gmc_sdsn_0".equals(tag)) {
          return new ActivityGmcSdsnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gmc_sdsn is invalid. Received: " + tag);
      }
      // The two login screens are told apart only by tag. layout/activity_login_0 builds
      // ActivityLoginBindingImpl here, while layout/activity_login_old_0 is accepted only by the
      // case that follows.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOLD: {
        if ("layout/activity_login_old_0".equals(tag)) {
          return new ActivityLoginOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINIMAGE: {
        if ("layout/activity_main_image_0".equals(tag)) {
          return new ActivityMainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEASSOCIATION: {
        if ("layout/activity_remove_association_0".equals(tag)) {
          return new ActivityRemoveAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_association is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEASSOCIATIONLOG: {
        if ("layout/activity_remove_association_log_0".equals(tag)) {
          return new ActivityRemoveAssociationLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_association_log is invalid. Received: " + tag);
      }
      // The tag here is layout/activity_scan_cooler_or_tech_id_0, spelled with the layout's own
      // underscores. String.equals is case-sensitive, so a tag that differs only in letter case
      // also throws.
      case  LAYOUT_ACTIVITYSCANCOOLERORTECHID: {
        if ("layout/activity_scan_cooler_or_tech_id_0".equals(tag)) {
          return new ActivityScanCoolerOrTechIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_cooler_or_tech_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNEARBYDEVICE: {
        if ("layout/activity_scan_near_by_device_0".equals(tag)) {
          return new ActivityScanNearByDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_near_by_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANTECHNICALID: {
        if ("layout/activity_scan_technical_id_0".equals(tag)) {
          return new ActivityScanTechnicalIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_technical_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADDATA: {
        if ("layout/activity_upload_data_0".equals(tag)) {
          return new ActivityUploadDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMHEADERLAYOUT: {
        if ("layout/alarm_header_layout_0".equals(tag)) {
          return new AlarmHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERACONFIG: {
        if ("layout/camera_config_0".equals(tag)) {
          return new CameraConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_config is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERACONFIGSLOT: {
        if ("layout/camera_config_slot_0".equals(tag)) {
          return new CameraConfigSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_config_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMANDDATADIALOG: {
        if ("layout/command_data_dialog_0".equals(tag)) {
          return new CommandDataDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for command_data_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNUMBERCOMBODIALOG: {
        if ("layout/custom_number_combo_dialog_0".equals(tag)) {
          return new CustomNumberComboDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_number_combo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNUMBERCOMBODIALOGMUTIPLE: {
        if ("layout/custom_number_combo_dialog_mutiple_0".equals(tag)) {
          return new CustomNumberComboDialogMutipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_number_combo_dialog_mutiple is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNUMBERDIALOG: {
        if ("layout/custom_number_dialog_0".equals(tag)) {
          return new CustomNumberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_number_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPROGRESS: {
        if ("layout/custom_progress_0".equals(tag)) {
          return new CustomProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSTRINGDIALOG: {
        if ("layout/custom_string_dialog_0".equals(tag)) {
          return new CustomStringDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_string_dialog is invalid. Received: " + tag);
      }
      // The tag for custom_string_dialog_1 is layout/custom_string_dialog_1_0: the name's own _1
      // comes first and the _0 suffix follows it, so layout/custom_string_dialog_0 does not match
      // this case.
      case  LAYOUT_CUSTOMSTRINGDIALOG1: {
        if ("layout/custom_string_dialog_1_0".equals(tag)) {
          return new CustomStringDialog1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_string_dialog_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEDETAILS: {
        if ("layout/device_details_0".equals(tag)) {
          return new DeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELIST: {
        if ("layout/device_list_0".equals(tag)) {
          return new DeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALARMSTATUS: {
        if ("layout/dialog_alarm_status_0".equals(tag)) {
          return new DialogAlarmStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEJEASETTING: {
        if ("layout/dialog_change_jea_setting_0".equals(tag)) {
          return new DialogChangeJeaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_jea_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGESETTING: {
        if ("layout/dialog_change_setting_0".equals(tag)) {
          return new DialogChangeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGESETTINGV1: {
        if ("layout/dialog_change_setting_v1_0".equals(tag)) {
          return new DialogChangeSettingV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_setting_v1 is invalid. Received: " + tag);
      }
      // dialog_change_setting_v2 is number 41 and is still resolved here, since (41 - 1) / 50 = 0.
      // Its tag, layout/dialog_change_setting_v2_0, differs from the v1 tag only in the digit.
      case  LAYOUT_DIALOGCHANGESETTINGV2: {
        if ("layout/dialog_change_setting_v2_0".equals(tag)) {
          return new DialogChangeSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_setting_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICELIST: {
        if ("layout/dialog_device_list_0".equals(tag)) {
          return new DialogDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_list is invalid. Received: " + tag);
      }
      // Case 43. A mismatched tag is reported not as null but as an IllegalArgumentException, so
      // the caller learns that the view and the id disagree instead of getting a missing binding.
      case  LAYOUT_DIALOGDFU: {
        if ("layout/dialog_dfu_0".equals(tag)) {
          return new DialogDfuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dfu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFFACHANGESETTING: {
        if ("layout/dialog_ffa_change_setting_0".equals(tag)) {
          return new DialogFfaChangeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ffa_change_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLISTVIEWHEADER: {
        if ("layout/dialog_listview_header_0".equals(tag)) {
          return new DialogListviewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_listview_header is invalid. Received: " + tag);
      }
      // dialog_listview_header (45), dialog_listview_item (46) and dialog_listview_items (47) have
      // separate cases. layout/dialog_listview_item_0 and layout/dialog_listview_items_0 differ by
      // one letter, and each matches only its own case.
      case  LAYOUT_DIALOGLISTVIEWITEM: {
        if ("layout/dialog_listview_item_0".equals(tag)) {
          return new DialogListviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_listview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLISTVIEWITEMS: {
        if ("layout/dialog_listview_items_0".equals(tag)) {
          return new DialogListviewItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_listview_items is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGDETAILLAYOUT: {
        if ("layout/dialog_log_detail_layout_0".equals(tag)) {
          return new DialogLogDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_log_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHSMARTDEVICE: {
        if ("layout/dialog_search_smart_device_0".equals(tag)) {
          return new DialogSearchSmartDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_smart_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTECHNICALNUMBER: {
        if ("layout/dialog_technical_number_0".equals(tag)) {
          return new DialogTechnicalNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_technical_number is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since every number from 1 to 50 has a case above. A
    // direct call with any other number returns null instead of throwing.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, the second bucket, and keeps the same tag-or-throw contract
   * as internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The 50 case labels run from LAYOUT_DIALOGWAREHOUSE (51) to LAYOUT_WHDEVICESELECTION (100),
    // which is exactly the range for which (n - 1) / 50 = 1.
    switch(localizedLayoutId) {
      // Number 51 is the first case here, and its tag must be exactly layout/dialog_warehouse_0.
      case  LAYOUT_DIALOGWAREHOUSE: {
        if ("layout/dialog_warehouse_0".equals(tag)) {
          return new DialogWarehouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORCLOSEDAYLAYOUT: {
        if ("layout/door_close_day_layout_0".equals(tag)) {
          return new DoorCloseDayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for door_close_day_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTALARMDETAIL: {
        if ("layout/event_alarm_detail_0".equals(tag)) {
          return new EventAlarmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_alarm_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDATAITEM: {
        if ("layout/event_data_item_0".equals(tag)) {
          return new EventDataItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_data_item is invalid. Received: " + tag);
      }
      // event_data_item_1 needs the tag layout/event_data_item_1_0. A root tagged
      // layout/event_data_item_0 belongs to case 54 just above and throws here.
      case  LAYOUT_EVENTDATAITEM1: {
        if ("layout/event_data_item_1_0".equals(tag)) {
          return new EventDataItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_data_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPFFAPARAMETERGROUPVIEW: {
        if ("layout/exp_ffa_parameter_group_view_0".equals(tag)) {
          return new ExpFfaParameterGroupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exp_ffa_parameter_group_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FCRPARAMETERDIALOG: {
        if ("layout/fcr_parameter_dialog_0".equals(tag)) {
          return new FcrParameterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fcr_parameter_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FDEPARAMETER: {
        if ("layout/fde_parameter_0".equals(tag)) {
          return new FdeParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fde_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_FFAPARAMETERCHILD: {
        if ("layout/ffa_parameter_child_0".equals(tag)) {
          return new FfaParameterChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ffa_parameter_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FFAPARAMETERDIALOG: {
        if ("layout/ffa_parameter_dialog_0".equals(tag)) {
          return new FfaParameterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ffa_parameter_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FFAPARAMETERHEADER: {
        if ("layout/ffa_parameter_header_0".equals(tag)) {
          return new FfaParameterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ffa_parameter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GATEWAYCONFIGDIALOG: {
        if ("layout/gateway_config_dialog_0".equals(tag)) {
          return new GatewayConfigDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_config_dialog is invalid. Received: " + tag);
      }
      // iceo_ice_cam_aon is number 63. (63 - 1) / 50 = 1 places it in this helper, and its tag
      // must be exactly layout/iceo_ice_cam_aon_0.
      case  LAYOUT_ICEOICECAMAON: {
        if ("layout/iceo_ice_cam_aon_0".equals(tag)) {
          return new IceoIceCamAonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iceo_ice_cam_aon is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECALIBRATIONINPUTDIALOG: {
        if ("layout/image_calibration_input_dialog_0".equals(tag)) {
          return new ImageCalibrationInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_calibration_input_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESTATUS: {
        if ("layout/item_device_status_0".equals(tag)) {
          return new ItemDeviceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOITBEACONCONFIGURATION: {
        if ("layout/item_do_it_beacon_configuration_0".equals(tag)) {
          return new ItemDoItBeaconConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_do_it_beacon_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDDYSTONETLMCONFIGURATION: {
        if ("layout/item_eddystone_tlm_configuration_0".equals(tag)) {
          return new ItemEddystoneTlmConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eddystone_tlm_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDDYSTONEUIDCONFIGURATION: {
        if ("layout/item_eddystone_uid_configuration_0".equals(tag)) {
          return new ItemEddystoneUidConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eddystone_uid_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDDYSTONEURLCONFIGURATION: {
        if ("layout/item_eddystone_url_configuration_0".equals(tag)) {
          return new ItemEddystoneUrlConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eddystone_url_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENERGYSAVINGMODE: {
        if ("layout/item_energy_saving_mode_0".equals(tag)) {
          return new ItemEnergySavingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_energy_saving_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFFA: {
        if ("layout/item_ffa_0".equals(tag)) {
          return new ItemFfaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ffa is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGATEWAYCONFIGURATION: {
        if ("layout/item_gateway_configuration_0".equals(tag)) {
          return new ItemGatewayConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gateway_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIBEACONCONFIGURATION: {
        if ("layout/item_ibeacon_configuration_0".equals(tag)) {
          return new ItemIbeaconConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ibeacon_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIBEACONEDDYSTONECONFIGURATION: {
        if ("layout/item_ibeacon_eddystone_configuration_0".equals(tag)) {
          return new ItemIbeaconEddystoneConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ibeacon_eddystone_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLORACONFIGURATION: {
        if ("layout/item_lora_configuration_0".equals(tag)) {
          return new ItemLoraConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lora_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERSAVINGMODE: {
        if ("layout/item_power_saving_mode_0".equals(tag)) {
          return new ItemPowerSavingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_saving_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANONTIME: {
        if ("layout/item_scan_on_time_0".equals(tag)) {
          return new ItemScanOnTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_on_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHRESHOLDS: {
        if ("layout/item_thresholds_0".equals(tag)) {
          return new ItemThresholdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thresholds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISIONCONFIGURATION: {
        if ("layout/item_vision_configuration_0".equals(tag)) {
          return new ItemVisionConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vision_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISIONIMAGECONFIGURATION: {
        if ("layout/item_vision_image_configuration_0".equals(tag)) {
          return new ItemVisionImageConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vision_image_configuration is invalid. Received: " + tag);
      }
      // listitem_device, listitem_device_1 and listitem_device_2 (83 to 85) each have their own
      // case and tag. The tags differ only in the part before _0, so layout/listitem_device_1_0
      // selects 84, not 83.
      case  LAYOUT_LISTITEMDEVICE: {
        if ("layout/listitem_device_0".equals(tag)) {
          return new ListitemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEVICE1: {
        if ("layout/listitem_device_1_0".equals(tag)) {
          return new ListitemDevice1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_device_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEVICE2: {
        if ("layout/listitem_device_2_0".equals(tag)) {
          return new ListitemDevice2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_device_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGCHILDLISTITEM: {
        if ("layout/log_child_list_item_0".equals(tag)) {
          return new LogChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_child_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGHEADERLISTITEM: {
        if ("layout/log_header_list_item_0".equals(tag)) {
          return new LogHeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_header_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGRASUBCHILDLISTITEM: {
        if ("layout/log_ra_sub_child_list_item_0".equals(tag)) {
          return new LogRaSubChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_ra_sub_child_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGSUBCHILDLISTITEM: {
        if ("layout/log_sub_child_list_item_0".equals(tag)) {
          return new LogSubChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_sub_child_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFDEPARAMETER: {
        if ("layout/new_fde_parameter_0".equals(tag)) {
          return new NewFdeParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fde_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETSHAPNURL: {
        if ("layout/set_sh_apn_url_0".equals(tag)) {
          return new SetShApnUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_sh_apn_url is invalid. Received: " + tag);
      }
      // slot_view (93) is the one case in this helper whose binding is built from an array rather
      // than from a single View.
      case  LAYOUT_SLOTVIEW: {
        if ("layout/slot_view_0".equals(tag)) {
          // The single root is wrapped in a one-element array because SlotViewBindingImpl is built
          // from a View[]. This is the same constructor the View[] overload of getDataBinder calls
          // with the caller's array.
          return new SlotViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for slot_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SOLLATEKEMDPARAMETERITEMLAYOUT: {
        if ("layout/sollatek_emd_parameter_item_layout_0".equals(tag)) {
          return new SollatekEmdParameterItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sollatek_emd_parameter_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTACTIVITY: {
        if ("layout/test_activity_0".equals(tag)) {
          return new TestActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + tag);
      }
      // toolbar is number 96: (96 - 1) / 50 = 95 / 50 = 1, which is why this case sits in the
      // second helper.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // A root tagged layout/wh_association_overview_child_item_0 does not match here even though
      // its tag starts with this layout's name. equals compares whole strings, not prefixes, and
      // that tag belongs to case 98 below.
      case  LAYOUT_WHASSOCIATIONOVERVIEW: {
        if ("layout/wh_association_overview_0".equals(tag)) {
          return new WhAssociationOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_association_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_WHASSOCIATIONOVERVIEWCHILDITEM: {
        if ("layout/wh_association_overview_child_item_0".equals(tag)) {
          return new WhAssociationOverviewChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_association_overview_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WHCHOOSEACTION: {
        if ("layout/wh_choose_action_0".equals(tag)) {
          return new WhChooseActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_choose_action is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDEVICESELECTION: {
        if ("layout/wh_device_selection_0".equals(tag)) {
          return new WhDeviceSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_device_selection is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this return is not reached through getDataBinder, because every
    // number from 51 to 100 has a case above.
    return null;
  }

  /**
   * Handles local numbers 101 to 126, the third and last bucket. It holds 26 cases where the other
   * helpers hold 50, because the constants stop at 126.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // wh_dialog_message expects the tag layout/wh_dialog_message_0. The same string is the key
      // for R.layout.wh_dialog_message in InnerLayoutIdLookup, so getLayoutId and this case agree
      // on it.
      case  LAYOUT_WHDIALOGMESSAGE: {
        if ("layout/wh_dialog_message_0".equals(tag)) {
          return new WhDialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDIALOGMULTIFIXUPLOADPROGRESS: {
        if ("layout/wh_dialog_multifix_upload_progress_0".equals(tag)) {
          return new WhDialogMultifixUploadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_multifix_upload_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDIALOGRESPONSE: {
        if ("layout/wh_dialog_response_0".equals(tag)) {
          return new WhDialogResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_response is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDIALOGSERIALNUMBER: {
        if ("layout/wh_dialog_serial_number_0".equals(tag)) {
          return new WhDialogSerialNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_serial_number is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDIALOGSUCCESSASSOCIATION: {
        if ("layout/wh_dialog_success_association_0".equals(tag)) {
          return new WhDialogSuccessAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_success_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHDIALOGUPLOADASSOCIATION: {
        if ("layout/wh_dialog_upload_association_0".equals(tag)) {
          return new WhDialogUploadAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_dialog_upload_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFACTORYSETTING: {
        if ("layout/wh_factory_setting_0".equals(tag)) {
          // wh_factory_setting (107) follows the same tag-or-throw pattern. The check runs before
          // the constructor, so a mismatched tag throws without any binding object being created.
          return new WhFactorySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_factory_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFAILASSOCIATIONLOG: {
        if ("layout/wh_fail_association_log_0".equals(tag)) {
          return new WhFailAssociationLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_fail_association_log is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFDEASSOCIATION: {
        if ("layout/wh_fde_association_0".equals(tag)) {
          return new WhFdeAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_fde_association is invalid. Received: " + tag);
      }
      // wh_ffm2bb_association (110) and wh_ffm_b_association (111) have similar names but separate
      // tags and BindingImpl classes. The tags differ in the 2bb versus _b part, so neither
      // satisfies the other's case.
      case  LAYOUT_WHFFM2BBASSOCIATION: {
        if ("layout/wh_ffm2bb_association_0".equals(tag)) {
          return new WhFfm2bbAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_ffm2bb_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFFMBASSOCIATION: {
        if ("layout/wh_ffm_b_association_0".equals(tag)) {
          return new WhFfmBAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_ffm_b_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFFXASSOCIATION: {
        if ("layout/wh_ffx_association_0".equals(tag)) {
          return new WhFfxAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_ffx_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHFFXYASSOCIATION: {
        if ("layout/wh_ffxy_association_0".equals(tag)) {
          return new WhFfxyAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_ffxy_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHGBR1ASSOCIATION: {
        if ("layout/wh_gbr1_association_0".equals(tag)) {
          return new WhGbr1AssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_gbr1_association is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of the layout name, layout/wh_gmc_43_association_0, while
      // the constant and class names drop them. Matching is done on the tag string, not on those
      // names.
      case  LAYOUT_WHGMC43ASSOCIATION: {
        if ("layout/wh_gmc_43_association_0".equals(tag)) {
          return new WhGmc43AssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_gmc_43_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHITEMSUCCESSASSOCIATION: {
        if ("layout/wh_item_success_association_0".equals(tag)) {
          return new WhItemSuccessAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_item_success_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHOVERVIEWHEADERITEM: {
        if ("layout/wh_overview_header_item_0".equals(tag)) {
          return new WhOverviewHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_overview_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WHPENCILVISIONASSOCIATION: {
        if ("layout/wh_pencil_vision_association_0".equals(tag)) {
          return new WhPencilVisionAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_pencil_vision_association is invalid. Received: " + tag);
      }
      // wh_scan_bt_sn is number 119, and the tag must be exactly layout/wh_scan_bt_sn_0. Because
      // the comparison is exact, a different suffix or trailing spaces fail and throw.
      case  LAYOUT_WHSCANBTSN: {
        if ("layout/wh_scan_bt_sn_0".equals(tag)) {
          return new WhScanBtSnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_scan_bt_sn is invalid. Received: " + tag);
      }
      case  LAYOUT_WHSINGLECAMVISIONASSOCIATION: {
        if ("layout/wh_single_cam_vision_association_0".equals(tag)) {
          return new WhSingleCamVisionAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_single_cam_vision_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHSMARTTAGAONASSOCIATION: {
        if ("layout/wh_smart_tag_aon_association_0".equals(tag)) {
          return new WhSmartTagAonAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_smart_tag_aon_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHSMARTTAGASSOCIATION: {
        if ("layout/wh_smart_tag_association_0".equals(tag)) {
          return new WhSmartTagAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_smart_tag_association is invalid. Received: " + tag);
      }
      // wh_smart_track_aon_4g_association is 123, and its tag must include the _4g_ part of the
      // layout name. A tag without it does not match and throws.
      case  LAYOUT_WHSMARTTRACKAON4GASSOCIATION: {
        if ("layout/wh_smart_track_aon_4g_association_0".equals(tag)) {
          return new WhSmartTrackAon4gAssociationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_smart_track_aon_4g_association is invalid. Received: " + tag);
      }
      case  LAYOUT_WHSUCCESSASSOCIATIONCHILDITEM: {
        if ("layout/wh_success_association_child_item_0".equals(tag)) {
          return new WhSuccessAssociationChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_success_association_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WHSUCCESSASSOCIATIONLOG: {
        if ("layout/wh_success_association_log_0".equals(tag)) {
          return new WhSuccessAssociationLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_success_association_log is invalid. Received: " + tag);
      }
      // Case 126, the last case of the last helper. (126 - 1) / 50 = 2 confirms that the highest
      // declared constant is routed here.
      case  LAYOUT_WHUPLOADASSOCIATIONDATA: {
        if ("layout/wh_upload_association_data_0".equals(tag)) {
          return new WhUploadAssociationDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_upload_association_data is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder for numbers 101 to 126, because each of them has a case
    // above.
    return null;
  }

  /**
   * The main binding lookup for a layout with one root view. It maps the R.layout id to a local
   * number, insists that the root carries a tag, and hands off to the helper for the number's
   * bucket. That helper builds the binding or throws on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any R.layout id not put in the static block comes back as 0, and the method returns null
    // without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view's tag is read only after the id is known to belong to this module, so views of
    // unknown layouts are never inspected.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root for a known layout throws RuntimeException rather than returning null, so
      // the failure shows up at the moment of binding instead of as a later null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int tmpI = (localizedLayoutId - 1) / 50;
      // Worked examples: activity_change_fde_setting is 1 and (1 - 1) / 50 = 0; toolbar is 96 and
      // (96 - 1) / 50 = 1; wh_upload_association_data is 126 and (126 - 1) / 50 = 2. Subtracting 1
      // first keeps 50 and 100 inside buckets 0 and 1 instead of starting the next bucket.
      if (tmpI == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      else if (tmpI == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      else if (tmpI == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids this module does not list and for any bucket above 2, which the constants up
    // to 126 never produce. Neither case throws.
    return null;
  }

  /**
   * Holds the binding-variable id-to-name table. As a nested static class it is initialized on
   * first use, which here means the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 27 matches the 27 ids, 0 to 26, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Put order does not matter, since SparseArray keeps its keys sorted. That is why id 0,
      // inserted after 13, is still found by a plain get(0).
      sKeys.put(1, "CancelText");
      sKeys.put(2, "CoolerSN");
      sKeys.put(3, "CoolerSNLabel");
      sKeys.put(4, "DetailHeader");
      // Names are case-sensitive: Message (5) and message (23) are two different ids with two
      // different names.
      sKeys.put(5, "Message");
      sKeys.put(6, "OKText");
      sKeys.put(7, "SmartDeviceSN");
      sKeys.put(8, "SmartDeviceSNHeader");
      sKeys.put(9, "SmartDeviceSNLabel");
      sKeys.put(10, "SmartDeviceType");
      sKeys.put(11, "SmartDeviceTypeLabel");
      sKeys.put(12, "TechIDHeader");
      sKeys.put(13, "Title");
      // Id 0 is named _all, and convertBrIdToString(0) returns that name like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(14, "alertType");
      // This table plays no part in getDataBinder or getLayoutId; it only backs
      // convertBrIdToString.
      sKeys.put(15, "callback");
      sKeys.put(16, "constant");
      sKeys.put(17, "data");
      sKeys.put(18, "device");
      sKeys.put(19, "header");
      sKeys.put(20, "isLoading");
      sKeys.put(21, "isWindowDisabled");
      sKeys.put(22, "logDetail");
      sKeys.put(23, "message");
      sKeys.put(24, "parameter");
      sKeys.put(25, "smartDevice");
      sKeys.put(26, "view");
    }
  }

  /**
   * Holds the tag-to-R.layout map used by getLayoutId. It is initialized on the first call with a
   * non-null tag, because a null tag returns before this class is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 126 matches the 126 keys. Keys are the full tag strings, with the
     * layout/ prefix and the _0 suffix included, so a lookup by the bare layout name misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(126);

    static {
      // Each key is the exact string that the matching case compares against. For example,
      // layout/activity_change_fde_setting_0 is both the key for
      // R.layout.activity_change_fde_setting and the only tag case 1 accepts. Editing one without
      // the other breaks the round trip between getLayoutId and getDataBinder.
      sKeys.put("layout/activity_change_fde_setting_0", com.selberex.warehouseapp.R.layout.activity_change_fde_setting);
      sKeys.put("layout/activity_change_fde_setting_v3_0", com.selberex.warehouseapp.R.layout.activity_change_fde_setting_v3);
      sKeys.put("layout/activity_change_ffa_setting_0", com.selberex.warehouseapp.R.layout.activity_change_ffa_setting);
      sKeys.put("layout/activity_change_ffa_setting_v2_0", com.selberex.warehouseapp.R.layout.activity_change_ffa_setting_v2);
      sKeys.put("layout/activity_change_jea_setting_0", com.selberex.warehouseapp.R.layout.activity_change_jea_setting);
      sKeys.put("layout/activity_check_cooler_status_0", com.selberex.warehouseapp.R.layout.activity_check_cooler_status);
      sKeys.put("layout/activity_dashboard_0", com.selberex.warehouseapp.R.layout.activity_dashboard);
      sKeys.put("layout/activity_data_download_0", com.selberex.warehouseapp.R.layout.activity_data_download);
      sKeys.put("layout/activity_device_detail_0", com.selberex.warehouseapp.R.layout.activity_device_detail);
      sKeys.put("layout/activity_download_log_0", com.selberex.warehouseapp.R.layout.activity_download_log);
      sKeys.put("layout/activity_forgot_password_0", com.selberex.warehouseapp.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gateway_setting_0", com.selberex.warehouseapp.R.layout.activity_gateway_setting);
      // HashMap.put with an existing key replaces its value, so each key has to be a distinct tag
      // string. The 126 keys here give one per layout.
      sKeys.put("layout/activity_get_smart_device_data_0", com.selberex.warehouseapp.R.layout.activity_get_smart_device_data);
      sKeys.put("layout/activity_gmc_sdsn_0", com.selberex.warehouseapp.R.layout.activity_gmc_sdsn);
      sKeys.put("layout/activity_login_0", com.selberex.warehouseapp.R.layout.activity_login);
      sKeys.put("layout/activity_login_old_0", com.selberex.warehouseapp.R.layout.activity_login_old);
      sKeys.put("layout/activity_main_image_0", com.selberex.warehouseapp.R.layout.activity_main_image);
      sKeys.put("layout/activity_remove_association_0", com.selberex.warehouseapp.R.layout.activity_remove_association);
      sKeys.put("layout/activity_remove_association_log_0", com.selberex.warehouseapp.R.layout.activity_remove_association_log);
      sKeys.put("layout/activity_scan_cooler_or_tech_id_0", com.selberex.warehouseapp.R.layout.activity_scan_cooler_or_tech_id);
      sKeys.put("layout/activity_scan_near_by_device_0", com.selberex.warehouseapp.R.layout.activity_scan_near_by_device);
      sKeys.put("layout/activity_scan_technical_id_0", com.selberex.warehouseapp.R.layout.activity_scan_technical_id);
      sKeys.put("layout/activity_splash_0", com.selberex.warehouseapp.R.layout.activity_splash);
      sKeys.put("layout/activity_upload_data_0", com.selberex.warehouseapp.R.layout.activity_upload_data);
      sKeys.put("layout/alarm_header_layout_0", com.selberex.warehouseapp.R.layout.alarm_header_layout);
      sKeys.put("layout/camera_config_0", com.selberex.warehouseapp.R.layout.camera_config);
      sKeys.put("layout/camera_config_slot_0", com.selberex.warehouseapp.R.layout.camera_config_slot);
      sKeys.put("layout/command_data_dialog_0", com.selberex.warehouseapp.R.layout.command_data_dialog);
      sKeys.put("layout/custom_number_combo_dialog_0", com.selberex.warehouseapp.R.layout.custom_number_combo_dialog);
      sKeys.put("layout/custom_number_combo_dialog_mutiple_0", com.selberex.warehouseapp.R.layout.custom_number_combo_dialog_mutiple);
      sKeys.put("layout/custom_number_dialog_0", com.selberex.warehouseapp.R.layout.custom_number_dialog);
      sKeys.put("layout/custom_progress_0", com.selberex.warehouseapp.R.layout.custom_progress);
      sKeys.put("layout/custom_string_dialog_0", com.selberex.warehouseapp.R.layout.custom_string_dialog);
      // The key layout/custom_string_dialog_1_0 maps to R.layout.custom_string_dialog_1, while
      // layout/custom_string_dialog_0 on the line above maps to the other dialog. The two keys
      // differ only in the _1 before the suffix.
      sKeys.put("layout/custom_string_dialog_1_0", com.selberex.warehouseapp.R.layout.custom_string_dialog_1);
      sKeys.put("layout/device_details_0", com.selberex.warehouseapp.R.layout.device_details);
      sKeys.put("layout/device_list_0", com.selberex.warehouseapp.R.layout.device_list);
      sKeys.put("layout/dialog_alarm_status_0", com.selberex.warehouseapp.R.layout.dialog_alarm_status);
      sKeys.put("layout/dialog_change_jea_setting_0", com.selberex.warehouseapp.R.layout.dialog_change_jea_setting);
      sKeys.put("layout/dialog_change_setting_0", com.selberex.warehouseapp.R.layout.dialog_change_setting);
      sKeys.put("layout/dialog_change_setting_v1_0", com.selberex.warehouseapp.R.layout.dialog_change_setting_v1);
      sKeys.put("layout/dialog_change_setting_v2_0", com.selberex.warehouseapp.R.layout.dialog_change_setting_v2);
      sKeys.put("layout/dialog_device_list_0", com.selberex.warehouseapp.R.layout.dialog_device_list);
      sKeys.put("layout/dialog_dfu_0", com.selberex.warehouseapp.R.layout.dialog_dfu);
      sKeys.put("layout/dialog_ffa_change_setting_0", com.selberex.warehouseapp.R.layout.dialog_ffa_change_setting);
      sKeys.put("layout/dialog_listview_header_0", com.selberex.warehouseapp.R.layout.dialog_listview_header);
      sKeys.put("layout/dialog_listview_item_0", com.selberex.warehouseapp.R.layout.dialog_listview_item);
      sKeys.put("layout/dialog_listview_items_0", com.selberex.warehouseapp.R.layout.dialog_listview_items);
      sKeys.put("layout/dialog_log_detail_layout_0", com.selberex.warehouseapp.R.layout.dialog_log_detail_layout);
      sKeys.put("layout/dialog_search_smart_device_0", com.selberex.warehouseapp.R.layout.dialog_search_smart_device);
      sKeys.put("layout/dialog_technical_number_0", com.selberex.warehouseapp.R.layout.dialog_technical_number);
      sKeys.put("layout/dialog_warehouse_0", com.selberex.warehouseapp.R.layout.dialog_warehouse);
      sKeys.put("layout/door_close_day_layout_0", com.selberex.warehouseapp.R.layout.door_close_day_layout);
      sKeys.put("layout/event_alarm_detail_0", com.selberex.warehouseapp.R.layout.event_alarm_detail);
      sKeys.put("layout/event_data_item_0", com.selberex.warehouseapp.R.layout.event_data_item);
      sKeys.put("layout/event_data_item_1_0", com.selberex.warehouseapp.R.layout.event_data_item_1);
      sKeys.put("layout/exp_ffa_parameter_group_view_0", com.selberex.warehouseapp.R.layout.exp_ffa_parameter_group_view);
      sKeys.put("layout/fcr_parameter_dialog_0", com.selberex.warehouseapp.R.layout.fcr_parameter_dialog);
      sKeys.put("layout/fde_parameter_0", com.selberex.warehouseapp.R.layout.fde_parameter);
      sKeys.put("layout/ffa_parameter_child_0", com.selberex.warehouseapp.R.layout.ffa_parameter_child);
      sKeys.put("layout/ffa_parameter_dialog_0", com.selberex.warehouseapp.R.layout.ffa_parameter_dialog);
      sKeys.put("layout/ffa_parameter_header_0", com.selberex.warehouseapp.R.layout.ffa_parameter_header);
      sKeys.put("layout/gateway_config_dialog_0", com.selberex.warehouseapp.R.layout.gateway_config_dialog);
      sKeys.put("layout/iceo_ice_cam_aon_0", com.selberex.warehouseapp.R.layout.iceo_ice_cam_aon);
      sKeys.put("layout/image_calibration_input_dialog_0", com.selberex.warehouseapp.R.layout.image_calibration_input_dialog);
      sKeys.put("layout/item_device_status_0", com.selberex.warehouseapp.R.layout.item_device_status);
      sKeys.put("layout/item_do_it_beacon_configuration_0", com.selberex.warehouseapp.R.layout.item_do_it_beacon_configuration);
      sKeys.put("layout/item_eddystone_tlm_configuration_0", com.selberex.warehouseapp.R.layout.item_eddystone_tlm_configuration);
      sKeys.put("layout/item_eddystone_uid_configuration_0", com.selberex.warehouseapp.R.layout.item_eddystone_uid_configuration);
      sKeys.put("layout/item_eddystone_url_configuration_0", com.selberex.warehouseapp.R.layout.item_eddystone_url_configuration);
      sKeys.put("layout/item_energy_saving_mode_0", com.selberex.warehouseapp.R.layout.item_energy_saving_mode);
      sKeys.put("layout/item_event_0", com.selberex.warehouseapp.R.layout.item_event);
      sKeys.put("layout/item_ffa_0", com.selberex.warehouseapp.R.layout.item_ffa);
      sKeys.put("layout/item_gateway_configuration_0", com.selberex.warehouseapp.R.layout.item_gateway_configuration);
      sKeys.put("layout/item_group_0", com.selberex.warehouseapp.R.layout.item_group);
      sKeys.put("layout/item_ibeacon_configuration_0", com.selberex.warehouseapp.R.layout.item_ibeacon_configuration);
      sKeys.put("layout/item_ibeacon_eddystone_configuration_0", com.selberex.warehouseapp.R.layout.item_ibeacon_eddystone_configuration);
      sKeys.put("layout/item_lora_configuration_0", com.selberex.warehouseapp.R.layout.item_lora_configuration);
      sKeys.put("layout/item_power_saving_mode_0", com.selberex.warehouseapp.R.layout.item_power_saving_mode);
      sKeys.put("layout/item_scan_on_time_0", com.selberex.warehouseapp.R.layout.item_scan_on_time);
      sKeys.put("layout/item_thresholds_0", com.selberex.warehouseapp.R.layout.item_thresholds);
      sKeys.put("layout/item_vision_configuration_0", com.selberex.warehouseapp.R.layout.item_vision_configuration);
      sKeys.put("layout/item_vision_image_configuration_0", com.selberex.warehouseapp.R.layout.item_vision_image_configuration);
      sKeys.put("layout/listitem_device_0", com.selberex.warehouseapp.R.layout.listitem_device);
      sKeys.put("layout/listitem_device_1_0", com.selberex.warehouseapp.R.layout.listitem_device_1);
      sKeys.put("layout/listitem_device_2_0", com.selberex.warehouseapp.R.layout.listitem_device_2);
      sKeys.put("layout/log_child_list_item_0", com.selberex.warehouseapp.R.layout.log_child_list_item);
      sKeys.put("layout/log_header_list_item_0", com.selberex.warehouseapp.R.layout.log_header_list_item);
      // log_ra_sub_child_list_item and log_sub_child_list_item are separate keys and separate
      // resource ids, and a lookup by the full tag string selects exactly one of them.
      sKeys.put("layout/log_ra_sub_child_list_item_0", com.selberex.warehouseapp.R.layout.log_ra_sub_child_list_item);
      sKeys.put("layout/log_sub_child_list_item_0", com.selberex.warehouseapp.R.layout.log_sub_child_list_item);
      sKeys.put("layout/new_fde_parameter_0", com.selberex.warehouseapp.R.layout.new_fde_parameter);
      sKeys.put("layout/progress_dialog_0", com.selberex.warehouseapp.R.layout.progress_dialog);
      sKeys.put("layout/set_sh_apn_url_0", com.selberex.warehouseapp.R.layout.set_sh_apn_url);
      // The slot_view tag maps back to R.layout.slot_view here like any other layout, even though
      // its binding is built from a View array.
      sKeys.put("layout/slot_view_0", com.selberex.warehouseapp.R.layout.slot_view);
      sKeys.put("layout/sollatek_emd_parameter_item_layout_0", com.selberex.warehouseapp.R.layout.sollatek_emd_parameter_item_layout);
      sKeys.put("layout/test_activity_0", com.selberex.warehouseapp.R.layout.test_activity);
      sKeys.put("layout/toolbar_0", com.selberex.warehouseapp.R.layout.toolbar);
      sKeys.put("layout/wh_association_overview_0", com.selberex.warehouseapp.R.layout.wh_association_overview);
      sKeys.put("layout/wh_association_overview_child_item_0", com.selberex.warehouseapp.R.layout.wh_association_overview_child_item);
      sKeys.put("layout/wh_choose_action_0", com.selberex.warehouseapp.R.layout.wh_choose_action);
      sKeys.put("layout/wh_device_selection_0", com.selberex.warehouseapp.R.layout.wh_device_selection);
      sKeys.put("layout/wh_dialog_message_0", com.selberex.warehouseapp.R.layout.wh_dialog_message);
      sKeys.put("layout/wh_dialog_multifix_upload_progress_0", com.selberex.warehouseapp.R.layout.wh_dialog_multifix_upload_progress);
      sKeys.put("layout/wh_dialog_response_0", com.selberex.warehouseapp.R.layout.wh_dialog_response);
      sKeys.put("layout/wh_dialog_serial_number_0", com.selberex.warehouseapp.R.layout.wh_dialog_serial_number);
      sKeys.put("layout/wh_dialog_success_association_0", com.selberex.warehouseapp.R.layout.wh_dialog_success_association);
      sKeys.put("layout/wh_dialog_upload_association_0", com.selberex.warehouseapp.R.layout.wh_dialog_upload_association);
      sKeys.put("layout/wh_factory_setting_0", com.selberex.warehouseapp.R.layout.wh_factory_setting);
      sKeys.put("layout/wh_fail_association_log_0", com.selberex.warehouseapp.R.layout.wh_fail_association_log);
      sKeys.put("layout/wh_fde_association_0", com.selberex.warehouseapp.R.layout.wh_fde_association);
      sKeys.put("layout/wh_ffm2bb_association_0", com.selberex.warehouseapp.R.layout.wh_ffm2bb_association);
      sKeys.put("layout/wh_ffm_b_association_0", com.selberex.warehouseapp.R.layout.wh_ffm_b_association);
      sKeys.put("layout/wh_ffx_association_0", com.selberex.warehouseapp.R.layout.wh_ffx_association);
      sKeys.put("layout/wh_ffxy_association_0", com.selberex.warehouseapp.R.layout.wh_ffxy_association);
      sKeys.put("layout/wh_gbr1_association_0", com.selberex.warehouseapp.R.layout.wh_gbr1_association);
      // The key layout/wh_gmc_43_association_0 keeps the underscores of the layout file name,
      // matching the tag tested in the switch case for 115.
      sKeys.put("layout/wh_gmc_43_association_0", com.selberex.warehouseapp.R.layout.wh_gmc_43_association);
      sKeys.put("layout/wh_item_success_association_0", com.selberex.warehouseapp.R.layout.wh_item_success_association);
      sKeys.put("layout/wh_overview_header_item_0", com.selberex.warehouseapp.R.layout.wh_overview_header_item);
      sKeys.put("layout/wh_pencil_vision_association_0", com.selberex.warehouseapp.R.layout.wh_pencil_vision_association);
      sKeys.put("layout/wh_scan_bt_sn_0", com.selberex.warehouseapp.R.layout.wh_scan_bt_sn);
      sKeys.put("layout/wh_single_cam_vision_association_0", com.selberex.warehouseapp.R.layout.wh_single_cam_vision_association);
      sKeys.put("layout/wh_smart_tag_aon_association_0", com.selberex.warehouseapp.R.layout.wh_smart_tag_aon_association);
      sKeys.put("layout/wh_smart_tag_association_0", com.selberex.warehouseapp.R.layout.wh_smart_tag_association);
      sKeys.put("layout/wh_smart_track_aon_4g_association_0", com.selberex.warehouseapp.R.layout.wh_smart_track_aon_4g_association);
      sKeys.put("layout/wh_success_association_child_item_0", com.selberex.warehouseapp.R.layout.wh_success_association_child_item);
      sKeys.put("layout/wh_success_association_log_0", com.selberex.warehouseapp.R.layout.wh_success_association_log);
      // Last of the 126 keys. A layout listed in the constants and in INTERNAL_LAYOUT_ID_LOOKUP
      // but left out here could still be bound from its id, yet getLayoutId would return 0 for its
      // tag.
      sKeys.put("layout/wh_upload_association_data_0", com.selberex.warehouseapp.R.layout.wh_upload_association_data);
    }
  }
}
