/*
 * Plugs the GMC43 controller into WHBaseAssociation through four overrides. bindViews, getSteps
 * and getScreenTitle fill the usual roles of view binding, step order and title. A fourth
 * override, isFirmwareUpdateSupported, turns off the firmware step whatever device is connected.
 */
package com.selberex.warehouseapp.association;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhGmc43AssociationBinding;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;

import java.util.List;

/**
 * Association of a Sollatek GMC43 controller (device code 17), started by ScanBTSN. The heartbeat
 * goes alone, as the GMC43 device screen writes it, and firmware updates are skipped because the
 * GMC43 does not take them.
 */
public class WHGMC43Association extends WHBaseAssociation {

    /**
     * Unlike the FFX, FFXY and GBR1 screens, this does not hide an advertisement-off view, so the
     * layout is used as it comes.
     */
    @Override
    protected AssociationViews bindViews() {
        WhGmc43AssociationBinding b = DataBindingUtil.setContentView(this, R.layout.wh_gmc_43_association);
        // The heartbeat row is bound to HEARTBEAT_INTERVAL, not HEARTBEAT_ENVIRONMENT_INTERVAL, to
        // match the plain RADIO_SETTINGS passed in getSteps. No extra rows sit between the
        // Eddystone TLM row and the cooler SN save.
        return new AssociationViews(b.getRoot(), b.toolBarLayout, b.txtCoolerSNLabel, b.edtCoolerSN,
                b.txtBTSNLabel, b.edtBTSN, b.txtMACAddressLabel, b.txtMacAddress, b.imgBleStatus,
                b.txtDeviceStatus, b.txtFirmware, b.progressBar, b.txtMessage,
                b.firmwareUpdateLayout, b.imgDFU, b.txtFirmwareUpdateLabel)
                .row(Step.SET_RTC, b.imgSetRTC, b.txtSetRtcLabel)
                .row(Step.HEARTBEAT_INTERVAL, b.imgUpdateHeartbeatInterval, b.txtHeartBeatLabel)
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
                .row(Step.SAVE_COOLER_SN, b.imgSaveCoolerSN, b.txtSaveCoolerSNLabel)
                .row(Step.SAVE_ASSOCIATION_STATUS, b.imgSaveAssociationStatus, b.txtSaveAssociationStatus)
                .row(Step.ADVERTISEMENT_ON, b.imgSetAdvertisementOn, b.txtAdvtOnLabel);
    }

    @Override
    protected List<Step> getSteps() {
        // RADIO_SETTINGS is the set without the environment interval, and no extra steps follow
        // it.
        return coolerSNChain(RADIO_SETTINGS);
    }

    @Override
    protected String getScreenTitle() {
        // Plain English literal used as the screen title.
        return "Sollatek GMC43 Association";
    }

    /** The GMC43 does not support firmware upgrades. */
    @Override
    protected boolean isFirmwareUpdateSupported(SmartDeviceManager manager) {
        // The manager argument is ignored, so the result is false for every connected GMC43,
        // whatever firmware it reports.
        return false;
    }
}
