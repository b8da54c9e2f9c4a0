/*
 * Reads and writes the settings of one connected BLE device from the dashboard screen, binding
 * each value to a field of ActivityDashboardBinding. onConnect starts a read chain (nextStep and
 * executeNextStep) that sends one command at a time. Each reply comes back through onCommandData
 * and is shown by showCommandData, which then posts the next step. Field edits go through number
 * dialogs that only change the view and set change flags. Pressing Done runs a write chain
 * (nextSetStep and executeNextSetStep) that compares each field with its read-back baseline and
 * sends only the changed ones. Both chains run on a main-looper Handler, share
 * isDeviceDetailRunning, and need the read chain to have run first.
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
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves both as the device callback (SmartInterface) and as the click listener for the dashboard
 * rows, so one instance holds all the state of a single connection session.
 */
public class SollatekGBR1 implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SollatekGBR1";
    private ActivityDashboardBinding binding;
    /**
     * Obtained from the WarehouseApp application object in the constructor; every command this
     * class sends goes through it.
     */
    private SmartDeviceManager smartDeviceManager;
    /**
     * Bound to the main looper, so every step runnable, timeout and delayed send runs on the UI
     * thread, in the order it was posted.
     */
    private Handler handler;
    private Context context;
    /**
     * Current event index from the EVENT_COUNT reply. It caps the last-read index dialog, and a
     * value of 0 blocks that dialog.
     */
    private int currentIndexValue;
    /**
     * Last-read index as read from the device or as last written. updateLastReadIndexCommand sends
     * only when the field text differs from its decimal form.
     */
    private int lastReadIndexValue;
    /**
     * These baselines come from the READ_CONFIGURATION_PARAMETER reply and are null until it
     * arrives. The update methods call equalsIgnoreCase on them, so Done must not run before the
     * read chain has filled them.
     */
    private String initHeartBeatValue;
    private String initEnvironmentValue;
    private String initAddsPeriodInterval;
    private Language language;
    /**
     * Set by the stand-by switch listener, read by updateStandByModeCommand, and cleared when the
     * write chain reaches IDLE.
     */
    private boolean isStandByChanged = false;
    /**
     * True while either chain runs. The switch listeners ignore changes while it is set, so values
     * pushed into the view during a run are not taken as edits. onCommandData also forwards
     * replies to showCommandData only while it is set.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Starts empty rather than null, so the battery-mode comparison cannot throw before
     * READ_BATTERY_MODE_TIMEOUT replies. Until then it differs from any non-empty field.
     */
    private String initBatteryModeTimeoutValue = "";
    /**
     * Set when the Tx power dialog closes on a new index. updateGlobalTxPower sends only while it
     * is set.
     */
    private boolean isGlobalTxPowerChanged = false;
    private boolean isGlobalTxPowerSavingChanged = false;
    /**
     * Set by the energy-saving dialog or by the disable action, and cleared at the end of the
     * write chain.
     */
    private boolean isEnergySavingIntervalChanged = false;
    /**
     * Reassigned each time a number dialog opens; its dismiss listener reads selectedValue through
     * this field.
     */
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    private boolean isOperationChangeLogValueChanged = false;
    private boolean isRelayChangeLogValueChanged = false;
    private ProgressHelper progressHelper;
    private SmartDeviceCallback smartDeviceCallback;
    /**
     * Timeout for one command. executeCommand schedules it after each send, and onConnect and
     * onCommandData remove it, so it runs only when no reply comes in time. It then closes the
     * progress, disconnects and clears the running flag, which stops whichever chain was waiting.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
            isDeviceDetailRunning = false;
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };
    private CustomNumberMultipleComboSelectionDialog customMultipleComboDialog;

    /**
     * Wires the view listeners at once and shows a progress indicator with an empty message. That
     * indicator stays until a path that calls dismissProgress runs, such as the end of the read
     * chain, a disconnect or a timeout.
     */
    public SollatekGBR1(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * Registers this object for the editable rows and applies hideShowViews before the switch
     * listeners are attached, so setting the stand-by switch there does not raise
     * isStandByChanged.
     */
    private void setListeners() {
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.energySavingStartEndTimeLayout.setOnClickListener(this);
            binding.txtDisableEnergySaving.setOnClickListener(this);
            binding.itemDeviceStatus.environmentLayout.setOnClickListener(this);
            binding.itemDeviceStatus.batteryModeTimeoutLayout.setOnClickListener(this);
            hideShowViews();
            // Sends the phone's current time. The epoch seconds become a date string in the
            // default time zone, which writeByte's Date branch parses back to seconds.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> {
                updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault()));
            });
            binding.toolBarLayout.btnDone.setOnClickListener(this);
            // Records only that the switch changed and reveals Done; nothing is sent until Done is
            // pressed.
            binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isOperationChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isRelayChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            // The stand-by value itself is read from the switch when the write chain reaches
            // STANDBY_MODE_COMMAND, not here.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Routes taps by view id. Most branches only open a dialog and, on a confirmed new value,
     * write it to the field and show Done. The device is left untouched until the write chain
     * runs.
     */
    @Override
    public void onClick(View view) {

        // A manager known to be disconnected blocks every action here, including opening dialogs.
        // A null manager skips this check.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }
        if (view.getId() == R.id.btnDone) {

            // Done also requires isConnected, a stricter check than the one above, before it
            // starts the write chain.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            } else {
                // The flag is set first so that the switch listeners ignore changes and replies
                // reach showCommandData. The chain starts at HEARTBEAT_INTERVAL, and
                // executeNextSetStep runs that step directly because nextSetStep has not advanced
                // it yet.
                isDeviceDetailRunning = true;
                progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
                currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
                handler.post(executeNextSetStep);
            }
        } else if (view.getId() == R.id.environmentLayout) {
            // Range is 1 to 240 minutes. A null selectedValue leaves the field as it was.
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
        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            IBeaconEddystoneConfigurationDialog iBeaconEddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            iBeaconEddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (view.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // A non-numeric current index field is logged here and does not break the tap.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
            // With no events on the device, the dialog is built but never shown, so the index
            // stays as read. Otherwise the range is 0 to currentIndexValue, e.g. 0 to 57 when the
            // device reported 57.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            customDialog.setOnDismissListener(dialog -> {

                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.heartBeatLayout) {
            // Range is 1 to 60 minutes; the write chain later sends it as a single byte, which
            // this range fits.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialog -> {

                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.advtFrequencyLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons get a 100 ms floor and others 20 ms. Both share the 10000 ms
            // ceiling, which fits the signed 16-bit value that updateAdvertisingCommand parses.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {

                if (!TextUtils.isEmpty(customDialog.selectedValue)) {

                    // For third-party beacons the value must be a multiple of 100. For example,
                    // 300 is kept, while 250 is rejected with a toast and the field keeps its old
                    // value.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) {
                        if (Integer.parseInt(customDialog.selectedValue) % 100 == 0) {
                            binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }

                }

            });
            customDialog.show();
        } else if (view.getId() == R.id.globalTxLayout) {
            // An empty field means the Tx power has not been read yet, so the dialog is not
            // offered.
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // Tx power (dBm) is mapped to a combo index in steps of 4, starting at -20
                int value = Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue());
                value = (value + 20) / 4;
                int finalValue = value;
                // The combo opens at the index for the current dBm. For example, -8 dBm gives (-8
                // + 20) / 4 = 3.
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), finalValue, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {

                    // Only a different index confirmed without cancel is taken; index 5 maps back
                    // to 5 * 4 - 20 = 0 dBm. Closing on the same index is not a change, so
                    // isGlobalTxPowerChanged stays as it was.
                    if (customComboDialog.selectedValue != finalValue && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }

                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.energySavingStartEndTimeLayout) {
            try {
                int startHours, startMinutes, endHours, endMinutes;
                String value = binding.energySavingStartEndTimeLayout.getValue();
                // An empty or disabled interval opens the picker at 00:00 to 01:00.
                if (value.equals("") || value.equalsIgnoreCase("--:--")) {
                    startHours = 0;
                    startMinutes = 0;
                    endHours = 1;
                    endMinutes = 0;
                } else {
                    String[] output = value.split("-");
                    // These are the start hour, start minute, end hour and end minute, in that
                    // order. "08:30-17:45" gives 8, 30, 17, 45.
                    startHours = Integer.parseInt(output[0].split(":")[0]);
                    startMinutes = Integer.parseInt(output[0].split(":")[1]);
                    endHours = Integer.parseInt(output[1].split(":")[0]);
                    endMinutes = Integer.parseInt(output[1].split(":")[1]);
                }
                customMultipleComboDialog = new CustomNumberMultipleComboSelectionDialog(context, language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"), language.get("StartTime", "Start Time"), startHours, startMinutes, language.get("EndTime", "End Time"), endHours, endMinutes, WHConstant.timeRanges, WHConstant.timeValueRanges);
                customMultipleComboDialog.setOnDismissListener(dialog -> {

                    // selectedValue and selectedValue2 are the picked start and end hours; the two
                    // Time fields are the minutes.
                    int selectedStartHours = customMultipleComboDialog.selectedValue;
                    int selectedEndHours = customMultipleComboDialog.selectedValue2;
                    int selectedStartMinutes = customMultipleComboDialog.selectedValueTime1;
                    int selectedEndMinutes = customMultipleComboDialog.selectedValueTime2;
                    int initStartHours, initStartMinutes, initEndHours, initEndMinutes;
                    String initValue = binding.energySavingStartEndTimeLayout.getValue();
                    // Here the baseline is 00:00-00:00 when no interval is set, unlike the
                    // 00:00-01:00 the picker opened at. So confirming the picker's default counts
                    // as a change, because the end hour 1 differs from 0.
                    if (initValue.equals("") || initValue.equalsIgnoreCase("--:--")) {
                        initStartHours = 0;
                        initStartMinutes = 0;
                        initEndHours = 0;
                        initEndMinutes = 0;
                    } else {
                        String[] output = initValue.split("-");
                        initStartHours = Integer.parseInt(output[0].split(":")[0]);
                        initStartMinutes = Integer.parseInt(output[0].split(":")[1]);
                        initEndHours = Integer.parseInt(output[1].split(":")[0]);
                        initEndMinutes = Integer.parseInt(output[1].split(":")[1]);
                    }

                    // The new text is zero-padded. Hours 8 and 17 with minutes 5 and 45 give
                    // "08:05-17:45", which the parsers above and updateEnergySavingIntervalValue
                    // split on "-" and ":".
                    if ((selectedStartHours != initStartHours || selectedEndHours != initEndHours || initStartMinutes != selectedStartMinutes || initEndMinutes != selectedEndMinutes) && !customMultipleComboDialog.isCancelPressed) {
                        String finalValue = String.format(Locale.ENGLISH, "%02d",
                                selectedStartHours) + ":" + String.format(Locale.ENGLISH, "%02d",
                                selectedStartMinutes) + "-" + String.format(Locale.ENGLISH, "%02d",
                                selectedEndHours) + ":" + String.format(Locale.ENGLISH, "%02d", selectedEndMinutes);
                        binding.energySavingStartEndTimeLayout.setValue(finalValue);
                        isEnergySavingIntervalChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }

                });
                customMultipleComboDialog.setCanceledOnTouchOutside(false);
                customMultipleComboDialog.show();
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        } else if (view.getId() == R.id.batteryModeTimeoutLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("BatteryModeTimeout", "Battery Mode Timeout (In Minutes)"), language.get("BatteryModeTimeout", "Battery Mode Timeout (In Minutes)"), binding.itemDeviceStatus.batteryModeTimeoutLayout.getValue());
            // Range is 0 to 1440 minutes; updateBatteryModeTimeout writes it through
            // BinaryReader.writeUInt16.
            customDialog.setMaxValue(1440);
            customDialog.setMinValue(0);
            customDialog.setOnDismissListener(dialog -> {

                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.batteryModeTimeoutLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.txtDisableEnergySaving) {
            // "--:--" marks energy saving as disabled
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            // The flag is set even when the field already showed "--:--", so Done sends the
            // disabled form again.
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Used by the read chain. It sends only when a dashboard device is stored and the manager
     * reports ready; otherwise it shows the reconnect dialog and sends nothing. Every send here
     * uses a 5000 ms timeout.
     */
    private void fetchData(Commands command, byte[] inputStreamValue) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {

                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                        dialog.dismiss();
                    }, language.get("OK", "OK"));
                } else {
                    executeCommand(command, inputStreamValue, 5000, false);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Sends after a fixed 600 ms delay on the main handler. Just before sending, it removes any
     * pending timeout and, for a positive delay, schedules cancelCommand that many milliseconds
     * later. A reply therefore has delay ms counted from the actual send, not from this call.
     */
    private synchronized void executeCommand(Commands command, byte[] inputStreamValue, Integer delay, boolean isCriticalCommand) {
        handler.postDelayed(() -> {

            handler.removeCallbacks(cancelCommand);
            if (delay > 0) {
                handler.postDelayed(cancelCommand, delay);
            }
            if (smartDeviceManager != null)
                smartDeviceManager.sendCommand(command, inputStreamValue);
        }, 600);
    }

    /**
     * Stores the device in the shared Utils field that fetchData, FetchData and hideShowViews
     * read, cancels any pending timeout, and refreshes view visibility on the UI thread. It then
     * starts the read chain one second later from START; nextStep moves START to
     * READ_FIRMWARE_DETAIL before the first send.
     */
    @Override
    public void onConnect(SmartDevice device) {
        try {
            Utils.smartDeviceForDashboardActivity = device;
            if (handler != null) {
                handler.post(() -> {
                    handler.removeCallbacks(cancelCommand);
                });
            }
            ((BaseActivity) context).runOnUiThread(this::hideShowViews);
            isDeviceDetailRunning = true;
            if (handler != null) {
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Clears the running flag, so later replies are not shown or chained. The step cursors stay
     * where they were: the read chain restarts only from onConnect, and the write chain only from
     * Done.
     */
    @Override
    public void onDisconnect(SmartDevice device) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> bleTagModelList, ByteArrayOutputStream inputStreamValue) {
        progressHelper.dismissProgress();
        EventDialog eventDialog = new EventDialog();

        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", inputStreamValue.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", device);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");

    }

    @Override
    public void onUpdate(SmartDevice device, String message) {

    }

    /**
     * Shows the two counters as text, e.g. "40/120 Data Downloading...".
     */
    @Override
    public void onDataProgress(SmartDevice device, int progressPosition, int writePosition) {
        progressHelper.showProgress(progressPosition + "/" + writePosition + " Data Downloading...");
    }

    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> arrCommandData, ByteArrayOutputStream fullStream) {
        if (handler != null) {
            handler.post(() -> {
                handler.removeCallbacks(cancelCommand);
            });
        }
        if (smartDeviceManager != null) {
            // A password-validation reply gets extra rows appended: firmware, STM firmware when
            // that number is non-zero, upgrade state, and the calibrated Tx power at 1 m.
            if (arrCommandData.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands command = arrCommandData.get(0).Command;
                Utils.addCommandDataModel(arrCommandData, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);
                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                    Utils.addCommandDataModel(arrCommandData, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
                }
                Utils.addCommandDataModel(arrCommandData, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required", 1, command);
                Utils.addCommandDataModel(arrCommandData, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
            } else if (arrCommandData.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                Commands command = Commands.CURRENT_TIME;
                FetchData(command, null);
            } else if (arrCommandData.get(0).Command == Commands.CURRENT_TIME) {

                for (CommandDataModel commandDataModel : arrCommandData) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {

                        // Shows the device's time, then on a new line the phone's local time,
                        // formatted by getCurrentDate.
                        String timeValue = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(timeValue);
                    }

                }

            }
            // For event downloads, a "Total event" of 0 ends the progress and tells the user there
            // is nothing to fetch.
            if (arrCommandData.get(0).Command == Commands.FETCH_DATA || arrCommandData.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || arrCommandData.get(0).Command == Commands.READ_OLDEST_N_EVENT) {

                for (CommandDataModel commandDataModel : arrCommandData) {
                    if (commandDataModel.Title.equalsIgnoreCase("Total event")) {
                        // Empty Data counts as 0 events; non-empty text must be an integer for
                        // Integer.parseInt.
                        long totalEventValue = !TextUtils.isEmpty(commandDataModel.Data) ? Integer.parseInt(commandDataModel.Data) : 0;
                        if (totalEventValue == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();

                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> {
                                    dialog.dismiss();
                                }, language.get("OK", "OK"));
                            });
                        }
                    }
                }

            }

            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    showCommandData(arrCommandData);
                });
            }
        }
    }

    /**
     * Copies each reply row into its field by command and title and records baselines. It then
     * decides how to continue from the command of the last row: a write command advances the write
     * chain, and anything else advances the read chain while a run is active. Any exception is
     * logged, and the read chain is advanced anyway.
     */
    private void showCommandData(ArrayList<CommandDataModel> arrCommandData) {
        try {
            Commands lastExecutedCommand = null;
            for (CommandDataModel commandDataModel : arrCommandData) {
                lastExecutedCommand = commandDataModel.Command;
                if (commandDataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {

                    // Baselines are set together with the fields, so fields the user has not
                    // edited compare equal and are skipped on Done.
                    if (commandDataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(commandDataModel.Data);
                        initAddsPeriodInterval = commandDataModel.Data;
                    }
                    if (commandDataModel.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(commandDataModel.Data);
                        initHeartBeatValue = commandDataModel.Data;
                    }
                    if (commandDataModel.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(commandDataModel.Data);
                        initEnvironmentValue = commandDataModel.Data;
                    }

                } else if (commandDataModel.Command == Commands.FIRMWARE_DETAIL) {

                    if (commandDataModel.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(commandDataModel.Data);
                        // The reported firmware is also stored in the local ping table for each
                        // row with this device's MAC. Double.valueOf throws on non-numeric text,
                        // which lands in the catch below.
                        ArrayList<SqLiteSmartDevicePingModel> obj = new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});

                        for (SqLiteSmartDevicePingModel model : obj) {
                            model.setId(model.getId());
                            model.setFirmwareVersion(Double.valueOf(commandDataModel.Data));
                            model.save(context);

                        }

                    }

                } else if (commandDataModel.Command == Commands.EVENT_COUNT) {

                    if (commandDataModel.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(commandDataModel.Data);
                        // The data must be numeric for Integer.parseInt; the value later bounds
                        // the last-read index dialog.
                        currentIndexValue = Integer.parseInt(commandDataModel.Data);
                    }
                    if (commandDataModel.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(commandDataModel.Data);
                        lastReadIndexValue = Integer.parseInt(commandDataModel.Data);
                    }

                } else if (commandDataModel.Command == Commands.READ_GLOBAL_TX_POWER) {

                    if (commandDataModel.Title.equalsIgnoreCase("global_tx_power")) {
                        // The value is shown in dBm; the Tx power dialog converts it to a combo
                        // index only when opened.
                        binding.itemDeviceStatus.globalTxLayout.setValue(commandDataModel.Data);
                    }

                } else if (commandDataModel.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                    // The text is shown as received. The parsers in onClick and
                    // updateEnergySavingIntervalValue expect "HH:MM-HH:MM" or "--:--", and onClick
                    // also accepts empty.
                    binding.energySavingStartEndTimeLayout.setValue(commandDataModel.Data);
                } else if (commandDataModel.Command == Commands.READ_BATTERY_MODE_TIMEOUT) {
                    if (commandDataModel.Title.equalsIgnoreCase("battery_mode_timeout")) {
                        // The baseline is replaced together with the field, so an unchanged
                        // timeout is skipped on Done.
                        binding.itemDeviceStatus.batteryModeTimeoutLayout.setValue(commandDataModel.Data);
                        initBatteryModeTimeoutValue = commandDataModel.Data;
                    }
                } else if (commandDataModel.Command == Commands.CURRENT_TIME) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                        String timeValue = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(timeValue);
                    }
                }

            }
            // These replies belong to write commands, so the write chain moves on; e.g. a
            // SET_INTERVAL reply moves HEARTBEAT_INTERVAL to STANDBY_MODE_COMMAND. Replies outside
            // this list, including rows not matched above, advance the read chain instead.
            if (lastExecutedCommand == Commands.SET_INTERVAL || lastExecutedCommand == Commands.MODIFY_LAST_READ_EVENT_INDEX || lastExecutedCommand == Commands.SET_STANDBY_MODE || lastExecutedCommand == Commands.SET_SENSOR_THRESHOLD || lastExecutedCommand == Commands.SET_ADVERTISING_PERIOD || lastExecutedCommand == Commands.SET_SERIAL_NUMBER || lastExecutedCommand == Commands.SET_MAC_ADDRESS || lastExecutedCommand == Commands.SET_GLOBAL_TX_POWER || lastExecutedCommand == Commands.SET_ENERGY_SAVING_MODE || lastExecutedCommand == Commands.WRITE_BATTERY_MODE_TIMEOUT || lastExecutedCommand == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            } else {
                if (isDeviceDetailRunning && handler != null) {
                    handler.post(nextStep);
                }
            }

        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice activeConnectedDevice, String state, Boolean isConnected) {

    }

    /**
     * Formats a millisecond time as month/day/year with a 12-hour clock and AM/PM marker, in the
     * default time zone. English is used whatever the device locale.
     */
    private String getCurrentDate(long time) {
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * Builds the SET_REAL_TIME_CLOCK payload. It holds the epoch seconds from writeByte's Date
     * branch, then, where the device supports it, the zone offset in minutes as two bytes. A date
     * string that parses to 0 seconds stops here without sending.
     */
    private void updateDateAndTimeCommand(String value) {
        if (smartDeviceManager != null) {
            Class<?> classValue = Date.class;
            Commands command = Commands.SET_REAL_TIME_CLOCK;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (!writeByte(classValue, null, outputStream, command, null, false, value)) {
                return;
            }
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                Class<?> dataClassValue = Short.class;
                Calendar calendar = Calendar.getInstance();
                // This is the offset in minutes, including DST. UTC+05:30 gives
                // 330, sent as 4A 01; UTC-05:00 gives -300, sent as D4 FE.
                String timeZoneOffsetMinutes = Integer.toString((calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (60 * 1000));
                if (!writeByte(dataClassValue, null, outputStream, command, null, false, timeZoneOffsetMinutes)) {
                    return;
                }
            }
            FetchData(command, outputStream.toByteArray());
        }
    }

    /**
     * SET_INTERVAL carries the heartbeat and environment intervals together, one byte each, so a
     * heartbeat change also resends the environment field; e.g. 15 and 60 give 0F 3C. The send is
     * triggered only by a heartbeat difference. If the payload cannot be built, the chain skips to
     * the next step.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            Class<?> classValue = Byte.class;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (!writeByte(classValue, null, outputStream, Commands.SET_INTERVAL, null, false, binding.itemDeviceStatus.heartBeatLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            // The environment text also becomes its baseline here, before anything is sent.
            initEnvironmentValue = binding.itemDeviceStatus.environmentLayout.getValue();
            if (!writeByte(Byte.class, null, outputStream, Commands.SET_INTERVAL, null, false, initEnvironmentValue)) {
                handler.post(nextSetStep);
                return;
            }

            // The heartbeat baseline moves to the sent value before the reply arrives.
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            byte[] sendByteValues = outputStream.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(sendByteValues));

            FetchData(Commands.SET_INTERVAL, sendByteValues);
        } else {
            handler.post(nextSetStep);
        }

    }

    private void updateStandByModeCommand() {

        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        // Writes 01 when the switch is on and 00 when it is off.
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x01});
        } else {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x00});
        }
    }

    private void updateLastReadIndexCommand() {

        // The skip test compares the last-read index from the device, or from the previous run,
        // with the edited field.
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        } else if (lastReadIndexValue == -1) {
            return;
        }
        // Goes through writeByte's Short branch, which for this command writes the low 16 bits,
        // low byte first; e.g. 300 gives 2C 01.
        Class<?> classValue = Short.class;
        Commands lastReadEventIndex = Commands.MODIFY_LAST_READ_EVENT_INDEX;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (!writeByte(classValue, null, outputStream, lastReadEventIndex, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        FetchData(lastReadEventIndex, outputStream.toByteArray());
    }

    private void updateGlobalTxPower() {
        if (isGlobalTxPowerChanged) {
            // The payload is two fixed 01 bytes, then the dBm as one signed byte; e.g. -8 gives 01
            // 01 F8.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(0x01);
            outputStream.write(0x01);
            if (!writeByte(Byte.class, null, outputStream, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            byte[] value = outputStream.toByteArray();
            FetchData(Commands.SET_GLOBAL_TX_POWER, value);
        } else {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        }
    }

    private void updateAdvertisingCommand() {
        if (!initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            Commands command = Commands.SET_ADVERTISING_PERIOD;
            // The period is sent as a little-endian signed short; e.g. 1000 ms gives E8 03. Values
            // above 32767 fail Short.parseShort, so writeByte returns false and nothing is sent.
            Class<?> classValue = Short.class;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (!writeByte(classValue, null, outputStream, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
                return;
            }
            FetchData(command, outputStream.toByteArray());
        } else {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        }
    }

    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (isGlobalTxPowerSavingChanged) {
            Commands command = Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA;
            Class<?> classValue = Short.class;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(0x01);
            if (!writeByte(classValue, null, outputStream, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue())) {
                return;
            }
            if (!writeByte(Byte.class, null, outputStream, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }

            byte[] dataPackets = outputStream.toByteArray();
            Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(dataPackets));
            FetchData(command, dataPackets);
        } else {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends a leading 01 and then the timeout through BinaryReader.writeUInt16, but only when the
     * field differs from the read-back value. A non-numeric field throws, is logged, and the chain
     * moves on.
     */
    private void updateBatteryModeTimeout() {
        try {
            if (initBatteryModeTimeoutValue.equalsIgnoreCase(binding.itemDeviceStatus.batteryModeTimeoutLayout.getValue())) {
                sendUpdate("Skipping " + Commands.WRITE_BATTERY_MODE_TIMEOUT + " Diagnostics interval is not changes..", false, false);
                handler.post(nextSetStep);
                return;
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(0x01);
            BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.itemDeviceStatus.batteryModeTimeoutLayout.getValue()));
            byte[] dataPackets = outputStream.toByteArray();
            Log.e(TAG, "updateDiagnosticEventInterval => " + Utils.bytesToHex(dataPackets));
            FetchData(Commands.WRITE_BATTERY_MODE_TIMEOUT, dataPackets);

        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            handler.post(nextSetStep);
        }
    }

    private void setOperationLogChangeValue() {
        if (isOperationChangeLogValueChanged) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(0x02);
                outputStream.write(binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().isChecked() ? 0x01 : 0x00);
                FetchData(Commands.SET_CHANGE_LOG, outputStream.toByteArray());
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    private void setRelayLogChangeValue() {
        if (isRelayChangeLogValueChanged) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(0x03);
                outputStream.write(binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().isChecked() ? 0x01 : 0x00);
                FetchData(Commands.SET_CHANGE_LOG, outputStream.toByteArray());
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends a leading 01 and then the start and end as minutes past midnight, two bytes each, low
     * byte first. For example, "08:30-17:45" gives 510 and 1065, so the payload is 01 FE 01 29 04.
     */
    private void updateEnergySavingIntervalValue() {
        try {
            if (isEnergySavingIntervalChanged) {
                Class<?> classPowerSavingMode = Byte.class;
                Class<?> stDateTimeClass = Short.class;
                Class<?> enDateTimeClass = Short.class;
                Commands command = Commands.SET_ENERGY_SAVING_MODE;
                byte[] energySaving;
                String value = binding.energySavingStartEndTimeLayout.getValue();
                if (value.equalsIgnoreCase("--:--")) {
                    // The disabled form uses -1 for both times, so the payload is 01 FF FF FF FF.
                    int stDateTime = -1, enDateTime = -1;
                    energySaving = new byte[]{0x01, (byte) (stDateTime & 0xFF), (byte) ((stDateTime >> 8) & 0xFF), (byte) (enDateTime & 0xFF), (byte) ((enDateTime >> 8) & 0xFF)};
                } else {
                    String[] output = value.split("-");
                    int startHours = Integer.parseInt(output[0].split(":")[0]);
                    int startMinutes = Integer.parseInt(output[0].split(":")[1]);
                    int endHours = Integer.parseInt(output[1].split(":")[0]);
                    int endMinutes = Integer.parseInt(output[1].split(":")[1]);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    if (!writeByte(classPowerSavingMode, null, outputStream, command, null, false, "1")) {
                        return;
                    }
                    if (!writeByte(stDateTimeClass, null, outputStream, command, null, false, Integer.toString((startHours * 60) + startMinutes))) {
                        return;
                    }
                    if (!writeByte(enDateTimeClass, null, outputStream, command, null, false, Integer.toString(endMinutes + (endHours * 60)))) {
                        return;
                    }
                    energySaving = outputStream.toByteArray();
                }
                FetchData(command, energySaving);
            } else {
                sendUpdate("Energy saving mode : " + Commands.SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Declaration order differs from run order; nextSetStep alone sets the sequence. It runs
     * heartbeat, stand-by, last-read index, Tx power, advertising period, power-saving
     * advertising, energy saving and battery timeout, then IDLE.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        POWER_SAVING_ADVT_INTERVAL,
        BATTERY_MODE_TIMEOUT,
        ENERGY_SAVING_MODE,
        IDLE,
    }

    /**
     * Cursor of the write chain. executeNextSetStep runs the step it names and nextSetStep moves
     * it on; START and IDLE have no action.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case LAST_EVENT_INDEX:
                updateLastReadIndexCommand();
                break;
            case GLOBAL_TX_POWER:
                updateGlobalTxPower();
                break;
            case ADVERTISING_COMMAND:
                updateAdvertisingCommand();
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                updateAdvertisingIntervalPowerSavingModeCommand();
                break;
            case ENERGY_SAVING_MODE:
                updateEnergySavingIntervalValue();
                break;
            case BATTERY_MODE_TIMEOUT:
                updateBatteryModeTimeout();
                break;

        }
    };
    /**
     * Advances the cursor, then either runs the new step or, at IDLE, finishes the chain.
     * Finishing clears the running flag and most change flags, hides Done, shows a success alert,
     * and takes the current field texts as the new last-read index and advertising baselines.
     * Steps call this directly when they have nothing to send, and showCommandData posts it when a
     * write reply arrives.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                break;
            case LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            case ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.POWER_SAVING_ADVT_INTERVAL;
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                currentSetStep = SetProcessStep.ENERGY_SAVING_MODE;
                break;
            case ENERGY_SAVING_MODE:
                currentSetStep = SetProcessStep.BATTERY_MODE_TIMEOUT;
                break;
            case BATTERY_MODE_TIMEOUT:
                currentSetStep = SetProcessStep.IDLE;
                break;
            default:
                break;
        }
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null)
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isGlobalTxPowerSavingChanged = false;
            isEnergySavingIntervalChanged = false;
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(context);
            builderAlert.setPositiveButton(language.get("OK", "OK"), null);
            builderAlert.setTitle("Success");
            builderAlert.setMessage("Selected values are updated successfully").show();
            isStandByChanged = false;
            // The field must hold a plain integer here, since Integer.parseInt reads it.
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();

        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Shorthand for the full writeByte with whichCharIsUse -1, which turns off the serial-number
     * character conversion.
     */
    public static boolean writeByte(Class<?> classValue, EditText editText, ByteArrayOutputStream outputStream, Commands command, Spinner spinner, boolean isSpinnerVisible, String inputValue) {
        return writeByte(classValue, editText, outputStream, command, spinner, isSpinnerVisible, inputValue, -1);
    }

    /**
     * Appends one value to outputStream in the encoding chosen by classValue. It returns false,
     * after logging, when the value is missing or does not parse. The text comes from inputValue
     * when that is non-empty, else from the spinner when isSpinnerVisible is true, else from
     * editText; a null source on the chosen path throws and also yields false.
     */
    public static boolean writeByte(Class<?> classValue, EditText editText, ByteArrayOutputStream outputStream, Commands command, Spinner spinner, boolean isSpinnerVisible, String inputValue, int whichCharIsUse) {
        try {
            String value = "";
            if (!TextUtils.isEmpty(inputValue))
                value = inputValue;
            else {
                if (isSpinnerVisible) {
                    value = spinner.getSelectedItem().toString();
                } else {
                    value = editText.getText().toString();
                    // For serial numbers with whichCharIsUse 1 or 2, the first character's code is
                    // used instead; e.g. "A" becomes "65".
                    if (command == Commands.SET_SERIAL_NUMBER && (whichCharIsUse == 1 || whichCharIsUse == 2)) {
                        value = Integer.toString(value.charAt(0));
                    }
                }
            }
            // Float and Integer both take four little-endian bytes; e.g. Integer 1 gives 01 00 00
            // 00.
            if (classValue == Float.class) {
                float fv = Float.parseFloat(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putFloat(fv);
                outputStream.write(byteBuffer.array());
            } else if (classValue == Integer.class) {
                int iv = Integer.parseInt(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putInt(iv);
                outputStream.write(byteBuffer.array());
            } else if (classValue == Byte.class) {
                // Byte keeps only the low eight bits of the parsed int, with no range error; e.g.
                // 200 gives C8 and -8 gives F8.
                byte byteValue = (byte) Integer.parseInt(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(1);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put(byteValue);
                outputStream.write(byteBuffer.array());
            } else if (classValue == Short.class) {
                // These two commands take the low 16 bits of any int; e.g. 330 gives 4A 01 and
                // 70000 gives 70 11. Other commands use Short.parseShort, which rejects values
                // outside -32768 to 32767.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int timeDate = Integer.parseInt(value);
                    outputStream.write(new byte[]{((byte) (timeDate & 0xFF)), ((byte) ((timeDate >> 8) & 0xFF))});
                } else {
                    short shortValue = Short.parseShort(value);
                    ByteBuffer byteBuffer = ByteBuffer.allocate(2);
                    // Only the two camera commands use big-endian order; 1000 gives 03 E8 there
                    // and E8 03 elsewhere.
                    if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) {
                        byteBuffer.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    }
                    byteBuffer.putShort(shortValue);
                    outputStream.write(byteBuffer.array());
                }
            } else if (classValue == Date.class) {
                // The date text is parsed in the default time zone, and a result of 0 is treated
                // as failure. The seconds are then written through BinaryReader.writeUInt32.
                long seconds = DateUtils.getSeconds(value, TimeZone.getDefault());
                if (seconds == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(outputStream, seconds);
            } else {

                // An iBeacon UUID is sent as raw bytes from its hex digits, with dashes removed.
                // Any other type falls back to the text's bytes in the platform default charset.
                if (command == Commands.SET_IBEACON_UUID) {
                    value = value.replace("-", "");
                    byte[] bytes = Utils.hexToBytes(value);
                    outputStream.write(bytes);
                } else {
                    outputStream.write(value.getBytes());
                }
            }
            return true;
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }
    }

    /**
     * Same checks and send as fetchData. This one serves the write chain, the clock update and the
     * CURRENT_TIME follow-up.
     */
    private void FetchData(Commands command, byte[] inputStreamValue) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                        dialog.dismiss();
                    }, language.get("OK", "OK"));
                } else {
                    executeCommand(command, inputStreamValue, 5000, false);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Logs progress text to Logcat. It goes to the MyBugfender log only when isShowOnUi is true,
     * which no call in this class passes.
     */
    private void sendUpdate(String updates, Boolean progress, boolean isShowOnUi) {
        if (isShowOnUi) {
            MyBugfender.Log.d(TAG, updates, 2);
        }
        Log.d(TAG, "sendUpdate => " + updates);
    }

    /**
     * Shows the energy-saving group, hides rows this device does not use, then sets the stand-by
     * switch from the stored device. Only that last line reads
     * Utils.smartDeviceForDashboardActivity, so if the device is still null the exception is
     * logged after all visibility changes are done.
     */
    private void hideShowViews() {
        try {
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.enableOperationChangeLogLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.enableRelayChangeLogLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.diagnosticLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.gatewayMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.batteryModeTimeoutLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean isValid, ByteArrayOutputStream imageData) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice device, int progressPosition, int totalByteCount) {

    }

    @Override
    public void onUpdateRssi(SmartDevice updateSmartDevice, int rssi, int distance, double accuracy, String macAddress) {

    }

    /**
     * nextStep sets the run order: firmware, configuration, device time, Tx power, power-saving
     * values, event count, energy saving and battery timeout, then IDLE.
     */
    private enum ProcessStep {
        START,
        READ_FIRMWARE_DETAIL,
        READ_EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        READ_GLOBAL_TX_POWER,
        READ_POWER_SAVING_VALUES,
        READ_ENERGY_SAVING_VALUES,
        READ_BATTERY_MODE_TIMEOUT,
        IDLE
    }

    /**
     * Cursor of the read chain; onConnect resets it to START.
     */
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step through fetchData; START and IDLE have no
     * action.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case READ_FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME, null);
                break;
            case READ_EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
            case READ_GLOBAL_TX_POWER:
                // The 01 01 sent with this read is the same prefix updateGlobalTxPower writes
                // before its value. The battery timeout read below sends a single 00, while its
                // write starts with 01.
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{0x01, 0x01});
                break;
            case READ_POWER_SAVING_VALUES:
                fetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{0x01});
                break;
            case READ_ENERGY_SAVING_VALUES:
                fetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
            case READ_BATTERY_MODE_TIMEOUT:
                fetchData(Commands.READ_BATTERY_MODE_TIMEOUT, new byte[]{0x00});
                break;
        }
    };

    /**
     * Moves the read cursor on and posts executeNextStep. At IDLE it ends the run instead, closing
     * the progress and clearing isDeviceDetailRunning, which lets switch changes count as edits
     * again.
     */
    private Runnable nextStep = () -> {
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.READ_FIRMWARE_DETAIL;
                break;
            case READ_FIRMWARE_DETAIL:
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;
            case READ_CONFIGURATION_PARAMETER:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;
            case READ_DEVICE_TIME:
                currentStep = ProcessStep.READ_GLOBAL_TX_POWER;
                break;
            case READ_GLOBAL_TX_POWER:
                currentStep = ProcessStep.READ_POWER_SAVING_VALUES;
                break;
            case READ_POWER_SAVING_VALUES:
                currentStep = ProcessStep.READ_EVENT_COUNT;
                break;
            case READ_EVENT_COUNT:
                currentStep = ProcessStep.READ_ENERGY_SAVING_VALUES;
                break;

            case READ_ENERGY_SAVING_VALUES:
                currentStep = ProcessStep.READ_BATTERY_MODE_TIMEOUT;
                break;
            case READ_BATTERY_MODE_TIMEOUT:
                currentStep = ProcessStep.IDLE;
                break;

        }

        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "GBR1: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            // Each read waits for its reply, because showCommandData posts nextStep, so only one
            // read command is in flight at a time.
            handler.post(executeNextStep);
        }
    };
}
