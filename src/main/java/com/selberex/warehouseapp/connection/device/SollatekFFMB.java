/*
 * Runs the configuration screen for a connected smart device through the application's shared
 * SmartDeviceManager. After onConnect, the nextStep and executeNextStep runnables send a fixed
 * list of read commands one at a time. Each reply reaches onCommandData, and showCommandData
 * copies its values into the dashboard views, records baselines and posts nextStep for the next
 * read. Users edit values through number, combo and time dialogs, which update the rows, set
 * change flags and reveal the Done button. Done runs nextSetStep and executeNextSetStep over a
 * fixed list of write steps: each step either skips itself when its value is unchanged or sends a
 * command whose acknowledged reply posts nextSetStep again. Every command is sent 600 ms after it
 * is queued and arms a 5 second cancelCommand timer that disconnects unless a reply clears it
 * first.
 */
package com.selberex.warehouseapp.connection.device;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberMultipleComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.EventDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.util.ProgressHelper;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDevicePingModel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives the device callbacks (connect, disconnect, command replies, event downloads) and
 * handles clicks on the dashboard rows, so one object both reads the device and applies the user's
 * edits. Step runnables, delayed command sends and the timeout all run on the main-looper handler
 * created in the constructor, so they execute one after another on the UI thread.
 */
public class SollatekFFMB implements SmartInterface, View.OnClickListener {

    private static final String TAG = "SollatekFFMB";
    private ActivityDashboardBinding binding;
    private Context context;
    /**
     * Main-looper handler; every step runnable, queued send and timeout is posted here, and
     * removeCallbacks on it is how pending work is cancelled.
     */
    private Handler handler;
    private Language language;
    private SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    /**
     * Dialogs are held in fields, and each dismiss listener reads the field when it fires, so it
     * reads selectedValue from whichever dialog of that kind was opened last.
     */
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    private CustomNumberMultipleComboSelectionDialog customMultipleComboDialog;
    /**
     * lastReadIndexValue is the device's last-read event index and the baseline
     * updateLastReadIndexCommand compares against; currentIndexValue is the device's current event
     * index, used as the last-index dialog's upper bound, where 0 means the device has no events
     * to edit.
     */
    private int lastReadIndexValue, currentIndexValue;
    private ProgressHelper progressHelper;

    /**
     * Values as last read from or written to the device; the write steps compare the rows against
     * them to decide whether a command is needed. They stay null until the read sequence fills
     * them.
     */
    private String initAddsPeriodInterval, initHeartBeatValue, initDiagnosticValue, initEnvironmentValue;
    /**
     * Change flags set by the edit handlers and cleared when the write sequence finishes.
     * isDeviceDetailRunning is true while the read sequence is filling the views: replies reach
     * showCommandData only then, and the switch listeners ignore changes made then, so loaded
     * values are not taken for user edits.
     */
    private boolean isStandByChanged = false, isDeviceDetailRunning = false, isGlobalTxPowerChanged = false,
            isGlobalTxPowerSavingChanged = false, isEnergySavingIntervalChanged = false, isOperationChangeLogValueChanged = false,
            isRelayChangeLogValueChanged = false;
    /**
     * Cursors for the write and read sequences; each holds the step most recently started, and the
     * next* runnables advance it before posting the matching execute* runnable.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Progress is shown at once and stays until a reply, the timeout, a disconnect or the end of
     * the read sequence dismisses it. setListeners runs last because it uses the binding, manager
     * and handler already assigned.
     */
    public SollatekFFMB(Context context, ActivityDashboardBinding binding, SmartDeviceCallback callback) {
        this.context = context;
        this.binding = binding;
        language = Language.getInstance();
        this.smartDeviceCallback = callback;
        // The manager comes from the application object, so its connection state and command
        // channel are shared with the rest of the app.
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * Wires each editable row to onClick and the three switches to change flags. hideShowViews
     * runs before the switch listeners are attached, so the standby state it sets at this point
     * cannot mark a change.
     */
    private void setListeners() {
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.diagnosticLayout.setOnClickListener(this);
            binding.itemDeviceStatus.environmentLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.energySavingStartEndTimeLayout.setOnClickListener(this);
            binding.txtDisableEnergySaving.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // The clock button sends the phone's current time, in whole seconds and formatted for
            // the default time zone, as a SET_REAL_TIME_CLOCK command that runs outside the Done
            // sequence.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> {
                updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault()));
            });
            hideShowViews();

            // A switch change only counts while no read is in progress; showCommandData calls
            // setChecked on these switches during the read sequence, and that change must not
            // reveal Done or schedule a write.
            binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isOperationChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isRelayChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            // The standby switch is set by hideShowViews from the device's stored status; the same
            // guard keeps that from counting as an edit once a read sequence is running.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Routes clicks on editable rows to their dialogs; a dialog only updates its row and shows
     * Done, and nothing is sent until Done starts the write sequence. Heartbeat, environment,
     * diagnostic, advertising and last-index edits are detected later by comparing with their
     * baselines, while the Tx power, power-saving and energy-saving rows set explicit flags.
     */
    @Override
    public void onClick(View v) {
        // Any click while the manager reports disconnected only shows an error dialog.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        // Done also requires isConnected, so it is blocked whenever the manager does not report a
        // live connection.
        if (v.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
                return;
            }

            // Restarting at START makes nextSetStep move to the first write step, and every step
            // is visited in order whichever row was edited; steps with nothing to send skip
            // themselves.
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.START;
            handler.post(nextSetStep);


        } else if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            // The iBeacon/Eddystone settings open in their own dialog fragment, which is given the
            // device callback passed to the constructor.
            new IBeaconEddystoneConfigurationDialog(smartDeviceCallback).show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (v.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // The first upper bound comes from the current-index row's text; a parse failure
                // is only logged because the bound is set again below from currentIndexValue.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            // With a current index of 0 there is no event to point at, so a toast is shown and the
            // dialog never opens.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }

            // The range is 0 up to the device's current index: with current index 42 any last-read
            // index from 0 to 42 can be picked. No flag is set; the write step compares the row
            // with lastReadIndexValue.
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.heartBeatLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // Heartbeat is kept to 1..60 minutes, which fits the single byte
            // updateHeartBeatIntervalCommand writes.
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.advtFrequencyLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons get a 100 ms floor and other devices 20 ms; both stop at 10000
            // ms, which fits the signed short updateAdvertisingCommand encodes.
            customDialog.setMinValue((!SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) ? 20 : 100);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // For third-party beacons the value must be a multiple of 100: 250 is rejected
                    // with a toast and leaves the row as it was, 300 is accepted.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.globalTxLayout) {
            // The row holds a dBm value; with nothing read yet there is nothing to convert, so the
            // dialog is not opened.
            if (TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                return;
            }

            // Converts dBm to a combo index with (dBm + 20) / 4: -20 gives 0, -4 gives 4, 0 gives
            // 5. Integer division truncates, so -6 gives 3.
            int selectedValue = ((Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue())) + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                int cloudSelectedValue = customComboDialog.selectedValue;
                // Picking the index already shown, or cancelling, leaves the row and the flag
                // untouched.
                if (cloudSelectedValue == selectedValue || customComboDialog.isCancelPressed) {
                    return;
                }

                // The chosen index is turned back into dBm with index * 4 - 20, so index 3 is
                // stored as -8, the text updateGlobalTxPower later writes as one byte.
                binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(((cloudSelectedValue * 4) - 20)));
                isGlobalTxPowerChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (v.getId() == R.id.advtFrequencyPowerSavingLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue());
            customDialog.setMinValue((!SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) ? 20 : 100);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(customDialog.selectedValue);
                    isGlobalTxPowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.globalTxPowerSavingLayout) {
            if (TextUtils.isEmpty(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                return;
            }

            // Same dBm-to-index conversion as the normal Tx row, applied to the power-saving Tx
            // value.
            int selectedValue = ((Integer.parseInt(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                int cloudSelectedValue = customComboDialog.selectedValue;
                if (cloudSelectedValue == selectedValue || customComboDialog.isCancelPressed) {
                    return;
                }

                binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(Integer.toString(((cloudSelectedValue * 4) - 20)));
                isGlobalTxPowerSavingChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (v.getId() == R.id.energySavingStartEndTimeLayout) {
            try {
                // The row text is start-end as HH:MM-HH:MM; 22:30-06:00 parses to 22, 30, 6 and 0.
                // An empty row or --:-- opens the dialog at 00:00 to 01:00.
                String value = binding.energySavingStartEndTimeLayout.getValue();
                int hour1 = 0, minute1 = 0, hour2 = 1, minute2 = 0;
                if (!value.equals("") && !value.equalsIgnoreCase("--:--")) {
                    String[] selectedDurations = value.split("-");
                    hour1 = Integer.parseInt(selectedDurations[0].split(":")[0]);
                    minute1 = Integer.parseInt(selectedDurations[0].split(":")[1]);
                    hour2 = Integer.parseInt(selectedDurations[1].split(":")[0]);
                    minute2 = Integer.parseInt(selectedDurations[1].split(":")[1]);
                }

                customMultipleComboDialog = new CustomNumberMultipleComboSelectionDialog(context, language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"), language.get("StartTime", "Start Time"), hour1, minute1, language.get("EndTime", "End Time"), hour2, minute2, WHConstant.timeRanges, WHConstant.timeValueRanges);
                customMultipleComboDialog.setOnDismissListener(dialog -> {
                    int cloudSelectedValue = customMultipleComboDialog.selectedValue;
                    int cloudSelectedValue2 = customMultipleComboDialog.selectedValue2;
                    int cloudSelectedValueTime1 = customMultipleComboDialog.selectedValueTime1;
                    int cloudSelectedValueTime2 = customMultipleComboDialog.selectedValueTime2;

                    // The row is parsed again, with zeros as defaults, to tell whether the pick
                    // differs from what is shown.
                    String currentValue = binding.energySavingStartEndTimeLayout.getValue();
                    int beforeHour1 = 0, beforeMinute1 = 0, beforeHour2 = 0, beforeMinute2 = 0;
                    if (!currentValue.equals("") && !currentValue.equalsIgnoreCase("--:--")) {
                        String[] selectedDurations = currentValue.split("-");
                        beforeHour1 = Integer.parseInt(selectedDurations[0].split(":")[0]);
                        beforeMinute1 = Integer.parseInt(selectedDurations[0].split(":")[1]);
                        beforeHour2 = Integer.parseInt(selectedDurations[1].split(":")[0]);
                        beforeMinute2 = Integer.parseInt(selectedDurations[1].split(":")[1]);
                    }

                    // && binds tighter than ||, so a cancel returns whatever the values are. With
                    // the row at --:--, a pick of 00:00-00:00 matches the zero defaults and is
                    // treated as unchanged.
                    if (cloudSelectedValue == beforeHour1 && cloudSelectedValue2 == beforeHour2 && beforeMinute1 == cloudSelectedValueTime1 && beforeMinute2 == cloudSelectedValueTime2 || customMultipleComboDialog.isCancelPressed) {
                        return;
                    }

                    // Zero-padded with English digits: 7, 5, 18, 0 becomes 07:05-18:00, the form
                    // updateEnergySavingIntervalValue later splits into minutes.
                    String newValue = String.format(Locale.ENGLISH, "%02d", cloudSelectedValue) + ":" + String.format(Locale.ENGLISH, "%02d", cloudSelectedValueTime1) + "-" + String.format(Locale.ENGLISH, "%02d", cloudSelectedValue2) + ":" + String.format(Locale.ENGLISH, "%02d", cloudSelectedValueTime2);
                    binding.energySavingStartEndTimeLayout.setValue(newValue);
                    isEnergySavingIntervalChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                });
                customMultipleComboDialog.setCanceledOnTouchOutside(false);
                customMultipleComboDialog.show();
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else if (v.getId() == R.id.diagnosticLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), binding.itemDeviceStatus.diagnosticLayout.getValue());
            // Diagnostic interval is 0..240 minutes; the environment row below uses 1..240, both
            // within the ranges their write steps encode.
            customDialog.setMinValue(0);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.diagnosticLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.environmentLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), binding.itemDeviceStatus.environmentLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.environmentLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.txtDisableEnergySaving) {
            // --:-- is the marker updateEnergySavingIntervalValue turns into the 01 FF FF FF FF
            // payload.
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a command only when a device is stored in the shared Utils slot, the manager exists
     * and it reports ready; otherwise it shows an error and sends nothing, so no reply arrives to
     * move a running sequence on. The read steps use this method; writes and the clock use the
     * identical FetchData.
     */
    private void fetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            } else if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            } else {
                executeCommand(command, data, 5000, false);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Queues the send 600 ms later on the main handler. At send time it drops any pending
     * cancelCommand and, for a positive duration, arms a fresh one, so only the latest command's
     * timeout is live. Every caller here passes 5000, so a command left unanswered for 5 seconds
     * leads to a disconnect; onCommandData and onConnect clear the timer.
     */
    private synchronized void executeCommand(Commands command, byte[] data, Integer timerduration, boolean smartDeviceCalled) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timerduration > 0) {
                handler.postDelayed(cancelCommand, timerduration);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, data);
            }
        }, 600);
    }

    /**
     * Stores the connected device in the shared Utils slot that fetchData checks, clears any
     * leftover timeout, refreshes visibility, and starts the read sequence from START after one
     * second. isDeviceDetailRunning is raised first so the replies reach showCommandData, which
     * keeps the reads moving.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }
            ((BaseActivity) context).runOnUiThread(() -> hideShowViews());
            isDeviceDetailRunning = true;

            if (handler != null) {
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shows the rows this device supports and hides sections that belong to other device types,
     * then sets the standby switch from the status stored on the connected device. Any failure
     * here, such as no device being stored yet, is only logged.
     */
    private void hideShowViews() {
        try {
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableOperationChangeLogLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableRelayChangeLogLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.diagnosticLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);

            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.gatewayMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

    }

    /**
     * Clearing isDeviceDetailRunning makes later switch changes count as edits and keeps a late
     * reply from advancing the read sequence; progress is dropped and a short toast is posted to
     * the UI thread.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;

        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Handles bulk event downloads: the raw bytes and the device are passed to EventDialog, with a
     * flag saying whether the operation was CURRENT_SENSOR_DATA.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands operation, ArrayList<BLETagModel> al, ByteArrayOutputStream bos) {
        progressHelper.dismissProgress();
        boolean isReadCurrentData = false;
        if (operation == Commands.CURRENT_SENSOR_DATA) {
            isReadCurrentData = true;
        }
        EventDialog dg = new EventDialog();
        Bundle b = new Bundle();
        b.putByteArray("EXTRA_EVENT_LIST", bos.toByteArray());
        b.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        b.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
        dg.setArguments(b);
        dg.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    /**
     * Progress text is received/total, for example 3/10 Data Downloading...
     */
    @Override
    public void onDataProgress(SmartDevice smartDevice, int received, int total) {
        progressHelper.showProgress(received + "/" + total + " Data Downloading...");
    }

    /**
     * Entry point for every command reply. It clears the timeout, handles a few commands
     * specially, reports when an event read finds no events, forwards data to showCommandData
     * while reading, and posts nextSetStep for acknowledged writes. The command type is taken from
     * the first entry, so the list must not be empty: get(0) on an empty list throws.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> al, ByteArrayOutputStream bos) {
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }
        if (smartDeviceManager == null) {
            return;
        }

        // A password validation reply is extended with firmware, STM firmware (only when its
        // version is non-zero), upgrade status and calibrated RSSI rows. The upgrade row reads
        // Must when an upgrade is available and Not required otherwise.
        if (al.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
            Commands command = al.get(0).Command;
            Utils.addCommandDataModel(al, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);
            if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                Utils.addCommandDataModel(al, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
            }
            Utils.addCommandDataModel(al, "Upgrade", (smartDeviceManager.isFirmwareUpgradeAvailable()) ? (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") : "Not required", 1, command);
            Utils.addCommandDataModel(al, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
        } else if (al.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
            // After the clock is set, the time is read back so the row shows the device's own
            // value.
            FetchData(Commands.CURRENT_TIME, null);
        } else if (al.get(0).Command == Commands.CURRENT_TIME) {
            for (CommandDataModel cd : al) {
                if (cd.Title.equalsIgnoreCase("time_of_device")) {
                    // Shown as the device time, a line break, then the phone's time, so the two
                    // can be compared on screen.
                    String dataValue = cd.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                    binding.itemDeviceStatus.currentTimeLayout.setValue(dataValue);
                }
            }
        }

        if (al.get(0).Command == Commands.FETCH_DATA || al.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || al.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
            for (CommandDataModel cd : al) {
                // An empty Total event counts as 0; zero events closes progress and shows a
                // no-events dialog on the UI thread.
                if (cd.Title.equalsIgnoreCase("Total event") && (TextUtils.isEmpty(cd.Data) ? 0 : Integer.parseInt(cd.Data)) == 0) {
                    ((BaseActivity) context).runOnUiThread(() -> {
                        progressHelper.dismissProgress();
                        WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> {
                            dialog.dismiss();
                        }, language.get("OK", "OK"));
                    });
                }
            }
        }

        // Replies reach showCommandData only during the read sequence, and that method is what
        // posts nextStep, so this gate is what drives the reads.
        if (isDeviceDetailRunning) {
            ((BaseActivity) context).runOnUiThread(() -> showCommandData(al));
        }

        // Acknowledged write commands move the write sequence on. SET_REAL_TIME_CLOCK is not
        // listed, so the clock button's command never advances it.
        Commands command = al.get(0).Command;
        if (command == Commands.SET_INTERVAL || command == Commands.MODIFY_LAST_READ_EVENT_INDEX || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SENSOR_THRESHOLD || command == Commands.SET_ADVERTISING_PERIOD || command == Commands.SET_SERIAL_NUMBER || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_GLOBAL_TX_POWER || command == Commands.SET_ENERGY_SAVING_MODE || command == Commands.SET_CHANGE_LOG || command == Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL || command == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
            Log.d(TAG, "showCommandData: currentSetStep Command => " + command.name());
            handler.post(nextSetStep);
        }
    }

    /**
     * Show device details on screen on connection
     **/
    private void showCommandData(ArrayList<CommandDataModel> al) {
        // Copies each reply entry into its view by command and title, and stores baselines for
        // heartbeat, environment, advertising period, diagnostic interval and both event indexes.
        // A parse error is logged and still posts nextStep, so one bad value does not stall the
        // reads, although the later entries of that reply are skipped.
        try {
            for (CommandDataModel a : al) {
                Commands command = a.Command;
                if (a.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (a.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(a.Data);
                        initAddsPeriodInterval = a.Data;
                    }
                    if (a.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(a.Data);
                        initHeartBeatValue = a.Data;
                    }
                    if (a.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(a.Data);
                        initEnvironmentValue = a.Data;
                    }
                } else if (a.Command == Commands.FIRMWARE_DETAIL) {
                    if (a.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(a.Data);

                        // Records the firmware version in the local ping table for every row with
                        // this device's MAC address; the text must parse as a number such as 3.2,
                        // otherwise the exception path takes over.
                        List<SqLiteSmartDevicePingModel> list = new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
                        for (SqLiteSmartDevicePingModel smod : list) {
                            smod.setId(smod.getId());
                            smod.setFirmwareVersion(Double.valueOf(a.Data));
                            smod.save(context);
                        }
                    }
                } else if (a.Command == Commands.EVENT_COUNT) {
                    if (a.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(a.Data);
                        // currentIndexValue bounds the last-index dialog; lastReadIndexValue is
                        // the baseline the last-index write step compares with. Non-numeric text
                        // throws and ends this reply's processing.
                        currentIndexValue = Integer.parseInt(a.Data);
                    }

                    if (a.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(a.Data);
                        lastReadIndexValue = Integer.parseInt(a.Data);
                    }
                } else if (a.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (a.Title.equalsIgnoreCase("global_tx_power")) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(a.Data);
                    }
                } else if (a.Command == Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                    if (a.Title.equalsIgnoreCase("advertisement_interval_power_saving")) {
                        binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(a.Data);
                    } else if (a.Title.equalsIgnoreCase("global_tx_power_saving")) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(a.Data);
                    }
                } else if (a.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                    // Every entry of this command, whatever its title, writes the same row, so the
                    // last entry in the reply is what shows.
                    binding.energySavingStartEndTimeLayout.setValue(a.Data);
                } else if (a.Command == Commands.GET_CHANGE_LOG) {
                    if (a.Title.equalsIgnoreCase("operation_change_log_value")) {
                        // A switch is on only when the value is exactly 1; any other text turns it
                        // off.
                        binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setChecked(a.Data.equals("1"));
                    }

                    if (a.Title.equalsIgnoreCase("relay_change_log_value")) {
                        binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setChecked(a.Data.equals("1"));
                    }
                } else if (a.Command == Commands.READ_DIAGNOSTIC_EVENT_INTERVAL) {
                    if (a.Title.equalsIgnoreCase("diagnostic_event_interval")) {
                        binding.itemDeviceStatus.diagnosticLayout.setValue(a.Data);
                        initDiagnosticValue = a.Data;
                    }
                } else if (a.Command == Commands.CURRENT_TIME) {
                    if (a.Title.equalsIgnoreCase("time_of_device")) {
                        String dataValue = a.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(dataValue);
                    }
                }
            }

            // The next read is posted only while the sequence runs; once it reaches IDLE, further
            // replies leave it there.
            if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats a millisecond timestamp in the default time zone as MM/dd/yyyy hh:mm:ss a; hh is
     * 12-hour and a adds AM or PM, so 15:05:09 shows as 03:05:09 PM. The English locale keeps
     * digits and the marker in English.
     */
    private String getCurrentDate(long timeInMilli) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMilli);
        return formatter.format(calendar.getTime());
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {
        // Do nothing
    }

    @Override
    public void onUpdateRssi(SmartDevice gd, int temperature, int signalStrength, double battery, String smartDeviceMacAddress) {
        // Do nothing
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice gd, boolean success, ByteArrayOutputStream bos) {
        // Do nothing
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int j) {
        // Do nothing
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean connected) {
        // Do nothing
    }

    /**
     * SET COMMAND
     */

    private final Runnable executeNextSetStep = () -> {
        // Runs the write method for the current step. Each method either sends its command, whose
        // acknowledged reply posts nextSetStep from onCommandData, or posts nextSetStep itself
        // when nothing changed; START and IDLE do nothing.
        switch (currentSetStep) {
            case UPDATE_HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case UPDATE_STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case UPDATE_LAST_EVENT_INDEX:
                updateLastReadIndexCommand();
                break;
            case UPDATE_GLOBAL_TX_POWER:
                updateGlobalTxPower();
                break;
            case UPDATE_ADVERTISING_COMMAND:
                updateAdvertisingCommand();
                break;
            case UPDATE_POWER_SAVING_ADVT_INTERVAL:
                updateAdvertisingIntervalPowerSavingModeCommand();
                break;
            case UPDATE_RELAY_CHANGE_LOG:
                setRelayLogChangeValue();
                break;
            case UPDATE_OPERATION_CHANGE_LOG:
                setOperationLogChangeValue();
                break;
            case UPDATE_ENERGY_SAVING_MODE:
                updateEnergySavingIntervalValue();
                break;
            case UPDATE_DIAGNOSTIC_INTERVAL:
                updateDiagnosticEventInterval();
                break;
            default:
                break;
        }
    };

    /**
     * Advances the write cursor and posts the matching write. The order comes from this switch,
     * not from the enum: heartbeat and environment, standby, last event index, global Tx,
     * advertising period, power-saving pair, relay log, operation log, energy saving, diagnostic
     * interval, then IDLE.
     */
    private final Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case START:
                currentSetStep = SetProcessStep.UPDATE_HEARTBEAT_INTERVAL;
                break;
            case UPDATE_HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.UPDATE_STANDBY_MODE_COMMAND;
                break;
            case UPDATE_STANDBY_MODE_COMMAND:
                currentSetStep = SetProcessStep.UPDATE_LAST_EVENT_INDEX;
                break;
            case UPDATE_LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.UPDATE_GLOBAL_TX_POWER;
                break;
            case UPDATE_GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.UPDATE_ADVERTISING_COMMAND;
                break;
            case UPDATE_ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.UPDATE_POWER_SAVING_ADVT_INTERVAL;
                break;
            case UPDATE_POWER_SAVING_ADVT_INTERVAL:
                currentSetStep = SetProcessStep.UPDATE_RELAY_CHANGE_LOG;
                break;
            case UPDATE_RELAY_CHANGE_LOG:
                currentSetStep = SetProcessStep.UPDATE_OPERATION_CHANGE_LOG;
                break;
            case UPDATE_OPERATION_CHANGE_LOG:
                currentSetStep = SetProcessStep.UPDATE_ENERGY_SAVING_MODE;
                break;
            case UPDATE_ENERGY_SAVING_MODE:
                currentSetStep = SetProcessStep.UPDATE_DIAGNOSTIC_INTERVAL;
                break;
            case UPDATE_DIAGNOSTIC_INTERVAL:
                currentSetStep = SetProcessStep.IDLE; // End of process
                break;
            default:
                break;
        }

        Log.d(TAG, "currentSetStep => " + currentSetStep.name());

        // On completion the change flags are cleared, the last index and advertising period become
        // the new baselines (heartbeat and environment baselines were updated before their send),
        // Done is hidden, progress closes and a success dialog is shown.
        if (currentSetStep == SetProcessStep.IDLE) {
            // Remove the runnable when done
            if (handler != null) {
                // Removing executeNextSetStep drops any write still queued on the handler.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }

            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isGlobalTxPowerSavingChanged = false;
            isEnergySavingIntervalChanged = false;
            isOperationChangeLogValueChanged = false;
            isRelayChangeLogValueChanged = false;
            isStandByChanged = false;
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
            AlertDialog.Builder ad = new AlertDialog.Builder(context);
            ad.setPositiveButton(language.get("OK", "OK"), null);
            ad.setTitle("Success");
            ad.setMessage("Selected values are updated successfully").show();
        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Builds the SET_REAL_TIME_CLOCK payload: the time text converted to seconds and written as an
     * unsigned 32-bit value, then, when the device supports it, the zone plus daylight offset in
     * minutes as two little-endian bytes. The command is sent only if every part encodes.
     */
    private void updateDateAndTimeCommand(String value) {
        if (smartDeviceManager == null) {
            return;
        }

        boolean success = true;
        Class[] classes = new Class[]{Date.class};
        Commands command = Commands.SET_REAL_TIME_CLOCK;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!writeByte(classes[0], null, baos, command, null, false, value)) {
            success = false;
        }

        if (smartDeviceManager != null && SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
            classes = new Class[]{Short.class};
            Calendar cal = Calendar.getInstance();
            // Offset in minutes: UTC+5:30 gives 19800000 / 60000 = 330, written 4A 01; UTC-5 gives
            // -300, written D4 FE by the byte split in writeByte.
            value = Integer.toString((cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60 * 1000));
            if (!writeByte(classes[0], null, baos, command, null, false, value)) {
                success = false;
            }
        }
        if (success) {
            FetchData(command, baos.toByteArray());
        }
    }

    /**
     * Heartbeat and environment share one SET_INTERVAL command, so a change to either sends both
     * as single bytes: 15 and 30 give 0F 1E. The comparison uses the string baselines from the
     * read sequence, and the baselines are updated before the send.
     */
    private void updateHeartBeatIntervalCommand() {
        if (initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue()) && initEnvironmentValue.equalsIgnoreCase(binding.itemDeviceStatus.environmentLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        Class[] classes = new Class[]{Byte.class};
        Commands command = Commands.SET_INTERVAL;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
        if (!writeByte(classes[0], null, baos, command, null, false, initHeartBeatValue)) {
            handler.post(nextSetStep);
            return;
        }

        classes = new Class[]{Byte.class};
        command = Commands.SET_INTERVAL;
        initEnvironmentValue = binding.itemDeviceStatus.environmentLayout.getValue();
        if (!writeByte(classes[0], null, baos, command, null, false, initEnvironmentValue)) {
            handler.post(nextSetStep);
            return;
        }
        byte[] result = baos.toByteArray();
        Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(result));
        FetchData(command, result);
    }

    /**
     * Standby is sent as one byte, 1 for on and 0 for off, only when the switch was changed
     * outside a read.
     */
    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{1});
        } else {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0});
        }
    }

    /**
     * Compares the baseline index, as text, with the row. A change is sent as two little-endian
     * bytes: 300 becomes 2C 01. A baseline of -1 returns here without sending.
     */
    private void updateLastReadIndexCommand() {
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        if (lastReadIndexValue == -1) {
            return;
        }
        Class[] classes = new Class[]{Short.class};
        Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!writeByte(classes[0], null, baos, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        FetchData(command, baos.toByteArray());
    }

    /**
     * Payload is 01 01 followed by the dBm value as one signed byte: -8 gives 01 01 F8. The read
     * step sends the same 01 01 with its request.
     */
    private void updateGlobalTxPower() {
        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_GLOBAL_TX_POWER;
        Class[] classes = new Class[]{Byte.class};
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write((byte) 1);
        baos.write((byte) 1);
        if (!writeByte(classes[0], null, baos, command, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] result = baos.toByteArray();
        FetchData(command, result);
    }

    /**
     * The period is written as a little-endian signed short: 1000 ms gives E8 03.
     */
    private void updateAdvertisingCommand() {
        if (initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_ADVERTISING_PERIOD;
        Class[] classes = new Class[]{Short.class};
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!writeByte(classes[0], null, baos, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            return;
        }

        FetchData(command, baos.toByteArray());
    }

    /**
     * Gated on isGlobalTxPowerSavingChanged, which editing either value sets. The payload carries
     * both power-saving values together: 01, the advertising interval as a little-endian short,
     * then the Tx power as one byte. 1000 ms and -4 dBm give 01 E8 03 FC.
     */
    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (!isGlobalTxPowerSavingChanged) {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA;
        Class[] classes = new Class[]{Short.class};
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The leading 01 matches the single byte the read step sends with
        // GET_INSIGMA_FRAME_POWER_SAVING_PARA.
        baos.write((byte) 1);
        if (!writeByte(classes[0], null, baos, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue())) {
            return;
        }

        classes = new Class[]{Byte.class};
        if (!writeByte(classes[0], null, baos, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] result = baos.toByteArray();
        Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(result));
        FetchData(command, result);
    }

    /**
     * Payload is 01 then the interval as a little-endian short: 60 minutes gives 01 3C 00. The
     * read step sends the same leading 01.
     */
    private void updateDiagnosticEventInterval() {
        if (initDiagnosticValue.equalsIgnoreCase(binding.itemDeviceStatus.diagnosticLayout.getValue())) {
            sendUpdate("Skipping " + Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL + " Diagnostics interval is not changes..", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL;
        Class[] classes = new Class[]{Short.class};
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write((byte) 1);
        if (!writeByte(classes[0], null, baos, command, null, false, binding.itemDeviceStatus.diagnosticLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] result = baos.toByteArray();
        Log.e(TAG, "updateDiagnosticEventInterval => " + Utils.bytesToHex(result));
        FetchData(command, result);
    }

    /**
     * The first byte selects the log, 02 here as in the operation-log read; the second is 1 when
     * the switch is on, so enabling sends 02 01.
     */
    private void setOperationLogChangeValue() {
        if (!isOperationChangeLogValueChanged) {
            sendUpdate("Skipping " + Commands.SET_CHANGE_LOG + " Operation Change Log is not changes..", false, false);
            handler.post(nextSetStep);
            return;
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write((byte) 2);
            baos.write((byte) (binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().isChecked() ? 1 : 0));
            byte[] data = baos.toByteArray();
            FetchData(Commands.SET_CHANGE_LOG, data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Same layout with 03, the relay-log byte the read step uses; disabling sends 03 00.
     */
    private void setRelayLogChangeValue() {
        if (!isRelayChangeLogValueChanged) {
            sendUpdate("Skipping " + Commands.SET_CHANGE_LOG + " Replay Change Log is not changes..", false, false);
            handler.post(nextSetStep);
            return;
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write((byte) 3);
            baos.write((byte) (binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().isChecked() ? 1 : 0));
            byte[] data = baos.toByteArray();
            FetchData(Commands.SET_CHANGE_LOG, data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * When the row holds --:-- the payload is 01 FF FF FF FF; otherwise it is 01 then start and
     * end as minutes since midnight, each a little-endian short. 22:30-06:00 gives 1350 and 360,
     * so 01 46 05 68 01.
     */
    private void updateEnergySavingIntervalValue() {
        try {
            if (!isEnergySavingIntervalChanged) {
                sendUpdate("Energy saving mode : " + Commands.SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
                return;
            }

            Class[] classes = new Class[]{Byte.class, Short.class, Short.class};
            Commands command = Commands.SET_ENERGY_SAVING_MODE;

            byte[] data;
            String selectedValue = binding.energySavingStartEndTimeLayout.getValue();
            int hour1 = 0, minute1 = 0, hour2 = 0, minute2 = 0;
            if (selectedValue.equalsIgnoreCase("--:--")) {
                data = new byte[]{(byte) 1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
            } else {
                String[] selectedDurations = selectedValue.split("-");
                hour1 = Integer.parseInt(selectedDurations[0].split(":")[0]);
                minute1 = Integer.parseInt(selectedDurations[0].split(":")[1]);
                hour2 = Integer.parseInt(selectedDurations[1].split(":")[0]);
                minute2 = Integer.parseInt(selectedDurations[1].split(":")[1]);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (!writeByte(classes[0], null, baos, command, null, false, "1")) {
                    return;
                }

                if (!writeByte(classes[1], null, baos, command, null, false, Integer.toString((hour1 * 60) + minute1))) {
                    return;
                }

                if (!writeByte(classes[2], null, baos, command, null, false, Integer.toString((hour2 * 60) + minute2))) {
                    return;
                }
                data = baos.toByteArray();
            }

            FetchData(command, data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shortcut for the full overload with no serial-number format (-1).
     */
    public static boolean writeByte(Class<?> clss, EditText editText, ByteArrayOutputStream baos, Commands command, Spinner sp, boolean isSpinner, String editTextValue) {
        return writeByte(clss, editText, baos, command, sp, isSpinner, editTextValue, -1);
    }

    /**
     * Appends one value to baos in the device's byte layout and returns false, after logging, when
     * it cannot be read or encoded. The value is editTextValue when non-empty, else the spinner's
     * selection or the EditText text; for SET_SERIAL_NUMBER with format 1 or 2 the first
     * character's code is sent, so A becomes 65. Bytes appended by earlier calls stay in baos when
     * a later one fails.
     */
    public static boolean writeByte(Class<?> clss, EditText editText, ByteArrayOutputStream baos, Commands command, Spinner sp, boolean isSpinner, String editTextValue, int serialNumberEditTextFormat) {
        try {
            String value = "";
            if (TextUtils.isEmpty(editTextValue)) {
                if (isSpinner) {
                    value = sp.getSelectedItem().toString();
                } else {
                    if (command == Commands.SET_SERIAL_NUMBER && (serialNumberEditTextFormat == 1 || serialNumberEditTextFormat == 2)) {
                        value = editText.getText().toString();
                        value = Integer.toString(value.charAt(0));
                    } else {
                        value = editText.getText().toString();
                    }
                }
            } else {
                value = editTextValue;
            }

            if (clss == Float.class) {
                float val = Float.parseFloat(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);//float bytes
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(val);
                baos.write(buffer.array());
            } else if (clss == Integer.class) {
                int val = Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);//int bytes
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(val);
                baos.write(buffer.array());
            } else if (clss == Byte.class) {
                // Only the low 8 bits of the parsed int are kept: 200 becomes C8 and -8 becomes
                // F8, so both 0..255 and -128..127 inputs encode.
                byte val = (byte) Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(val);
                baos.write(buffer.array());
            } else if (clss == Short.class) {
                // These two commands parse an int and split it by hand, so values above 32767 fit:
                // 40000 gives 40 9C. Other shorts go through Short.parseShort, which rejects
                // anything above 32767, and are little-endian except for the camera settings,
                // which are big-endian.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int val = Integer.parseInt(value);
                    byte[] data = new byte[2];
                    data[0] = (byte) (val & 0xFF);
                    data[1] = (byte) ((val >> 8) & 0xFF);
                    baos.write(data);
                } else {
                    short val = Short.parseShort(value);
                    ByteBuffer buffer = ByteBuffer.allocate(2);//short bytes
                    buffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(val);
                    baos.write(buffer.array());
                }
            } else if (clss == Date.class) {
                // The text is converted to seconds in the default time zone; 0 is treated as a
                // failed conversion.
                long seconds = DateUtils.getSeconds(value, TimeZone.getDefault());
                if (seconds == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(baos, seconds);
            } else if (command == Commands.SET_IBEACON_UUID) {
                // UUIDs are sent as raw bytes: dashes are stripped and the remaining hex pairs
                // converted.
                value = value.replace("-", "");
                baos.write(Utils.hexToBytes(value));
            } else {
                // Any other type is sent as the string's bytes in the platform default charset.
                baos.write(value.getBytes());
            }
            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Same guard and send as fetchData, used by the write steps, the clock button and the clock
     * read-back.
     */
    private void FetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            } else if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            } else {
                executeCommand(command, data, 5000, false);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Logs a message to logcat and, when logRemotely is true, to the remote logger; every call in
     * this class passes false, so these messages stay local.
     */
    private void sendUpdate(String message, Boolean isWarning, boolean logRemotely) {
        if (logRemotely) {
            MyBugfender.Log.d(TAG, message, 2);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }

    /**
     * PROCESS STEP ENUM
     */
    private enum SetProcessStep {
        /**
         * Declaration order differs from run order; nextSetStep alone decides the sequence, so a
         * new step has to be added to both nextSetStep and executeNextSetStep.
         */
        START,
        UPDATE_HEARTBEAT_INTERVAL,
        UPDATE_STANDBY_MODE_COMMAND,
        UPDATE_LAST_EVENT_INDEX,
        UPDATE_ADVERTISING_COMMAND,
        UPDATE_GLOBAL_TX_POWER,
        UPDATE_POWER_SAVING_ADVT_INTERVAL,
        UPDATE_DIAGNOSTIC_INTERVAL,
        UPDATE_ENERGY_SAVING_MODE,
        UPDATE_OPERATION_CHANGE_LOG,
        UPDATE_RELAY_CHANGE_LOG,
        IDLE                    // No process is running
    }

    /**
     * Timeout armed by executeCommand: when no reply arrives in time, it drops the progress
     * indicator, disconnects and clears isDeviceDetailRunning so later replies no longer feed the
     * read sequence.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null)
                smartDeviceManager.disconnect(false);
            isDeviceDetailRunning = false;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    /**
     * FETCH COMMAND
     */
    private final Runnable executeNextStep = () -> {
        // Sends the read command for the current step. The extra bytes go with the request: 01 01
        // for Tx power, 01 for the power-saving values and diagnostic interval, 02 and 03 for the
        // operation and relay change logs, the same leading bytes the write steps use.
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME, null);
                break;
            case GLOBAL_TX_POWER:
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{1, 1});
                break;
            case READ_POWER_SAVING_VALUES:
                fetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{(byte) 1});
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
            case READ_ENERGY_SAVING_VALUES:
                fetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
            case DIAGNOSTIC_INTERVAL:
                fetchData(Commands.READ_DIAGNOSTIC_EVENT_INTERVAL, new byte[]{1});
                break;
            case OPERATION_CHANGE_LOG:
                //operation log
                fetchData(Commands.GET_CHANGE_LOG, new byte[]{2});
                break;
            case RELAY_CHANGE_LOG:
                //relay log
                fetchData(Commands.GET_CHANGE_LOG, new byte[]{3});
                break;
            default:
                break;
        }
    };

    /**
     * Advances the read cursor: firmware, configuration (heartbeat, environment, advertising),
     * device time, global Tx, power-saving values, event count, energy saving, diagnostic
     * interval, operation log, relay log. showCommandData posts this after each reply.
     */
    private final Runnable nextStep = () -> {
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.FIRMWARE_DETAIL;
                break;
            case FIRMWARE_DETAIL:
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;
            case READ_CONFIGURATION_PARAMETER:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;
            case READ_DEVICE_TIME:
                currentStep = ProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentStep = ProcessStep.READ_POWER_SAVING_VALUES;
                break;
            case READ_POWER_SAVING_VALUES:
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            case EVENT_COUNT:
                currentStep = ProcessStep.READ_ENERGY_SAVING_VALUES;
                break;
            case READ_ENERGY_SAVING_VALUES:
                currentStep = ProcessStep.DIAGNOSTIC_INTERVAL;
                break;
            case DIAGNOSTIC_INTERVAL:
                currentStep = ProcessStep.OPERATION_CHANGE_LOG;
                break;
            case OPERATION_CHANGE_LOG:
                //relay log
                currentStep = ProcessStep.RELAY_CHANGE_LOG;
                break;
            case RELAY_CHANGE_LOG:
                currentStep = ProcessStep.IDLE; // End of process
                break;
            default:
                break;
        }

        // At IDLE progress closes and isDeviceDetailRunning drops, from which point switch changes
        // count as edits and replies no longer reach showCommandData.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "FFMB: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };

    /**
     * PROCESS STEP ENUM
     */
    private enum ProcessStep {
        /**
         * As with SetProcessStep, nextStep alone sets the order; EVENT_COUNT is declared second
         * but runs after the power-saving read.
         */
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        READ_POWER_SAVING_VALUES,
        READ_ENERGY_SAVING_VALUES,
        DIAGNOSTIC_INTERVAL,
        OPERATION_CHANGE_LOG,
        RELAY_CHANGE_LOG,
        IDLE                    // No process is running
    }
}
