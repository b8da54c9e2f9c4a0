/*
 * Plugs the Smart Track AON 4G into WHBaseAssociation through three overrides: bindViews for the
 * status rows, getSteps for the write order, and getScreenTitle for the toolbar text. The step
 * list and the rows both leave out any heartbeat step, so the two stay consistent.
 */
package com.selberex.warehouseapp.association;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhSmartTrackAon4gAssociationBinding;

import java.util.List;

/**
 * Association of a Smart Track AON 4G (device code 13), started by ScanBTSN. Its layout has no
 * heartbeat row, so the chain is the common one without the interval step: clock, advertising
 * period, TX power, iBeacon and Eddystone frames, cooler SN, association time, advertising on.
 */
public class WHSmartTrackAON4GAssociation extends WHBaseAssociation {

    /**
     * Chained row(...) calls add each Step with its image and label after the shared header views.
     */
    @Override
    protected AssociationViews bindViews() {
        // Inflates the layout and sets it as the content view.
        WhSmartTrackAon4gAssociationBinding b = DataBindingUtil.setContentView(this, R.layout.wh_smart_track_aon_4g_association);
        // The list has no HEARTBEAT_INTERVAL or HEARTBEAT_ENVIRONMENT_INTERVAL row. SET_RTC is
        // followed directly by ADVERTISEMENT_FREQUENCY.
        return new AssociationViews(b.getRoot(), b.toolBarLayout, b.txtCoolerSNLabel, b.edtCoolerSN,
                b.txtBTSNLabel, b.edtBTSN, b.txtMACAddressLabel, b.txtMacAddress, b.imgBleStatus,
                b.txtDeviceStatus, b.txtFirmware, b.progressBar, b.txtMessage,
                b.firmwareUpdateLayout, b.imgDFU, b.txtFirmwareUpdateLabel)
                .row(Step.SET_RTC, b.imgSetRTC, b.txtSetRtcLabel)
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
        // An inline array takes the place of a named radio-settings constant. It holds only the
        // advertising period and global TX power, with no heartbeat step, which matches the rows
        // above. A new array is built on every call.
        return coolerSNChain(new Step[]{Step.ADVERTISEMENT_FREQUENCY, Step.GLOBAL_TX});
    }

    @Override
    protected String getScreenTitle() {
        // Plain literal, not translated through Language.
        return "Smart Track AON 4G Association";
    }
}
