package com.selberex.warehouseapp.association;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhPencilVisionAssociationBinding;
import com.lelibrary.androidlelibrary.ble.ScanType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Association of a Pencil Smart Vision camera (device code 14), started by ScanBTSN. It is a
 * camera vision like the one of WHSingleCamVisionAssociation and is configured the same way: no
 * erase and no cooler SN on the device; clock, heartbeat, advertising period, TX power, iBeacon
 * and Eddystone frames, advertising on, then the gyro calibration, whose instruction the user
 * confirms before the association is saved. The link is dropped with RESTART_DEVICE.
 */
public class WHPencilVisionAssociation extends WHBaseAssociation {

    @Override
    protected AssociationViews bindViews() {
        WhPencilVisionAssociationBinding b = DataBindingUtil.setContentView(this, R.layout.wh_pencil_vision_association);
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
                .row(Step.ADVERTISEMENT_ON, b.imgSetAdvertisementOn, b.txtAdvtOnLabel)
                .row(Step.CALIBRATE_GYRO, b.imgCalibrateGyro, b.txtCalibrateGyroLabel);
    }

    @Override
    protected List<Step> getSteps() {
        List<Step> steps = new ArrayList<>();
        steps.add(Step.SET_RTC);
        steps.addAll(Arrays.asList(RADIO_SETTINGS));
        steps.addAll(Arrays.asList(BEACON_STEPS));
        steps.add(Step.ADVERTISEMENT_ON);
        steps.add(Step.CALIBRATE_GYRO);
        return steps;
    }

    @Override
    protected String getScreenTitle() {
        return "Pencil Smart Vision Association";
    }

    @Override
    protected ScanType getScanType() {
        return ScanType.SingleCamVisionAssociation;
    }

    @Override
    protected boolean isDisconnectedByRestart() {
        return true;
    }
}
