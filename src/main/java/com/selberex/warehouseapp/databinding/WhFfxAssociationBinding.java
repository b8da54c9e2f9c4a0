/*
 * Gives typed, id-free access to the views of wh_ffx_association: two EditTexts, three
 * LinearLayout rows, a ProgressBar, many ImageViews and TextViews, and the included toolbar as a
 * nested ToolbarBinding. The abstract class only keeps what its protected constructor is handed;
 * WhFfxAssociationBindingImpl looks each view up by index in the inflated tree and passes them in
 * constructor order. Every static inflate and bind overload ends in ViewDataBinding with the fixed
 * layout id, and the short forms add DataBindingUtil's default component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Holds one final reference per view of layout wh_ffx_association that has an id, plus the
 * binding of the included toolbar. Each field is assigned once, in the constructor, and never
 * reassigned.
 */
public abstract class WhFfxAssociationBinding extends ViewDataBinding {
  /**
   * A row container rather than a single view, so a caller can change the whole row at once, for
   * example with setVisibility; the implementation takes it from slot 50.
   */
  @NonNull
  public final LinearLayout advertisementOffLayout;

  @NonNull
  public final LinearLayout advertisementOnLayout;

  /**
   * An editable input; the implementation takes it from slot 5, while edtCoolerSN comes from slot
   * 3, so the two share a type and differ only by index.
   */
  @NonNull
  public final EditText edtBTSN;

  @NonNull
  public final EditText edtCoolerSN;

  @NonNull
  public final LinearLayout firmwareUpdateLayout;

  /**
   * Taken from the view with id img_ble_status; the field name is that id in camel case, so
   * renaming the id in the layout renames this field.
   */
  @NonNull
  public final ImageView imgBleStatus;

  /**
   * Apart from imgBleStatus, each ImageView here is followed in the implementation's index order
   * by a TextView, for example imgSetRTC at 16 and txtSetRtcLabel at 17, or imgDFU at 14 and
   * txtFirmwareUpdateLabel at 15.
   */
  @NonNull
  public final ImageView imgConfigureBatteryTaskInterval;

  @NonNull
  public final ImageView imgConfigureEddystoneTLMBroadcast;

  @NonNull
  public final ImageView imgConfigureEddystoneUID;

  @NonNull
  public final ImageView imgConfigureEddystoneUIDBroadcast;

  @NonNull
  public final ImageView imgConfigureEddystoneURL;

  @NonNull
  public final ImageView imgConfigureEddystoneURLBroadcast;

  @NonNull
  public final ImageView imgConfigureIBeaconBroadcast;

  @NonNull
  public final ImageView imgConfigureIBeaconMajorMinor;

  @NonNull
  public final ImageView imgConfigureIBeaconUUID;

  @NonNull
  public final ImageView imgConfigureMainTaskInterval;

  @NonNull
  public final ImageView imgDFU;

  @NonNull
  public final ImageView imgEnableIBeaconEddystoneFrame;

  @NonNull
  public final ImageView imgSaveAssociationStatus;

  @NonNull
  public final ImageView imgSaveCoolerSN;

  @NonNull
  public final ImageView imgSetAdvertisementOff;

  @NonNull
  public final ImageView imgSetAdvertisementOn;

  @NonNull
  public final ImageView imgSetRTC;

  @NonNull
  public final ImageView imgUpdateAdvertisementFrequency;

  @NonNull
  public final ImageView imgUpdateGlobalTXPower;

  @NonNull
  public final ImageView imgUpdateHeartbeatInterval;

  /**
   * Taken from slot 11, between txtFirmware at 10 and txtMessage at 12.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The implementation registers this binding with setContainedBinding and forwards invalidateAll,
   * setLifecycleOwner and the pending-binding check to it, so the toolbar rebinds together with
   * this screen.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtAdvtFrequencyLabel;

  @NonNull
  public final TextView txtAdvtOffLabel;

  @NonNull
  public final TextView txtAdvtOnLabel;

  @NonNull
  public final TextView txtBTSNLabel;

  @NonNull
  public final TextView txtConfigureBatteryTaskIntervalLabel;

  @NonNull
  public final TextView txtConfigureMainTaskIntervalLabel;

  @NonNull
  public final TextView txtCoolerSNLabel;

  /**
   * Follows imgBleStatus in index order, slot 9 after slot 8, the one image without a matching
   * label.
   */
  @NonNull
  public final TextView txtDeviceStatus;

  @NonNull
  public final TextView txtEddystoneTLMBroadcastLabel;

  @NonNull
  public final TextView txtEddystoneUIDBroadcastLabel;

  @NonNull
  public final TextView txtEddystoneUIDLabel;

  @NonNull
  public final TextView txtEddystoneURLBroadcastLabel;

  @NonNull
  public final TextView txtEddystoneURLLabel;

  @NonNull
  public final TextView txtFirmware;

  @NonNull
  public final TextView txtFirmwareUpdateLabel;

  @NonNull
  public final TextView txtFrameLabel;

  @NonNull
  public final TextView txtGlobalTxLabel;

  @NonNull
  public final TextView txtHeartBeatLabel;

  @NonNull
  public final TextView txtIBeaconBroadcastLabel;

  @NonNull
  public final TextView txtIBeaconMajorMinorLabel;

  @NonNull
  public final TextView txtIBeaconUUIDLabel;

  @NonNull
  public final TextView txtMACAddressLabel;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSaveAssociationStatus;

  @NonNull
  public final TextView txtSaveCoolerSNLabel;

  @NonNull
  public final TextView txtSetRtcLabel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * implementation casts bindings[i] for each one by position, so reordering parameters of the
   * same type, such as edtBTSN and edtCoolerSN, would swap those views without any compile error.
   */
  protected WhFfxAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advertisementOffLayout, LinearLayout advertisementOnLayout, EditText edtBTSN,
      EditText edtCoolerSN, LinearLayout firmwareUpdateLayout, ImageView imgBleStatus,
      ImageView imgConfigureBatteryTaskInterval, ImageView imgConfigureEddystoneTLMBroadcast,
      ImageView imgConfigureEddystoneUID, ImageView imgConfigureEddystoneUIDBroadcast,
      ImageView imgConfigureEddystoneURL, ImageView imgConfigureEddystoneURLBroadcast,
      ImageView imgConfigureIBeaconBroadcast, ImageView imgConfigureIBeaconMajorMinor,
      ImageView imgConfigureIBeaconUUID, ImageView imgConfigureMainTaskInterval, ImageView imgDFU,
      ImageView imgEnableIBeaconEddystoneFrame, ImageView imgSaveAssociationStatus,
      ImageView imgSaveCoolerSN, ImageView imgSetAdvertisementOff, ImageView imgSetAdvertisementOn,
      ImageView imgSetRTC, ImageView imgUpdateAdvertisementFrequency,
      ImageView imgUpdateGlobalTXPower, ImageView imgUpdateHeartbeatInterval,
      ProgressBar progressBar, ToolbarBinding toolBarLayout, TextView txtAdvtFrequencyLabel,
      TextView txtAdvtOffLabel, TextView txtAdvtOnLabel, TextView txtBTSNLabel,
      TextView txtConfigureBatteryTaskIntervalLabel, TextView txtConfigureMainTaskIntervalLabel,
      TextView txtCoolerSNLabel, TextView txtDeviceStatus, TextView txtEddystoneTLMBroadcastLabel,
      TextView txtEddystoneUIDBroadcastLabel, TextView txtEddystoneUIDLabel,
      TextView txtEddystoneURLBroadcastLabel, TextView txtEddystoneURLLabel, TextView txtFirmware,
      TextView txtFirmwareUpdateLabel, TextView txtFrameLabel, TextView txtGlobalTxLabel,
      TextView txtHeartBeatLabel, TextView txtIBeaconBroadcastLabel,
      TextView txtIBeaconMajorMinorLabel, TextView txtIBeaconUUIDLabel, TextView txtMACAddressLabel,
      TextView txtMacAddress, TextView txtMessage, TextView txtSaveAssociationStatus,
      TextView txtSaveCoolerSNLabel, TextView txtSetRtcLabel) {
    // The implementation passes 1 as _localFieldCount, which reserves local field 0 for the
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementOffLayout = advertisementOffLayout;
    this.advertisementOnLayout = advertisementOnLayout;
    this.edtBTSN = edtBTSN;
    this.edtCoolerSN = edtCoolerSN;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.imgBleStatus = imgBleStatus;
    this.imgConfigureBatteryTaskInterval = imgConfigureBatteryTaskInterval;
    this.imgConfigureEddystoneTLMBroadcast = imgConfigureEddystoneTLMBroadcast;
    this.imgConfigureEddystoneUID = imgConfigureEddystoneUID;
    this.imgConfigureEddystoneUIDBroadcast = imgConfigureEddystoneUIDBroadcast;
    this.imgConfigureEddystoneURL = imgConfigureEddystoneURL;
    this.imgConfigureEddystoneURLBroadcast = imgConfigureEddystoneURLBroadcast;
    this.imgConfigureIBeaconBroadcast = imgConfigureIBeaconBroadcast;
    this.imgConfigureIBeaconMajorMinor = imgConfigureIBeaconMajorMinor;
    this.imgConfigureIBeaconUUID = imgConfigureIBeaconUUID;
    this.imgConfigureMainTaskInterval = imgConfigureMainTaskInterval;
    this.imgDFU = imgDFU;
    this.imgEnableIBeaconEddystoneFrame = imgEnableIBeaconEddystoneFrame;
    this.imgSaveAssociationStatus = imgSaveAssociationStatus;
    this.imgSaveCoolerSN = imgSaveCoolerSN;
    this.imgSetAdvertisementOff = imgSetAdvertisementOff;
    this.imgSetAdvertisementOn = imgSetAdvertisementOn;
    this.imgSetRTC = imgSetRTC;
    this.imgUpdateAdvertisementFrequency = imgUpdateAdvertisementFrequency;
    this.imgUpdateGlobalTXPower = imgUpdateGlobalTXPower;
    this.imgUpdateHeartbeatInterval = imgUpdateHeartbeatInterval;
    this.progressBar = progressBar;
    this.toolBarLayout = toolBarLayout;
    this.txtAdvtFrequencyLabel = txtAdvtFrequencyLabel;
    this.txtAdvtOffLabel = txtAdvtOffLabel;
    this.txtAdvtOnLabel = txtAdvtOnLabel;
    this.txtBTSNLabel = txtBTSNLabel;
    this.txtConfigureBatteryTaskIntervalLabel = txtConfigureBatteryTaskIntervalLabel;
    this.txtConfigureMainTaskIntervalLabel = txtConfigureMainTaskIntervalLabel;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtEddystoneTLMBroadcastLabel = txtEddystoneTLMBroadcastLabel;
    this.txtEddystoneUIDBroadcastLabel = txtEddystoneUIDBroadcastLabel;
    this.txtEddystoneUIDLabel = txtEddystoneUIDLabel;
    this.txtEddystoneURLBroadcastLabel = txtEddystoneURLBroadcastLabel;
    this.txtEddystoneURLLabel = txtEddystoneURLLabel;
    this.txtFirmware = txtFirmware;
    this.txtFirmwareUpdateLabel = txtFirmwareUpdateLabel;
    this.txtFrameLabel = txtFrameLabel;
    this.txtGlobalTxLabel = txtGlobalTxLabel;
    this.txtHeartBeatLabel = txtHeartBeatLabel;
    this.txtIBeaconBroadcastLabel = txtIBeaconBroadcastLabel;
    this.txtIBeaconMajorMinorLabel = txtIBeaconMajorMinorLabel;
    this.txtIBeaconUUIDLabel = txtIBeaconUUIDLabel;
    this.txtMACAddressLabel = txtMACAddressLabel;
    this.txtMacAddress = txtMacAddress;
    this.txtMessage = txtMessage;
    this.txtSaveAssociationStatus = txtSaveAssociationStatus;
    this.txtSaveCoolerSNLabel = txtSaveCoolerSNLabel;
    this.txtSetRtcLabel = txtSetRtcLabel;
  }

  /**
   * The default component stays null unless DataBindingUtil.setDefaultComponent was called before.
   */
  @NonNull
  public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding returned here is built from wh_ffx_association.
    return ViewDataBinding.<WhFfxAssociationBinding>inflateInternal(inflater, R.layout.wh_ffx_association, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and without parent
   * layout params; the caller must add it, for example with setContentView.
   */
  @NonNull
  public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhFfxAssociationBinding>inflateInternal(inflater, R.layout.wh_ffx_association, null, false, component);
  }

  /**
   * The view is expected to be the root view of wh_ffx_association as inflated by the data
   * binding library, not an arbitrary view.
   */
  public static WhFfxAssociationBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a tree inflated from wh_ffx_association, because the lookup is keyed
   * by that layout id.
   */
  @Deprecated
  public static WhFfxAssociationBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhFfxAssociationBinding)bind(component, view, R.layout.wh_ffx_association);
  }
}
