/*
 * Turns a list of BLE device events into RecyclerView cards, one card per event, by relabelling a
 * fixed set of label/value rows to suit each record type and device type. onCreateViewHolder
 * inflates the data-bound item layout for each new holder. onBindViewHolder resets every label,
 * hides every optional row and clears the door row's click handler, then a switch on the record
 * type decides which rows to show and what goes in them. Private lookup helpers turn numeric
 * module, activity and status codes into localized text. Alarm events without an error code open a
 * dialog, built by showDialogForAlarmEvent, that lists the alarm's fields under section headers.
 */
package com.selberex.warehouseapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.interfaces.HeaderSection;
import com.selberex.warehouseapp.connection.interfaces.Item;
import com.selberex.warehouseapp.connection.model.EventAlarmChangeModel;
import com.selberex.warehouseapp.databinding.EventAlarmDetailBinding;
import com.selberex.warehouseapp.databinding.EventDataItemBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.RecordType;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every card has the same ten optional label/value rows. Their field names (temperature, humidity,
 * door and so on) are only slots, because most record types put unrelated data in them. A change
 * to one case must not assume what a slot shows in another case.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {

    /**
     * Used to inflate the item and dialog layouts, to build the alarm dialog and for temperature
     * formatting. The dialog is shown from this context, so it must be one that can host a window.
     */
    private final Context context;
    /**
     * Held by reference as given, so the adapter sees later changes to this list only after its
     * owner calls a notify method. getItemCount treats a null list as zero rows.
     */
    private final List<BLETagModel> eventList;
    /**
     * Fetched once and used for every label. Each get call pairs a translation key with a default
     * English text.
     */
    private final Language language;

    /**
     * Keeps the caller's context and list as they are and takes the shared Language instance for
     * all label lookups.
     */
    public EventAdapter(Context context, List<BLETagModel> eventList) {
        this.context = context;
        this.eventList = eventList;
        language = Language.getInstance();
    }

    /**
     * Inflates the item layout without attaching it to the parent, because RecyclerView attaches
     * item views itself. The holder keeps the generated binding so bind code reaches each row as a
     * field.
     */
    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventDataItemBinding eventDataItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.event_data_item, parent, false);
        return new EventHolder(eventDataItemBinding);
    }

    /**
     * Fills one card from the event at this position. Holders are recycled, so everything a
     * previous event set on this card has to be reset or overwritten before the switch fills in
     * the rows this record needs.
     */
    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        BLETagModel bleTagModel = eventList.get(position);
        // Collects the text for the Event Type row, which is written once after the switch. Cases
        // that never assign it, such as PING, MOVEMENT_EVENT or ENVIRONMENT for an unlisted
        // device, leave the type row blank.
        String eventTypeVariable = "";

        // The order of these three steps matters. Labels go back to their defaults because cases
        // override only the labels they use. All optional rows are hidden because cases only ever
        // turn rows on. If either step moved after the switch, a recycled card would lose this
        // event's settings or keep rows from the event it showed before.
        setLocalization(holder);
        hideViews(holder);
        // Only the alarm-detail branch installs a listener on the door row. Clearing it on every
        // bind stops a recycled card from opening an alarm dialog for an unrelated event.
        holder.binding.doorLayout.setOnClickListener(null);

        Map<String, String> eventMap = bleTagModel.getEventKeyValue();
        // The stored record type is an int used as an index into RecordType's declaration order.
        // Reordering that enum changes how stored events are shown. An index outside the enum's
        // range throws ArrayIndexOutOfBoundsException here, before any row is filled.
        RecordType recordType = RecordType.values()[bleTagModel.getRecordType()];

        SmartDeviceType smartDeviceType = bleTagModel.getSmartDeviceType();

        // The id is shown as a plain decimal string.
        holder.binding.eventIdLayout.setValue(String.valueOf(bleTagModel.getId()));
        // The event time is formatted through the library's date helper. The same value is written
        // again after the switch.
        holder.binding.eventTimeLayout.setValue(Utils.getDateToString(bleTagModel.getEventTime()));

        // These nine controller types report cooler, condenser and evaporator temperatures in the
        // event map. The flag is read only by the health case. The environment case and the alarm
        // dialog keep their own, different device lists, so adding a device type means updating
        // each list separately.
        boolean isSollatekFFM = smartDeviceType == SmartDeviceType.SollatekFFMB
                || smartDeviceType == SmartDeviceType.SollatekFFM2BB
                || smartDeviceType == SmartDeviceType.SollatekFFX
                || smartDeviceType == SmartDeviceType.SollatekFFXY
                || smartDeviceType == SmartDeviceType.SollatekFFXV2
                || smartDeviceType == SmartDeviceType.SollatekFFXYV2
                || smartDeviceType == SmartDeviceType.SollatekGBR3
                || smartDeviceType == SmartDeviceType.SollatekJEA
                || smartDeviceType == SmartDeviceType.SollatekGMC4;


        // Each case turns on only the rows it fills and may relabel them. The four GPS record
        // types fall through to one shared body.
        switch (recordType) {

            case MAGNET_MOTION:

                // Magnet motion reuses three slots for the X, Y and Z axes.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventMagnetX", "Magnet X"));
                holder.binding.humidityLayout.setLabel(language.get("EventMagnetY", "Magnet Y"));
                holder.binding.ambientLightLayout.setLabel(language.get("EventMagnetZ", "Magnet Z"));

                // Axis values are shown unformatted through Float.toString, so 12.5 appears as
                // "12.5" and a whole value 3 appears as "3.0".
                holder.binding.temperatureLayout.setValue(Float.toString(bleTagModel.getMagnetX()));
                holder.binding.humidityLayout.setValue(Float.toString(bleTagModel.getMagnetY()));
                holder.binding.ambientLightLayout.setValue(Float.toString(bleTagModel.getMagnetZ()));

                eventTypeVariable = "Magnet Motion";
                break;

            // For health events the door row is always shown with the model's door text. The
            // device type then selects one of four layouts; the checks run in order and the first
            // match wins.
            case HELTHY_EVENT:

                holder.binding.doorLayout.setVisibility(View.VISIBLE);
                holder.binding.doorLayout.setValue(bleTagModel.getDoorStatusText());

                if (isSollatekFFM) {

                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    // Each temperature is read by key from the event map and passed to the
                    // formatter as it was stored. A missing key passes null.
                    String coolerTemp = eventMap.get("coolerTemperature");
                    String evaporatorTemp = eventMap.get("evaporatorTemperature");
                    String condenserTemp = eventMap.get("condenserTemperature");

                    holder.binding.temperatureLayout.setLabel(language.get("EventCoolerTemperature", "Cooler Temperature"));
                    holder.binding.temperatureLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, coolerTemp, false));

                    holder.binding.humidityLayout.setLabel(language.get("EventCondenserTemperature", "Condenser Temperature"));
                    holder.binding.humidityLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, condenserTemp, false));

                    holder.binding.ambientLightLayout.setLabel(language.get("EventEvaporatorTemperature", "Evaporator Temperature"));
                    holder.binding.ambientLightLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, evaporatorTemp, false));

                }
                else if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                    // SollatekGBR4 reports two probe temperatures, shown in the temperature and
                    // humidity slots.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    String probOneTemp = eventMap.get("probOneTemperature");
                    String probTwoTemp = eventMap.get("probTwoTemperature");

                    holder.binding.temperatureLayout.setLabel(language.get("EventProbOneTemperature", "Prob 1 Temperature"));
                    holder.binding.temperatureLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, probOneTemp, false));

                    holder.binding.humidityLayout.setLabel(language.get("EventProbTwoTemperature", "Prob 2 Temperature"));
                    holder.binding.humidityLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, probTwoTemp, false));
                }

                else if (smartDeviceType == SmartDeviceType.SollatekGBR1
                        || smartDeviceType == SmartDeviceType.SollatekFDEx3
                        || smartDeviceType == SmartDeviceType.SollatekFDE
                        || smartDeviceType == SmartDeviceType.SollatekFDEx2_V2
                        || smartDeviceType == SmartDeviceType.SollatekGMC43) {

                    // For this group the regulation probe is shown as the cooler temperature and
                    // the defrost probe as the evaporator temperature.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    String regulationProbeTemp = eventMap.get("RegulationProbeTemp");
                    String defrostProbeTemp = eventMap.get("DefrostProbeTemp");

                    holder.binding.temperatureLayout.setLabel(language.get("EventCoolerTemperature", "Cooler Temperature"));
                    holder.binding.temperatureLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, regulationProbeTemp, false));

                    holder.binding.humidityLayout.setLabel(language.get("EventEvaporatorTemperature", "Evaporator Temperature"));
                    holder.binding.humidityLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, defrostProbeTemp, false));

                }
                else {

                    // All other devices show the model's temperature, an ambient light class and a
                    // battery health class.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);
                    holder.binding.batteryLevelLayout.setVisibility(View.VISIBLE);

                    holder.binding.temperatureLayout.setLabel(language.get("EventTemperature", "Temperature"));
                    holder.binding.ambientLightLayout.setLabel(language.get("EventAmbientLight", "Ambient Light"));
                    holder.binding.batteryLevelLayout.setLabel(language.get("EventBatteryLevel", "Battery Level"));

                    holder.binding.temperatureLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, bleTagModel.getTemperatureValue(), false));

                    // The raw light reading is turned into one of four classes, with thresholds
                    // that depend on the device family.
                    float lightVal = bleTagModel.getAmbientlightValue();

                    // Camera vision scale: above 23 is full, 6 to 23 is medium, 4 up to (but not
                    // including) 6 is low, and anything under 4 is no light. For example, 5.0
                    // gives Low light and 23.0 gives Medium light.
                    if (SmartDeviceType.isSmartCameraVision(smartDeviceType)) {
                        String lightAmountStr = "";

                        if (lightVal > 23)
                            lightAmountStr = language.get("EventFullLight", "Full light");

                        else if (lightVal <= 23 && lightVal >= 6)
                            lightAmountStr = language.get("EventMediumLight", "Medium light");

                        else if (lightVal < 6 && lightVal >= 4)
                            lightAmountStr = language.get("EventLowLight", "Low light");

                        else
                            lightAmountStr = language.get("EventNoLight", "No light");

                        holder.binding.ambientLightLayout.setValue(lightAmountStr);

                    } else if (SmartDeviceType.isSmartTag(smartDeviceType)
                            || smartDeviceType == SmartDeviceType.TemperatureTracker
                            || smartDeviceType == SmartDeviceType.DoitBeacon
                            || smartDeviceType ==SmartDeviceType.SmartTagAON) {

                        // Tag-style scale: above 161 is full, 100 to 161 is medium, 10 up to (but
                        // not including) 100 is low, and anything else is no light. For example,
                        // 120 gives Medium light and 9.5 gives No light.
                        String lightAmountStr = "";

                        if (lightVal > 161)
                            lightAmountStr = language.get("EventFullLight", "Full light");

                        else if (lightVal <= 161 && lightVal >= 100)
                            lightAmountStr = language.get("EventMediumLight", "Medium light");

                        else if (lightVal < 100 && lightVal >= 10)
                            lightAmountStr = language.get("EventLowLight", "Low light");

                        else
                            lightAmountStr = language.get("EventNoLight", "No light");

                        holder.binding.ambientLightLayout.setValue(lightAmountStr);
                    }

                    // Battery level is classed on one of two scales. The result is held in
                    // eventTypeVariable only until it is written to the battery row.
                    int batteryLevel = bleTagModel.getBatteryLevel();

                    // Percentage-style scale for tags, camera vision and SmartTagAON: 80 gives
                    // Excellent, 60 Good, 30 Fair, and 0 to 25 Poor. A negative level matches no
                    // branch and leaves the text empty.
                    if (SmartDeviceType.isSmartTag(smartDeviceType)
                            || SmartDeviceType.isSmartCameraVision(smartDeviceType)
                            || smartDeviceType == SmartDeviceType.SmartTagAON) {

                        if (batteryLevel > 75)
                            eventTypeVariable = language.get("EventExcellentHealth", "Excellent Health");

                        else if (batteryLevel > 50)
                            eventTypeVariable = language.get("EventGoodHealth", "Good Health");

                        else if (batteryLevel > 25)
                            eventTypeVariable = language.get("EventFairHealth", "Fair Health");

                        else if (batteryLevel >= 0)
                            eventTypeVariable = language.get("EventPoorHealth", "Poor Health");

                    } else {
                        // Raw-value scale for the remaining devices: 205 and above is Excellent,
                        // 196 to 204 Good, 189 to 195 Fair, and 180 to 188 Poor. For example, 200
                        // gives Good Health. At 179 or below no branch matches, so the text stays
                        // the empty string it started with in this case.
                        if (batteryLevel > 204)
                            eventTypeVariable = language.get("EventExcellentHealth", "Excellent Health");
                        else if (batteryLevel <= 204 && batteryLevel > 195)
                            eventTypeVariable = language.get("EventGoodHealth", "Good Health");
                        else if (batteryLevel <= 195 && batteryLevel > 188)
                            eventTypeVariable = language.get("EventFairHealth", "Fair Health");
                        else if (batteryLevel <= 188 && batteryLevel > 179)
                            eventTypeVariable = language.get("EventPoorHealth", "Poor Health");
                    }

                    // The battery row receives the health text now, before the variable is reused
                    // for the event type below.
                    holder.binding.batteryLevelLayout.setValue(eventTypeVariable);
                }

                // Assigned after all device branches, so every health event reports the same type
                // text whichever layout ran. This replaces the battery text computed above.
                eventTypeVariable = "Health Event";
                break;

            case IMAGE_EVENT:

                // Image events reuse slots: the temperature slot shows the first angle, the
                // humidity slot the second angle and the door slot the image sequence number.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                holder.binding.doorLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventAngleOne", "Angle 1"));
                holder.binding.humidityLayout.setLabel(language.get("EventAngleTwo", "Angle 2"));
                holder.binding.doorLayout.setLabel(language.get("EventSequence", "Sequence"));

                holder.binding.temperatureLayout.setValue(Float.toString(bleTagModel.getAngle()));
                holder.binding.humidityLayout.setValue(Float.toString(bleTagModel.getAngle2()));
                holder.binding.doorLayout.setValue(Long.toString(bleTagModel.getImageSequence()));

                eventTypeVariable = "Image Event";
                break;

            case DOOR_EVENT:

                // Door events show start time, duration and door state. Some device families add
                // extra rows.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                holder.binding.doorLayout.setVisibility(View.VISIBLE);

                // The door state comes from the event map as stored text, not from the model's
                // door text used by the health and motion cases.
                String doorStatus = eventMap.get("DoorStatus");

                holder.binding.temperatureLayout.setLabel(language.get("EventStartTimeMovement", "Start Time movement"));
                holder.binding.humidityLayout.setLabel(language.get("EventDuration", "Duration"));
                holder.binding.doorLayout.setLabel(language.get("EventDoor", "Door"));

                holder.binding.doorLayout.setValue(doorStatus);

                if (SmartDeviceType.isSmartTag(smartDeviceType)
                        || smartDeviceType == SmartDeviceType.SmartTagLoRa
                        || smartDeviceType == SmartDeviceType.TemperatureTracker
                        || smartDeviceType == SmartDeviceType.DoitBeacon
                        || smartDeviceType == SmartDeviceType.SmartTagAON) {

                    // Tag-style devices add the temperatures recorded at door open and at door
                    // close, placed in the ambient light and battery slots.
                    holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);
                    holder.binding.batteryLevelLayout.setVisibility(View.VISIBLE);

                    holder.binding.ambientLightLayout.setLabel(language.get("EventDoorOpenTemp", "Door Open Temp"));
                    holder.binding.batteryLevelLayout.setLabel(language.get("EventDoorCloseTemp", "Door Close Temp"));

                    holder.binding.ambientLightLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, eventMap.get("DoorOpenTemp"), false));
                    holder.binding.batteryLevelLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, eventMap.get("DoorCloseTemp"), false));
                }

                else if (SmartDeviceType.isSmartCameraVision(smartDeviceType)) {

                    // Camera vision devices add an error-code row, shown only when the code string
                    // is non-empty.
                    String visionErrorCodes = bleTagModel.getVisionErrorCodes();

                    if (visionErrorCodes.length() > 0) {
                        holder.binding.activePowerLayout.setVisibility(View.VISIBLE);
                        holder.binding.activePowerLayout.setLabel(language.get("EventVisionErrorCodes", "Vision Error Codes"));
                        holder.binding.activePowerLayout.setValue(visionErrorCodes);
                    }
                }

                // The start time is formatted like the event time.
                holder.binding.temperatureLayout.setValue(Utils.getDateToString(bleTagModel.getStartTime()));
                // Duration is whole seconds: the millisecond difference divided by 1000 with
                // integer division. For example, a start at 10:00:00.000 and an event at
                // 10:01:35.600 give 95600 ms, shown as "95".
                holder.binding.humidityLayout.setValue(Long.toString(((bleTagModel.getEventTime().getTime() - bleTagModel.getStartTime().getTime()) / 1000)));

                eventTypeVariable = "Door Event";
                break;

            case MOTION_TIME:

                // Motion time uses the same three rows as a door event, but the door text comes
                // from the model instead of the map.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                holder.binding.doorLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventStartTimeMovement", "Start Time movement"));
                holder.binding.humidityLayout.setLabel(language.get("EventDuration", "Duration"));
                holder.binding.doorLayout.setLabel(language.get("EventDoor", "Door"));

                holder.binding.doorLayout.setValue(bleTagModel.getDoorStatusText());

                holder.binding.temperatureLayout.setValue(Utils.getDateToString(bleTagModel.getStartTime()));
                holder.binding.humidityLayout.setValue(Long.toString(((bleTagModel.getEventTime().getTime() - bleTagModel.getStartTime().getTime()) / 1000)));

                eventTypeVariable = "Motion Time";
                break;

            case LINEAR_MOTION:

                // DoitBeacon linear-motion records carry proximity data, so they are shown as a
                // proximity event with the other device's id and total time taken from the map.
                if (smartDeviceType == SmartDeviceType.DoitBeacon) {
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    holder.binding.temperatureLayout.setLabel(language.get("EventDeviceId", "Device Id"));
                    holder.binding.humidityLayout.setLabel(language.get("EventTotalTime", "Total Time"));

                    holder.binding.temperatureLayout.setValue(eventMap.get("ProximityDeviceId"));
                    holder.binding.humidityLayout.setValue(eventMap.get("ProximityTotalTime"));

                    eventTypeVariable = "Proximity Event";
                }

                else {
                    // Other devices show a distance with a unit, an angle and the magnet X value.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                    holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);

                    holder.binding.temperatureLayout.setLabel(language.get("Distance", "Distance"));
                    holder.binding.humidityLayout.setLabel(language.get("EventAngle", "Angle"));
                    holder.binding.ambientLightLayout.setLabel(language.get("EventMagnetX", "Magnet X"));

                    String exponent = "";

                    // A zero high byte means centimetres. Any other value starts as "N/A" until a
                    // later check picks a unit; for example, a high byte of 1 becomes metres,
                    // shown as "37 m" when the low byte is 37.
                    if (bleTagModel.getDistanceMsb() == 0) exponent = "cm"; // cm
                    else exponent = "N/A";

                    if (bleTagModel.getDistanceMsb() == 1) exponent = "m"; // m

                    // For larger values the top two bits of the byte pick the unit: 0x45 is
                    // "01000101", whose prefix "01" selects m. The binary text is padded to eight
                    // digits so leading zeros count. A prefix matching none of the three keeps
                    // "N/A".
                    if (bleTagModel.getDistanceMsb() > 1) {
                        // For example, 5 becomes "101", is padded to "00000101", and its prefix
                        // "00" selects cm.
                        String msb = String.format("%8s", Integer.toBinaryString(bleTagModel.getDistanceMsb())).replace(' ', '0');
                        String power = msb.substring(0, 2);

                        if (power.equals("00")) exponent = "cm"; // cm
                        if (power.equals("01")) exponent = "m"; // m
                        if (power.equals("10")) exponent = "ft"; // ft
                    }

                    // The low byte is shown as the number, followed by the unit chosen above, such
                    // as "250 ft".
                    holder.binding.temperatureLayout.setValue(bleTagModel.getDistanceLsb() + " " + exponent);
                    holder.binding.humidityLayout.setValue(Float.toString(bleTagModel.getAngle()));
                    holder.binding.ambientLightLayout.setValue(Float.toString(bleTagModel.getMagnetX()));

                    eventTypeVariable = "Linear Motion";
                }
                break;

            case POWER_EVENT:

                // Power events use a single row. Humidity and ambient light are set to GONE again
                // here, although they were already hidden.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.GONE);
                holder.binding.ambientLightLayout.setVisibility(View.GONE);

                // SmartTrackAON4G reports a reset reason code instead of a power status. Both are
                // shown as the stored map text.
                if (smartDeviceType == SmartDeviceType.SmartTrackAON4G) {

                    holder.binding.temperatureLayout.setLabel(language.get("EventResetReasonCode", "Reset Reason Code"));
                    holder.binding.temperatureLayout.setValue(eventMap.get("ResetReasonCode"));

                } else {

                    String powerStatus = eventMap.get("PowerStatus");

                    holder.binding.temperatureLayout.setLabel(language.get("EventPowerStatus", "Power Status"));
                    holder.binding.temperatureLayout.setValue(powerStatus);
                }

                eventTypeVariable = "Power Event";
                break;

            case ALARM_ERROR_EVENT:

                // All ten optional rows are hidden again before this case chooses between the
                // error layout and the detail link.
                holder.binding.temperatureLayout.setVisibility(View.GONE);
                holder.binding.humidityLayout.setVisibility(View.GONE);
                holder.binding.ambientLightLayout.setVisibility(View.GONE);
                holder.binding.batteryLevelLayout.setVisibility(View.GONE);
                holder.binding.doorLayout.setVisibility(View.GONE);
                holder.binding.activePowerLayout.setVisibility(View.GONE);
                holder.binding.reactivePowerLayout.setVisibility(View.GONE);
                holder.binding.reactiveEnergyLayout.setVisibility(View.GONE);
                holder.binding.apparentPowerLayout.setVisibility(View.GONE);
                holder.binding.apparentEnergyLayout.setVisibility(View.GONE);

                String errorCode = eventMap.get("ErrorCode");

                // TextUtils.isEmpty is true for null and for "", so both a missing key and an
                // empty code lead to the alarm-detail branch.
                if (!TextUtils.isEmpty(errorCode)) {

                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                    holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);

                    // The last error time is shown exactly as stored in the map; it is not
                    // reformatted.
                    String lastErrorOccurTime = eventMap.get("LastErrorOccurTime");

                    holder.binding.temperatureLayout.setLabel(language.get("EventErrorCode", "Error Code"));
                    holder.binding.temperatureLayout.setValue(errorCode);

                    holder.binding.humidityLayout.setLabel(language.get("EventLastErrorOccurTime", "Last Error Occur Time"));
                    holder.binding.humidityLayout.setValue(lastErrorOccurTime);

                    holder.binding.ambientLightLayout.setLabel(language.get("EventErrorMessage", "Error Message"));
                    holder.binding.ambientLightLayout.setValue(eventMap.get("ErrorDetail"));

                    eventTypeVariable = "Error Event";
                }
                else
                {
                    // Without an error code the card shows a single "See Details" entry in the
                    // door row. Tapping it opens a dialog built from this event's map and device
                    // type, which the lambda captures at bind time.
                    holder.binding.doorLayout.setVisibility(View.VISIBLE);
                    holder.binding.doorLayout.setLabel(language.get("EventDetail","Detail"));
                    String seeDetails = language.get("EventSeeDetails","See Details");

                    holder.binding.doorLayout.setSpannedValue(seeDetails);
                    holder.binding.doorLayout.setOnClickListener(v -> showDialogForAlarmEvent(context, eventMap, smartDeviceType));

                    eventTypeVariable = "Alarm Event";
                }
                break;

            case ENVIRONMENT:

                // Only these sixteen device types get environment rows. For any other device every
                // optional row stays hidden and the type row is blank.
                if (smartDeviceType == SmartDeviceType.ImberaCMD
                        || smartDeviceType == SmartDeviceType.SollatekFFMB
                        || smartDeviceType == SmartDeviceType.SollatekFFM2BB
                        || smartDeviceType == SmartDeviceType.SollatekFFM4BB
                        || smartDeviceType == SmartDeviceType.SollatekFDE
                        || smartDeviceType == SmartDeviceType.SollatekFDEx2_V2
                        || smartDeviceType == SmartDeviceType.SollatekFDEx3
                        || smartDeviceType == SmartDeviceType.SollatekGMC43
                        || smartDeviceType == SmartDeviceType.SollatekFFX
                        || smartDeviceType == SmartDeviceType.SollatekFFXY
                        || smartDeviceType == SmartDeviceType.SollatekFFXV2
                        || smartDeviceType == SmartDeviceType.SollatekFFXYV2
                        || smartDeviceType == SmartDeviceType.SollatekGBR3
                        || smartDeviceType == SmartDeviceType.SollatekJEA
                        || smartDeviceType == SmartDeviceType.SollatekGMC4
                        || smartDeviceType == SmartDeviceType.SollatekGMC4V2) {

                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    String environmentTemperature = eventMap.get("environmentTemperature");
                    String coolerVoltage = eventMap.get("coolerVoltage");

                    holder.binding.temperatureLayout.setLabel(language.get("EventCoolerVoltage", "Cooler Voltage"));
                    // The voltage text gets a "V" suffix, so "230" is shown as "230V".
                    holder.binding.temperatureLayout.setValue(coolerVoltage + "V");

                    holder.binding.humidityLayout.setLabel(language.get("EventEnvironmentTemperature", "Environment Temperature"));
                    holder.binding.humidityLayout.setValue(WHUtils.getCelsiusAndFahrenheitTemp(context, environmentTemperature, false));

                    eventTypeVariable = "Environment";
                }
                break;

            case POWER_MONITOR:

                // Power monitor is the only case that shows all ten optional rows. The last five
                // keep the power labels set during localization, and the first five are relabelled
                // here.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                holder.binding.ambientLightLayout.setVisibility(View.VISIBLE);
                holder.binding.batteryLevelLayout.setVisibility(View.VISIBLE);
                holder.binding.doorLayout.setVisibility(View.VISIBLE);

                holder.binding.activePowerLayout.setVisibility(View.VISIBLE);
                holder.binding.reactivePowerLayout.setVisibility(View.VISIBLE);
                holder.binding.reactiveEnergyLayout.setVisibility(View.VISIBLE);
                holder.binding.apparentPowerLayout.setVisibility(View.VISIBLE);
                holder.binding.apparentEnergyLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventInstantCurrent", "Instant Current"));
                holder.binding.doorLayout.setLabel(language.get("Voltage", "Voltage"));
                holder.binding.humidityLayout.setLabel(language.get("EventFrequency", "Frequency"));
                holder.binding.ambientLightLayout.setLabel(language.get("EventPowerFactor", "Power Factor"));
                holder.binding.batteryLevelLayout.setLabel(language.get("EventActiveEnergy", "Active Energy"));

                holder.binding.doorLayout.setValue(Float.toString(bleTagModel.getVoltage()));
                holder.binding.temperatureLayout.setValue(Float.toString(bleTagModel.getInstantCurrent()));
                holder.binding.humidityLayout.setValue(Float.toString(bleTagModel.getFrequency()));
                holder.binding.ambientLightLayout.setValue(Float.toString(bleTagModel.getPowerFactor()));
                holder.binding.batteryLevelLayout.setValue(Float.toString(bleTagModel.getActiveEnergy()));
                holder.binding.activePowerLayout.setValue(Float.toString(bleTagModel.getActivePower()));
                holder.binding.reactiveEnergyLayout.setValue(Float.toString(bleTagModel.getReactivEnergy()));
                holder.binding.reactivePowerLayout.setValue(Float.toString(bleTagModel.getReactivePower()));
                holder.binding.apparentEnergyLayout.setValue(Float.toString(bleTagModel.getApparentEnergy()));
                holder.binding.apparentPowerLayout.setValue(Float.toString(bleTagModel.getApparentPower()));

                eventTypeVariable = "Power Monitor";
                break;

            // PING and the other empty cases below show only id, type and time, with a blank type.
            case PING:
                break;

            // Diagnostic device branches are tried in order and the first match wins. The
            // SmartTagAON and generic Sollatek branches break out early to keep their own type
            // text. Every other path, including a device that matches no branch, ends with the
            // type "Diagnostic". The six Sollatek types listed in an earlier branch therefore
            // never reach the generic Sollatek branch.
            case DIAGONSTIC_EVENT:

                if (smartDeviceType == SmartDeviceType.SmartTagM4G) {
                    // SmartTagM4G shows the module type and its magnetometer calibration data as
                    // stored strings.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    String moduleType = eventMap.get("ModuleType");
                    String smartTagMDataStatus = eventMap.get("SmartTagMData");

                    holder.binding.temperatureLayout.setLabel(language.get("Module Type", "Module Type"));
                    holder.binding.humidityLayout.setLabel(language.get("EventMagCalibrationStatus", "Mag Calibration Status"));

                    holder.binding.temperatureLayout.setValue(moduleType);
                    holder.binding.humidityLayout.setValue(smartTagMDataStatus);

                } else if (SmartDeviceType.isSmartHub(smartDeviceType)) {

                    // Smart hubs store numeric codes, which are converted to text by the three
                    // lookup helpers.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);
                    holder.binding.doorLayout.setVisibility(View.VISIBLE);

                    holder.binding.doorLayout.setLabel(language.get("Module Type", "Module Type"));
                    holder.binding.temperatureLayout.setLabel(language.get("EventModuleActivity", "Module Activity"));
                    holder.binding.humidityLayout.setLabel(language.get("EventActivityStatus", "Activity Status"));

                    // requireNonNull throws NullPointerException when a key is absent, and
                    // parseInt throws NumberFormatException for non-numeric text. Neither is
                    // caught, so such an event ends the bind with an exception.
                    int moduleType = Integer.parseInt(Objects.requireNonNull(eventMap.get("ModuleType")));
                    String moduleTypeString = getModuleType(moduleType);
                    holder.binding.doorLayout.setValue(moduleTypeString);

                    int moduleActivity = Integer.parseInt(Objects.requireNonNull(eventMap.get("ModuleActivity")));
                    String moduleActivityString = getModuleActivity(moduleActivity);
                    holder.binding.temperatureLayout.setValue(moduleActivityString);

                    int activityStatus = Integer.parseInt(Objects.requireNonNull(eventMap.get("ActivityStatus")));
                    String activityStatusString = getActivityStatus(activityStatus);
                    holder.binding.humidityLayout.setValue(activityStatusString);

                } else if (SmartDeviceType.isSmartTag(smartDeviceType)
                        || SmartDeviceType.isDoitBeacon(smartDeviceType)
                        || SmartDeviceType.isSmartCameraVision(smartDeviceType)
                        || smartDeviceType == SmartDeviceType.TemperatureTracker) {

                    // Tags, DoitBeacons, camera vision and TemperatureTracker show an activity
                    // name derived from both codes, plus the activity status as a plain number.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                    holder.binding.temperatureLayout.setLabel(language.get("Module Type", "Module Type"));
                    holder.binding.humidityLayout.setLabel(language.get("EventActivityStatus", "Activity Status"));

                    int moduleType = Integer.parseInt(Objects.requireNonNull(eventMap.get("ModuleType")));
                    int moduleActivity = Integer.parseInt(Objects.requireNonNull(eventMap.get("ModuleActivity")));

                    // Smart tag and vision share module ids and some activities, so one lookup serves both.
                    // if no match this function will return "". The function below require Module type and module activity.
                    String moduleActivityStr = getModuleActivityTagAndVision(moduleType, moduleActivity);

                    holder.binding.temperatureLayout.setValue(moduleActivityStr);

                    int activityStatus = Integer.parseInt(Objects.requireNonNull(eventMap.get("ActivityStatus")));

                    // The status is shown as the parsed integer, so a stored "07" is displayed as
                    // "7".
                    String activityStatusStr = String.valueOf(activityStatus);

                    holder.binding.humidityLayout.setValue(activityStatusStr);

                } else if (smartDeviceType == SmartDeviceType.SollatekFFM2BB
                        || smartDeviceType == SmartDeviceType.SollatekFFX
                        || smartDeviceType == SmartDeviceType.SollatekGMC4
                        || smartDeviceType == SmartDeviceType.SollatekFFXY
                        || smartDeviceType == SmartDeviceType.SollatekFFXV2
                        || smartDeviceType == SmartDeviceType.SollatekFFXYV2) {

                    // For these Sollatek types the row label is the raw ModuleActivity text from
                    // the map, not a localized key.
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                    holder.binding.temperatureLayout.setLabel(eventMap.get("ModuleActivity"));
                    holder.binding.temperatureLayout.setValue(eventMap.get("DiagnosticModuleData"));
                } else if (smartDeviceType == SmartDeviceType.StockSensor) {

                    // StockSensor shows one distance value in millimetres, read as stored.
                    holder.binding.doorLayout.setVisibility(View.VISIBLE);
                    holder.binding.doorLayout.setLabel(language.get("EventDistanceMM", "Distance(mm)"));
                    holder.binding.doorLayout.setValue(eventMap.get("DiagnosticModuleDistance"));

                } else if (smartDeviceType == SmartDeviceType.SmartTagAON) {

                    // SmartTagAON shows one data row, and its module type is used as the event
                    // type.
                    holder.binding.doorLayout.setVisibility(View.VISIBLE);

                    String moduleType = eventMap.get("ModuleType");

                    // An absent or empty module type falls back to the library's diagnostic
                    // constant, so the type row is never blank here.
                    if (TextUtils.isEmpty(moduleType))
                        moduleType = Utils.DIAGNOSTIC;

                    // GPRS is matched without regard to case. Other module types take their label
                    // from ModuleActivity, and the row is hidden when that text is empty. In that
                    // case the value is still set below but never seen.
                    if ("GPRS".equalsIgnoreCase(moduleType)) {
                        holder.binding.doorLayout.setLabel(language.get("GPRSStatus", "GPRS Status"));
                    } else {
                        if (!TextUtils.isEmpty(eventMap.get("ModuleActivity"))) {
                            holder.binding.doorLayout.setLabel(eventMap.get("ModuleActivity"));
                        } else {
                            holder.binding.doorLayout.setVisibility(View.GONE);
                        }
                    }

                    holder.binding.doorLayout.setValue(eventMap.get("DiagnosticModuleData"));

                    // The module type is shown as the event type
                    eventTypeVariable = moduleType;
                    // Breaking here skips the generic "Diagnostic" assignment, keeping the module
                    // type as the event type.
                    break;

                } else if (SmartDeviceType.isSollatekDevices(smartDeviceType)) {

                    // Any other Sollatek device is named by its module type: "10" gives the
                    // run-hours type and every other value gives the general Sollatek type.
                    String moduleType = eventMap.get("ModuleType");
                    if ("10".equalsIgnoreCase(moduleType)) {
                        eventTypeVariable = "Run Hours Diagnostic Event";
                    } else {
                        eventTypeVariable = "Sollatek Diagnostic Event";
                    }

                    holder.binding.doorLayout.setVisibility(View.VISIBLE);
                    holder.binding.temperatureLayout.setVisibility(View.VISIBLE);

                    holder.binding.doorLayout.setLabel(language.get("Module Type", "Module Type"));
                    holder.binding.doorLayout.setValue(moduleType);

                    holder.binding.temperatureLayout.setLabel(eventMap.get("ModuleActivity"));
                    holder.binding.temperatureLayout.setValue(eventMap.get("DiagnosticModuleData"));
                    break;

                }

                // Reached by the diagnostic branches that do not break early, and when no device
                // branch matched; in that case only id, type and time are shown.
                eventTypeVariable = "Diagnostic";

                break;

            // Movement start and duration are shown as the stored map strings. No type text is
            // set, so the type row stays blank.
            case MOVEMENT_EVENT:

                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventStartTimeMovement", "Start Time movement"));
                holder.binding.humidityLayout.setLabel(language.get("EventDuration", "Duration"));

                holder.binding.temperatureLayout.setValue(eventMap.get("MovementStartTime"));
                holder.binding.humidityLayout.setValue(eventMap.get("DurationOfMovement"));
                break;

            case COMMAND_EXECUTED:
                break;

            case GPS_EVENT:
            case GPS_EVENT_ONE:
            case GPS_EVENT_TWO:
            case GPS_EVENT_THREE:
                // Coordinates are shown unformatted through Float.toString, with latitude in the
                // temperature slot and longitude in the humidity slot.
                holder.binding.temperatureLayout.setVisibility(View.VISIBLE);
                holder.binding.humidityLayout.setVisibility(View.VISIBLE);

                holder.binding.temperatureLayout.setLabel(language.get("EventLatitude", "Latitude"));
                holder.binding.humidityLayout.setLabel(language.get("EventLongitude", "Longitude"));

                holder.binding.temperatureLayout.setValue(Float.toString(bleTagModel.getLatitude()));
                holder.binding.humidityLayout.setValue(Float.toString(bleTagModel.getLongitude()));

                eventTypeVariable = "GPS Event";
                break;

            case UNDEFINED:
                break;

            case DEFAULT1:
                break;

            case DEFAULT:
                break;

            // Reached only by RecordType constants not named in any case above.
            default:
                eventTypeVariable = "Unknown record type";
                break;
        }

        // Written once after the switch, so whichever case ran supplies the type text.
        holder.binding.eventTypeLayout.setValue(eventTypeVariable);
        holder.binding.eventTimeLayout.setValue(Utils.getDateToString(bleTagModel.getEventTime()));

        // Applies to both alarm paths. The door value view is enabled, and only the underline bit
        // is removed with AND-NOT while the other paint flags are kept. For example, flags 0x09
        // (underline 0x08 plus 0x01) become 0x01.
        if (recordType == RecordType.ALARM_ERROR_EVENT){
            holder.binding.doorLayout.getValueView().setEnabled(true);
            holder.binding.doorLayout.getValueView().setPaintFlags(holder.binding.doorLayout.getValueView().getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Looks up the activity name by module type first and activity code second. Module 8 knows
     * activities 1 and 2, and module 9 knows 1 through 5. For example, (8, 2) gives Reset counts
     * and (9, 4) gives Status of GPS or WIFI.
     */
    private String getModuleActivityTagAndVision(int moduleTypeValue, int moduleActivityValue) {

        String status = "";


        if (moduleTypeValue == 8) {

            if (moduleActivityValue == 1) {
                status = language.get("BatteryVoltage", "Battery Voltage");
            } else if (moduleActivityValue == 2) {
                status = language.get("EventResetcounts", "Reset counts");
            }

        } else if (moduleTypeValue == 9) {

            if (moduleActivityValue == 1) {
                status = language.get("EventResetcounts", "Reset counts");

            } else if (moduleActivityValue == 2) {
                status = language.get("EventResetReason", "Reset Reason");

            } else if (moduleActivityValue == 3) {
                status = language.get("EventMagCalibrationStatus", "Mag Calibration Status");

            } else if (moduleActivityValue == 4) {
                status = language.get("EventStatusOfGPSOrWIFI", "Status of GPS or WIFI");

            } else if (moduleActivityValue == 5) {
                status = language.get("EventBatteryDeadCondition", "Battery Dead Condition");
            }

        }

        return status;
    }

    /**
     * Maps 1 to Battery Voltage and 2 to Battery Percentage; any other code gives an empty string.
     */
    private String getModuleActivityForFFMB(int moduleActivityValue) {

        String status = "";

        if (moduleActivityValue == 1) {
            status = language.get("BatteryVoltage", "Battery Voltage");

        } else if (moduleActivityValue == 2) {
            status = language.get("EventBatteryPercentage", "Battery Percentage");
        }

        return status;
    }

    /**
     * Only code 1 has a name (GPRS). Every other code returns an empty string, so the hub's module
     * row is blank for them.
     */
    private String getModuleType(int moduleTypeValue) {
        String type = "";
        if (moduleTypeValue == 1) {
            type = language.get("EventGPRS", "GPRS");
        }
        return type;

    }

    /**
     * Maps GPRS connection result codes 0 to 8 to messages. For example, 3 gives "Fail in Network
     * registration". Codes outside 0 to 8 return an empty string.
     */
    private String getActivityStatus(int activityStatusValue) {

        String status = "";

        switch (activityStatusValue) {

            case 0:
                status = language.get("SuccessfulGPRSConnection", "Successful GPRS Connection");

                break;

            case 1:
                status = language.get("NoResponseGPRS", "No Response from GPRS module");

                break;

            case 2:
                status = language.get("SIMNotDetected", "SIM not detected or Not working");

                break;

            case 3:
                status = language.get("FailNetworkRegistration", "Fail in Network registration");

                break;

            case 4:
                status = language.get("FailGPRSCommunication", "Fail in GPRS communication");

                break;

            case 5:
                status = language.get("FailLocalIP", "Fail in getting Local IP");

                break;

            case 6:
                status = language.get("FailURLConnection", "Fail in URL connection");

                break;

            case 7:
                status = language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send");

                break;

            case 8:
                status = language.get("BadCloudResponse", "Bad cloud response");

                break;
        }


        return status;
    }

    /**
     * Hub activity codes are sparse: 1, 2, 3, 6, 8, 10, 11, 16 and 19 have names. For example, 16
     * gives "GET DFU Info FROM CLOUD" and 4 gives an empty string.
     */
    private String getModuleActivity(int moduleActivityValue) {


        String status = "";

        switch (moduleActivityValue) {

            case 1:
                status = language.get("EventHubEventData", "HUB EVENT DATA");
                break;

            case 2:
                status = language.get("EventHubImageData", "HUB IMAGE DATA");
                break;

            case 3:
                status = language.get("EventSmartDeviceCommandListResponse", "Smart Device Command List Response");
                break;

            case 6:
                status = language.get("EventSmartDevicePingList", "Smart Device PING LIST");
                break;

            case 8:
                status = language.get("EventGetHubMacSerialRegistration", "GET HUB MAC SERIAL(Registration)");
                break;

            case 10:
                status = language.get("EventCellIdEvent", "Cell ID EVENT");
                break;

            case 16:
                status = language.get("EventGetDfuInfoFromCloud", "GET DFU Info FROM CLOUD");
                break;

            case 11:
                status = language.get("EventSmartDeviceCommandList", "Smart Device Command List");
                break;

            case 19:
                status = language.get("EventSmartDeviceVersionInfo", "Smart Device Version Info");
                break;
        }

        return status;
    }

    /**
     * Each tap builds a new dialog. Its list mixes HeaderSection entries, which start a section,
     * with EventAlarmChangeModel rows, which pair a localized label with the map value for one
     * key; that value is null when the key is absent. The device type selects one of four field
     * layouts, and any other type gives an empty list.
     */
    private void showDialogForAlarmEvent(Context context, Map<String, String> map, SmartDeviceType smartDeviceType) {
        // The dialog uses the app's WideDialog style.
        final Dialog dialog = new Dialog(context, R.style.WideDialog);
        // Inflated without a parent because the root becomes the dialog's content view below.
        EventAlarmDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.event_alarm_detail, null, false);
        // A window feature has to be requested before setContentView; Android throws if it is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // The Back text is the only control shown here for closing the dialog.
        binding.txtBack.setOnClickListener(v -> dialog.dismiss());

        binding.txtAlarmTitle.setText(language.get("AlarmDetail", "Alarm Detail"));
        binding.txtBack.setText(language.get("BACK", "Back"));

        List<Item> stringAlarmChanges = new ArrayList<>();

        // ImberaCMD lists two sections: operating state changes, then alarm flags and temperature
        // thresholds.
        if (smartDeviceType == SmartDeviceType.ImberaCMD) {

            stringAlarmChanges.add(new HeaderSection(language.get("EventChange", "Event Change")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStateOfOperation", "State Of Operation"), map.get("StateOfOperation")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventBuzzer", "Buzzer"), map.get("Buzzer")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventDeIcing", "De-icing"), map.get("Deicing")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("Fan", "Fan"), map.get("Fan")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("Light", "Light"), map.get("Light")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("Compressor", "Compressor"), map.get("Compressor")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStateLock", "State Lock"), map.get("StateLock")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStateBattery", "State Battery"), map.get("StateBattery")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCDFan", "CD Fan"), map.get("CDFan")));


            stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmChange", "Alarm Change")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCirculationCondenser","Circulation Condenser"), map.get("circulationCondenser")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("HighVoltage", "High Voltage"), map.get("highVoltage")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("LowVoltage", "Low Voltage"), map.get("lowVoltage")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventTemperatureOutsideExtreme", "Temperature Outside Extreme"), map.get("temperatureOutsideExtreme")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventFanCurrent", "Fan Current"), map.get("fanCurrent")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmDoor", "Alarm Door"), map.get("alarmDoor")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCompressorCurrent", "Compressor Current"), map.get("compressorCurrent")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("DoorStatus", "Door Status"), map.get("doorStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmCondenser", "Alarm Condenser"), map.get("alarmCondenser")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmDeficiency", "Alarm Deficiency"), map.get("alarmDeficiency")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmEvaporator", "Alarm Evaporator"), map.get("alarmEvaporator")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmFreezing", "Alarm Freezing"), map.get("alarmFreezing")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmRefrigerator", "Alarm Refrigerator"), map.get("alarmRefrigerator")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmCompressor", "Alarm Compressor"), map.get("alarmCompressor")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmEnvironment", "Alarm Environment"), map.get("alarmEnvironment")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmRecharging", "Alarm Recharging"), map.get("alarmRecharging")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventTcHotTemperature", "Tc (Hot Temperature)"), map.get("tc_hot_temperature")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventTbLowTemperature", "Tb (Low Temperature)"), map.get("tb_low_temperature")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventTHighTemperature", "T (High Temperature)"), map.get("t_high_temperature")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmTemperatureDeIcing", "Alarm Temperature De-icing"), map.get("alarmTemperature_decing")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmBatteryActivates", "Alarm Battery Activates"), map.get("alarmBatteryActivate")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAlarmTemperatureCompressor", "Alarm Temperature Compressor"), map.get("alarmTemperatureCompressor")));


        } else if (smartDeviceType == SmartDeviceType.SollatekGBR4) {

            // GBR4 lists alarm change bits, then status change bits, each read by its own map key.
            stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmChangeBit", "Alarm Change Bit")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventProbeOneStatus", "Probe 1 Status"), map.get("probe1Status")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventProbeTwoStatus", "Probe 2 Status"), map.get("probe2Status")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("DoorStatus", "Door Status"), map.get("doorStatus")));

            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("LowVoltage", "Low Voltage"), map.get("lowVoltage")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("HighVoltage", "High Voltage"), map.get("highVoltage")));

            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("CompressorRunningHours", "Compressor running continuously for more than 24 hours"), map.get("compressorRunning")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("TemperatureBelowZero", "Temperature is below 0 Deg C"), map.get("tempBelowZero")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("TemperatureAboveTen", "Temperature is above 10 Deg C"), map.get("tempAboveTen")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EcoMode", "Eco mode"), map.get("ecoMode")));

            stringAlarmChanges.add(new HeaderSection(language.get("EventStatusChangeBit", "Status Change Bit")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCompressorStatus", "Compressor Status"), map.get("compressorStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventHeaterStatus", "Heater Status"), map.get("heaterStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventFanStatus", "Fan Status"), map.get("fanStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventLightStatus", "Light Status"), map.get("lightStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventOperationMode", "Operation Mode"), map.get("operationMode")));


        } else if (smartDeviceType == SmartDeviceType.SollatekFFMB
                || smartDeviceType == SmartDeviceType.SollatekGBR3
                || smartDeviceType == SmartDeviceType.SollatekFFM2BB
                || smartDeviceType == SmartDeviceType.SollatekFFX
                || smartDeviceType == SmartDeviceType.SollatekFFXY
                || smartDeviceType == SmartDeviceType.SollatekFFXV2
                || smartDeviceType == SmartDeviceType.SollatekFFXYV2
                || smartDeviceType == SmartDeviceType.SollatekJEA
                || smartDeviceType == SmartDeviceType.SollatekGMC4) {

            // This controller family lists two alarm status sections, an operation status section
            // and a relay section, all read from "is"-prefixed or operationStatus keys.
            stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmStatusOne", "Alarm Status 1")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty", "Regulation Probe Faulty"), map.get("isRegulationFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty", "Defrost Probe Faulty"), map.get("isDefrostFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty", "Condenser Probe Faulty"), map.get("isCondenserFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty", "Ambient Probe Faulty"), map.get("isAmbientFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("DoorStatus", "Door Status"), map.get("isDoorOpen")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventDoorAlarm", "Door Alarm"), map.get("isDoorAlarm")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction", "Door Malfunction"), map.get("isDoorMalfunction")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty", "Refrigeration Faulty"), map.get("isRefrigerationFaulty")));

            stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmStatusTwo", "Alarm Status 2")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("HighVoltage", "High Voltage"), map.get("isVoltageHigh")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("LowVoltage", "Low Voltage"), map.get("isVoltageLow")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventDefrost", "Defrost"), map.get("isDefrost")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature", "Condenser High Temperature"), map.get("isCondenserTempHigh")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature", "Condenser Low Temperature"), map.get("isCondenserTempLow")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventPowerCut", "Power Cut"), map.get("isPowerCut")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventMovedTilted", "Moved/Tilted"), map.get("isMovedOrTilted")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCoolerDisable", "Cooler Disable"), map.get("isCoolerDisabled")));

            // SollatekJEA gets a third alarm section. Cooler Disable, read from the same key,
            // appears in both the second and third sections for this device.
            if (smartDeviceType == SmartDeviceType.SollatekJEA) {
                stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmStatusThree", "Alarm Status 3")));
                stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCoolerDisable", "Cooler Disable"), map.get("isCoolerDisabled")));
                stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventRemoteShutdownMode", "Remote Shutdown Mode"), map.get("isRemoteShutDown")));
            }

            stringAlarmChanges.add(new HeaderSection(language.get("EventOperationStatus", "Operation Status")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStatus1", "Status 1"), map.get("operationStatusOne")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStatus2", "Status 2"), map.get("operationStatusTwo")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventStatus3", "Status 3"), map.get("operationStatusThree")));

            stringAlarmChanges.add(new HeaderSection(language.get("EventRelayStatus", "Relay Status")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCompressorRelay", "Compressor Relay"), map.get("isCompressorIsOn")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventEvaporatorFanRelay", "Evaporator Fan Relay"), map.get("isEvaporatorIsOn")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCondenserFanRelay", "Condenser Fan Relay"), map.get("isCondenserIsOn")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventLightsRelay", "Lights Relay"), map.get("isLightsIsOn")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventHeaterRelay", "Heater Relay"), map.get("isHeaterIsOn")));

        } else if (smartDeviceType == SmartDeviceType.SollatekGBR1
                || smartDeviceType == SmartDeviceType.SollatekFDE
                || smartDeviceType == SmartDeviceType.SollatekFDEx2_V2
                || smartDeviceType == SmartDeviceType.SollatekGMC43) {

            // This group reuses the GBR4 probe and door labels but reads them from different keys,
            // and has no voltage or temperature threshold rows.
            stringAlarmChanges.add(new HeaderSection(language.get("EventAlarmChangeBit", "Alarm Change Bit")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventProbeOneStatus", "Probe 1 Status"), map.get("RegulationProbeFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventProbeTwoStatus", "Probe 2 Status"), map.get("DefrostProbeFaulty")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("DoorStatus", "Door Status"), map.get("GBR1AlarmDoorStatus")));

            stringAlarmChanges.add(new HeaderSection(language.get("EventStatusChangeBit", "Status Change Bit")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventCompressorStatus", "Compressor Status"), map.get("compressorStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventHeaterStatus", "Heater Status"), map.get("heaterStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventFanStatus", "Fan Status"), map.get("fanStatus")));
            stringAlarmChanges.add(new EventAlarmChangeModel(language.get("EventOperationMode", "Operation Mode"), map.get("operationMode")));
        }

        // The list is fully built before it is passed to the adapter. The dialog is shown only
        // after the recycler view has its adapter.
        EvenAlarmChangeAdapter eventAlarmChangeAdapter = new EvenAlarmChangeAdapter(context, stringAlarmChanges);
        binding.eventAlarmRecyclerView.setAdapter(eventAlarmChangeAdapter);
        dialog.show();
    }

    /**
     * Sets every row's default label. Cases that reuse a slot override its label afterwards, so
     * this must run before the switch on each bind.
     */
    private void setLocalization(EventHolder holder) {

        holder.binding.eventIdLayout.setLabel(language.get("EventId", "Event Id"));
        holder.binding.eventTypeLayout.setLabel(language.get("EventType", "Event Type"));
        holder.binding.eventTimeLayout.setLabel(language.get("EventTime", "Event Time"));
        holder.binding.doorLayout.setLabel(language.get("EventDoor", "Door"));
        holder.binding.temperatureLayout.setLabel(language.get("EventTemperature", "Temperature"));
        holder.binding.humidityLayout.setLabel(language.get("Humidity", "Humidity"));
        holder.binding.ambientLightLayout.setLabel(language.get("EventAmbientLight", "Ambient Light"));
        holder.binding.batteryLevelLayout.setLabel(language.get("EventBatteryLevel", "Battery Level"));

        holder.binding.activePowerLayout.setLabel(language.get("EventActivePower", "Active Power"));
        holder.binding.reactiveEnergyLayout.setLabel(language.get("EventReactiveEnergy", "Reactive Energy"));
        holder.binding.reactivePowerLayout.setLabel(language.get("EventReactivePower", "Reactive Power"));
        holder.binding.apparentEnergyLayout.setLabel(language.get("EventApparentEnergy", "Apparent Energy"));
        holder.binding.apparentPowerLayout.setLabel(language.get("EventApparentPower", "Apparent Power"));
    }

    /**
     * GONE, rather than INVISIBLE, lets hidden rows take no space in the card. The id, type and
     * time rows are never hidden.
     */
    private void hideViews(EventHolder holder) {

        holder.binding.doorLayout.setVisibility(View.GONE);
        holder.binding.temperatureLayout.setVisibility(View.GONE);
        holder.binding.humidityLayout.setVisibility(View.GONE);
        holder.binding.ambientLightLayout.setVisibility(View.GONE);
        holder.binding.batteryLevelLayout.setVisibility(View.GONE);
        holder.binding.activePowerLayout.setVisibility(View.GONE);
        holder.binding.reactiveEnergyLayout.setVisibility(View.GONE);
        holder.binding.reactivePowerLayout.setVisibility(View.GONE);
        holder.binding.apparentEnergyLayout.setVisibility(View.GONE);
        holder.binding.apparentPowerLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so the adapter never binds a position in that
        // case.
        if (eventList != null) {
            return eventList.size();
        } else
            return 0;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its private
     * binding is still reachable from the adapter's methods because the class is nested.
     */
    public class EventHolder extends RecyclerView.ViewHolder {

        private final EventDataItemBinding binding;

        public EventHolder(EventDataItemBinding eventDataItemBinding) {
            super(eventDataItemBinding.getRoot());
            binding = eventDataItemBinding;
        }
    }
}
