/*
 * Holds typed, final references to the id-carrying views of the wh_gbr1_association layout, plus
 * the nested binding of its included toolbar, all set once by the constructor from views a
 * subclass has already looked up. The static inflate overloads create the view tree from that
 * layout through ViewDataBinding.inflateInternal. The bind overloads attach to a tree that is
 * already inflated. Each overload without a component argument only adds DataBindingUtil's default
 * component and delegates, so the deprecated overloads hold the real work.
 * WhGbr1AssociationBindingImpl supplies the views and all rebinding behaviour.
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
 * Abstract, with no binding logic of its own: dirty tracking, executeBindings and forwarding to
 * the toolbar binding are all in WhGbr1AssociationBindingImpl.
 */
public abstract class WhGbr1AssociationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout advertisementOffLayout;

  @NonNull
  public final LinearLayout advertisementOnLayout;

  /**
   * Editable input, one of two EditTexts with edtCoolerSN. No binding expression writes to it,
   * because executeBindings in the subclass only rebinds the toolbar, so typed text is changed
   * only by code that holds this binding.
   */
  @NonNull
  public final EditText edtBTSN;

  @NonNull
  public final EditText edtCoolerSN;

  @NonNull
  public final LinearLayout firmwareUpdateLayout;

  @NonNull
  public final ImageView imgBatteryModeTimeout;

  @NonNull
  public final ImageView imgBleStatus;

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
  public final ImageView imgDFU;

  @NonNull
  public final ImageView imgEnableIBeaconEddystoneFrame;

  @NonNull
  public final ImageView imgSaveAssociationStatus;

  /**
   * Filled from the view id img_saveCoolerSN, whose spelling differs from this field name, so
   * search the layout by that id.
   */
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

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding object, not a View; reach the toolbar's views through its own fields. The subclass
   * observes it as local field 0 and forwards lifecycle owner, invalidation and pending-binding
   * checks to it.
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
  public final TextView txtBatteryModeTimeOutLabel;

  @NonNull
  public final TextView txtCoolerSNLabel;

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
   * Parameters follow field names in character-code order, so txtBTSNLabel precedes
   * txtBatteryModeTimeOutLabel and txtMACAddressLabel precedes txtMacAddress; a caller must pass
   * views in exactly this order, since most neighbours share a type and a swap would still
   * compile. _localFieldCount sizes the base class's table of observed fields; the subclass passes
   * 1.
   */
  protected WhGbr1AssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advertisementOffLayout, LinearLayout advertisementOnLayout, EditText edtBTSN,
      EditText edtCoolerSN, LinearLayout firmwareUpdateLayout, ImageView imgBatteryModeTimeout,
      ImageView imgBleStatus, ImageView imgConfigureEddystoneTLMBroadcast,
      ImageView imgConfigureEddystoneUID, ImageView imgConfigureEddystoneUIDBroadcast,
      ImageView imgConfigureEddystoneURL, ImageView imgConfigureEddystoneURLBroadcast,
      ImageView imgConfigureIBeaconBroadcast, ImageView imgConfigureIBeaconMajorMinor,
      ImageView imgConfigureIBeaconUUID, ImageView imgDFU,
      ImageView imgEnableIBeaconEddystoneFrame, ImageView imgSaveAssociationStatus,
      ImageView imgSaveCoolerSN, ImageView imgSetAdvertisementOff, ImageView imgSetAdvertisementOn,
      ImageView imgSetRTC, ImageView imgUpdateAdvertisementFrequency,
      ImageView imgUpdateGlobalTXPower, ImageView imgUpdateHeartbeatInterval,
      ProgressBar progressBar, ToolbarBinding toolBarLayout, TextView txtAdvtFrequencyLabel,
      TextView txtAdvtOffLabel, TextView txtAdvtOnLabel, TextView txtBTSNLabel,
      TextView txtBatteryModeTimeOutLabel, TextView txtCoolerSNLabel, TextView txtDeviceStatus,
      TextView txtEddystoneTLMBroadcastLabel, TextView txtEddystoneUIDBroadcastLabel,
      TextView txtEddystoneUIDLabel, TextView txtEddystoneURLBroadcastLabel,
      TextView txtEddystoneURLLabel, TextView txtFirmware, TextView txtFirmwareUpdateLabel,
      TextView txtFrameLabel, TextView txtGlobalTxLabel, TextView txtHeartBeatLabel,
      TextView txtIBeaconBroadcastLabel, TextView txtIBeaconMajorMinorLabel,
      TextView txtIBeaconUUIDLabel, TextView txtMACAddressLabel, TextView txtMacAddress,
      TextView txtMessage, TextView txtSaveAssociationStatus, TextView txtSaveCoolerSNLabel,
      TextView txtSetRtcLabel) {
    // Java requires the base constructor first; it stores the root view and component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementOffLayout = advertisementOffLayout;
    this.advertisementOnLayout = advertisementOnLayout;
    this.edtBTSN = edtBTSN;
    this.edtCoolerSN = edtCoolerSN;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.imgBatteryModeTimeout = imgBatteryModeTimeout;
    this.imgBleStatus = imgBleStatus;
    this.imgConfigureEddystoneTLMBroadcast = imgConfigureEddystoneTLMBroadcast;
    this.imgConfigureEddystoneUID = imgConfigureEddystoneUID;
    this.imgConfigureEddystoneUIDBroadcast = imgConfigureEddystoneUIDBroadcast;
    this.imgConfigureEddystoneURL = imgConfigureEddystoneURL;
    this.imgConfigureEddystoneURLBroadcast = imgConfigureEddystoneURLBroadcast;
    this.imgConfigureIBeaconBroadcast = imgConfigureIBeaconBroadcast;
    this.imgConfigureIBeaconMajorMinor = imgConfigureIBeaconMajorMinor;
    this.imgConfigureIBeaconUUID = imgConfigureIBeaconUUID;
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
    this.txtBatteryModeTimeOutLabel = txtBatteryModeTimeOutLabel;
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
   * Inflates the layout under root; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static WhGbr1AssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the inflation; component is passed straight to inflateInternal
   * and may be null.
   */
  @Deprecated
  @NonNull
  public static WhGbr1AssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal builds, and the cast assumes it maps
    // to this type.
    return ViewDataBinding.<WhGbr1AssociationBinding>inflateInternal(inflater, R.layout.wh_gbr1_association, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is not attached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static WhGbr1AssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated parent-less variant that takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static WhGbr1AssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with root null and attachToRoot false.
    return ViewDataBinding.<WhGbr1AssociationBinding>inflateInternal(inflater, R.layout.wh_gbr1_association, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, with the default component.
   */
  public static WhGbr1AssociationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking a component; it does the binding lookup.
   */
  @Deprecated
  public static WhGbr1AssociationBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the cast relies on that id
    // producing a WhGbr1AssociationBinding.
    return (WhGbr1AssociationBinding)bind(component, view, R.layout.wh_gbr1_association);
  }
}
