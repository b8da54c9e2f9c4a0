/*
 * Holds a typed final reference to each view of the wh_pencil_vision_association layout, plus the
 * binding of its included toolbar. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds the concrete subclass; that subclass maps the inflated tree and
 * calls the protected constructor, which stores every reference once. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * so each path ends in inflateInternal or the base bind. No state is shared beyond the view
 * references themselves.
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
 * Binding for the Pencil Smart Vision association screen: the included toolbar, the cooler and
 * Bluetooth serials, the connection status, progress and message, the firmware update row, and one
 * status icon and label per installation command. The layout declares no variables.
 */
public abstract class WhPencilVisionAssociationBinding extends ViewDataBinding {
    /**
     * Every field below is final and marked non-null; each is assigned exactly once in the
     * constructor from the argument of the same name.
     */
    @NonNull
    public final EditText edtBTSN;

    @NonNull
    public final EditText edtCoolerSN;

    /**
     * The only LinearLayout field: a container, so the firmware update row can be shown or hidden
     * as one view rather than icon and label apart.
     */
    @NonNull
    public final LinearLayout firmwareUpdateLayout;

    @NonNull
    public final ImageView imgBleStatus;

    /**
     * From here the img* command icons pair with txt*Label fields; in the subclass slot table each
     * icon directly precedes its label, for example imgSetRTC in slot 16 and txtSetRtcLabel in
     * slot 17.
     */
    @NonNull
    public final ImageView imgCalibrateGyro;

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
     * The single ProgressBar in the layout, held in slot 11 of the subclass table between
     * txtFirmware and txtMessage.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * A binding of the included toolbar layout, not a view; its own views are reached through its
     * fields, and the subclass registers it as a contained binding so invalidation and lifecycle
     * reach it.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView txtAdvtFrequencyLabel;

    @NonNull
    public final TextView txtAdvtOnLabel;

    @NonNull
    public final TextView txtBTSNLabel;

    @NonNull
    public final TextView txtCalibrateGyroLabel;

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

    /**
     * txtMACAddressLabel and txtMacAddress differ only in letter case but are separate views in
     * slots 6 and 7, so pick by full name.
     */
    @NonNull
    public final TextView txtMACAddressLabel;

    @NonNull
    public final TextView txtMacAddress;

    /**
     * Slot 12 in the subclass table, directly after progressBar.
     */
    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtSetRtcLabel;

    /**
     * Parameters follow the alphabetical order of the field names, not layout order, and a
     * subclass must pass views in exactly this order; _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks, 1 here for the toolbar.
     */
    protected WhPencilVisionAssociationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtBTSN, EditText edtCoolerSN,
            LinearLayout firmwareUpdateLayout, ImageView imgBleStatus, ImageView imgCalibrateGyro,
            ImageView imgConfigureEddystoneTLMBroadcast, ImageView imgConfigureEddystoneUID,
            ImageView imgConfigureEddystoneUIDBroadcast, ImageView imgConfigureEddystoneURL,
            ImageView imgConfigureEddystoneURLBroadcast, ImageView imgConfigureIBeaconBroadcast,
            ImageView imgConfigureIBeaconMajorMinor, ImageView imgConfigureIBeaconUUID,
            ImageView imgDFU, ImageView imgEnableIBeaconEddystoneFrame,
            ImageView imgSetAdvertisementOn, ImageView imgSetRTC,
            ImageView imgUpdateAdvertisementFrequency, ImageView imgUpdateGlobalTXPower,
            ImageView imgUpdateHeartbeatInterval, ProgressBar progressBar,
            ToolbarBinding toolBarLayout, TextView txtAdvtFrequencyLabel, TextView txtAdvtOnLabel,
            TextView txtBTSNLabel, TextView txtCalibrateGyroLabel, TextView txtCoolerSNLabel,
            TextView txtDeviceStatus, TextView txtEddystoneTLMBroadcastLabel,
            TextView txtEddystoneUIDBroadcastLabel, TextView txtEddystoneUIDLabel,
            TextView txtEddystoneURLBroadcastLabel, TextView txtEddystoneURLLabel,
            TextView txtFirmware, TextView txtFirmwareUpdateLabel, TextView txtFrameLabel,
            TextView txtGlobalTxLabel, TextView txtHeartBeatLabel,
            TextView txtIBeaconBroadcastLabel, TextView txtIBeaconMajorMinorLabel,
            TextView txtIBeaconUUIDLabel, TextView txtMACAddressLabel, TextView txtMacAddress,
            TextView txtMessage, TextView txtSetRtcLabel) {
        // The base class must be set up first; the assignments after it only copy references and
        // do no binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBTSN = edtBTSN;
        this.edtCoolerSN = edtCoolerSN;
        this.firmwareUpdateLayout = firmwareUpdateLayout;
        this.imgBleStatus = imgBleStatus;
        this.imgCalibrateGyro = imgCalibrateGyro;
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
        this.imgSetAdvertisementOn = imgSetAdvertisementOn;
        this.imgSetRTC = imgSetRTC;
        this.imgUpdateAdvertisementFrequency = imgUpdateAdvertisementFrequency;
        this.imgUpdateGlobalTXPower = imgUpdateGlobalTXPower;
        this.imgUpdateHeartbeatInterval = imgUpdateHeartbeatInterval;
        this.progressBar = progressBar;
        this.toolBarLayout = toolBarLayout;
        this.txtAdvtFrequencyLabel = txtAdvtFrequencyLabel;
        this.txtAdvtOnLabel = txtAdvtOnLabel;
        this.txtBTSNLabel = txtBTSNLabel;
        this.txtCalibrateGyroLabel = txtCalibrateGyroLabel;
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
        this.txtSetRtcLabel = txtSetRtcLabel;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload;
     * with attachToRoot true the new tree is added to root, otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static WhPencilVisionAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_pencil_vision_association with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhPencilVisionAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id with the given parent and component and returns
        // the binding built for that layout.
        return ViewDataBinding.<WhPencilVisionAssociationBinding>inflateInternal(inflater, R.layout.wh_pencil_vision_association, root, attachToRoot, component);
    }

    @NonNull
    public static WhPencilVisionAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload with
        // the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhPencilVisionAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<WhPencilVisionAssociationBinding>inflateInternal(inflater, R.layout.wh_pencil_vision_association, null, false, component);
    }

    /**
     * Binds an existing tree using the default component.
     */
    public static WhPencilVisionAssociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_pencil_vision_association; any other tree gives a different binding.
     */
    @Deprecated
    public static WhPencilVisionAssociationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this type.
        return (WhPencilVisionAssociationBinding)bind(component, view, R.layout.wh_pencil_vision_association);
    }
}
