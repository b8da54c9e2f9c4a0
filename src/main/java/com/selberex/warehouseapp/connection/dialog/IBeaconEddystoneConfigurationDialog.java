/*
 * Full-screen dialog that reads and edits the beacon frame settings of the connected BLE device.
 * These cover which of the iBeacon, Eddystone UID, URL and TLM frames are on and their
 * power-saving mode, the iBeacon UUID, major, minor and RSSI, the UID namespace and instance, the
 * URL, and each frame's broadcast and energy-saving power and interval. On open it takes over the
 * SmartDeviceManager callback and runs a read state machine (nextStep and executeNextStep),
 * sending one READ_EDDYSTONE request per sub-command and parameter pair and waiting for
 * onCommandData before the next. Edits go through picker dialogs that fill the on-screen rows and
 * raise per-group change flags. Done then runs a second state machine (nextSetStep and
 * executeNextSetStep) that sends one SET_EDDYSTONE command per changed group, again one reply at a
 * time. Each command is delayed and guarded by a timeout, and dismissing the dialog hands the
 * callback back and clears the handler queue.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ItemIbeaconEddystoneConfigurationBinding;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

/**
 * Serves as the device callback for as long as it is shown, and as the click listener for every
 * editable row. The callback it replaces on the manager is kept in smartDeviceCallback and is put
 * back in onDismiss, so the screen that opened it gets device events again.
 */
public class IBeaconEddystoneConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener {

    private static final String TAG = "IBeaconEddystoneConfig";
    /**
     * The picker dialogs are kept in fields because each dismiss listener reads selectedValue back
     * from the same instance after the user closes it. Every click builds a new picker and
     * overwrites the field, so only the most recently opened one is reachable.
     */
    private CustomNumberComboSelectionDialog customComboDialog = null;
    private CustomNumberSelectionDialog customNumberDialog = null;
    private CustomStringDialog customStringDialog = null;
    private Language language = null;

    /**
     * Callback supplied by the creator of this dialog. It is not called here; it is only restored
     * on the manager in onDismiss.
     */
    private SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Device captured in onViewCreated, and only when the manager was connected at that moment.
     * FetchData refuses to send while it is null, and the reset-URL button and the frame-type
     * command read its serial number and device type.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    private ItemIbeaconEddystoneConfigurationBinding binding;
    private Context context;
    /**
     * Main-looper handler that carries every step of both state machines, the delayed sends in
     * executeCommand and the cancelCommand timeout. It stays null when no activity was attached in
     * onViewCreated, and then the read sequence is never started.
     */
    private Handler handler = null;

    /**
     * Change flags: each one is raised by an edit of its group and decides whether the matching
     * set step sends a command or posts nextSetStep to skip. This one gates IBEACON_UUID.
     */
    private boolean isIbeaconUUIDChanged = false;

    /**
     * Raised by major, minor and also RSSI edits, because all three values travel together in one
     * command (sub-command 2, parameter 2).
     */
    private boolean isIbeaconMajorMinorChanged = false;

    /**
     * Raised by any of the four iBeacon power and interval rows, which share one command
     * (sub-command 2, parameter 3).
     */
    private boolean isIbeaconBroadcastValueChanged = false;

    /**
     * Raised by namespace or instance edits; both are always sent together in one 19-byte UID
     * command.
     */
    private boolean isEddystoneUidValuesChanged = false;

    /**
     * Raised by any of the four UID power and interval rows (sub-command 3, parameter 3).
     */
    private boolean isEddystoneUidBroadcastValuesChanged = false;

    /**
     * Raised by a typed URL or by the reset-URL button; gates the URL encoding step.
     */
    private boolean isEddystoneUrlValuesChanged = false;

    /**
     * Raised by any of the four URL frame power and interval rows (sub-command 4, parameter 3).
     */
    private boolean isEddystoneUrlBroadcastValuesChanged = false;

    /**
     * Raised by any of the four TLM power and interval rows (sub-command 5, parameter 3); TLM has
     * no identity values of its own here.
     */
    private boolean isEddystoneTlmBroadcastValuesChanged = false;

    /**
     * Set by the four enable switches. Either this or the power-saving flag makes
     * updateEddystoneFrameType send, because enable bytes and power-saving bytes go out in the
     * same frame-type command.
     */
    private boolean isEddystoneFrameTypeValuesChanged = false;

    /**
     * Set by the four power-saving switches; shares its command with the enable switches.
     */
    private boolean isEddystoneFramePowerSavingChanged = false;

    /**
     * True from the start step of the read sequence until it reaches idle. The switch listeners
     * ignore changes while it is set, so onCommandData filling the switches from the device's
     * reply is not counted as a user edit and does not reveal Done.
     */
    private boolean isDeviceDetailRunning = false;

    /**
     * Stores the callback to hand back to the manager in onDismiss; the constructor does no other
     * work.
     */
    public IBeaconEddystoneConfigurationDialog(SmartDeviceCallback iSmsrtDeviceCallback) {
        this.smartDeviceCallback = iSmsrtDeviceCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_ibeacon_eddystone_configuration, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        context = getActivity();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        // The subtitle lookup may throw; the failure is only logged so the rest of setup still
        // runs.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(context, "iBeacon Eddystone Configuration"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        setLocalization();
        if (context != null) {
            smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
            // Only a connected manager gets this dialog as its callback and has its device
            // remembered. Otherwise lastConnectedSmartDevice stays null and every later FetchData
            // shows the not-connected error instead of sending.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
            }
            handler = new Handler(Looper.getMainLooper());
        }
        setListener();
        // Progress is shown with no message and nextStep is posted, which moves from start to the
        // first read. The progress stays until the read sequence reaches idle, a FetchData
        // precheck fails on a missing device, or a command times out.
        if (handler != null) {
            showProgress(null);
            handler.post(nextStep);
        }
    }

    /**
     * Wires every editable row and the Done button to onClick and the eight switches to their
     * change flags. Everything sits in one try block, so an exception part way through leaves the
     * later rows and switches unwired and is only logged.
     */
    private void setListener() {
        try {
            binding.iBeaconLayout.iBeaconUUIDLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconMajorLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconMinorLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconRSSILayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconBroadcastTxLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconAdvtIntervalLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconEnergySavingTxLayout.setOnClickListener(this);
            binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidInstanceLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.setOnClickListener(this);
            binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.eddystoneUrlLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.setOnClickListener(this);
            binding.eddystoneUrlLayout.btnResetEddystoneUrl.setOnClickListener(this);
            binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.setOnClickListener(this);
            binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.setOnClickListener(this);
            binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.setOnClickListener(this);
            binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // Row visibility for power saving is decided from the device type with a firmware
            // number of 0.0; the send in updateEddystoneFrameType checks again with the firmware
            // number the manager reports. When the device or its type is null, visibility is left
            // as the layout sets it.
            if (smartDeviceManager != null && smartDeviceManager.getDevice() != null && smartDeviceManager.getDevice().getSmartDeviceType() != null) {
                if (Utils.isPowerSavingModeFramesSupported(smartDeviceManager.getDevice().getSmartDeviceType(), 0.0F)) {
                    binding.powerSavingModeLayout.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.powerSavingModeLayout.getRoot().setVisibility(View.GONE);
                }
            }

            // The four power-saving switches share one flag, since the frame-type command always
            // carries all four power-saving bytes at once. Any toggle outside the read sequence
            // reveals Done.
            binding.powerSavingModeLayout.iBeaconFrameLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFramePowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.powerSavingModeLayout.eddystoneUIDFrameLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFramePowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.powerSavingModeLayout.eddystoneURLFrameLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFramePowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.powerSavingModeLayout.eddystoneTLMFrameLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFramePowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            // The four enable switches likewise share isEddystoneFrameTypeValuesChanged, because
            // all four enable bytes are sent in the same frame-type command.
            binding.iBeaconLayout.enableIBeaconLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFrameTypeValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.eddystoneUidLayout.enableEddystoneUidLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFrameTypeValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.eddystoneUrlLayout.enableEddystoneUrlLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFrameTypeValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.eddystoneTlmLayout.enableEddystoneTlmLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEddystoneFrameTypeValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }


    @Override
    public void onClick(View v) {
        // Done refuses to start when the manager reports it is disconnected. Otherwise it hides
        // itself, shows the applying message, resets the write sequence to START and posts
        // nextSetStep, which advances to the first real step before anything is sent.
        if (v.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            showProgress(language.get("ApplyingSettings", "Applying settings..."));
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            currentSetStep = SetProcessStep.START;
            if (handler != null) handler.post(nextSetStep);

        } else if (v.getId() == R.id.btnResetEddystoneUrl) {
            // Reset URL fills the URL row with the default link built from the remembered device's
            // serial number, marks the URL as changed and sends it at once through
            // updateEddystoneUrlCommand instead of waiting for Done. Nothing happens when the
            // manager is missing or disconnected.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                String serialNumber = lastConnectedSmartDevice.getSerialNumber();
                binding.eddystoneUrlLayout.eddystoneUrlLayout.setValue("https://beacon-link.example/" + serialNumber);
                isEddystoneUrlValuesChanged = true;
                updateEddystoneUrlCommand();
            }

        } else if (v.getId() == R.id.iBeaconUUIDLayout) {
            // The editor gets the UUID with dashes removed and must return exactly 32 characters,
            // that is 16 bytes written as hex.
            customStringDialog = new CustomStringDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("UUIDHexOnly", "UUID(Hex Only)"), binding.iBeaconLayout.iBeaconUUIDLayout.getValue().replace("-", ""),
                    true, false, 0);
            customStringDialog.setMaxLength(32);
            customStringDialog.setMinLength(32);
            // On dismiss a non-null value is compared with the row's current text, ignoring case.
            // A different value is parsed as hex and formatted again through
            // SmartDevice.calculateUuidString before it is shown. A parse failure hides Done and
            // leaves both the row and the flag unchanged.
            customStringDialog.setOnDismissListener(dialog -> {
                String uuid = customStringDialog.selectedValue;
                if (uuid != null) {
                    if (!binding.iBeaconLayout.iBeaconUUIDLayout.getValue().equalsIgnoreCase(uuid)) {
                        try {
                            byte[] byteUID = Utils.hexToBytes(uuid);
                            uuid = SmartDevice.calculateUuidString(byteUID);
                            binding.iBeaconLayout.iBeaconUUIDLayout.setValue(uuid);
                            isIbeaconUUIDChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                            MyBugfender.Log.e(TAG, ex);
                        }
                    }
                }
            });
            customStringDialog.show();

        } else if (v.getId() == R.id.iBeaconMajorLayout) {
            // The range 0 to 65535 matches the two bytes that updateEddystoneIbeaconMajorMinor
            // writes for major; a null result from the picker means no change.
            customNumberDialog = new CustomNumberSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("iBeaconMajor", "Major"), binding.iBeaconLayout.iBeaconMajorLayout.getValue());
            customNumberDialog.setMinValue(0);
            customNumberDialog.setMaxValue(65535);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.iBeaconLayout.iBeaconMajorLayout.setValue(customNumberDialog.selectedValue);
                    isIbeaconMajorMinorChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.iBeaconMinorLayout) {
            // Same range and two-byte encoding as major; it raises the same flag because major and
            // minor are sent in one command.
            customNumberDialog = new CustomNumberSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("iBeaconMinor", "Minor"), binding.iBeaconLayout.iBeaconMinorLayout.getValue());
            customNumberDialog.setMinValue(0);
            customNumberDialog.setMaxValue(65535);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.iBeaconLayout.iBeaconMinorLayout.setValue(customNumberDialog.selectedValue);
                    isIbeaconMajorMinorChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.iBeaconRSSILayout) {
            // The range -128 to 127 is that of the single signed byte written for RSSI. Editing
            // RSSI raises the major/minor flag because RSSI is sent in that same command.
            customNumberDialog = new CustomNumberSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("iBeaconRSSI", "RSSI Value for 1 meter"), binding.iBeaconLayout.iBeaconRSSILayout.getValue());
            customNumberDialog.setMinValue(-128);
            customNumberDialog.setMaxValue(127);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.iBeaconLayout.iBeaconRSSILayout.setValue(customNumberDialog.selectedValue);
                    isIbeaconMajorMinorChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.iBeaconBroadcastTxLayout) {
            // The row holds the power as text. It is mapped to the combo's step with (value + 20)
            // / 4 and back with step * 4 - 20, so -12 becomes step 2 and step 2 writes -12 again.
            // A non-numeric row makes parseInt throw. Only a changed selection that was not
            // cancelled is applied.
            int valueSel = Integer.parseInt(binding.iBeaconLayout.iBeaconBroadcastTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.iBeaconLayout.iBeaconBroadcastTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isIbeaconBroadcastValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            // Touching outside the combo does not close it.
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.iBeaconAdvtIntervalLayout) {
            // Third-party beacon types get a minimum of 100 instead of 20. The dismiss listener
            // also requires them to use a multiple of 100: 250 shows a warning and leaves the row
            // as it was, while 300 is accepted. An empty result is ignored.
            customNumberDialog = new CustomNumberSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("AdvertisingInterval", "Advertising Interval"), binding.iBeaconLayout.iBeaconAdvtIntervalLayout.getValue());
            customNumberDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customNumberDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customNumberDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.iBeaconLayout.iBeaconAdvtIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isIbeaconBroadcastValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.iBeaconEnergySavingTxLayout) {
            // Uses the same -20 offset and steps of 4 as the broadcast power row; for example a
            // stored -4 opens at step 4.
            int valueSel = Integer.parseInt(binding.iBeaconLayout.iBeaconEnergySavingTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.iBeaconLayout.iBeaconEnergySavingTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isIbeaconBroadcastValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.iBeaconEnergySavingIntervalLayout) {
            // The energy-saving interval allows 20 to 10000 for every device type, with no
            // multiple-of-100 rule.
            customNumberDialog = new CustomNumberSelectionDialog(context, language.get("IbeaconConfiguration", "Ibeacon Configuration"),
                    language.get("iBeaconEnergySavingInterval", "Energy Saving Advt Interval"), binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.getValue());
            customNumberDialog.setMinValue(20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isIbeaconBroadcastValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneUidNamespaceLayout) {
            // The namespace is edited as exactly 20 characters, which updateEddystoneUid later
            // parses as hex into the 10 namespace bytes.
            customStringDialog = new CustomStringDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("UIDNamespace", "UID Namespace"),
                    binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.getValue(), false, false, 20);
            customStringDialog.setMaxLength(20);
            customStringDialog.setMinLength(20);
            customStringDialog.setOnDismissListener(dialog -> {
                if (customStringDialog.selectedValue != null) {
                    binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.setValue(customStringDialog.selectedValue);
                    isEddystoneUidValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customStringDialog.show();

        } else if (v.getId() == R.id.eddystoneUidInstanceLayout) {
            // The instance must be exactly 12 characters, parsed later as hex into the 6 instance
            // bytes of the UID command.
            customStringDialog = new CustomStringDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("UIDInstance", "UID Instance"),
                    binding.eddystoneUidLayout.eddystoneUidInstanceLayout.getValue(), false, false, 12);
            customStringDialog.setMaxLength(12);
            customStringDialog.setMinLength(12);
            customStringDialog.setOnDismissListener(dialog -> {
                if (customStringDialog.selectedValue != null) {
                    binding.eddystoneUidLayout.eddystoneUidInstanceLayout.setValue(customStringDialog.selectedValue);
                    isEddystoneUidValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customStringDialog.show();

        } else if (v.getId() == R.id.eddystoneUidBroadcastTxLayout) {
            // UID broadcast power uses the same step mapping as the iBeacon rows: a stored 0 opens
            // at step 5, and picking step 5 writes 0.
            int valueSel = Integer.parseInt(binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneUidBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneUidAdvtIntervalLayout) {
            // UID advertising interval follows the same third-party rules: a minimum of 100 and
            // multiples of 100, otherwise 20 to 10000.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("AdvertisingInterval", "Advertising Interval"),
                    binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.getValue());
            customNumberDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customNumberDialog.selectedValue)) {

                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customNumberDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneUidBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneUidEnergySavingTxLayout) {
            // UID energy-saving power uses the same step mapping; an unchanged or cancelled
            // selection leaves the row and flag alone.
            int valueSel = Integer.parseInt(binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneUidBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneUidEnergySavingIntervalLayout) {
            // UID energy-saving interval, 20 to 10000 for every device type.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneUIDConfiguration", "Eddystone UID"),
                    language.get("iBeaconEnergySavingInterval", "Energy Saving Advt Interval"),
                    binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.getValue());
            customNumberDialog.setMinValue(20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneUidBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneUrlLayout) {
            // No length limits are set on the URL here; updateEddystoneUrlCommand cuts whatever
            // does not fit into its 19-byte payload.
            customStringDialog = new CustomStringDialog(context,
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    binding.eddystoneUrlLayout.eddystoneUrlLayout.getValue(), false, true, 0);
            customStringDialog.setOnDismissListener(dialog -> {
                if (customStringDialog.selectedValue != null) {
                    binding.eddystoneUrlLayout.eddystoneUrlLayout.setValue(customStringDialog.selectedValue);
                    isEddystoneUrlValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customStringDialog.show();

        } else if (v.getId() == R.id.eddystoneUrlBroadcastTxLayout) {
            // URL frame broadcast power, same step mapping as the other power rows.
            int valueSel = Integer.parseInt(binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneUrlBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneUrlAdvtIntervalLayout) {
            // URL frame advertising interval, with the same third-party minimum and
            // multiple-of-100 check.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    language.get("AdvertisingInterval", "Advertising Interval"),
                    binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.getValue());
            customNumberDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customNumberDialog.selectedValue)) {

                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customNumberDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneUrlBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneUrlEnergySavingTxLayout) {
            // URL frame energy-saving power, same step mapping; only a changed, non-cancelled
            // choice raises the URL broadcast flag.
            int valueSel = Integer.parseInt(binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneUrlBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneUrlEnergySavingIntervalLayout) {
            // URL frame energy-saving interval, 20 to 10000 for every device type.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneURLConfiguration", "Eddystone URL"),
                    language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"),
                    binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.getValue());
            customNumberDialog.setMinValue(20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneUrlBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneTlmBroadcastTxLayout) {
            // TLM broadcast power, same step mapping as the other frames.
            int valueSel = Integer.parseInt(binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneTLMConfiguration", "Eddystone TLM"),
                    language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneTlmBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneTlmAdvtIntervalLayout) {
            // TLM advertising interval, again with a minimum of 100 and multiples of 100 for
            // third-party beacon types.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneTLMConfiguration", "Eddystone TLM"),
                    language.get("AdvertisingInterval", "Advertising Interval"),
                    binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.getValue());
            customNumberDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {

                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customNumberDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneTlmBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        } else if (v.getId() == R.id.eddystoneTlmEnergySavingTxLayout) {
            // TLM energy-saving power, same step mapping; any accepted change raises the TLM flag.
            int valueSel = Integer.parseInt(binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.getValue());
            int selectedValue = (valueSel + 20) / 4;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("EddystoneTLMConfiguration", "Eddystone TLM"),
                    language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"), selectedValue, WHConstant.globalTxPower);
            customComboDialog.setOnDismissListener(dialog -> {
                if (selectedValue != customComboDialog.selectedValue && !customComboDialog.isCancelPressed) {
                    binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                    isEddystoneTlmBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();

        } else if (v.getId() == R.id.eddystoneTlmEnergySavingIntervalLayout) {
            // TLM energy-saving interval, 20 to 10000 for every device type.
            customNumberDialog = new CustomNumberSelectionDialog(context,
                    language.get("EddystoneTLMConfiguration", "Eddystone TLM"),
                    language.get("iBeaconEnergySavingInterval", "Energy Saving Advt Interval"),
                    binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.getValue());
            customNumberDialog.setMinValue(20);
            customNumberDialog.setMaxValue(10000);
            customNumberDialog.setOnDismissListener(dialog -> {
                if (customNumberDialog.selectedValue != null) {
                    binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.setValue(customNumberDialog.selectedValue);
                    isEddystoneTlmBroadcastValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customNumberDialog.show();

        }
    }

    /**
     * Gate in front of every send: it needs a remembered device, a manager and manager.isReady().
     * Otherwise it shows the not-connected dialog; a missing device or manager also removes the
     * progress. Each request gets a 5000 ms reply timeout.
     */
    private void FetchData(Commands command, byte[] data) {
        try {
            if (lastConnectedSmartDevice != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }

                executeCommand(command, data, 5000, false);
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                dismissProgress();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends after a fixed 600 ms delay on the main handler. Just before sending it removes any
     * pending timeout and arms cancelCommand for the given number of milliseconds (skipped when
     * that is 0 or less), so only the latest command's timeout is live. onCommandData removes it
     * when a reply arrives. handler must be non-null here.
     */
    private synchronized void executeCommand(Commands iCommands, byte[] iData, Integer timeout, boolean retry) {
        final Integer connectionTimeout = timeout;
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (connectionTimeout > 0) {
                handler.postDelayed(cancelCommand, connectionTimeout);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(iCommands, iData);
            }
        }, 600);
    }


    @Override
    public void onConnect(SmartDevice smartDevice) {
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {

    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int curParts, int totalParts) {

    }

    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {

    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandDataModels, ByteArrayOutputStream data) {

        try {
            if (handler != null)
                handler.removeCallbacks(cancelCommand);
            if (context != null) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    // Both ids start at 0 and are updated as their entries are met in the list, so
                    // a value entry reaches its row only when those two entries come earlier in
                    // the same reply.
                    int subCommandID = 0;
                    int parameterID = 0;

                    // A SET reply only moves the write sequence on; its contents are not read.
                    if (commandDataModels.get(0).Command == Commands.SET_EDDYSTONE) {
                        if (handler != null)
                            handler.post(nextSetStep);
                    } else {
                        for (CommandDataModel commandDataModel : commandDataModels) {
                            if (commandDataModel.Command == Commands.READ_EDDYSTONE) {
                                //Read subCommand ID
                                if (commandDataModel.Title.equalsIgnoreCase("sub_command_id")) {
                                    subCommandID = Integer.parseInt(commandDataModel.Data);
                                    Log.d(TAG, "onCommandData: subCommandId => " + subCommandID);
                                }

                                //Read subCommand Parameter ID
                                if (commandDataModel.Title.equalsIgnoreCase("parameter_id")) {
                                    parameterID = Integer.parseInt(commandDataModel.Data);
                                    Log.d(TAG, "onCommandData: parameterId => " + parameterID);
                                }

                                //Frame types and their power saving mode
                                if (subCommandID == 1 && parameterID == 1) {
                                    // Sub-command 1, parameter 1 holds the enable switches and the
                                    // power-saving switches, each as "1" or another value. Setting
                                    // them here fires the switch listeners, which ignore it
                                    // because isDeviceDetailRunning is true during reads.
                                    if (commandDataModel.Title.equalsIgnoreCase("enable_ibeacon")) {
                                        binding.iBeaconLayout.enableIBeaconLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_uid")) {
                                        binding.eddystoneUidLayout.enableEddystoneUidLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_url")) {
                                        binding.eddystoneUrlLayout.enableEddystoneUrlLayout.setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_tlm")) {
                                        binding.eddystoneTlmLayout.enableEddystoneTlmLayout.setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    //Power saving mode
                                    if (commandDataModel.Title.equalsIgnoreCase("enable_ibeacon_power_saving_mode")) {
                                        binding.powerSavingModeLayout.iBeaconFrameLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_uid_power_saving_mode")) {
                                        binding.powerSavingModeLayout.eddystoneUIDFrameLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_url_power_saving_mode")) {
                                        binding.powerSavingModeLayout.eddystoneURLFrameLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }

                                    if (commandDataModel.Title.equalsIgnoreCase("enable_eddystone_beacon_tlm_power_saving_mode")) {
                                        binding.powerSavingModeLayout.eddystoneTLMFrameLayout.getSwitchView().setChecked(commandDataModel.Data.equals("1"));
                                    }
                                }

                                //iBeacon Configuration
                                if (subCommandID == 2) {
                                    // Sub-command 2 is iBeacon: parameter 1 is the UUID, 2 is
                                    // major, minor and RSSI, and 3 is the power and interval
                                    // block.
                                    if (parameterID == 1) {
                                        if (commandDataModel.Title.equalsIgnoreCase("ibeacon_uuid")) {
                                            binding.iBeaconLayout.iBeaconUUIDLayout.setValue(commandDataModel.Data);
                                        }
                                    }

                                    if (parameterID == 2) {
                                        if (commandDataModel.Title.equalsIgnoreCase("major")) {
                                            binding.iBeaconLayout.iBeaconMajorLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("minor")) {
                                            binding.iBeaconLayout.iBeaconMinorLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("rssi")) {
                                            binding.iBeaconLayout.iBeaconRSSILayout.setValue(commandDataModel.Data);
                                        }
                                    }

                                    if (parameterID == 3) {
                                        if (commandDataModel.Title.equalsIgnoreCase("broadcast_tx_power")) {
                                            binding.iBeaconLayout.iBeaconBroadcastTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("advertising_interval")) {
                                            binding.iBeaconLayout.iBeaconAdvtIntervalLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_power_tx")) {
                                            binding.iBeaconLayout.iBeaconEnergySavingTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_advertising_interval")) {
                                            binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.setValue(commandDataModel.Data);
                                        }
                                    }
                                }

                                //Eddystone UID Configuration
                                if (subCommandID == 3) {
                                    // Sub-command 3 is Eddystone UID. Namespace and instance are
                                    // trimmed before display, and that trimmed text is what the
                                    // editor and updateEddystoneUid later work on.
                                    if (parameterID == 1) {
                                        if (commandDataModel.Title.equalsIgnoreCase("uid_namespace")) {
                                            binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.setValue(commandDataModel.Data.trim());
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("uid_instance")) {
                                            binding.eddystoneUidLayout.eddystoneUidInstanceLayout.setValue(commandDataModel.Data.trim());
                                        }
                                    }

                                    if (parameterID == 3) {
                                        if (commandDataModel.Title.equalsIgnoreCase("broadcast_tx_power")) {
                                            binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("advertising_interval")) {
                                            binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_power_tx")) {
                                            binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_advertising_interval")) {
                                            binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.setValue(commandDataModel.Data);
                                        }
                                    }
                                }

                                //Eddystone URL Configuration
                                if (subCommandID == 4) {
                                    // Sub-command 4 is Eddystone URL; the URL text is trimmed
                                    // before it is shown.
                                    if (parameterID == 1) {
                                        if (commandDataModel.Title.equalsIgnoreCase("eddystone_url")) {
                                            binding.eddystoneUrlLayout.eddystoneUrlLayout.setValue(commandDataModel.Data.trim());
                                        }
                                    }

                                    if (parameterID == 3) {
                                        if (commandDataModel.Title.equalsIgnoreCase("broadcast_tx_power")) {
                                            binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("advertising_interval")) {
                                            binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_power_tx")) {
                                            binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_advertising_interval")) {
                                            binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.setValue(commandDataModel.Data);
                                        }
                                    }

                                }

                                //Eddystone TLM Configuration
                                if (subCommandID == 5) {
                                    // Sub-command 5 is TLM, which has only the parameter 3 power
                                    // and interval block.
                                    if (parameterID == 3) {
                                        if (commandDataModel.Title.equalsIgnoreCase("broadcast_tx_power")) {
                                            binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("advertising_interval")) {
                                            binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_power_tx")) {
                                            binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.setValue(commandDataModel.Data);
                                        }

                                        if (commandDataModel.Title.equalsIgnoreCase("energy_saving_advertising_interval")) {
                                            binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.setValue(commandDataModel.Data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });


                // Posted after the runOnUiThread call, so on the main looper it runs after the
                // rows are filled and the next read is built from the advanced step.
                if (handler != null)
                    handler.post(nextStep);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    private void setLocalization() {
        // Sets every label and heading from the Language table with an English fallback; it needs
        // both language and binding, so onViewCreated calls it after they are ready.
        binding.powerSavingModeLayout.txtPowerSavingModeLabel.setText(language.get("PowerSavingMode", "Power Saving Mode"));
        binding.powerSavingModeLayout.iBeaconFrameLayout.setLabel(language.get("iBeaconFrame", "iBeacon Frame"));
        binding.powerSavingModeLayout.eddystoneUIDFrameLayout.setLabel(language.get("EddystoneUIDFrame", "Eddystone UID Frame"));
        binding.powerSavingModeLayout.eddystoneURLFrameLayout.setLabel(language.get("EddystoneURLFrame", "Eddystone URL Frame"));
        binding.powerSavingModeLayout.eddystoneTLMFrameLayout.setLabel(language.get("EddystoneTLMFrame", "Eddystone TLM Frame"));

        binding.iBeaconLayout.txtIBeaconLabel.setText(language.get("Ibeacon", "iBeacon"));
        binding.iBeaconLayout.enableIBeaconLayout.setLabel(language.get("EnableIBeacon", "Enable iBeacon"));
        binding.iBeaconLayout.iBeaconUUIDLayout.setLabel(language.get("iBeaconUUID", "UUID"));
        binding.iBeaconLayout.iBeaconMajorLayout.setLabel(language.get("iBeaconMajor", "Major"));
        binding.iBeaconLayout.iBeaconMinorLayout.setLabel(language.get("iBeaconMinor", "Minor"));
        binding.iBeaconLayout.iBeaconRSSILayout.setLabel(language.get("iBeaconRSSI", "RSSI Value for 1 meter"));
        binding.iBeaconLayout.iBeaconBroadcastTxLayout.setLabel(language.get("iBeaconBroadcastTxPower", "Broadcast (Tx) Power"));
        binding.iBeaconLayout.iBeaconAdvtIntervalLayout.setLabel(language.get("AdvertisingInterval", "Advertising Interval"));
        binding.iBeaconLayout.iBeaconEnergySavingTxLayout.setLabel(language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"));
        binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.setLabel(language.get("iBeaconEnergySavingInterval", "Energy Saving Advt Interval"));

        binding.eddystoneUidLayout.txtEddystoneUidLabel.setText(language.get("EddystoneUIDConfiguration", "Eddystone UID"));
        binding.eddystoneUidLayout.enableEddystoneUidLayout.setLabel(language.get("EnableEddystoneUID", "Enable Eddystone UID"));
        binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.setLabel(language.get("UIDNamespace", "UID Namespace"));
        binding.eddystoneUidLayout.eddystoneUidInstanceLayout.setLabel(language.get("UIDInstance", "UID Instance"));
        binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.setLabel(language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"));
        binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.setLabel(language.get("AdvertisingInterval", "Advertising Interval"));
        binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.setLabel(language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"));
        binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.setLabel(language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"));

        binding.eddystoneUrlLayout.enableEddystoneUrlLayout.setLabel(language.get("EnableEddystoneURL", "Enable Eddystone URL"));
        binding.eddystoneUrlLayout.eddystoneUrlLayout.setLabel(language.get("URLConfig", "URL"));
        binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.setLabel(language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"));
        binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.setLabel(language.get("AdvertisingInterval", "Advertising Interval"));
        binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.setLabel(language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"));
        binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.setLabel(language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"));

        binding.eddystoneTlmLayout.enableEddystoneTlmLayout.setLabel(language.get("EnableEddystoneTLM", "Enable Eddystone TLM"));
        binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.setLabel(language.get("EddystoneBroadcastTxPower", "Broadcast (Tx) Power"));
        binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.setLabel(language.get("AdvertisingInterval", "Advertising Interval"));
        binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.setLabel(language.get("EddystoneEnergySavingTxPower", "Energy Saving (Tx) Power"));
        binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.setLabel(language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"));
    }

    private void showProgress(String message) {
        // Keeps at most one progress fragment, found by its tag: an existing one only gets the new
        // message, otherwise one is created uncancelable and added with commitAllowingStateLoss,
        // so it can appear even after the activity has saved its state. context must be a
        // BaseActivity.
        try {
            if (context != null) {
                ProgressDialogFragment progressDialog = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogFragment();
                    progressDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("ProgressDialogMessage", message);
                    progressDialog.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(progressDialog, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    progressDialog.setMessage(message);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void dismissProgress() {
        // Removes the tagged progress fragment if present, again allowing state loss; calling it
        // with no progress shown does nothing.
        try {
            ProgressDialogFragment progressDialog = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (progressDialog != null) {
                FragmentTransaction ft = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
                ft.remove(progressDialog).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Gives the device callback back to the creator and drops every queued step, delayed send
        // and timeout, so no runnable touches the binding after the dialog is gone.
        super.onDismiss(dialog);
        if (smartDeviceManager != null)
            smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * Timeout action armed by executeCommand. When no reply arrives in time it removes the
     * progress and disconnects the device; since no further step is posted, whichever sequence was
     * running stops there.
     */
    private final Runnable cancelCommand = () -> {
        try {
            dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };

    /**
     * Current write step; Done sets START and IDLE means all steps are finished.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Runs the action for the step nextSetStep just chose. Each action either sends one
     * SET_EDDYSTONE command, whose reply posts nextSetStep, or posts nextSetStep itself when its
     * group is unchanged or its data could not be built. START and IDLE have no action.
     */
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case EDDYSTONE_FRAME_TYPE:
                updateEddystoneFrameType();
                break;

            case IBEACON_UUID:
                updateEddystoneIbeaconUUID();
                break;

            case IBEACON_MAJOR_MINOR:
                updateEddystoneIbeaconMajorMinor();
                break;

            case IBEACON_BROADCAST:
                // The four broadcast steps share updateEddystoneBroadcast, each given its frame's
                // sub-command number and the text of its four power and interval rows.
                updateEddystoneBroadcast(2,
                        binding.iBeaconLayout.iBeaconBroadcastTxLayout.getValue(),
                        binding.iBeaconLayout.iBeaconAdvtIntervalLayout.getValue(),
                        binding.iBeaconLayout.iBeaconEnergySavingTxLayout.getValue(),
                        binding.iBeaconLayout.iBeaconEnergySavingIntervalLayout.getValue());
                break;

            case EDDYSTONE_UID:
                updateEddystoneUid();
                break;

            case EDDYSTONE_UID_BROADCAST:
                updateEddystoneBroadcast(3,
                        binding.eddystoneUidLayout.eddystoneUidBroadcastTxLayout.getValue(),
                        binding.eddystoneUidLayout.eddystoneUidAdvtIntervalLayout.getValue(),
                        binding.eddystoneUidLayout.eddystoneUidEnergySavingTxLayout.getValue(),
                        binding.eddystoneUidLayout.eddystoneUidEnergySavingIntervalLayout.getValue());
                break;

            case EDDYSTONE_URL:
                updateEddystoneUrlCommand();
                break;

            case EDDYSTONE_URL_BROADCAST:
                updateEddystoneBroadcast(4,
                        binding.eddystoneUrlLayout.eddystoneUrlBroadcastTxLayout.getValue(),
                        binding.eddystoneUrlLayout.eddystoneUrlAdvtIntervalLayout.getValue(),
                        binding.eddystoneUrlLayout.eddystoneUrlEnergySavingTxLayout.getValue(),
                        binding.eddystoneUrlLayout.eddystoneUrlEnergySavingIntervalLayout.getValue());
                break;

            case EDDYSTONE_TLM_BROADCAST:
                updateEddystoneBroadcast(5,
                        binding.eddystoneTlmLayout.eddystoneTlmBroadcastTxLayout.getValue(),
                        binding.eddystoneTlmLayout.eddystoneTlmAdvtIntervalLayout.getValue(),
                        binding.eddystoneTlmLayout.eddystoneTlmEnergySavingTxLayout.getValue(),
                        binding.eddystoneTlmLayout.eddystoneTlmEnergySavingIntervalLayout.getValue());
                break;
        }
    };

    /**
     * Advances currentSetStep one place in a fixed order: frame type, iBeacon UUID, major/minor,
     * iBeacon broadcast, UID, UID broadcast, URL, URL broadcast, TLM broadcast. It then posts that
     * step's action. A new step is reached only through a reply or a skip, so commands never
     * overlap.
     */
    private Runnable nextSetStep = () -> {
        Log.d(TAG, "current Set Step => " + currentSetStep.name());
        switch (currentSetStep) {
            case START:
                currentSetStep = SetProcessStep.EDDYSTONE_FRAME_TYPE;
                break;

            case EDDYSTONE_FRAME_TYPE:
                currentSetStep = SetProcessStep.IBEACON_UUID;
                break;

            case IBEACON_UUID:
                currentSetStep = SetProcessStep.IBEACON_MAJOR_MINOR;
                break;

            case IBEACON_MAJOR_MINOR:
                currentSetStep = SetProcessStep.IBEACON_BROADCAST;
                break;

            case IBEACON_BROADCAST:
                currentSetStep = SetProcessStep.EDDYSTONE_UID;
                break;

            case EDDYSTONE_UID:
                currentSetStep = SetProcessStep.EDDYSTONE_UID_BROADCAST;
                break;

            case EDDYSTONE_UID_BROADCAST:
                currentSetStep = SetProcessStep.EDDYSTONE_URL;
                break;

            case EDDYSTONE_URL:
                currentSetStep = SetProcessStep.EDDYSTONE_URL_BROADCAST;
                break;

            case EDDYSTONE_URL_BROADCAST:
                currentSetStep = SetProcessStep.EDDYSTONE_TLM_BROADCAST;
                break;

            case EDDYSTONE_TLM_BROADCAST:
                currentSetStep = SetProcessStep.IDLE;
                break;
        }

        // After the TLM broadcast step the sequence reaches IDLE: the progress is removed and a
        // fixed English toast confirms the update.
        if (currentSetStep == SetProcessStep.IDLE) {
            dismissProgress();
            (((BaseActivity) context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Values are updated!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (handler != null)
                handler.post(executeNextSetStep);
        }

    };

    /**
     * Current read step; it starts at start and ends at idle.
     */
    private ProcessStep currentStep = ProcessStep.start;
    /**
     * Builds the two-byte READ_EDDYSTONE request for currentStep, sub-command then parameter id:
     * the same pairs onCommandData decodes. Sub-commands 1 to 5 are frame types, iBeacon, UID, URL
     * and TLM; parameter 3 is always the power and interval block. start and idle send nothing.
     */
    private Runnable executeNextStep = new Runnable() {

        // A fresh stream is made for each request; the field only keeps the latest one.
        ByteArrayOutputStream outputStream = null;

        @Override
        public void run() {
            switch (currentStep) {
                case readEddystoneFrameType:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x01);
                    outputStream.write(0x01);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneIbeaconUUID:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x02);
                    outputStream.write(0x01);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneIbeaconMajorMinor:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x02);
                    outputStream.write(0x02);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneIbeaconBroadcast:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x02);
                    outputStream.write(0x03);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneUid:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x03);
                    outputStream.write(0x01);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneUidBroadcast:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x03);
                    outputStream.write(0x03);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneUrl:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x04);
                    outputStream.write(0x01);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneUrlBroadcast:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x04);
                    outputStream.write(0x03);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;

                case readEddystoneTlmBroadcast:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write(0x05);
                    outputStream.write(0x03);
                    FetchData(Commands.READ_EDDYSTONE, outputStream.toByteArray());
                    break;
            }
        }
    };

    /**
     * Advances the read step in a fixed order and posts its request. The start case also sets
     * isDeviceDetailRunning so switch updates from replies are not treated as edits; idle clears
     * it and removes the progress. Each later step is posted only from onCommandData, so one read
     * is in flight at a time.
     */
    private Runnable nextStep = () -> {
        Log.d(TAG, "current Step => " + currentStep.name());
        switch (currentStep) {
            case start:
                isDeviceDetailRunning = true;
                currentStep = ProcessStep.readEddystoneFrameType;
                break;

            case readEddystoneFrameType:
                currentStep = ProcessStep.readEddystoneIbeaconUUID;
                break;

            case readEddystoneIbeaconUUID:
                currentStep = ProcessStep.readEddystoneIbeaconMajorMinor;
                break;

            case readEddystoneIbeaconMajorMinor:
                currentStep = ProcessStep.readEddystoneIbeaconBroadcast;
                break;

            case readEddystoneIbeaconBroadcast:
                currentStep = ProcessStep.readEddystoneUid;
                break;

            case readEddystoneUid:
                currentStep = ProcessStep.readEddystoneUidBroadcast;
                break;

            case readEddystoneUidBroadcast:
                currentStep = ProcessStep.readEddystoneUrl;
                break;

            case readEddystoneUrl:
                currentStep = ProcessStep.readEddystoneUrlBroadcast;
                break;

            case readEddystoneUrlBroadcast:
                currentStep = ProcessStep.readEddystoneTlmBroadcast;
                break;

            case readEddystoneTlmBroadcast:
                currentStep = ProcessStep.idle;
                break;
        }

        if (currentStep == ProcessStep.idle) {
            isDeviceDetailRunning = false;
            dismissProgress();
        } else {
            if (handler != null)
                handler.post(executeNextStep);
        }

    };

    /**
     * Sends sub-command 1, parameter 1 with one byte per enable switch in the order iBeacon, UID,
     * URL, TLM, then four power-saving bytes in the same order when supported. With iBeacon and
     * TLM on and power saving off the payload is 01 01 01 00 00 01 00 00 00 00. Either change flag
     * sends the whole frame.
     */
    private void updateEddystoneFrameType() {

        if (!isEddystoneFrameTypeValuesChanged && !isEddystoneFramePowerSavingChanged) {
            handler.post(nextSetStep);
            return;
        }

        ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();

        tempOutput.write(0x01); //SubCommand
        tempOutput.write(0x01); //ParameterId

        if (binding.iBeaconLayout.enableIBeaconLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
        else tempOutput.write(0x00);

        if (binding.eddystoneUidLayout.enableEddystoneUidLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
        else tempOutput.write(0x00);

        if (binding.eddystoneUrlLayout.enableEddystoneUrlLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
        else tempOutput.write(0x00);

        if (binding.eddystoneTlmLayout.enableEddystoneTlmLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
        else tempOutput.write(0x00);

        // Unlike the visibility check in setListener, this check uses the firmware number the
        // manager reports, so the payload is either 6 or 10 bytes long.
        if (Utils.isPowerSavingModeFramesSupported(lastConnectedSmartDevice.getSmartDeviceType(),
                Float.parseFloat(smartDeviceManager.getFirmwareNumber()))) {
            if (binding.powerSavingModeLayout.iBeaconFrameLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
            else tempOutput.write(0x00);

            if (binding.powerSavingModeLayout.eddystoneUIDFrameLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
            else tempOutput.write(0x00);

            if (binding.powerSavingModeLayout.eddystoneURLFrameLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
            else tempOutput.write(0x00);

            if (binding.powerSavingModeLayout.eddystoneTLMFrameLayout.getSwitchView().isChecked()) tempOutput.write(0x01);
            else tempOutput.write(0x00);
        }

        byte[] frameData = tempOutput.toByteArray();
        Log.e(TAG, "updateEddystoneFrameType: Frames Data => " + Utils.bytesToHex(frameData));

        FetchData(Commands.SET_EDDYSTONE, frameData);
    }

    /**
     * Sends sub-command 2, parameter 1 followed by the UUID row with dashes removed and parsed as
     * hex; a parse failure is logged and the step is skipped.
     */
    private void updateEddystoneIbeaconUUID() {

        if (!isIbeaconUUIDChanged) {
            handler.post(nextSetStep);
            return;
        }

        try {
            ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();
            tempOutput.write(0x02); //SubCommand
            tempOutput.write(0x01); //ParameterId

            tempOutput.write(Utils.hexToBytes(binding.iBeaconLayout.iBeaconUUIDLayout.getValue().replace("-", "")));
            byte[] byteArray = tempOutput.toByteArray();
            FetchData(Commands.SET_EDDYSTONE, byteArray);

        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends sub-command 2, parameter 2 with major and minor as two little-endian bytes each and
     * RSSI as one signed byte; empty rows count as 0. Major 258, minor 1 and RSSI -59 give 02 02
     * 02 01 01 00 C5.
     */
    private void updateEddystoneIbeaconMajorMinor() {
        try {
            if (!isIbeaconMajorMinorChanged) {
                handler.post(nextSetStep);
                return;
            }
            String major = binding.iBeaconLayout.iBeaconMajorLayout.getValue();
            String minor = binding.iBeaconLayout.iBeaconMinorLayout.getValue();
            String rssi = binding.iBeaconLayout.iBeaconRSSILayout.getValue();

            // RSSI is written through writeByte with C[2], the Byte type; major and minor are
            // packed by hand below.
            Class[] C = {Short.class, Short.class, Byte.class}; // Data Type

            ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();

            tempOutput.write(0x02); //SubCommand
            tempOutput.write(0x02); //ParameterId

            int intMajor = Integer.parseInt(major.equals("") ? "0" : major);
            byte[] majorByte = new byte[2];
            // The masks keep only the low 16 bits, in low-byte-first order; the picker's 0 to
            // 65535 range keeps values inside them.
            majorByte[0] = (byte) (intMajor & 0xff);
            majorByte[1] = (byte) ((intMajor >> 8) & 0xff);
            try {
                tempOutput.write(majorByte);
            } catch (IOException ex) {
                MyBugfender.Log.e(TAG, ex);
            }

            int intMinor = Integer.parseInt(minor.equals("") ? "0" : minor);
            byte[] minorByte = new byte[2];
            minorByte[0] = (byte) (intMinor & 0xff);
            minorByte[1] = (byte) ((intMinor >> 8) & 0xff);
            try {
                tempOutput.write(minorByte);
            } catch (IOException ex1) {
                MyBugfender.Log.e(TAG, ex1);
            }

            // A failed RSSI conversion skips this step entirely instead of sending a short
            // payload.
            boolean success = writeByte(C[2], null, tempOutput, Commands.SET_EDDYSTONE, null, false, (rssi.equals("") ? "0" : rssi));
            if (success) {
                byte[] byteArray = tempOutput.toByteArray();
                FetchData(Commands.SET_EDDYSTONE, byteArray);
            } else {
                handler.post(nextSetStep);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            handler.post(nextSetStep);
        }
    }

    /***
     * Update broadcast settings of one frame type
     * @param frameType 2 indicate iBeacon, 3 is Eddystone UID, 4 is Eddystone URL, 5 is Eddystone TLM
     */
    private void updateEddystoneBroadcast(int frameType, CharSequence txPower, CharSequence advtInterval,
                                          CharSequence energySavingTx, CharSequence energySavingInterval) {
        // Each frame type has its own change flag; an unchanged frame is skipped by posting
        // nextSetStep at once.
        if (frameType == 2) {
            if (!isIbeaconBroadcastValueChanged) {
                handler.post(nextSetStep);
                return;
            }
        } else if (frameType == 3) {
            if (!isEddystoneUidBroadcastValuesChanged) {
                handler.post(nextSetStep);
                return;
            }
        } else if (frameType == 4) {
            if (!isEddystoneUrlBroadcastValuesChanged) {
                handler.post(nextSetStep);
                return;
            }
        } else if (frameType == 5) {
            if (!isEddystoneTlmBroadcastValuesChanged) {
                handler.post(nextSetStep);
                return;
            }
        }

        String beaconTxPower = txPower.toString();
        String beaconIntervalTime = advtInterval.toString();
        String snrTxPower = energySavingTx.toString();
        String snrDurationTime = energySavingInterval.toString();

        // Value types in payload order: power as one byte, interval as a little-endian short,
        // energy-saving power as one byte, energy-saving interval as a little-endian short. Frame
        // 3 with 0, 1000, -8 and 2000 gives 03 03 00 E8 03 F8 D0 07.
        Class[] C = {Byte.class, Short.class, Byte.class, Short.class};
        ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();
        tempOutput.write(frameType);    //SubCommand
        tempOutput.write(0x03); //ParameterId

        // Empty rows are sent as 0. Any conversion failure abandons the whole command and moves
        // on, so the device never receives a partial block.
        boolean success = writeByte(C[0], null, tempOutput, Commands.SET_EDDYSTONE, null, false, (beaconTxPower.equals("") ? "0" : beaconTxPower));
        if (!success) {
            handler.post(nextSetStep);
            return;
        }

        success = writeByte(C[1], null, tempOutput, Commands.SET_EDDYSTONE, null, false, (beaconIntervalTime.equals("") ? "0" : beaconIntervalTime));
        if (!success) {
            handler.post(nextSetStep);
            return;
        }

        success = writeByte(C[2], null, tempOutput, Commands.SET_EDDYSTONE, null, false, (snrTxPower.equals("") ? "0" : snrTxPower));
        if (!success) {
            handler.post(nextSetStep);
            return;
        }

        success = writeByte(C[3], null, tempOutput, Commands.SET_EDDYSTONE, null, false, (snrDurationTime.equals("") ? "0" : snrDurationTime));
        if (!success) {
            handler.post(nextSetStep);
            return;
        }

        byte[] byteArray = tempOutput.toByteArray();
        FetchData(Commands.SET_EDDYSTONE, byteArray);
    }

    /**
     * Sends a 19-byte block: sub-command 3, parameter 1, ten namespace bytes at offsets 2 to 11
     * and six instance bytes at 12 to 17; the last byte stays 0.
     */
    private void updateEddystoneUid() {
        if (!isEddystoneUidValuesChanged) {
            handler.post(nextSetStep);
            return;
        }

        try {
            String uid_namespace = binding.eddystoneUidLayout.eddystoneUidNamespaceLayout.getValue().replace("-", "");
            String uid_instance = binding.eddystoneUidLayout.eddystoneUidInstanceLayout.getValue().replace("-", "");

            byte[] byteArray = new byte[0x13];
            byteArray[0] = (byte) 0x03;
            byteArray[1] = (byte) 0x01;

            // Arrays.copyOf pads short hex with zero bytes and cuts long hex, so each part always
            // fills its slot exactly.
            byte[] byteNameSpace = Arrays.copyOf(Utils.hexToBytes(uid_namespace), 10);
            byte[] byteInstance = Arrays.copyOf(Utils.hexToBytes(uid_instance), 6);

            //Append the arrays
            System.arraycopy(byteNameSpace, 0, byteArray, 2, byteNameSpace.length);
            System.arraycopy(byteInstance, 0, byteArray, byteNameSpace.length + 2, byteInstance.length);

            FetchData(Commands.SET_EDDYSTONE, byteArray);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            handler.post(nextSetStep);
        }

    }

    /**
     * Encodes the URL into a fixed 19-byte SET_EDDYSTONE payload: sub-command 4, parameter 1, a
     * scheme code, the body, an optional domain code from Utils.urlDomainCode and whatever text
     * followed the domain, cut to fit. Unused tail bytes stay 0. The reset button also calls it
     * directly.
     */
    private void updateEddystoneUrlCommand() {
        if (!isEddystoneUrlValuesChanged) {
            handler.post(nextSetStep);
            return;
        }

        byte[] byteArray = new byte[19];
        byteArray[0] = (byte) 0x04;
        byteArray[1] = (byte) 0x01;
        String url = binding.eddystoneUrlLayout.eddystoneUrlLayout.getValue();

        int schemeIndex = 0;
        byte[] scheme = new byte[1];
        // Every prefix in Utils.urlSchemePrefix is tried; each one found is removed from the text
        // and the last match sets the scheme code. With no match the code stays 0.
        for (int index = 0; index < Utils.urlSchemePrefix.length; ++index) {
            if (url.indexOf(Utils.urlSchemePrefix[index]) > -1) {
                schemeIndex = index;
                scheme[0] = (byte) schemeIndex;
                url = url.replace(Utils.urlSchemePrefix[index], "");
            }
        }
        String urlParts = "";
        int domainCodeIndex = -1;
        // Takes the first entry of Utils.urlDomainCode, in table order rather than position in the
        // text, that occurs in what is left. Text before it becomes the body and text after it
        // becomes urlParts. When nothing matches, domainCodeIndex stays -1 and no domain-code byte
        // is written.
        for (int index = 0; index < Utils.urlDomainCode.length; ++index) {
            int i = url.indexOf(Utils.urlDomainCode[index]);
            if (i > -1) {
                domainCodeIndex = index;
                urlParts = url.substring(i + Utils.urlDomainCode[index].length(), url.length());
                url = url.substring(0, i);
                break;
            }
        }

        byteArray[2] = (byte) scheme[0]; //URL Scheme Code
        // When the body is on the host the reset button uses and has a path, the text after the
        // first slash is replaced by the decimal form of Utils.encodeSerial applied to it.
        if (url.indexOf("beacon-link.example") > -1 && url.indexOf('/') > -1) {
            String tempUrl = url.substring(url.indexOf('/') + 1);
            if (!tempUrl.equalsIgnoreCase(""))
                url = url.replace(tempUrl, String.valueOf(Utils.encodeSerial(url.substring(url.indexOf('/') + 1).trim())));
        }
        // getBytes uses the platform default charset, UTF-8 on Android, so a non-ASCII character
        // takes more than one byte of the body.
        byte[] v = url.getBytes();
        byte[] B = v;
        // The body may use bytes 3..18, so it is cut to 16 bytes, or to 15 when a domain code must
        // follow it. For example, a 5-byte body fills bytes 3..7 and the domain code lands in
        // byte 8.
        int valLength = Math.min(B.length, domainCodeIndex > -1 ? 15 : 16);
        System.arraycopy(B, 0, byteArray, 3, valLength);

        //URL Domain Code
        if (domainCodeIndex > -1) {
            // The domain code byte goes right after the body. With trailing text, or any table
            // entry other than the first, the index itself is written; the first entry with
            // nothing after it is written as 7 instead.
            if (!urlParts.isEmpty() && !urlParts.equalsIgnoreCase("") || domainCodeIndex != 0) {
                byteArray[valLength + 3] = (byte) domainCodeIndex;
            } else {
                byteArray[valLength + 3] = 7;
            }
        }

        // Trailing text starts one byte after the domain code and is cut at byte 18: a 5-byte body
        // puts the domain code at 8 and leaves room for 10 bytes from 9, while a 15-byte body
        // leaves none. On the reset button's host this text is first passed through
        // Utils.encodeSerial.
        if (!urlParts.isEmpty() || !urlParts.equalsIgnoreCase("") || urlParts.length() > 0) {
            urlParts = url.indexOf("beacon-link.example") > -1 ? String.valueOf(Utils.encodeSerial(urlParts)) : urlParts;
            v = urlParts.getBytes();
            B = v;
            int position = valLength + 4;
            int copyLength = B.length;
            if ((position + B.length) > 19)
                copyLength = 19 - position;

            System.arraycopy(B, 0, byteArray, position, copyLength);
        }

        FetchData(Commands.SET_EDDYSTONE, byteArray);
    }


    /**
     * Form without a character index, which only the SET_SERIAL_NUMBER path reads; it passes -1.
     */
    public static boolean writeByte(Class<?> type, EditText control, ByteArrayOutputStream output, Commands commands,
                                    Spinner comboBox, boolean isComboBox, String value) {
        return writeByte(type, control, output, commands, comboBox, isComboBox, value, -1);
    }

    /**
     * Converts value by the given type and appends the bytes to output. It returns false instead
     * of throwing when parsing or writing fails, so callers can skip a command. Float and Integer
     * become 4 little-endian bytes, Date a 4-byte second count, and other types the raw text, or
     * hex bytes for SET_IBEACON_UUID.
     */
    public static boolean writeByte(Class<?> type, EditText control, ByteArrayOutputStream output, Commands commands,
                                    Spinner comboBox, boolean isComboBox, String value, int charIndex) {
        try {
            // An empty value is taken from the combo box's selection or from the text control
            // instead; the callers in this class always pass non-empty text with null controls.
            if (TextUtils.isEmpty(value)) {
                if (isComboBox) {
                    value = comboBox.getSelectedItem().toString();
                } else {
                    value = control.getText().toString();

                    if (commands == Commands.SET_SERIAL_NUMBER) {
                        // For serial-number writes at character index 1 or 2 the first character
                        // is replaced by its numeric code, so "A" becomes "65".
                        if (charIndex == 1 || charIndex == 2) {
                            value = Integer.toString((int) value.charAt(0));

                        }
                    }
                }
            }

            if (type == Float.class) {

                float floatValue = Float.parseFloat(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(floatValue);
                output.write(buffer.array());

            } else if (type == Integer.class) {
                int intValue = Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(intValue);
                output.write(buffer.array());

            } else if (type == Byte.class) {
                // Parsed as an int and then cast, so values outside a byte wrap rather than fail:
                // 200 is written as 0xC8. Byte order has no effect on a single byte.
                byte byteValue = (byte) Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(byteValue);
                output.write(buffer.array());

            } else if (type == Short.class) {
                // Short.parseShort rejects anything above 32767 or below -32768, which makes the
                // write return false; only the two camera-setting commands use big-endian order.
                short shortValue = Short.parseShort(value);
                ByteBuffer buffer = ByteBuffer.allocate(2);
                buffer.order(commands == Commands.SET_CAMERA_SETTING || commands == Commands.SET_CAMERA2_SETTING ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                buffer.putShort(shortValue);
                output.write(buffer.array());

            } else if (type == Date.class) {
                long seconds = DateUtils.getSeconds(value, TimeZone.getDefault());
                // A zero second count from DateUtils is taken as a parse failure, and nothing is
                // written.
                if (seconds == 0)
                    return false;
                BinaryReader.writeUInt32(output, seconds);
            } else {
                // Any other type writes text bytes as they are, except that an iBeacon UUID
                // command writes the hex string, dashes removed, as raw bytes.
                if (commands == Commands.SET_IBEACON_UUID) {
                    byte[] byteUID = Utils.hexToBytes(value.replace("-", ""));
                    output.write(byteUID);
                } else {
                    output.write(value.getBytes());
                }
            }
            return true;
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }
    }

    /**
     * Write steps in the order nextSetStep walks them; each real step maps to one action in
     * executeNextSetStep.
     */
    private enum SetProcessStep {
        START,
        EDDYSTONE_FRAME_TYPE,
        IBEACON_UUID,
        IBEACON_MAJOR_MINOR,
        IBEACON_BROADCAST,
        EDDYSTONE_UID,
        EDDYSTONE_UID_BROADCAST,
        EDDYSTONE_URL,
        EDDYSTONE_URL_BROADCAST,
        EDDYSTONE_TLM_BROADCAST,
        IDLE
    }

    /**
     * Read steps in the order nextStep walks them; each real step maps to one sub-command and
     * parameter pair in executeNextStep.
     */
    private enum ProcessStep {
        start,
        readEddystoneFrameType,
        readEddystoneIbeaconUUID,
        readEddystoneIbeaconMajorMinor,
        readEddystoneIbeaconBroadcast,
        readEddystoneUid,
        readEddystoneUidBroadcast,
        readEddystoneUrl,
        readEddystoneUrlBroadcast,
        readEddystoneTlmBroadcast,
        idle
    }
}
