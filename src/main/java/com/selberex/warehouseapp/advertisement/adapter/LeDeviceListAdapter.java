/*
 * Renders one RecyclerView row per scanned SmartDevice and reports row taps through
 * OnItemClickListener. onBindViewHolder first hides every optional row with hideView and fills the
 * rows every device shares. It then runs at most one device-family branch, which turns rows back
 * on through setBatteryStatus, setDoorEvents, setGPRSEvents, setSollatekParameter or
 * thirdPartyDeviceSetup. It ends with footer rows for time, address, RSSI and range. All visible
 * text comes from the shared Language instance, with an English fallback. The list field is the
 * caller's own list, and updateArrayListData clears and refills it in place before asking the
 * RecyclerView to rebind.
 */
package com.selberex.warehouseapp.advertisement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.ListitemDeviceBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LeDeviceListAdapter extends RecyclerView.Adapter<LeDeviceListAdapter.DeviceViewHolder> {

    /**
     * Tag handed to MyBugfender when a bind or a list update throws.
     */
    private static final String TAG = "LeDeviceListAdapter";
    /**
     * Shared formatter for distance and accuracy: at most two fraction digits, with trailing zeros
     * dropped, so 3.456 prints as 3.46 and 2.0 prints as 2.
     */
    private static final DecimalFormat DOUBLE_TWO_DIGIT_ACCURACY = new DecimalFormat("#.##");
    /**
     * The same list object the constructor receives, never copied, so the clear and addAll in
     * updateArrayListData change the caller's list as well.
     */
    private List<SmartDevice> deviceList;
    private final Context context;
    /**
     * May be null; the row click handler checks it on every tap, not at construction.
     */
    private OnItemClickListener onItemClickListener;
    private final Language language;

    /**
     * Stores references only; nothing is bound until the RecyclerView asks for view holders.
     */
    public LeDeviceListAdapter(Context context, List<SmartDevice> deviceList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.deviceList = deviceList;
        this.onItemClickListener = onItemClickListener;
        this.language=Language.getInstance();
    }

    /**
     * Inflates listitem_device through data binding without attaching it to parent, because
     * RecyclerView attaches rows itself. The binding is kept in the holder, so each bind reaches
     * views through its fields.
     */
    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final ListitemDeviceBinding listitemDeviceBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.listitem_device, parent, false);
        return new DeviceViewHolder(listitemDeviceBinding);
    }

    /**
     * Binds the device at position into a row that may be recycled. The order matters: hideView
     * must run before any branch, because each branch only shows the rows it needs. Without it, a
     * recycled holder would keep rows visible from the device it showed last. Any exception is
     * logged, and the row keeps whatever was written before the exception.
     */
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position){
        try {
            SmartDevice smartDevice = deviceList.get(position);
            // If device has name, update the TextView with the device's name
            holder.binding.deviceName.setText(TextUtils.isEmpty(smartDevice.getName()) ? language.get("UnknownDevice", "Unknown Device") : smartDevice.getName());

            // Resets only visibility, not text, so any branch that shows a row must also set that
            // row's text.
            hideView(holder);

            // The lambda captures this bind's device, so a tap reports the device currently shown
            // even after the holder has been reused for another position.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(smartDevice);
                }
            });

            // Every type with standby support gets the standby row. The listed camera, tag,
            // temperature-tracker, beacon and SmartTagAON types show the short label or an empty
            // string; all other supported types show an explicit ON or OFF.
            if (Utils.isStandbyModeSupported(smartDevice.getSmartDeviceType())) {
                holder.binding.txtStandByStatus.setVisibility(View.VISIBLE);
                if (SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType()) || SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || SmartDeviceType.isTemperatureTracker(smartDevice.getSmartDeviceType()) || SmartDeviceType.isDoitBeacon(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON) {
                    holder.binding.txtStandByStatus.setText(smartDevice.isStandByControlStatus() ? language.get("Standby", "Stand By") : "");
                } else {
                    holder.binding.txtStandByStatus.setText(smartDevice.isStandByControlStatus() ? language.get("StandbyOn", "Standby : ON") : language.get("StandbyOff", "Standby : OFF"));
                }
            } else {
                holder.binding.txtStandByStatus.setVisibility(View.GONE);
            }

            // The deep-sleep row appears only when the device supports bit field 3. For
            // SmartTrackAON4G, txtTemperature is reused to show the temperature-sensor fault flag.
            if (smartDevice.isBitField3Supported()) {
                holder.binding.txtDeepSleepStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDeepSleepStatus.setText(smartDevice.isInDeepSleep() ? language.get("DeepSleepYes", "Deep Sleep: Yes") : language.get("DeepSleepNo", "Deep Sleep: No"));
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G) {
                    holder.binding.txtTemperature.setVisibility(View.VISIBLE);
                    holder.binding.txtTemperature.setText(smartDevice.isTemperatureSensorFaulty() ? language.get("TempSensorFaulty", "Temp Sensor Faulty") : language.get("TempSensorOkay", "Temp Sensor OK"));
                }
            }

            // The serial number rows are shown for every device, even when the serial is empty.
            holder.binding.txtSerialNumberLabel.setVisibility(View.VISIBLE);
            holder.binding.txtDeviceSerialValue.setVisibility(View.VISIBLE);
            holder.binding.txtSerialNumberLabel.setText(language.get("SerialNumber", "Serial Number:"));
            holder.binding.txtDeviceSerialValue.setText(smartDevice.getSerialNumber());

            // The device type rows appear only when the type name is non-empty;
            // thirdPartyDeviceSetup may show them again later with a server name or type string.
            if (!TextUtils.isEmpty(smartDevice.getDeviceTypeName())) {
                holder.binding.txtDeviceTypeLabel.setVisibility(View.VISIBLE);
                holder.binding.txtDeviceTypeValue.setVisibility(View.VISIBLE);
                holder.binding.txtDeviceTypeLabel.setText(language.get("DeviceType", "Device Type:"));
                holder.binding.txtDeviceTypeValue.setText(smartDevice.getDeviceTypeName());
            }

            // Accuracy goes through the two-digit formatter before the iBeacon section is shown,
            // so an accuracy of 0.50 displays as 0.5.
            if (smartDevice.isIBeacon()) {
                String accuracy = DOUBLE_TWO_DIGIT_ACCURACY.format(smartDevice.getAccuracy());
                holder.binding.txtIbeaconSectionLabel.setVisibility(View.VISIBLE);
                holder.binding.iBeaconLayout.setVisibility(View.VISIBLE);
                holder.binding.txtIBeaconMajorLabel.setText(language.get("Major", "Major"));
                holder.binding.txtIBeaconMinorLabel.setText(language.get("Minor", "Minor"));
                holder.binding.txtIbeaconDistanceLabel.setText(language.get("Distance", "Distance"));
                // Major and minor are shown as plain numbers via String.valueOf.
                holder.binding.txtIbeaconMajor.setText(String.valueOf(smartDevice.getMajor()));
                holder.binding.txtIbeaconMinor.setText(String.valueOf(smartDevice.getMinor()));
                holder.binding.txtIbeaconUUID.setText(smartDevice.getIbeaconUUID());
                holder.binding.txtIbeaconDistance.setVisibility(View.VISIBLE);
                holder.binding.txtIbeaconDistance.setText(accuracy);
            }

            // The Eddystone section becomes visible when either the namespace or the instance is
            // non-empty. The section label text is only assigned in the namespace branch.
            if (smartDevice.getSmartDeviceModel() != null) {
                if (!TextUtils.isEmpty(smartDevice.getSmartDeviceModel().getEddyStoneNameSpace())) {
                    holder.binding.txtEddyStoneLayoutLabel.setText(language.get("Eddystone", "Eddystone"));
                    holder.binding.txtEddyStoneLayoutLabel.setVisibility(View.VISIBLE);
                    holder.binding.eddyStoneLayout.setVisibility(View.VISIBLE);
                    holder.binding.txtEddyStoneNameSpace.setText(smartDevice.getSmartDeviceModel().getEddyStoneNameSpace());
                    holder.binding.txtEddyStoneNameSpaceLabel.setText(language.get("NameSpace", "Name Space"));
                }
                if (!TextUtils.isEmpty(smartDevice.getSmartDeviceModel().getEddyStoneInstance())) {
                    holder.binding.txtEddyStoneLayoutLabel.setVisibility(View.VISIBLE);
                    holder.binding.eddyStoneLayout.setVisibility(View.VISIBLE);
                    holder.binding.txtEddyStoneInstance.setText(smartDevice.getSmartDeviceModel().getEddyStoneInstance());
                    holder.binding.txtEddyStoneInstanceLabel.setText(language.get("Instance", "Instance"));
                }
            }

            // The cooler id row is shown only for a non-empty id.
            if (!TextUtils.isEmpty(smartDevice.getCoolerId())) {
                holder.binding.coolerIdLayout.setVisibility(View.VISIBLE);
                holder.binding.coolerIdValue.setText(smartDevice.getCoolerId());
            }

            // The chain below is ordered. A device that matches several checks gets only the first
            // matching branch, so moving a condition changes which rows that device shows.
            if (smartDevice.isSmartBEACON()) {
                setBatteryStatus(holder, smartDevice);
            } else if (smartDevice.isSmartTAG() || smartDevice.isTemperatureTracker() || smartDevice.isSmartTagAon()) {
                // The firmware row uses a fixed FW prefix that does not go through Language.
                if (smartDevice.isFirmwareVersionSupported()) {
                    holder.binding.txtFirmwareVersion.setVisibility(View.VISIBLE);
                    holder.binding.txtFirmwareVersion.setText(String.format("FW: %s", smartDevice.getFirmwareVersion()));
                }
                // Temperature trackers print the float reading through %s. Other types print the
                // integer reading with %d under Locale.ENGLISH, so a reading of 23 shows as "Temp:
                // 23" followed by the celsius string resource.
                if (smartDevice.isTemperatureTracker()) {
                    if (smartDevice.isTemperatureSupported()) {
                        holder.binding.txtTemperature.setVisibility(View.VISIBLE);
                        holder.binding.txtTemperature.setText(String.format("%s: %s %s", language.get("TempAdvt", "Temp"), smartDevice.getTemperatureFloat(), context.getResources().getString(R.string.celsius)));
                    }
                } else {
                    if (smartDevice.isTemperatureSupported()) {
                        holder.binding.txtTemperature.setVisibility(View.VISIBLE);
                        holder.binding.txtTemperature.setText(String.format(Locale.ENGLISH, "%s: %d %s", language.get("TempAdvt", "Temp"), smartDevice.getTemperature(), context.getResources().getString(R.string.celsius)));
                    }
                }

                // The light text comes from getLightStatus, which gives On or Off for camera and
                // tag types and the raw number for any other type.
                if (smartDevice.isLightStatusSupported()) {
                    holder.binding.txtLightStatus.setVisibility(View.VISIBLE);
                    holder.binding.txtLightStatus.setText(String.format(Locale.ENGLISH, "%s: %s", language.get("Light", "Light"), getLightStatus(smartDevice)));
                }

                // The battery and door helpers write disjoint sets of views, so their order
                // relative to each other does not change what the row shows.
                setBatteryStatus(holder, smartDevice);
                setDoorEvents(holder, smartDevice);

                // Among the types in this branch, only SmartTagAon gets the GPRS rows, and only
                // when its GPRS field flag is set.
                if (smartDevice.isSmartTagAon()) {
                    if (smartDevice.getEnableGprsField()) {
                        setGPRSEvents(holder, smartDevice);
                    }
                }

            } else if (smartDevice.isDoitBeacon()) {
                // This beacon type shows only battery and door rows besides the common ones.
                setBatteryStatus(holder, smartDevice);
                setDoorEvents(holder, smartDevice);

            } else if (smartDevice.isSmartCameraVISION()) {
                // Camera devices get battery, door and picture rows, plus GPRS rows when the flag
                // is set.
                setBatteryStatus(holder, smartDevice);
                setDoorEvents(holder, smartDevice);
                holder.binding.txtTakePicEnable.setVisibility(View.VISIBLE);
                // isTakePictureEnable returns a Boolean that may be null. Boolean.TRUE.equals
                // avoids unboxing it, and a null value leaves the row visible but empty.
                String pictureTaken = Boolean.TRUE.equals(smartDevice.isTakePictureEnable()) ? language.get("PicAvailable", "Pic") : language.get("NoPicAvailable", "No Pic");
                holder.binding.txtTakePicEnable.setText(smartDevice.isTakePictureEnable() != null ? pictureTaken : "");

                if (smartDevice.getEnableGprsField()) {
                    setGPRSEvents(holder, smartDevice);
                }
            } else if (smartDevice.isSmartHUB() || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G || smartDevice.getSmartDeviceType() == SmartDeviceType.StockGateway || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartHubWifi || smartDevice.getSmartDeviceType() == SmartDeviceType.CoolerVending) {
                setDoorEvents(holder, smartDevice);
                if (smartDevice.getEnableGprsField()) {
                    setGPRSEvents(holder, smartDevice);
                }

                // When isTempFieldsShow is false only the first temperature row is shown; both
                // rows are formatted through WHUtils.FORMAT_S_S.
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartHubWifi || smartDevice.getSmartDeviceType() == SmartDeviceType.CoolerVending) {
                    if (smartDevice.isTempFieldsShow()) {
                        holder.binding.txtTemperatureOne.setVisibility(View.VISIBLE);
                        holder.binding.txtTemperatureTwo.setVisibility(View.VISIBLE);
                        holder.binding.txtTemperatureOne.setText(String.format(WHUtils.FORMAT_S_S, language.get("Temp1", "Temp1"), smartDevice.getTemperature1()));
                        holder.binding.txtTemperatureTwo.setText(String.format(WHUtils.FORMAT_S_S, language.get("Temp2", "Temp2"), smartDevice.getTemperature2()));
                    } else {
                        holder.binding.txtTemperatureOne.setVisibility(View.VISIBLE);
                        holder.binding.txtTemperatureOne.setText(String.format(WHUtils.FORMAT_S_S, language.get("Temp1", "Temp1"), smartDevice.getTemperature1()));
                    }
                }
                // StockGateway shows the raw GPRS RSSI and bit-error numbers as plain text.
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.StockGateway) {
                    holder.binding.gprsRssiAndBitErrorLayout.setVisibility(View.VISIBLE);
                    holder.binding.gprsRssiText.setText(String.valueOf(smartDevice.getGprsRssi()));
                    holder.binding.gprsBitErrorTextview.setText(String.valueOf(smartDevice.getGprsBitError()));
                }
            } else {
                // Devices that match none of the type checks above fall through to their BLE type.
                // THINC, BRIVOTEC and WELLINGTON devices share the third-party setup. Any other BLE
                // type shows only the common rows.
                switch (smartDevice.getBLEType()) {
                    // Door rows come first, then GPRS rows for type ids counted as Sollatek
                    // gateways, then setSollatekParameter. That last call may run setGPRSEvents
                    // again for some of the same types, which rewrites the same rows.
                    case SMART_DEVICE:
                        setDoorEvents(holder, smartDevice);
                        if (SmartDeviceType.isSollatekGatewayDevices(smartDevice.getSmartDeviceTypeId())) {
                            setGPRSEvents(holder, smartDevice);
                        }
                        setSollatekParameter(holder, smartDevice);

                        // SmartShelf shows its bottle count and its distance in millimetres as
                        // plain numbers.
                        if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartShelf) {
                            holder.binding.txtNoOfBottle.setVisibility(View.VISIBLE);
                            holder.binding.txtNoOfBottle.setText(String.valueOf(smartDevice.getNoOfBottle()));
                            holder.binding.txtDistanceInMM.setVisibility(View.VISIBLE);
                            holder.binding.txtDistanceInMM.setText(String.valueOf(smartDevice.getSmartShelfDistanceInMM()));
                        }
                        break;
                    case THINC_DEVICE:
                    case BRIVOTEC_DEVICE:
                    case WELLINGTON_DEVICE:
                        thirdPartyDeviceSetup(holder, smartDevice);
                        break;
                    default:
                        break;
                }
            }

            // The footer rows below are filled for every device, whichever branch ran.
            holder.binding.txtDeviceLastUpdateLabel.setText(language.get("LastUpdated", "Updated: "));
            // The timestamp is read as epoch milliseconds by Date and formatted in the device's
            // default time zone, so 0 prints as 1970-01-01 00:00:00 under UTC.
            holder.binding.txtDeviceLastUpdate.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(smartDevice.getTimestamp())));
            holder.binding.txtDeviceAddress.setText(smartDevice.getAddress());

            // Both numbers go through the formatter_db resource; the row shows the latest reading,
            // then the running average, separated by a slash.
            final String rssi = context.getString(R.string.formatter_db, String.valueOf(smartDevice.getRssi()));
            final String avgRssi = context.getString(R.string.formatter_db, String.valueOf(smartDevice.getRunningAverageRssiAccurate()));
            holder.binding.txtDeviceRssi.setText(String.format("%s / %s", rssi, avgRssi));

            // One distance value feeds both the printed metres and getRSSIRange, so the range name
            // is derived from the number shown. For 1.234 m, the row ends in 1.23.
            final double currentDistance = smartDevice.getDistanceInMeter(context);
            final String distance = DOUBLE_TWO_DIGIT_ACCURACY.format(currentDistance);

            holder.binding.txtDeviceRssiRangeLabel.setText(language.get("RssiRange", "RSSI Range: "));
            holder.binding.txtDeviceRssiRange.setText(String.format("%s %s", getLocalizeText(smartDevice.getRSSIRange(currentDistance)), distance));
        }catch (Exception e){
            // Exceptions from any getter or view access are logged rather than rethrown, so one
            // failing device does not stop the other rows from binding.
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Turns the light reading into text. Camera types compare it against 6 and tag types against
     * 101, and any lower value means Off. Other types show the raw number, and a null device gives
     * an empty string. For a tag, 100 gives Off and 101 gives On.
     */
    private String getLightStatus(SmartDevice smartDevice) {
        if (smartDevice != null) {
            final int lightStatus = smartDevice.getLightStatus();
            if (SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType())) {
                return lightStatus < 6 ? language.get("Off", "Off") : language.get("On", "On");
            } else if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType())) {
                return lightStatus < 101 ? language.get("Off", "Off") : language.get("On", "On");
            } else {
                return String.valueOf(lightStatus);
            }
        } else {
            return "";
        }
    }

    /**
     * Matches the range names FAR, NEAR and IMMEDIATE case-insensitively to localized text. Any
     * other name gives an empty string, so the row then shows only the distance.
     */
    private String getLocalizeText(String rangeName) {
        if (rangeName.equalsIgnoreCase("FAR"))
            return language.get("FAR", "FAR");
        else if (rangeName.equalsIgnoreCase("NEAR"))
            return language.get("NEAR", "NEAR");
        else if (rangeName.equalsIgnoreCase("IMMEDIATE"))
            return language.get("IMMEDIATE", "IMMEDIATE");
        else return "";
    }

    /**
     * Third-party devices take their type text from the server name first, then from the
     * SmartDeviceType's own type string. If both are empty, the type rows stay hidden.
     */
    private void thirdPartyDeviceSetup(DeviceViewHolder holder, SmartDevice smartDevice) {
        String deviceType = "";

        if (!TextUtils.isEmpty(smartDevice.getSmartDeviceServerName())) {
            deviceType = smartDevice.getSmartDeviceServerName();
        } else if (smartDevice.getSmartDeviceType() != null) {
            deviceType = smartDevice.getSmartDeviceType().getDeviceType();
        }

        if (!TextUtils.isEmpty(deviceType)) {
            holder.binding.txtDeviceTypeLabel.setVisibility(View.VISIBLE);
            holder.binding.txtDeviceTypeValue.setVisibility(View.VISIBLE);
            holder.binding.txtDeviceTypeValue.setText(deviceType);
        }

        // Blanks the text of rows this device type never fills, so text from a previous device in
        // a recycled holder cannot reappear if one of these rows is shown later. multiDoorLayout
        // is hidden again here as well.
        holder.binding.txtDoorOneStatus.setText("");
        holder.binding.txtDoorOneTimeout.setText("");
        holder.binding.multiDoorLayout.setVisibility(View.GONE);
        holder.binding.txtStandByStatus.setText("");
        holder.binding.txtHealthEvent.setText("");
        holder.binding.txtMotionEventAvailable.setText("");
        holder.binding.txtTakePicEnable.setText("");
        holder.binding.txtNoOfBottle.setText("");
        holder.binding.txtDistanceInMM.setText("");
        holder.binding.txtPictureAvailable.setText("");
        holder.binding.txtPowerStatus.setText("");
        holder.binding.txtCommunicationStatus.setText("");
    }

    /**
     * Shows the power and communication rows for the listed Sollatek and Imbera types. Any other
     * type only has its standby text rewritten.
     */
    private void setSollatekParameter(DeviceViewHolder holder, SmartDevice smartDevice) {
        SmartDeviceType sollatekDeviceType = smartDevice.getSmartDeviceType();

        if (sollatekDeviceType == SmartDeviceType.SollatekFFMB || sollatekDeviceType == SmartDeviceType.SollatekFFM2BB || sollatekDeviceType == SmartDeviceType.SollatekFFX || sollatekDeviceType == SmartDeviceType.SollatekFFXY || sollatekDeviceType == SmartDeviceType.SollatekGBR1 || sollatekDeviceType == SmartDeviceType.SollatekGBR3 || sollatekDeviceType == SmartDeviceType.SollatekGBR4 || sollatekDeviceType == SmartDeviceType.SollatekFDE || sollatekDeviceType == SmartDeviceType.ImberaCMD || sollatekDeviceType == SmartDeviceType.SollatekJEA || sollatekDeviceType == SmartDeviceType.SollatekGMC4 || sollatekDeviceType == SmartDeviceType.SollatekFDEx2_V2 || sollatekDeviceType == SmartDeviceType.SollatekFDEx3 || sollatekDeviceType == SmartDeviceType.SollatekGMC43) {
            holder.binding.txtPowerStatus.setVisibility(View.VISIBLE);
            holder.binding.txtCommunicationStatus.setVisibility(View.VISIBLE);

            // ImberaCMD reads the power flag the opposite way: true means battery there, but mains
            // for every other listed type.
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.ImberaCMD) {
                holder.binding.txtPowerStatus.setText(smartDevice.isPowerStatus() ? language.get("PowerBattery", "Power : Battery") : language.get("PowerMains", "Power : Mains"));
            } else {
                holder.binding.txtPowerStatus.setText(smartDevice.isPowerStatus() ? language.get("PowerMains", "Power : Mains") : language.get("PowerBattery", "Power : Battery"));
            }

            // SollatekGMC43 shows N/A instead of reading the communication flag.
            if (sollatekDeviceType == SmartDeviceType.SollatekGMC43) {
                holder.binding.txtCommunicationStatus.setText(language.get("N/A", "N/A"));
            } else {
                holder.binding.txtCommunicationStatus.setText(smartDevice.isCommunicationOkay() ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
            }

            // A subset of the listed types that may also carry GPRS data; FFM2BB and GMC4 may also
            // show accelerometer readings.
            if (sollatekDeviceType == SmartDeviceType.SollatekFFM2BB || sollatekDeviceType == SmartDeviceType.SollatekFFX || sollatekDeviceType == SmartDeviceType.SollatekFDE || sollatekDeviceType == SmartDeviceType.SollatekFDEx2_V2 || sollatekDeviceType == SmartDeviceType.SollatekFDEx3 || sollatekDeviceType == SmartDeviceType.SollatekGMC4 || sollatekDeviceType == SmartDeviceType.SollatekGMC43) {
                if (smartDevice.getEnableGprsField()) {
                    setGPRSEvents(holder, smartDevice);
                }
                // The accelerometer layout needs both a matching type and available data, and its
                // three axes are printed as plain numbers.
                if ((sollatekDeviceType == SmartDeviceType.SollatekFFM2BB || sollatekDeviceType == SmartDeviceType.SollatekGMC4) && smartDevice.isAccelerometerDataAvailable()) {
                    holder.binding.accelerometerDataLayout.setVisibility(View.VISIBLE);
                    holder.binding.xAccelerometerValueTextview.setText(String.valueOf(smartDevice.getAccelerometerDataX()));
                    holder.binding.yAccelerometerValueTextview.setText(String.valueOf(smartDevice.getAccelerometerDataY()));
                    holder.binding.zAccelerometerValueTextview.setText(String.valueOf(smartDevice.getAccelerometerDataZ()));
                }
            }
        } else {
            // For unlisted types only the standby text changes; its visibility still comes from
            // the standby check in onBindViewHolder.
            holder.binding.txtStandByStatus.setText(smartDevice.isStandByControlStatus() ? language.get("Standby", "Stand By") : "");
        }
    }

    /**
     * Fills the status and last-activity rows, labelled WiFi for SmartHubWifi and GPRS for other
     * types. The status number indexes the string array from WHUtils.getGPRSStatus. With a
     * four-entry array, status 3 shows the fourth entry and status 4 shows the unknown-status
     * text.
     */
    private void setGPRSEvents(DeviceViewHolder holder, SmartDevice smartDevice) {
        final String[] gprsTypes = WHUtils.getGPRSStatus(smartDevice.getSmartDeviceType(), language);

        if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartHubWifi) {
            holder.binding.txtGPRSStatusLabel.setText(language.get("WiFiStatus", "WiFi status :"));
            holder.binding.txtGPRSActivityLabel.setText(language.get("LastWiFiActivity", "Last WiFi \\nActivity :"));
        } else {
            holder.binding.txtGPRSStatusLabel.setText(String.format("%s:", language.get("GPRSStatus", "GPRS Status")));
            holder.binding.txtGPRSActivityLabel.setText(String.format("%s:", language.get("LastGPRSActivity", "Last GPRS Activity")));
        }

        holder.binding.txtGPRSStatusLabel.setVisibility(View.VISIBLE);
        holder.binding.txtGPRSActivityLabel.setVisibility(View.VISIBLE);
        // For non-WiFi types, this replaces the colon-suffixed activity label set above with the
        // plain localized text, so the final label has no colon.
        if (smartDevice.getSmartDeviceType() != SmartDeviceType.SmartHubWifi) {
            holder.binding.txtGPRSActivityLabel.setText(language.get("LastGPRSActivity", "Last GPRS Activity"));
        }

        holder.binding.txtGPRSStatusLabel.setVisibility(View.VISIBLE);
        holder.binding.txtGPRSStatus.setVisibility(View.VISIBLE);
        holder.binding.txtGPRSStatus.setText(gprsTypes.length > smartDevice.getGprsStatus() ? gprsTypes[smartDevice.getGprsStatus()] : language.get("UnknownStatus", "Unknown Status"));

        // The device reports minutes since its last GPRS activity, and subtracting that from now
        // gives the activity time in epoch seconds. For 5 minutes, 300000 ms are subtracted before
        // dividing by 1000. The 1000L literal makes that final multiplication use long arithmetic.
        final int gprsActivityTimeInMinute = smartDevice.getLastGprsActivityTimeInMinute();
        final long gprsActivityTimeInSecond = (System.currentTimeMillis() - (gprsActivityTimeInMinute * 60 * 1000L)) / (1000);
        final String gprsActivityTime = DateUtils.getDate(gprsActivityTimeInSecond, TimeZone.getDefault());

        holder.binding.txtGPRSActivity.setVisibility(View.VISIBLE);
        holder.binding.txtGPRSActivity.setText(gprsActivityTime);
    }

    /**
     * When battery status is enabled, the image is picked by level: above 75 is full, above 50
     * medium, above 25 low, and 0 to 25 poor. A negative level hides the battery rows again. For
     * example, 60 picks battery_medium and 25 picks battery_poor.
     */
    private void setBatteryStatus(DeviceViewHolder holder, SmartDevice smartDevice) {
        if (smartDevice.isBatteryStatusEnable()) {
            holder.binding.batteryLevelContainer.setVisibility(View.VISIBLE);
            holder.binding.txtBatteryLevelLabel.setVisibility(View.VISIBLE);
            holder.binding.txtBatteryLevelLabel.setText(language.get("BatteryLevel", "Battery Level: "));

            int batteryLevel = smartDevice.getBatteryLevel();

            if (batteryLevel > 75) {
                holder.binding.imgBatteryLevel.setImageResource(R.drawable.full_battery);
            } else if (batteryLevel > 50) {
                holder.binding.imgBatteryLevel.setImageResource(R.drawable.battery_medium);
            } else if (batteryLevel > 25) {
                holder.binding.imgBatteryLevel.setImageResource(R.drawable.battery_low);
            } else if (batteryLevel >= 0){
                holder.binding.imgBatteryLevel.setImageResource(R.drawable.battery_poor);
            } else {
                holder.binding.batteryLevelContainer.setVisibility(View.GONE);
                holder.binding.txtBatteryLevelLabel.setVisibility(View.GONE);
            }

            // The voltage rows for these four types are shown even when a negative level has
            // hidden the image rows.
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTag4G || smartDevice.getSmartDeviceType() == SmartDeviceType.DoitBeacon || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G || smartDevice.getSmartDeviceType() == SmartDeviceType.TemperatureTracker) {
                holder.binding.txtBatteryVoltageLabel.setVisibility(View.VISIBLE);
                holder.binding.txtBatteryVoltageLabel.setText(String.format("%s:", language.get("BatteryVoltage", "Battery Voltage")));
                holder.binding.txtBatteryVoltage.setVisibility(View.VISIBLE);
                // The voltage is printed through %s with a leading space and a V suffix, so 3.6
                // becomes " 3.6V".
                holder.binding.txtBatteryVoltage.setText(String.format(" %sV", smartDevice.getBatteryVoltage()));
            }

        } else {
            holder.binding.batteryLevelContainer.setVisibility(View.GONE);
            holder.binding.txtBatteryLevelLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the door rows plus the health, motion and image flags. For the four listed types the
     * door count chooses the rows: 1 shows door one, 2 adds the multi-door layout, and 3 also
     * fills door three. Any other count leaves the door rows hidden. Every door row reads the same
     * isDoorOpen and isDoorTimeout flags.
     */
    private void setDoorEvents(DeviceViewHolder holder, SmartDevice smartDevice) {
        if (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagLoRa || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartHubWifi || smartDevice.getSmartDeviceType() == SmartDeviceType.CoolerVending) {
            if (smartDevice.getSmartDoorCount() == 1) {
                holder.binding.txtDoorOneStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneTimeout.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorOneOpen", "Door 1: Open") : language.get("DoorOneClose", "Door 1: Close"));
                holder.binding.txtDoorOneTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorOneTimeout", "Door 1: Timeout") : "");
            } else if (smartDevice.getSmartDoorCount() == 2) {
                holder.binding.txtDoorOneStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneTimeout.setVisibility(View.VISIBLE);
                holder.binding.multiDoorLayout.setVisibility(View.VISIBLE);

                holder.binding.txtDoorOneStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorOneOpen", "Door 1: Open") : language.get("DoorOneClose", "Door 1: Close"));
                holder.binding.txtDoorOneTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorOneTimeout", "Door 1: Timeout") : "");

                holder.binding.txtDoorTwoStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorTwoOpen", "Door 2: Open") : language.get("DoorTwoClose", "Door 2: Close"));
                holder.binding.txtDoorTwoTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorTwoTimeout", "Door 2: Timeout") : "");

            } else if (smartDevice.getSmartDoorCount() == 3) {
                holder.binding.txtDoorOneStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneTimeout.setVisibility(View.VISIBLE);
                holder.binding.multiDoorLayout.setVisibility(View.VISIBLE);

                holder.binding.txtDoorOneStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorOneOpen", "Door 1: Open") : language.get("DoorOneClose", "Door 1: Close"));
                holder.binding.txtDoorOneTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorOneTimeout", "Door 1: Timeout") : "");

                holder.binding.txtDoorTwoStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorTwoOpen", "Door 2: Open") : language.get("DoorTwoClose", "Door 2: Close"));
                holder.binding.txtDoorTwoTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorTwoTimeout", "Door 2: Timeout") : "");

                holder.binding.txtDoorThreeStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorThreeOpen", "Door 3: Open") : language.get("DoorThreeClose", "Door 3: Close"));
                holder.binding.txtDoorThreeTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorThreeTimeout", "Door 3: Timeout") : "");
            }
        } else {

            if (smartDevice.isSmartHUB() || smartDevice.getSmartDeviceType() == SmartDeviceType.StockGateway) {
                holder.binding.txtDoorOneStatus.setText("");
            }

            // Devices flagged as multi-door get all three door rows. Other devices show door one
            // only, with the multi-door layout hidden.
            if (smartDevice.isMultiDoorEnable()) {
                holder.binding.txtDoorOneStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneTimeout.setVisibility(View.VISIBLE);
                holder.binding.multiDoorLayout.setVisibility(View.VISIBLE);

                holder.binding.txtDoorOneStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorOneOpen", "Door 1: Open") : language.get("DoorOneClose", "Door 1: Close"));
                holder.binding.txtDoorOneTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorOneTimeout", "Door 1: Timeout") : "");

                holder.binding.txtDoorTwoStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorTwoOpen", "Door 2: Open") : language.get("DoorTwoClose", "Door 2: Close"));
                holder.binding.txtDoorTwoTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorTwoTimeout", "Door 2: Timeout") : "");

                holder.binding.txtDoorThreeStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorThreeOpen", "Door 3: Open") : language.get("DoorThreeClose", "Door 3: Close"));
                holder.binding.txtDoorThreeTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorThreeTimeout", "Door 3: Timeout") : "");

            } else {
                holder.binding.txtDoorOneStatus.setVisibility(View.VISIBLE);
                holder.binding.txtDoorOneTimeout.setVisibility(View.VISIBLE);
                holder.binding.multiDoorLayout.setVisibility(View.GONE);

                holder.binding.txtDoorOneStatus.setText(smartDevice.isDoorOpen() ? language.get("DoorOneOpen", "Door 1: Open") : language.get("DoorOneClose", "Door 1: Close"));
                holder.binding.txtDoorOneTimeout.setText(smartDevice.isDoorTimeout() ? language.get("DoorOneTimeout", "Door 1: Timeout") : "");
            }
        }

        // These three rows are always made visible here; a false flag leaves the row visible with
        // empty text.
        holder.binding.txtHealthEvent.setVisibility(View.VISIBLE);
        holder.binding.txtHealthEvent.setText(smartDevice.isHealthEventAvailable() ? language.get("HealthEventAvailable", "Health") : "");

        holder.binding.txtMotionEventAvailable.setVisibility(View.VISIBLE);
        holder.binding.txtMotionEventAvailable.setText(smartDevice.isMotionEventAvailable() ? language.get("MotionEventAvailable", "Motion") : "");

        holder.binding.txtPictureAvailable.setVisibility(View.VISIBLE);
        holder.binding.txtPictureAvailable.setText(smartDevice.isImageDataAvailable() ? language.get("ImageAvailable", "Image") : "");
    }

    /**
     * Hides every optional row of the item layout, which lets each branch in onBindViewHolder show
     * only what applies. A row left out of this list keeps the visibility it had for the previous
     * device in a recycled holder.
     */
    private void hideView(DeviceViewHolder holder) {
        holder.binding.txtSerialNumberLabel.setVisibility(View.GONE);
        holder.binding.txtDeviceSerialValue.setVisibility(View.GONE);
        holder.binding.txtDeviceTypeLabel.setVisibility(View.GONE);
        holder.binding.txtDeviceTypeValue.setVisibility(View.GONE);
        holder.binding.txtBatteryLevel.setVisibility(View.GONE);
        holder.binding.txtBatteryCountLabel.setVisibility(View.GONE);
        holder.binding.txtBatteryCount.setVisibility(View.GONE);
        holder.binding.txtBatteryVoltageLabel.setVisibility(View.GONE);
        holder.binding.txtBatteryVoltage.setVisibility(View.GONE);
        holder.binding.batteryLevelContainer.setVisibility(View.GONE);
        holder.binding.txtBatteryLevelLabel.setVisibility(View.GONE);
        holder.binding.txtGPRSStatusLabel.setVisibility(View.GONE);
        holder.binding.txtGPRSStatus.setVisibility(View.GONE);
        holder.binding.txtGPRSActivityLabel.setVisibility(View.GONE);
        holder.binding.txtGPRSActivity.setVisibility(View.GONE);
        holder.binding.txtIbeaconSectionLabel.setVisibility(View.GONE);
        holder.binding.iBeaconLayout.setVisibility(View.GONE);
        holder.binding.txtDoorOneStatus.setVisibility(View.GONE);
        holder.binding.txtDoorOneTimeout.setVisibility(View.GONE);
        holder.binding.multiDoorLayout.setVisibility(View.GONE);
        holder.binding.txtStandByStatus.setVisibility(View.GONE);
        holder.binding.txtHealthEvent.setVisibility(View.GONE);
        holder.binding.txtMotionEventAvailable.setVisibility(View.GONE);
        holder.binding.txtTakePicEnable.setVisibility(View.GONE);
        holder.binding.txtTemperatureOne.setVisibility(View.GONE);
        holder.binding.txtTemperatureTwo.setVisibility(View.GONE);
        holder.binding.txtNoOfBotterLabel.setVisibility(View.GONE);
        holder.binding.txtNoOfBottle.setVisibility(View.GONE);
        holder.binding.txtDistanceInMMLabel.setVisibility(View.GONE);
        holder.binding.txtDistanceInMM.setVisibility(View.GONE);
        holder.binding.txtPictureAvailable.setVisibility(View.GONE);
        holder.binding.txtEddyStoneLayoutLabel.setVisibility(View.GONE);
        holder.binding.eddyStoneLayout.setVisibility(View.GONE);
        holder.binding.coolerIdLayout.setVisibility(View.GONE);
        holder.binding.txtCommunicationStatus.setVisibility(View.GONE);
        holder.binding.txtPowerStatus.setVisibility(View.GONE);
        holder.binding.accelerometerDataLayout.setVisibility(View.GONE);
        holder.binding.gprsRssiAndBitErrorLayout.setVisibility(View.GONE);
        holder.binding.txtFirmwareVersion.setVisibility(View.GONE);
        holder.binding.txtTemperature.setVisibility(View.GONE);
        holder.binding.txtLightStatus.setVisibility(View.GONE);
        holder.binding.txtDeepSleepStatus.setVisibility(View.GONE);
        holder.binding.txtIbeaconDistance.setVisibility(View.GONE);
    }

    /**
     * Counts the shared list directly, so the count also reflects changes the caller makes to that
     * list.
     */
    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * Synchronized on the adapter, so concurrent calls cannot interleave their clear and addAll.
     * It clears the shared list, then copies tempDeviceList into it; null or empty input leaves
     * the list empty. notifyDataSetChanged runs before and after the change so the RecyclerView
     * rebinds with the new contents. Exceptions are logged, not thrown.
     */
    synchronized public void updateArrayListData(List<SmartDevice> tempDeviceList) {
        try {
            notifyDataSetChanged();
            clear();
            if (tempDeviceList != null && !tempDeviceList.isEmpty()) {
                deviceList.addAll(tempDeviceList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Empties the shared list in place when it exists; a null list is left as it is.
     */
    private void clear() {
        if (deviceList != null) {
            deviceList.clear();
        }
    }

    /**
     * Called on a row tap with the device that was bound to that row at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClickListener(SmartDevice smartDevice);
    }

    /**
     * Keeps the data-binding object so binding code can reach every row view through its fields.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final ListitemDeviceBinding binding;

        public DeviceViewHolder(ListitemDeviceBinding listitemDeviceBinding) {
            super(listitemDeviceBinding.getRoot());
            binding = listitemDeviceBinding;
        }
    }
}
