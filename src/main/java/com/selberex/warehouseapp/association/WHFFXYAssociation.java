/*
 * Plugs the FFXY controller into WHBaseAssociation through three overrides. bindViews makes the
 * binding the content view and maps each Step to the image and label that show its progress,
 * getSteps returns the step order, and getScreenTitle names the screen. It differs from
 * WHFFXAssociation only in its binding, layout and title, so keep the two in step.
 */
package com.selberex.warehouseapp.association;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhFfxyAssociationBinding;

import java.util.List;

/**
 * Association of a Sollatek FFXY controller (device code 9), started by ScanBTSN. Besides the
 * common chain (heartbeat with the environment interval) it writes the main and battery task
 * intervals (SET_SH_APN 03 and 04, as the gateway parameters of the FFX/FFXY devices are
 * written), which its layout has rows for.
 */
public class WHFFXYAssociation extends WHBaseAssociation {

    /**
     * The AssociationViews constructor takes the shared header views: cooler SN, BT SN, MAC, BLE
     * status, firmware, progress, message and firmware-update area. Each chained row(...) then
     * adds one Step with its image and label.
     */
    @Override
    protected AssociationViews bindViews() {
        // Inflates and sets the content view in one call, so nothing else may call setContentView
        // after this.
        WhFfxyAssociationBinding b = DataBindingUtil.setContentView(this, R.layout.wh_ffxy_association);
        // The chain ends with advertising on, so the layout's advertisement-off row has no step.
        b.advertisementOffLayout.setVisibility(View.GONE);
        // The MAIN_TASK_INTERVAL and BATTERY_TASK_INTERVAL rows come after EDDYSTONE_TLM_BROADCAST
        // and before SAVE_COOLER_SN, which matches where getSteps adds them as extras.
        return new AssociationViews(b.getRoot(), b.toolBarLayout, b.txtCoolerSNLabel, b.edtCoolerSN,
                b.txtBTSNLabel, b.edtBTSN, b.txtMACAddressLabel, b.txtMacAddress, b.imgBleStatus,
                b.txtDeviceStatus, b.txtFirmware, b.progressBar, b.txtMessage,
                b.firmwareUpdateLayout, b.imgDFU, b.txtFirmwareUpdateLabel)
                .row(Step.SET_RTC, b.imgSetRTC, b.txtSetRtcLabel)
                .row(Step.HEARTBEAT_ENVIRONMENT_INTERVAL, b.imgUpdateHeartbeatInterval, b.txtHeartBeatLabel)
                .row(Step.ADVERTISEMENT_FREQUENCY, b.imgUpdateAdvertisementFrequency, b.txtAdvtFrequencyLabel)
                .row(Step.GLOBAL_TX, b.imgUpdateGlobalTXPower, b.txtGlobalTxLabel)
                .row(Step.EDDYSTONE_FRAME_TYPE, b.imgEnableIBeaconEddystoneFrame, b.txtFrameLabel)
                .row(Step.IBEACON_UUID, b.imgConfigureIBeaconUUID, b.txtIBeaconUUIDLabel)
                .row(Step.IBEACON_MAJOR_MINOR, b.imgConfigureIBeaconMajorMinor, b.txtIBeaconMajorMinorLabel)
                .row(Step.IBEACON_BROADCAST_TX, b.imgConfigureIBeaconBroadcast, b.txtIBeaconBroadcastLabel)
                .row(Step.EDDYSTONE_UID, b.imgConfigureEddystoneUID, b.txtEddystoneUIDLabel)
                .row(Step.EDDYSTONE_UID_BROADCAST, b.imgConfigureEddystoneUIDBroadcast, b.txtEddystoneUIDBroadcastLabel)
                .row(Step.EDDYSTONE_URL, b.imgConfigureEddystoneURL, b.txtEddystoneURLLabel)
                .row(Step.EDDYSTONE_URL_BROADCAST, b.imgConfigureEddystoneURLBroadcast, b.txtEddystoneURLBroadcastLabel)
                .row(Step.EDDYSTONE_TLM_BROADCAST, b.imgConfigureEddystoneTLMBroadcast, b.txtEddystoneTLMBroadcastLabel)
                .row(Step.MAIN_TASK_INTERVAL, b.imgConfigureMainTaskInterval, b.txtConfigureMainTaskIntervalLabel)
                .row(Step.BATTERY_TASK_INTERVAL, b.imgConfigureBatteryTaskInterval, b.txtConfigureBatteryTaskIntervalLabel)
                .row(Step.SAVE_COOLER_SN, b.imgSaveCoolerSN, b.txtSaveCoolerSNLabel)
                .row(Step.SAVE_ASSOCIATION_STATUS, b.imgSaveAssociationStatus, b.txtSaveAssociationStatus)
                .row(Step.ADVERTISEMENT_ON, b.imgSetAdvertisementOn, b.txtAdvtOnLabel);
    }

    @Override
    protected List<Step> getSteps() {
        // Passes RADIO_SETTINGS_WITH_ENVIRONMENT because the heartbeat row is bound to
        // HEARTBEAT_ENVIRONMENT_INTERVAL. Removing either task-interval argument would leave its
        // row bound but never run by this list.
        return coolerSNChain(RADIO_SETTINGS_WITH_ENVIRONMENT, Step.MAIN_TASK_INTERVAL, Step.BATTERY_TASK_INTERVAL);
    }

    @Override
    protected String getScreenTitle() {
        // Plain literal shown as the title, with no translation lookup.
        return "Sollatek FFXY Association";
    }
}
