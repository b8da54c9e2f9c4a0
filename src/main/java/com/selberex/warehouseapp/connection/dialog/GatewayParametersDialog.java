/*
 * Reads a set of gateway parameters from the connected device, lets the user edit them in a
 * full-screen dialog, and writes the changed ones back. Reads run as a chain: nextStep picks the
 * next ProcessStep for the device type, executeNextStep sends one GET_SH_APN request with a
 * sub-code byte, and onCommandData fills the rows and posts nextStep again until IDLE. Writes
 * follow the same pattern with SetProcessStep, nextSetStep and executeNextSetStep, and most write
 * steps send SET_SH_APN only when their changed flag is set. APN, URL, username and password
 * values are sent as a header followed by chunks of up to 17 characters, one send per device
 * reply. While the dialog is open it replaces the manager's callback, and it restores that
 * callback when dismissed.
 */
package com.selberex.warehouseapp.connection.dialog;

import static com.lelibrary.androidlelibrary.ble.SmartDeviceType.*;

import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ItemGatewayConfigurationBinding;
import com.selberex.warehouseapp.databinding.SetShApnUrlBinding;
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * All steps are posted to a handler bound to the main looper. onCommandData moves its row updates
 * onto the UI thread before it posts the next read step, so every field shared by the listeners,
 * the step runnables and the callbacks is changed from that thread.
 */
public class GatewayParametersDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener {

    /**
     * Declaration order is not the order in which values are read. nextStep alone decides which
     * step follows which, and reaching IDLE ends the chain.
     */
    private enum ProcessStep {
        START, GET_SH_APN, GET_SH_URL, MAIN_TASK_INTERVAL, BATTERY_TASK_INTERVAL, APN_PASSWORD, APN_USERNAME
        , READ_SCAN_INTERVAL, READ_SCAN_ON_TIME, READ_EVENT_CHUNK, READ_BATTERY_POWERED_FUNCTION, READ_PING_CLEAR_TIME, GET_GPRS_SEARCHING_SEQUENCE, IDLE
    }

    /**
     * Write steps, ordered by nextSetStep rather than by declaration. START is both the entry
     * point and the value the chain is reset to at IDLE, so the next Done press begins again with
     * the main task interval.
     */
    private enum SetProcessStep {
        START, SET_MAIN_TASK_INTERVAL, SET_BATTERY_TASK_INTERVAL, SET_SCAN_ON_TIME, SET_PING_CLEAR_TIME, SET_EVENT_CHUNK_SIZE, SET_BATTERY_POWERED_FUNCTIONALITY, SET_GPRS_SEARCHING_SEQUENCE
        , IDLE
    }

    private static final String TAG = "GatewayParameters";
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    private SmartDeviceType smartDeviceType;
    /**
     * The callback that was active before this dialog took over the manager. onDismiss hands it
     * back.
     */
    private SmartDeviceCallback smartDeviceCallback;
    /**
     * Captured in onViewCreated when the manager is already connected, or later in onConnect.
     * FetchData refuses to send anything while it is null.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Created only when an activity is attached. Every post goes through a null check, so without
     * a handler neither chain runs.
     */
    private Handler handler = null;
    /**
     * isDeviceDetailRunning lets onCommandData advance the read chain. isDeviceConfigUpdateRunning
     * lets a SET_SH_APN reply advance the write chain. onDisconnect clears both.
     */
    private boolean isDeviceConfigUpdateRunning = false, isDeviceDetailRunning = false;
    /**
     * Each changed flag tells its write step whether to send or skip. The three int values are the
     * numbers actually sent for those fields; they are filled from device replies and from the
     * selection dialogs.
     */
    private boolean isBatteryPoweredChanged = false, isEventChunkSizeChanged = false, isPingClearTimeChanged = false;
    private boolean isBatteryTaskIntervalChanged = false, isMainTaskIntervalChanged = false;
    private int batteryPoweredValue = 0, pingClearTimeValue = 0, eventChunkSizeValue = 0;
    /**
     * Set by any of the three priority spinners when it moves to a position different from its
     * stored one. Picking the stored position again clears it.
     */
    private boolean IsNetworkPriorityChanged;
    /**
     * Spinner positions that updateGPRSSearchingSequence sends as single bytes. A reply of 0 to 3
     * selects that position, and any other reply selects position 4.
     */
    private int NetworkPriorityOne = 0, NetworkPriorityTwo = 0, NetworkPriorityThree = 0;
    /**
     * Number of commands already sent for the chunked write in progress, counting the header. Zero
     * means no write is running, so the setter shows its input dialog instead of sending the next
     * chunk.
     */
    private int shAPNPacketSequence = 0, shUsernameAndPasswordPacketSequence = 0;
    /**
     * Kept in fields because each dismiss listener reads the selected value back from this
     * instance.
     */
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Pick the value the chunked writers send: URL instead of APN, username instead of password.
     * Each flag must keep its value until all chunk replies are in, because every later chunk
     * reads it again for the sub-code byte.
     */
    private boolean isForSetSHUrl = false, isForSetSHUsername = false;
    private SetProcessStep currentSetStep = SetProcessStep.START;
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * The hosting activity. It is cast to BaseActivity for runOnUiThread and for the fragment
     * manager, so the dialog must be shown from such an activity.
     */
    private Context context;
    private ItemGatewayConfigurationBinding binding;

    /**
     * Only stores the caller's callback. The dialog installs itself on the manager in
     * onViewCreated and puts this callback back in onDismiss.
     */
    public GatewayParametersDialog(SmartDeviceCallback smartDeviceCallback) {
        this.smartDeviceCallback = smartDeviceCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to full width and height once it exists. getDialog returns null
        // when the fragment is not being shown as a dialog, and the check covers that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with data binding, so every later method reaches the rows through the binding
        // field, which is set before onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_gateway_configuration, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            // If the subtitle cannot be built, the error is logged and the dialog keeps loading.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "Gateway Parameters"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // context must be set before setListener runs, because setListener ends with
        // hideAndShowViews, which casts context to BaseActivity.
        context = getActivity();

        setLocalization();
        setListener();

        if (getActivity() != null) {
            // The manager comes from the application object. Only a connected manager gets this
            // dialog as its callback and supplies the device. Otherwise no device is recorded and
            // reads cannot succeed until onConnect.
            smartDeviceManager = ((WarehouseApp) getActivity().getApplicationContext()).getSmartDeviceManager();
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
            }
            handler = new Handler(Looper.getMainLooper());
        }

        // The type decides which rows are visible and every branch of both chains. It stays null
        // when no device was connected.
        if (lastConnectedSmartDevice != null) smartDeviceType = lastConnectedSmartDevice.getSmartDeviceType();

        // This second visibility pass does the real work: the pass inside setListener ran while
        // the type was still null and changed nothing.
        hideAndShowViews();
        if (handler != null) {
            // Starts the read chain. The flag lets onCommandData post nextStep after each reply,
            // and the progress stays up until the chain reaches IDLE or a command times out.
            isDeviceDetailRunning = true;

            showProgress(null);
            // With no device recorded, the first request fails inside FetchData. FetchData shows
            // the error and dismisses the progress, so the chain stops after its first step.
            handler.post(nextStep);
        }
    }

    /**
     * Wires every row click to onClick and fills the three priority spinners. Any failure is
     * logged so that the rest of the dialog still opens.
     */
    private void setListener() {
        try {

            binding.shAPNLayout.setOnClickListener(this);
            binding.shURLLayout.setOnClickListener(this);
            binding.gprsIntervalLayout.setOnClickListener(this);
            binding.wifiIntervalLayout.setOnClickListener(this);
            binding.wifiWithoutMotionLayout.setOnClickListener(this);
            binding.wifiWithMotionLayout.setOnClickListener(this);
            binding.motionStopEventIntervalLayout.setOnClickListener(this);
            binding.scanOnTimeIntervalLayout.setOnClickListener(this);
            binding.eventChunkSizeLayout.setOnClickListener(this);
            binding.batteryPoweredFunctionalityLayout.setOnClickListener(this);
            binding.pingClearTimeLayout.setOnClickListener(this);
            binding.scanIntervalLayout.setOnClickListener(this);
            binding.apnUsernameLayout.setOnClickListener(this);
            binding.apnPasswordLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            //Network Priorities
            ArrayAdapter<String> networkPriority1Adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, WHConstant.getNetworkPrioritiesList());
            // Each spinner gets its own adapter over the priority list, so the three selections
            // move independently.
            binding.networkPriorityOneLayout.getDropdownView().setAdapter(networkPriority1Adapter);

            ArrayAdapter<String> networkPriority2Adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, WHConstant.getNetworkPrioritiesList());
            binding.networkPriorityTwoLayout.getDropdownView().setAdapter(networkPriority2Adapter);

            ArrayAdapter<String> networkPriority3Adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, WHConstant.getNetworkPrioritiesList());
            binding.networkPriorityThreeLayout.getDropdownView().setAdapter(networkPriority3Adapter);

            // Position 4 is the starting selection. It is also where onCommandData puts replies
            // outside 0 to 3.
            binding.networkPriorityOneLayout.getDropdownView().setSelection(4);
            binding.networkPriorityTwoLayout.getDropdownView().setSelection(4);
            binding.networkPriorityThreeLayout.getDropdownView().setSelection(4);

            // The new position is compared with the stored one before it is saved, so Done appears
            // only for a real change. Position 0 disables the other two spinners, and they are
            // enabled again only when all three positions are non-zero. Example: one=0 disables
            // two and three. Picking 2 for one while two=1 and three=3 enables them again. If
            // two=0, nothing changes.
            binding.networkPriorityOneLayout.getDropdownView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkPriorityOne != position) {
                        IsNetworkPriorityChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    } else {
                        IsNetworkPriorityChanged = false;

                    }

                    NetworkPriorityOne = position;
                    if (NetworkPriorityOne == 0) { //None
                        binding.networkPriorityTwoLayout.getDropdownView().setEnabled(false);
                        binding.networkPriorityThreeLayout.getDropdownView().setEnabled(false);
                    } else if (NetworkPriorityTwo == 0 || NetworkPriorityThree == 0) {
                        //Do Nothing
                    } else {
                        binding.networkPriorityTwoLayout.getDropdownView().setEnabled(true);
                        binding.networkPriorityThreeLayout.getDropdownView().setEnabled(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Follows the rule of the first spinner with the roles swapped: a zero here disables
            // spinners one and three.
            binding.networkPriorityTwoLayout.getDropdownView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkPriorityTwo != position) {
                        IsNetworkPriorityChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    } else {
                        IsNetworkPriorityChanged = false;
                    }

                    NetworkPriorityTwo = position;
                    if (NetworkPriorityTwo == 0) { //None
                        binding.networkPriorityOneLayout.getDropdownView().setEnabled(false);
                        binding.networkPriorityThreeLayout.getDropdownView().setEnabled(false);
                    } else if (NetworkPriorityOne == 0 || NetworkPriorityThree == 0) {
                        //Do Nothing
                    } else {
                        binding.networkPriorityOneLayout.getDropdownView().setEnabled(true);
                        binding.networkPriorityThreeLayout.getDropdownView().setEnabled(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Follows the same rule again: a zero in the third spinner disables the first two.
            binding.networkPriorityThreeLayout.getDropdownView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkPriorityThree != position) {
                        IsNetworkPriorityChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    } else {
                        IsNetworkPriorityChanged = false;
                    }

                    NetworkPriorityThree = position;
                    if (NetworkPriorityThree == 0) { //None
                        binding.networkPriorityOneLayout.getDropdownView().setEnabled(false);
                        binding.networkPriorityTwoLayout.getDropdownView().setEnabled(false);
                    } else if (NetworkPriorityOne == 0 || NetworkPriorityTwo == 0) {
                        //Do Nothing
                    } else {
                        binding.networkPriorityOneLayout.getDropdownView().setEnabled(true);
                        binding.networkPriorityTwoLayout.getDropdownView().setEnabled(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // This call runs before onViewCreated has read the device type, so on first open it
            // changes nothing.
            hideAndShowViews();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Hides, on the UI thread, the rows the connected type has no parameter for. Each branch
     * touches only the rows it names, other rows keep their current visibility, and nothing
     * happens while the type is null. The branches are tested in order, so a type that matches an
     * earlier test never reaches isSmartHub.
     */
    private void hideAndShowViews() {
        ((BaseActivity) context).runOnUiThread(() -> {
            if (smartDeviceType != null) {
                // The first two branches hide the same rows and leave only the APN, URL and five
                // interval rows.
                if (smartDeviceType == SollatekFFM2BB) {
                    binding.apnUsernameLayout.setVisibility(View.GONE);
                    binding.apnPasswordLayout.setVisibility(View.GONE);
                    binding.pingClearTimeLayout.setVisibility(View.GONE);
                    binding.eventChunkSizeLayout.setVisibility(View.GONE);
                    binding.scanOnTimeIntervalLayout.setVisibility(View.GONE);
                    binding.batteryPoweredFunctionalityLayout.setVisibility(View.GONE);
                    binding.gatewayHeaderLayout.setVisibility(View.GONE);
                    binding.scanIntervalLayout.setVisibility(View.GONE);
                    binding.gprsNetworkSequenceGroup.setVisibility(View.GONE);
                } else if (smartDeviceType == SmartTagAON) {
                    binding.apnUsernameLayout.setVisibility(View.GONE);
                    binding.apnPasswordLayout.setVisibility(View.GONE);
                    binding.pingClearTimeLayout.setVisibility(View.GONE);
                    binding.eventChunkSizeLayout.setVisibility(View.GONE);
                    binding.scanOnTimeIntervalLayout.setVisibility(View.GONE);
                    binding.batteryPoweredFunctionalityLayout.setVisibility(View.GONE);
                    binding.gatewayHeaderLayout.setVisibility(View.GONE);
                    binding.scanIntervalLayout.setVisibility(View.GONE);
                    binding.gprsNetworkSequenceGroup.setVisibility(View.GONE);
                } else if (smartDeviceType == SollatekFFX || smartDeviceType == SollatekFFXY) {
                    binding.gprsNetworkSequenceGroup.setVisibility(View.VISIBLE);
                    binding.batteryPoweredFunctionalityLayout.setVisibility(View.GONE);
                    binding.scanIntervalLayout.setVisibility(View.GONE);
                } else if (SmartDeviceType.isSmartHub(smartDeviceType)) {
                    binding.apnUsernameLayout.setVisibility(View.GONE);
                    binding.apnPasswordLayout.setVisibility(View.GONE);
                    binding.scanIntervalLayout.setVisibility(View.GONE);
                    binding.scanOnTimeIntervalLayout.setVisibility(View.VISIBLE);
                } else if (smartDeviceType == SollatekFDE || smartDeviceType == SollatekFDEx2_V2 || smartDeviceType == SollatekFDEx3 || smartDeviceType == SollatekGMC43) {
                    binding.batteryPoweredFunctionalityLayout.setVisibility(View.GONE);
                    binding.scanIntervalLayout.setVisibility(View.GONE);
                } else if (smartDeviceType == SmartTrackAON || smartDeviceType == SmartTrackAON4G) {
                    binding.apnUsernameLayout.setVisibility(View.GONE);
                    binding.apnPasswordLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * While the manager reports disconnected, every click is refused with an error dialog. A null
     * manager lets the click through.
     */
    @Override
    public void onClick(View v) {
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                    -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        // Starts the write chain. The Done button stays hidden while it runs, and any selection
        // dialog that changes a value shows it again.
        if (v.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }


            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                showProgress(null);
                // Set before the first post so that each SET_SH_APN reply in onCommandData
                // advances the chain instead of being treated as a row update.
                isDeviceConfigUpdateRunning = true;

                //Hide Done button handle background operation
                binding.toolBarLayout.btnDone.setVisibility(View.GONE);

                if (handler != null) handler.post(nextSetStep);
            }
        } else if (v.getId() == R.id.shAPNLayout) {
            isForSetSHUrl = false;
            setSHApn();
        } else if (v.getId() == R.id.shURLLayout) {
            isForSetSHUrl = true;
            setSHApn();
        } else if (v.getId() == R.id.apnUsernameLayout) {
            isForSetSHUsername = true;
            SetSHUsernameAndPassword();
        } else if (v.getId() == R.id.apnPasswordLayout) {
            isForSetSHUsername = false;
            SetSHUsernameAndPassword();
        } else if (v.getId() == R.id.gprsIntervalLayout) {
            // Each number row opens a picker with its own range, here 10 to 1440. On dismissal a
            // non-null selection is copied to the row, the flag of the write step that sends this
            // row is raised, and Done is shown. A null selection leaves everything unchanged.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubGPRSInterval", "GPRS Interval (In Minutes)"),
                    language.get("HubGPRSInterval", "GPRS Interval (In Minutes)"), binding.gprsIntervalLayout.getValue());
            customDialog.setMinValue(10);
            customDialog.setMaxValue(1440);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    isMainTaskIntervalChanged = true;
                    binding.gprsIntervalLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.wifiIntervalLayout) {
            // Raises the same flag as the GPRS row, because updateMainPowerTaskInterval sends both
            // values in one command.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubWifiInterval", "Wifi Interval (In Minutes)"),
                    language.get("HubWifiInterval", "Wifi Interval (In Minutes)"), binding.wifiIntervalLayout.getValue());
            customDialog.setMinValue(10);
            customDialog.setMaxValue(1440);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    isMainTaskIntervalChanged = true;
                    binding.wifiIntervalLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.wifiWithoutMotionLayout) {
            // This row, the with-motion row and the motion stop row all raise
            // isBatteryTaskIntervalChanged, because updateBatteryPowerTaskInterval sends the three
            // together.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubWifiWithoutMotion", "Wifi Without Motion (In Minutes)"),
                    language.get("HubWifiWithoutMotion", "Wifi Without Motion (In Minutes)"), binding.wifiWithoutMotionLayout.getValue());
            customDialog.setMinValue(10);
            customDialog.setMaxValue(1440);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    isBatteryTaskIntervalChanged = true;
                    binding.wifiWithoutMotionLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.wifiWithMotionLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubWifiWithMotion", "Wifi With Motion (In Minutes)"),
                    language.get("HubWifiWithMotion", "Wifi With Motion (In Minutes)"), binding.wifiWithMotionLayout.getValue());
            customDialog.setMinValue(2);
            customDialog.setMaxValue(1440);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    isBatteryTaskIntervalChanged = true;
                    binding.wifiWithMotionLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.scanIntervalLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubScanInterval", "Scan Interval (In Minutes)"),
                    language.get("HubScanInterval", "Scan Interval (In Minutes)"), binding.scanIntervalLayout.getValue());
            customDialog.setMinValue(2);
            customDialog.setMaxValue(1440);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.scanIntervalLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.scanOnTimeIntervalLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubScanOnTime", "Scan On Time (In Minutes)"),
                    language.get("HubScanOnTime", "Scan On Time (In Minutes)"), binding.scanOnTimeIntervalLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(10);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.scanOnTimeIntervalLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.motionStopEventIntervalLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubMotionStopEventInterval", "Motion Stop Event Interval (in Minutes)"),
                    language.get("HubMotionStopEventInterval", "Motion Stop Event Interval (in Minutes)"), binding.motionStopEventIntervalLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(65000);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    isBatteryTaskIntervalChanged = true;
                    binding.motionStopEventIntervalLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.eventChunkSizeLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubEventChunkSize", "Event Chunk Size"),
                    language.get("HubEventChunkSize", "Event Chunk Size"), binding.eventChunkSizeLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(65000);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    eventChunkSizeValue = Integer.parseInt(customDialog.selectedValue);
                    binding.eventChunkSizeLayout.setValue(customDialog.selectedValue);
                    isEventChunkSizeChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.batteryPoweredFunctionalityLayout) {
            // The starting index is 0 only when the row shows the localized no-battery label. Any
            // other text, including an empty row, gives 1.
            int selectedIndex = !binding.batteryPoweredFunctionalityLayout.getValue().equalsIgnoreCase(language.get("NoBatteryPoweredFunctionality", "No Battery Powered Functionality")) ? 1 : 0;
            customComboDialog = new CustomNumberComboSelectionDialog(context,
                    language.get("HubBatteryPoweredFunctionality", "Battery Powered Functionality"),
                    language.get("HubBatteryPoweredFunctionality", "Battery Powered Functionality"), selectedIndex, WHConstant.batteryPowered);
            // Nothing changes when the dialog was cancelled or the same index was picked.
            // Otherwise the index itself, 0 or 1, becomes the byte that updateBatteryPowered
            // sends.
            customComboDialog.setOnDismissListener(dialog -> {
                int index = customComboDialog.selectedValue;
                if (selectedIndex == index || customComboDialog.isCancelPressed) return;
                batteryPoweredValue = index;
                binding.batteryPoweredFunctionalityLayout.setValue(index == 0 ? language.get("NoBatteryPoweredFunctionality", "No Battery Powered Functionality") : language.get("AllowBatteryPoweredFunctionality", "Allow Battery Powered Functionality"));

                isBatteryPoweredChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            });
            customComboDialog.show();
        } else if (v.getId() == R.id.pingClearTimeLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HubPingClearTime", "Ping Clear Time"),
                    language.get("HubPingClearTime", "Ping Clear Time"), binding.pingClearTimeLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(250);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    pingClearTimeValue = Integer.parseInt(customDialog.selectedValue);
                    binding.pingClearTimeLayout.setValue(customDialog.selectedValue);
                    isPingClearTimeChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        }
    }

    //region SET

    private void initShUsernameAndPasswordVariables() {
        // Ends a username or password write. Setting the sequence to zero makes the next click
        // open the input dialog again, and the shared count and chunk list are cleared for the
        // next value.
        shUsernameAndPasswordPacketSequence = 0;
        WHConstant.apnUsernameAndPasswordPacket = 0;
        WHConstant.apnUsernameAndPasswordList = new ArrayList<String>();
        isForSetSHUsername = false;
    }

    /**
     * Drives a chunked username or password write and has two roles. With the sequence at zero it
     * shows the input dialog, and OK sends a header with the sub-code, the chunk count and the
     * value length. With a non-zero sequence, as when onCommandData calls it after each reply, it
     * sends the next chunk, prefixed by the sub-code and the chunk's 1-based index. The write is
     * complete when the sequence equals the count plus one.
     */
    private void SetSHUsernameAndPassword() {
        if (shUsernameAndPasswordPacketSequence == 0) {
            //Create an alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(isForSetSHUsername ? language.get("MenuSetSHUsername", "Set SH Username") : language.get("MenuSetSHPassword", "Set SH Password"));
            // set the custom layout
            final SetShApnUrlBinding shApnUrlBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.set_sh_apn_url, null, false);
            shApnUrlBinding.txtSHLabel.setText(isForSetSHUsername ? language.get("MenuSetSHUsername", "Set SH Username") : language.get("MenuSetSHPassword", "Set SH Password"));
            if (isForSetSHUsername) shApnUrlBinding.inputValueShApn.setText(binding.apnUsernameLayout.getValue());
            else shApnUrlBinding.inputValueShApn.setText(binding.apnPasswordLayout.getValue());
            builder.setView(shApnUrlBinding.getRoot());

            builder.setPositiveButton(language.get("OK", "OK"), (dialog, which) -> {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // An empty value shows a toast and ends the attempt without sending anything.
                if (TextUtils.isEmpty(shApnUrlBinding.inputValueShApn.getText())) {
                    sendUpdate(language.get("ValueCannotBeEmpty", "Value can not be empty"), true, false);
                    isForSetSHUsername = false;
                    return;
                }

                final String value = shApnUrlBinding.inputValueShApn.getText().toString();

                // Unlike the APN setter, this updates the row for every device type, before the
                // device has accepted the value.
                if (isForSetSHUsername) binding.apnUsernameLayout.setValue(value);
                else binding.apnPasswordLayout.setValue(value);

                // The count always follows this value, and any chunk list left from an earlier
                // write is cleared first.
                WHConstant.apnUsernameAndPasswordList = new ArrayList<String>();
                // This is ceiling division by 17. Example: 40 characters gives 40 / 17 = 2 with
                // remainder 6, so 3 chunks covering 0-17, 17-34 and 34-40. Exactly 34 characters
                // gives 2 chunks with no remainder.
                WHConstant.apnUsernameAndPasswordPacket = value.length() / 17;
                if (value.length() % 17 != 0) {
                    WHConstant.apnUsernameAndPasswordPacket = WHConstant.apnUsernameAndPasswordPacket + 1;
                }

                // Counts 1 to 3 map to a fixed split at offsets 17 and 34. Larger counts are split
                // every 17 characters.
                switch (WHConstant.apnUsernameAndPasswordPacket) {
                    case 1:
                        WHConstant.apnUsernameAndPasswordList.add(value);
                        break;
                    case 2:
                        WHConstant.apnUsernameAndPasswordList.add(value.substring(0, 17));
                        WHConstant.apnUsernameAndPasswordList.add(value.substring(17, value.length()));
                        break;
                    case 3:
                        WHConstant.apnUsernameAndPasswordList.add(value.substring(0, 17));
                        WHConstant.apnUsernameAndPasswordList.add(value.substring(17, 34));
                        WHConstant.apnUsernameAndPasswordList.add(value.substring(34, value.length()));
                        break;
                    default:
                        // With four or more chunks the last substring is cut at the value length.
                        // Example: 60 characters gives 4 chunks, and the last one covers 51-60.
                        for (int i = 0; i < WHConstant.apnUsernameAndPasswordPacket; i++) {
                            WHConstant.apnUsernameAndPasswordList.add(value.substring(i * 17, Math.min(value.length(), (i + 1) * 17)));
                        }
                        break;
                }
                try {
                    // Sub-codes 23 and 24 are the same bytes the read chain sends for the username
                    // and password steps.
                    final byte pSetUrl = isForSetSHUsername ? (byte) 23 : (byte) 24;
                    outputStream.write(pSetUrl);
                    outputStream.write((byte) WHConstant.apnUsernameAndPasswordPacket);
                    // write(int) keeps only the low eight bits, so this byte holds the value
                    // length modulo 256.
                    outputStream.write(value.length());

                    // The header is sent one second later. The sequence becomes 1 just before
                    // sending, so the first reply asks for chunk 1.
                    handler.postDelayed(() -> {
                        shUsernameAndPasswordPacketSequence++;
                        byte[] msg = outputStream.toByteArray();
                        FetchData(Commands.SET_SH_APN, msg);
                    }, 1000);

                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            });
            builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialog, which) -> {
                isForSetSHUsername = false;
            });

            builder.show();
        } else {
            // Chunk path: when the sequence is n, chunk n is sent from list entry n - 1 and the
            // sequence becomes n + 1. Example with 3 chunks: replies arrive at sequences 1, 2 and
            // 3 and send chunks 1 to 3. The reply at 4 equals the count plus one and ends the
            // write.
            handler.postDelayed(() -> {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    final byte pSetUrl = isForSetSHUsername ? (byte) 23 : (byte) 24;
                    outputStream.write(pSetUrl);
                    outputStream.write((byte) shUsernameAndPasswordPacketSequence);

                    final String value = WHConstant.apnUsernameAndPasswordList.get(shUsernameAndPasswordPacketSequence - 1);
                    outputStream.write(value.getBytes());
                    shUsernameAndPasswordPacketSequence++;

                    byte[] msg = outputStream.toByteArray();
                    FetchData(Commands.SET_SH_APN, msg);
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }, 1000);
        }
    }

    /**
     * The same two-role chunked writer as SetSHUsernameAndPassword, but for the APN and URL, with
     * its own sequence counter, count and chunk list. onCommandData calls it back after each SET
     * SH APN or SET SH URL reply until the sequence reaches the count plus one. initShApnVariables
     * then resets it.
     */
    private void setSHApn() {
        if (shAPNPacketSequence == 0) {
            //Create an alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(isForSetSHUrl ? language.get("SetSHURL", "Set SH URL") : language.get("SetSHAPN", "Set SH APN"));
            // set the custom layout
            final SetShApnUrlBinding shApnUrlBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.set_sh_apn_url, null, false);
            shApnUrlBinding.txtSHLabel.setText(isForSetSHUrl ? language.get("SetSHURL", "Set SH URL") : language.get("SetSHAPN", "Set SH APN"));
            // The input starts with the value last read or written for the chosen row.
            if (isForSetSHUrl) shApnUrlBinding.inputValueShApn.setText(binding.shURLLayout.getValue());
            else shApnUrlBinding.inputValueShApn.setText(binding.shAPNLayout.getValue());
            builder.setView(shApnUrlBinding.getRoot());
            // Set a positive button and its click listener on alert dialog
            builder.setPositiveButton(language.get("OK", "OK"), (dialog, which) -> {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                if (TextUtils.isEmpty(shApnUrlBinding.inputValueShApn.getText())) {
                    sendUpdate(language.get("ValueCannotBeEmpty", "Value can not be empty"), true, false);
                    isForSetSHUrl = false;
                    return;
                }
                final String value = shApnUrlBinding.inputValueShApn.getText().toString();

                // Only the two types tested here show the new value at once. For other types the
                // row keeps the value last read from the device.
                if (smartDeviceType == SollatekFFM2BB || smartDeviceType == SollatekGMC4) {
                    if (isForSetSHUrl) binding.shURLLayout.setValue(value);
                    else binding.shAPNLayout.setValue(value);
                }

                // The count is derived from the value being written, because onCommandData also
                // assigns it from count replies. initShApnVariables resets it after a completed write.
                // Any chunk list left from an earlier write is cleared first.
                WHConstant.apnList = new ArrayList<String>();
                // Ceiling division by 17, as in the username setter. A 20-character URL gives 2
                // chunks: characters 0-17 and 17-20.
                WHConstant.apnPacket = value.length() / 17;
                if (value.length() % 17 != 0) {
                    WHConstant.apnPacket = WHConstant.apnPacket + 1;
                }

                switch (WHConstant.apnPacket) {
                    case 1:
                        WHConstant.apnList.add(value);
                        break;
                    case 2:
                        WHConstant.apnList.add(value.substring(0, 17));
                        WHConstant.apnList.add(value.substring(17, value.length()));
                        break;
                    case 3:
                        WHConstant.apnList.add(value.substring(0, 17));
                        WHConstant.apnList.add(value.substring(17, 34));
                        WHConstant.apnList.add(value.substring(34, value.length()));
                        break;
                    default:
                        for (int i = 0; i < WHConstant.apnPacket; i++) {
                            WHConstant.apnList.add(value.substring(i * 17, Math.min(value.length(), (i + 1) * 17)));
                        }
                        break;
                }
                try {
                    // Sub-code 2 for the URL and 1 for the APN, the same bytes the read chain
                    // sends for GET_SH_URL and GET_SH_APN.
                    final byte pSetUrl = isForSetSHUrl ? (byte) 2 : (byte) 1;
                    outputStream.write(pSetUrl);
                    outputStream.write((byte) WHConstant.apnPacket);
                    outputStream.write(value.length());

                    // The header is posted one second ahead with the sequence moved to 1, so the
                    // reply to the header sends chunk 1.
                    handler.postDelayed(() -> {
                        shAPNPacketSequence++;
                        byte[] msg = outputStream.toByteArray();
                        FetchData(Commands.SET_SH_APN, msg);
                    }, 1000);
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            });

            builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialog, which) -> {
                isForSetSHUrl = false;
            });

            builder.show();
        } else {
            // Each later call sends the chunk whose 1-based index is the current sequence and then
            // increments it. This 1000 ms delay is added to the 600 ms in executeCommand, so each
            // chunk leaves about 1.6 s after the reply that triggered it.
            handler.postDelayed(() -> {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    final byte pSetUrl = isForSetSHUrl ? (byte) 2 : (byte) 1;
                    outputStream.write(pSetUrl);
                    outputStream.write((byte) shAPNPacketSequence);

                    final String value = WHConstant.apnList.get(shAPNPacketSequence - 1);
                    outputStream.write(value.getBytes());
                    shAPNPacketSequence++;

                    byte[] msg = outputStream.toByteArray();
                    FetchData(Commands.SET_SH_APN, msg);
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }, 1000);
        }
    }

    /**
     * Both the device and the manager must be present and the manager ready. Otherwise an error
     * dialog appears and no step is posted. Without a device or manager the progress is dismissed;
     * when the manager is not ready a running sequence waits for its timeout or a disconnect.
     */
    private void FetchData(Commands command, byte[] data) {
        try {
            if (lastConnectedSmartDevice == null || smartDeviceManager == null) {
                WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                dismissProgress();
                return;
            }

            if (smartDeviceManager.isReady()) {
                // Every request made through here allows 5000 ms for a reply before cancelCommand
                // runs.
                executeCommand(command, data, 5000, false);
            } else {
                WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends one command 600 ms later on the handler. At send time it first removes any pending
     * timeout. When displayCommand is positive, it schedules cancelCommand that many milliseconds
     * ahead, so at most one timeout is pending and it is measured from the latest send.
     */
    private synchronized void executeCommand(final Commands command, final byte[] data, final Integer displayCommand, final boolean isRefreshPage) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);

            if (displayCommand > 0) handler.postDelayed(cancelCommand, displayCommand);

            if (smartDeviceManager != null) smartDeviceManager.sendCommand(command, data);
        }, 600);
    }

    /**
     * Runs when no reply arrived within the timeout. It dismisses the progress and asks the
     * manager to disconnect. A running chain then stops, because only a reply posts its next step.
     */
    private final Runnable cancelCommand = () -> {
        try {
            dismissProgress();
            if (smartDeviceManager != null) smartDeviceManager.disconnect(false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    /**
     * Sends the request for the current read step: GET_SH_APN with one sub-code byte. The reply
     * arrives through onCommandData, which posts nextStep. START sends nothing, and IDLE never
     * gets here because nextStep does not post this runnable for it.
     */
    private final Runnable executeNextStep = new Runnable() {
        // A shared buffer for the steps that build their request through a stream. Each of those
        // steps replaces it with a new stream first, so no bytes carry over from one step to the
        // next.
        ByteArrayOutputStream outputStream = null;

        @Override
        public void run() {
            switch (currentStep) {
                case START:
                    break;
                case GET_SH_APN:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 1});
                    break;
                case GET_SH_URL:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 2});
                    break;
                case MAIN_TASK_INTERVAL:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 3});
                    break;
                case BATTERY_TASK_INTERVAL:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 4});
                    break;
                case GET_GPRS_SEARCHING_SEQUENCE:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 25});
                    break;
                case APN_USERNAME:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 23});
                    break;
                case APN_PASSWORD:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 24});
                    break;
                case READ_SCAN_INTERVAL:
                    FetchData(Commands.GET_SH_APN, new byte[]{(byte) 12});
                    break;
                case READ_SCAN_ON_TIME:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write((byte) 12);
                    FetchData(Commands.GET_SH_APN, outputStream.toByteArray());
                    break;
                case READ_EVENT_CHUNK:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write((byte) 22);
                    FetchData(Commands.GET_SH_APN, outputStream.toByteArray());
                    break;
                case READ_BATTERY_POWERED_FUNCTION:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write((byte) 20);
                    FetchData(Commands.GET_SH_APN, outputStream.toByteArray());
                    break;
                case READ_PING_CLEAR_TIME:
                    outputStream = new ByteArrayOutputStream();
                    outputStream.write((byte) 21);
                    FetchData(Commands.GET_SH_APN, outputStream.toByteArray());
                    break;
            }
        }
    };

    /**
     * Moves the read chain forward one step, then either sends that step's request or, at IDLE,
     * finishes. Every type reads APN, URL and both task intervals. Smart hubs then read scan
     * interval, event chunk, scan on time, battery powered and ping clear time. The single type
     * tested for IDLE stops after the intervals. Other types read event chunk, scan on time and
     * ping clear time. After that the listed types go on to the network sequence, the APN username
     * and password, or both.
     */
    private final Runnable nextStep = () -> {
        Log.d(TAG, "current Step => " + currentStep.name());
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.GET_SH_APN;
                break;
            case GET_SH_APN:
                currentStep = ProcessStep.GET_SH_URL;
                break;
            case GET_SH_URL:
                currentStep = ProcessStep.MAIN_TASK_INTERVAL;
                break;
            case MAIN_TASK_INTERVAL:
                currentStep = ProcessStep.BATTERY_TASK_INTERVAL;
                break;
            case BATTERY_TASK_INTERVAL:
                // This branch is the only way into READ_SCAN_INTERVAL and
                // READ_BATTERY_POWERED_FUNCTION.
                if (SmartDeviceType.isSmartHub(smartDeviceType)) {
                    currentStep = ProcessStep.READ_SCAN_INTERVAL;
                } else if (smartDeviceType == SmartTagAON) {
                    currentStep = ProcessStep.IDLE;
                } else {
                    currentStep = ProcessStep.READ_EVENT_CHUNK;
                }
                break;
            case GET_GPRS_SEARCHING_SEQUENCE:
                if (smartDeviceType == SollatekFFX || smartDeviceType == SollatekFFXY || smartDeviceType == SollatekFDE || smartDeviceType == SollatekFFXV2 || smartDeviceType == SollatekFFXYV2 || smartDeviceType == SollatekFDEx2_V2 || smartDeviceType == SollatekFDEx3 || smartDeviceType == SollatekGMC43) {
                    currentStep = ProcessStep.APN_USERNAME;
                } else {
                    currentStep = ProcessStep.IDLE;
                }
                break;
            case APN_USERNAME:
                currentStep = ProcessStep.APN_PASSWORD;
                break;
            case APN_PASSWORD:
                currentStep = ProcessStep.IDLE;
                break;
            case READ_SCAN_INTERVAL:
                currentStep = ProcessStep.READ_EVENT_CHUNK;
                break;
            case READ_SCAN_ON_TIME:
                if (SmartDeviceType.isSmartHub(smartDeviceType)) {
                    currentStep = ProcessStep.READ_BATTERY_POWERED_FUNCTION;
                } else {
                    currentStep = ProcessStep.READ_PING_CLEAR_TIME;
                }
                break;
            case READ_EVENT_CHUNK:
                currentStep = ProcessStep.READ_SCAN_ON_TIME;
                break;
            case READ_BATTERY_POWERED_FUNCTION:
                currentStep = ProcessStep.READ_PING_CLEAR_TIME;
                break;
            case READ_PING_CLEAR_TIME:
                if (smartDeviceType == SollatekFFX || smartDeviceType == SollatekFFXY || smartDeviceType == SollatekFFXV2 || smartDeviceType == SollatekFFXYV2) {
                    currentStep = ProcessStep.GET_GPRS_SEARCHING_SEQUENCE;
                } else if (smartDeviceType == SollatekFDE || smartDeviceType == SollatekFDEx2_V2 || smartDeviceType == SollatekFDEx3 || smartDeviceType == SollatekGMC43) {
                    currentStep = ProcessStep.APN_USERNAME;
                } else {
                    currentStep = ProcessStep.IDLE;
                }
                break;
        }

        // At the end the rows are re-evaluated for the type and the progress shown by
        // onViewCreated or onConnect is closed. The flag goes false, so later replies no longer
        // advance the chain.
        if (currentStep == ProcessStep.IDLE) {
            isDeviceDetailRunning = false;
            hideAndShowViews();
            dismissProgress();
        } else {
            if (handler != null) handler.post(executeNextStep);
        }
    };


    /**
     * Runs the write method for the current set step. Each method either sends SET_SH_APN, whose
     * reply posts nextSetStep from onCommandData, or posts nextSetStep itself when its flag is
     * clear or building the data throws. The chain therefore moves on unless a sent command gets
     * no reply, which ends in cancelCommand.
     */
    private final Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case START:
                break;
            case SET_MAIN_TASK_INTERVAL:
                updateMainPowerTaskInterval();
                break;
            case SET_BATTERY_TASK_INTERVAL:
                updateBatteryPowerTaskInterval();
                break;
            case SET_SCAN_ON_TIME:
                updateScanIntervalAndScanOnTime();
                break;
            case SET_PING_CLEAR_TIME:
                updatePingClearTime();
                break;
            case SET_EVENT_CHUNK_SIZE:
                updateEventChunkSize();
                break;
            case SET_BATTERY_POWERED_FUNCTIONALITY:
                updateBatteryPowered();
                break;
            case SET_GPRS_SEARCHING_SEQUENCE:
                updateGPRSSearchingSequence();
                break;
        }
    };

    /**
     * Write order: main task interval, then battery task interval. The two types tested here stop
     * there. Other types continue with scan values, ping clear time and event chunk size, then
     * battery powered for smart hubs and the network sequence for the four listed types.
     */
    private final Runnable nextSetStep = () -> {
        Log.d(TAG, "current Set Step => " + currentSetStep.name());
        switch (currentSetStep) {
            case START:
                currentSetStep = SetProcessStep.SET_MAIN_TASK_INTERVAL;
                break;
            case SET_MAIN_TASK_INTERVAL:
                currentSetStep = SetProcessStep.SET_BATTERY_TASK_INTERVAL;
                break;
            case SET_BATTERY_TASK_INTERVAL:
                if (smartDeviceType == SmartDeviceType.SollatekFFM2BB || smartDeviceType == SmartTagAON) {
                    currentSetStep = SetProcessStep.IDLE;
                } else {
                    currentSetStep = SetProcessStep.SET_SCAN_ON_TIME;
                }
                break;
            case SET_SCAN_ON_TIME:
                currentSetStep = SetProcessStep.SET_PING_CLEAR_TIME;
                break;
            case SET_PING_CLEAR_TIME:
                currentSetStep = SetProcessStep.SET_EVENT_CHUNK_SIZE;
                break;
            case SET_EVENT_CHUNK_SIZE:
                if (SmartDeviceType.isSmartHub(smartDeviceType)) {
                    currentSetStep = SetProcessStep.SET_BATTERY_POWERED_FUNCTIONALITY;
                } else if (smartDeviceType == SollatekFFX || smartDeviceType == SollatekFFXY || smartDeviceType == SollatekFFXV2 || smartDeviceType == SollatekFFXYV2) {
                    currentSetStep = SetProcessStep.SET_GPRS_SEARCHING_SEQUENCE;
                } else if (smartDeviceType == SollatekFFM2BB || smartDeviceType == SollatekFDE || smartDeviceType == SollatekFDEx2_V2 || smartDeviceType == SollatekFDEx3 || smartDeviceType == SollatekGMC43) {
                    currentSetStep = SetProcessStep.IDLE;
                } else {
                    currentSetStep = SetProcessStep.IDLE;
                }
                break;
            case SET_BATTERY_POWERED_FUNCTIONALITY:
                if (smartDeviceType == SollatekFFX || smartDeviceType == SollatekFFXY || smartDeviceType == SollatekFFXV2 || smartDeviceType == SollatekFFXYV2) {
                    currentSetStep = SetProcessStep.SET_GPRS_SEARCHING_SEQUENCE;
                } else {
                    currentSetStep = SetProcessStep.IDLE;
                }
                break;
            case SET_GPRS_SEARCHING_SEQUENCE:
                currentSetStep = SetProcessStep.IDLE;
                break;
        }

        // Finishing resets the chain to START and clears the interval, network priority and event
        // chunk flags, so a later Done press resends those fields only if they change again.
        if (currentSetStep == SetProcessStep.IDLE) {
            dismissProgress();
            isDeviceConfigUpdateRunning = false;

            isMainTaskIntervalChanged = false;
            isBatteryTaskIntervalChanged = false;
            IsNetworkPriorityChanged = false;
            isEventChunkSizeChanged = false;
            currentSetStep = SetProcessStep.START;

            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Values are updated!", Toast.LENGTH_SHORT).show();
                }
            });
            // Removes any executeNextSetStep still queued, so it cannot run against the state that
            // was just reset.
            if (handler != null) handler.removeCallbacks(executeNextSetStep);
        } else if (handler != null) {
            handler.post(executeNextSetStep);
        }
    };
    //endregion SET

    //region REAL TIME UPDATES
    private void updateMainPowerTaskInterval() {
        // Sends sub-code 3, the same byte as the MAIN_TASK_INTERVAL read, followed by the GPRS and
        // wifi rows as unsigned 16-bit values and a 16-bit zero. Row text that does not parse,
        // such as an empty row, throws. The catch logs it and moves the chain on without sending.
        try {
            if (isMainTaskIntervalChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 3);
                BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.gprsIntervalLayout.getValue()));// interval contains in minuts
                BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.wifiIntervalLayout.getValue()));
                BinaryReader.writeUInt16(outputStream, 0); //ignorable parameter
                byte[] data = outputStream.toByteArray();
                Log.e(TAG, "updateMainPowerTaskInterval => " + Utils.bytesToHex(data));
                FetchData(Commands.SET_SH_APN, data);
            } else {
                Log.d(TAG, "updateBatteryPowerTaskInterval: Skipping Main Task Interval");
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }


    /**
     * Sends sub-code 4, the same byte as the BATTERY_TASK_INTERVAL read, with the without-motion,
     * with-motion and motion stop rows as three 16-bit values. The pickers cap these at 1440, 1440
     * and 65000, all within 16 bits.
     */
    private void updateBatteryPowerTaskInterval() {
        try {
            if (isBatteryTaskIntervalChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 4);
                BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.wifiWithoutMotionLayout.getValue()));// interval contains in minuts
                BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.wifiWithMotionLayout.getValue()));
                BinaryReader.writeUInt16(outputStream, Integer.parseInt(binding.motionStopEventIntervalLayout.getValue()));
                byte[] data = outputStream.toByteArray();
                Log.e(TAG, "updateBatteryPowerTaskInterval => " + Utils.bytesToHex(data));
                FetchData(Commands.SET_SH_APN, data);
            } else {
                Log.d(TAG, "updateBatteryPowerTaskInterval: Skipping Battery Task Interval");
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }

    /**
     * Always sends sub-code 6 with the scan interval and scan on time as 16-bit values. An empty
     * row is sent as 0. Example: an empty scan interval row and a scan on time of 5 send 0 then 5.
     * Non-empty text that does not parse throws, and the catch moves the chain on.
     */
    private void updateScanIntervalAndScanOnTime() {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write((byte) 6);

            int scanInterval = 0, scanoOnTime = 0;
            if(!TextUtils.isEmpty(binding.scanIntervalLayout.getValue())) scanInterval = Integer.parseInt(binding.scanIntervalLayout.getValue());
            if(!TextUtils.isEmpty(binding.scanOnTimeIntervalLayout.getValue())) scanoOnTime = Integer.parseInt(binding.scanOnTimeIntervalLayout.getValue());

            BinaryReader.writeUInt16(outputStream, scanInterval);
            BinaryReader.writeUInt16(outputStream, scanoOnTime);

            byte[] data = outputStream.toByteArray();
            FetchData(Commands.SET_SH_APN, data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }

    /**
     * Sends sub-code 21, the same byte as the ping clear time read, followed by pingClearTimeValue
     * as one byte. The value comes from the last reply or picker selection.
     */
    private void updatePingClearTime() {
        try {
            if (isPingClearTimeChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 21);
                outputStream.write(pingClearTimeValue);
                byte[] data = outputStream.toByteArray();
                FetchData(Commands.SET_SH_APN, data);
            } else {
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }

    /**
     * Sends sub-code 22, the same byte as the event chunk read, with eventChunkSizeValue as a
     * 16-bit value. The picker's limit of 65000 fits.
     */
    private void updateEventChunkSize() {
        try {
            if (isEventChunkSizeChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 22);

                BinaryReader.writeUInt16(outputStream, eventChunkSizeValue);
                byte[] data = outputStream.toByteArray();
                FetchData(Commands.SET_SH_APN, data);
            } else {
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }

    /**
     * Sends sub-code 20, the same byte as the battery powered read, followed by the stored index,
     * 0 or 1, as one byte.
     */
    private void updateBatteryPowered() {
        try {
            if (isBatteryPoweredChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 20);
                outputStream.write(batteryPoweredValue);
                byte[] data = outputStream.toByteArray();
                FetchData(Commands.SET_SH_APN, data);
            } else {
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }

    /**
     * Sends sub-code 25 followed by the three spinner positions as single bytes. Example:
     * positions 1, 2 and 3 produce the four bytes 25, 1, 2, 3.
     */
    private void updateGPRSSearchingSequence() {
        try {
            if (IsNetworkPriorityChanged) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write((byte) 25);

                outputStream.write(NetworkPriorityOne);
                outputStream.write(NetworkPriorityTwo);
                outputStream.write(NetworkPriorityThree);
                byte[] data = outputStream.toByteArray();
                FetchData(Commands.SET_SH_APN, data);
            } else {
                MyBugfender.Log.d(TAG, "Skipping GPRS Searching Sequence");
                if (handler != null) handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) handler.post(nextSetStep);
        }
    }
    //endregion

    @Override
    public void onConnect(SmartDevice smartDevice) {
        // Records the newly connected device and type, then restarts the read chain from wherever
        // currentStep stands.
        lastConnectedSmartDevice = smartDevice;
        this.smartDeviceType = smartDevice.getSmartDeviceType();
        if (handler != null) {
            isDeviceDetailRunning = true;
            showProgress(null);
            handler.post(nextStep);
        }
    }

    /**
     * Tells the rest of the app through a local broadcast, then stops both chains by clearing
     * their flags, so replies that still arrive post no further step. It also removes the pending
     * timeout.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
        dismissProgress();
        isDeviceDetailRunning = false;
        isDeviceConfigUpdateRunning = false;
        if (handler != null) handler.removeCallbacks(cancelCommand);
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String statusDetail, Boolean status) {
        //Do Nothing...
    }

    /**
     * Handles every command reply. The pending timeout is cancelled first, the reply list is
     * processed on the UI thread, and the read chain is then advanced if it is running. On the UI
     * thread, a count reply only stores the count. A chunked-write reply either sends the next
     * chunk or finishes the write. Any other SET_SH_APN reply advances a running write chain.
     * Otherwise GET_SH_APN entries are matched by title and shown in their rows.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandDataModelsList, ByteArrayOutputStream outputStream) {
        try {
            if (handler != null) handler.removeCallbacks(cancelCommand);

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The command is taken from the first entry. Entry 1 is inspected only when
                    // the list holds more than one entry.
                    if (commandDataModelsList.get(0).Command == Commands.GET_SH_APN && commandDataModelsList.size() > 1) {
                        CommandDataModel ShReadApnURLWriteAPN = commandDataModelsList.get(1);
                        if (ShReadApnURLWriteAPN.Title.equals("Smarthub APN Count") || ShReadApnURLWriteAPN.Title.equals("Smarthub URL Count")) {
                            // A count reply updates the shared count from Utils.apnResponseCount
                            // and shows nothing. The return leaves only this runnable, so the read
                            // chain still moves on below.
                            WHConstant.apnPacket = Utils.apnResponseCount;
                            return;
                        } else if (ShReadApnURLWriteAPN.Title.equals("GPRS Interval") && (SmartDeviceType.isSmartHub(smartDeviceType) || smartDeviceType == SmartDeviceType.SmartTrackAON || smartDeviceType == SmartDeviceType.SmartTrackAON4G)) {
                            if (smartDeviceType == SmartDeviceType.SmartHub3G || smartDeviceType == SmartDeviceType.TemperatureGateway
                                    || smartDeviceType == SmartDeviceType.SmartHubCATM
                                    || smartDeviceType == SmartTagAON
                                    || (smartDeviceType == SmartDeviceType.SmartHub4G)
                                    || smartDeviceType == SmartTrackAON
                                    || smartDeviceType == SmartTrackAON4G
                                    || smartDeviceType == SmartDeviceType.SmartHubWifi) {
                            } else {
                                // For a GPRS Interval reply from a type outside the inner list,
                                // the entry at index 3 is removed before the rows are filled, so
                                // that entry never reaches a row.
                                commandDataModelsList.remove(3);
                            }
                        }
                    }
                    if (commandDataModelsList.get(0).Command == Commands.SET_SH_APN && commandDataModelsList.size() > 1) {
                        CommandDataModel setApnURLDataModel = commandDataModelsList.get(1);
                        if (setApnURLDataModel.Title.equals("SET SH URL") || setApnURLDataModel.Title.equals("SET SH APN")) {

                            // The write is complete when the sequence is one past the count, that
                            // is, after the header plus one send per chunk. Until then each reply
                            // triggers the next chunk and nothing else.
                            if (WHConstant.apnPacket + 1 != shAPNPacketSequence) {
                                setSHApn();
                                return;
                            }
                            sendUpdate(language.get("SelectedValuesUpdated", "Selected values are updated successfully"), true, false);
                            // The reply's value entry is removed and the shared state is reset.
                            // With no write chain running, the loop below finds no GET_SH_APN
                            // entry and changes no row.
                            commandDataModelsList.remove(1);
                            initShApnVariables();
                        } else if (setApnURLDataModel.Title.equals("SET SH Username") || setApnURLDataModel.Title.equals("SET SH Password")) {
                            // Username and password writes use the same completion rule, with
                            // their own counter and count.
                            if (WHConstant.apnUsernameAndPasswordPacket + 1 != shUsernameAndPasswordPacketSequence) {
                                SetSHUsernameAndPassword();
                                return;
                            }

                            sendUpdate("Selected values are updated successfully", true, false);
                            commandDataModelsList.remove(1);
                            initShUsernameAndPasswordVariables();
                        }
                    }


                    // While a write chain runs, every SET_SH_APN reply, including the final reply
                    // of a chunked write, posts nextSetStep and skips the row loop.
                    if (commandDataModelsList.get(0).Command == Commands.SET_SH_APN) {
                        if (isDeviceConfigUpdateRunning) {
                            handler.post(nextSetStep);
                            return;
                        }
                    }

                    // Rows are filled by comparing each entry's title, ignoring case. Entries
                    // whose command is not GET_SH_APN, or whose title matches none of the checks,
                    // are ignored.
                    for (CommandDataModel commandDataModel : commandDataModelsList) {
                        Commands command = commandDataModel.Command;

                        if (commandDataModel.Command == Commands.GET_SH_APN) {
                            if (commandDataModel.Title.equalsIgnoreCase("Smart Gateway APN")) {
                                binding.shAPNLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("Smart Gateway URL")) {
                                binding.shURLLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("Username for APN")) {
                                binding.apnUsernameLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("Password for APN")) {
                                binding.apnPasswordLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("GPRS Interval")) {
                                binding.gprsIntervalLayout.setValue(commandDataModel.Data);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("GPS Interval")) {
                                binding.wifiIntervalLayout.setValue(commandDataModel.Data);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("GPS without motion Interval")) {
                                binding.wifiWithoutMotionLayout.setValue(commandDataModel.Data);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("GPS with motion Interval")) {
                                binding.wifiWithMotionLayout.setValue(commandDataModel.Data);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("Motion Stop Interval")) {
                                binding.motionStopEventIntervalLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("stock_gateway_scan_interval")) {
                                binding.scanIntervalLayout.setValue(commandDataModel.Data);
                            }

                            if (commandDataModel.Title.equalsIgnoreCase("stock_gateway_scan_on_time")) {
                                binding.scanOnTimeIntervalLayout.setValue(commandDataModel.Data);
                            }
                            // The battery powered number is kept for writing back and is shown as
                            // one of two labels: the no-battery label for 0 and the allow label
                            // for any other number. Data that does not parse clears the row.
                            if (commandDataModel.Title.equalsIgnoreCase("battery_powered")) {
                                try {
                                    batteryPoweredValue = Integer.parseInt(commandDataModel.Data);
                                    binding.batteryPoweredFunctionalityLayout.setValue(batteryPoweredValue == 0 ? language.get("NoBatteryPoweredFunctionality", "No Battery Powered Functionality") : language.get("AllowBatteryPoweredFunctionality", "Allow Battery Powered Functionality"));
                                } catch (Exception e) {
                                    MyBugfender.Log.e(TAG, e);
                                    binding.batteryPoweredFunctionalityLayout.setValue("");
                                }

                            }
                            if (commandDataModel.Title.equalsIgnoreCase("ping_clear_time")) {
                                try {
                                    pingClearTimeValue = Integer.parseInt(commandDataModel.Data);
                                    binding.pingClearTimeLayout.setValue(commandDataModel.Data);
                                } catch (Exception e) {
                                    MyBugfender.Log.e(TAG, e);
                                    binding.pingClearTimeLayout.setValue("");
                                }

                            }
                            // Chunk size data that does not parse shows a dash, whereas the ping
                            // clear time row above is cleared in that case.
                            if (commandDataModel.Title.equalsIgnoreCase("event_chunk_size")) {
                                try {
                                    eventChunkSizeValue = Integer.parseInt(commandDataModel.Data);
                                    binding.eventChunkSizeLayout.setValue(commandDataModel.Data);
                                } catch (Exception e) {
                                    MyBugfender.Log.e(TAG, e);
                                    binding.eventChunkSizeLayout.setValue("-");
                                }

                            }

                            // Positions 0 to 3 are selected as given, and any other number selects
                            // position 4. The field is updated before setSelection, so when the
                            // spinner listener fires it sees an unchanged position and does not
                            // show Done.
                            if (commandDataModel.Title.equalsIgnoreCase("Network Priority 1")) { // NP1
                                NetworkPriorityOne = Integer.parseInt(commandDataModel.Data);
                                if (NetworkPriorityOne > -1 && NetworkPriorityOne < 4) binding.networkPriorityOneLayout.getDropdownView().setSelection(NetworkPriorityOne);
                                else binding.networkPriorityOneLayout.getDropdownView().setSelection(4);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("Network Priority 2")) { // NP2
                                NetworkPriorityTwo = Integer.parseInt(commandDataModel.Data);
                                if (NetworkPriorityTwo > -1 && NetworkPriorityTwo < 4) binding.networkPriorityTwoLayout.getDropdownView().setSelection(NetworkPriorityTwo);
                                else binding.networkPriorityTwoLayout.getDropdownView().setSelection(4);
                            }
                            if (commandDataModel.Title.equalsIgnoreCase("Network Priority 3")) { // NP3
                                NetworkPriorityThree = Integer.parseInt(commandDataModel.Data);
                                if (NetworkPriorityThree > -1 && NetworkPriorityThree < 4) binding.networkPriorityThreeLayout.getDropdownView().setSelection(NetworkPriorityThree);
                                else binding.networkPriorityThreeLayout.getDropdownView().setSelection(4);
                            }
                        }
                    }
                });

                // Posted after the UI work: runOnUiThread either runs that work at once on the
                // main thread or queues it ahead of this post. The rows are therefore filled
                // before the next request is built.
                if (isDeviceDetailRunning) {
                    if (handler != null) handler.post(nextStep);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Must run after the binding is inflated and the language instance is set, which is the order
     * in onViewCreated.
     */
    private void setLocalization() {
        binding.gprsIntervalLayout.setLabel(language.get("HubGPRSInterval", "GPRS Interval (In Minutes)"));
        binding.wifiIntervalLayout.setLabel(language.get("HubWifiInterval", "Wifi Interval (In Minutes)"));
        binding.wifiWithoutMotionLayout.setLabel(language.get("HubWifiWithoutMotion", "Wifi Without Motion (In Minutes)"));
        binding.wifiWithMotionLayout.setLabel(language.get("HubWifiWithMotion", "Wifi With Motion (In Minutes)"));
        binding.motionStopEventIntervalLayout.setLabel(language.get("HubMotionStopEventInterval", "Motion Stop Event Interval (in Minutes)"));
        binding.scanIntervalLayout.setLabel(language.get("HubScanInterval", "Scan Interval (In Minutes)"));
        binding.scanOnTimeIntervalLayout.setLabel(language.get("HubScanOnTime", "Scan On Time (In Minutes)"));
        binding.apnUsernameLayout.setLabel(language.get("HubUsernameForAPN", "Username for APN"));
        binding.apnPasswordLayout.setLabel(language.get("HubPasswordForAPN", "Password for APN"));
        binding.eventChunkSizeLayout.setLabel(language.get("HubEventChunkSize", "Event Chunk Size"));
        binding.batteryPoweredFunctionalityLayout.setLabel(language.get("HubBatteryPoweredFunctionality", "Battery Powered Functionality"));
        binding.pingClearTimeLayout.setLabel(language.get("HubPingClearTime", "Ping Clear Time"));
        binding.shAPNLayout.setLabel(language.get("SHAPN", "SH APN"));
        binding.shURLLayout.setLabel(language.get("SHURL", "SH URL"));
        binding.shConfigurationHeaderLayout.setLabel(language.get("SHConfiguration", "SH Configuration"));
        binding.mainPowerTaskHeaderLayout.setLabel(language.get("MainPowerTaskInterval", "Main Power Task Interval"));
        binding.batteryPowerTaskHeaderLayout.setLabel(language.get("BatteryPowerTaskInterval", "Battery Power Task Interval (In Minutes)"));
        binding.gatewayHeaderLayout.setLabel(language.get("GatewayConfiguration", "Gateway Configuration"));
        binding.gprsNetworkSequenceHeader.setLabel(language.get("GPRSNetworkSearchingSequence", "GPRS Network Searching Seuqence"));
        binding.networkPriorityOneLayout.setLabel(language.get("NetworkPriorityOne", "Network Priority 1"));
        binding.networkPriorityTwoLayout.setLabel(language.get("NetworkPriorityTwo", "Network Priority 2"));
        binding.networkPriorityThreeLayout.setLabel(language.get("NetworkPriorityThree", "Network Priority 3"));
    }

    /**
     * Shows one shared progress fragment, found by its tag. If one is already attached, only its
     * message changes, so repeated calls from the chains never stack dialogs.
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state.
     */
    private void showProgress(String msg) {
        try {
            if (context != null) {
                Fragment fragment = ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (fragment == null) {
                    ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                    progressDialogFragment.setCancelable(false);
                    Bundle arguments = new Bundle();
                    arguments.putString("ProgressDialogMessage", msg);
                    progressDialogFragment.setArguments(arguments);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().add(progressDialogFragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    ((ProgressDialogFragment) fragment).setMessage(msg);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Removes the shared progress fragment if it is attached. With none showing it does nothing,
     * so repeated calls from the timeout, the disconnect and the end of each chain have no further
     * effect.
     */
    private void dismissProgress() {
        try {
            ProgressDialogFragment dialogFragment = ((ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
            if (dialogFragment != null) {
                FragmentTransaction ft = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
                ft.remove(dialogFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }


    /**
     * Hands the manager back to the callback given at construction. It then clears every pending
     * runnable on the handler, including queued steps, chunk sends and the timeout, so none of
     * them runs after the dialog is gone.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (smartDeviceManager != null) smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * Calls the full overload with itemPosition -1, which never matches the serial-number
     * positions 1 and 2.
     */
    public static boolean writeByte(Class<?> s, EditText value, ByteArrayOutputStream outputStream, Commands command, Spinner dropdownView, boolean isDropDown, String spinnerData) {
        return writeByte(s, value, outputStream, command, dropdownView, isDropDown, spinnerData, -1);
    }

    /**
     * Appends one value to outputStream in the binary form chosen by s and returns false if the
     * text cannot be read or converted. The text comes from spinnerData when it is non-empty,
     * otherwise from the spinner's selected item or the edit text. Numbers are little-endian, so
     * Integer 258 gives 02 01 00 00. Short is big-endian only for the two camera commands, so 258
     * gives 01 02 there.
     */
    public static boolean writeByte(Class<?> s, EditText value, ByteArrayOutputStream outputStream, Commands command, Spinner dropdownView, boolean isDropDown, String spinnerData, int itemPosition) {
        try {
            String data = spinnerData;
            if (TextUtils.isEmpty(data)) {
                if (isDropDown) data = dropdownView.getSelectedItem().toString();
                else {
                    data = value.getText().toString();
                    if (command == Commands.SET_SERIAL_NUMBER && (itemPosition == 1 || itemPosition == 2)) {
                        // For serial number positions 1 and 2, the text is replaced by the numeric
                        // code of its first character, so A becomes 65. An empty text throws here
                        // and the method returns false.
                        data = Integer.toString(data.charAt(0));
                    }
                }
            }

            if (s == Float.class) {
                final float dataFloat = Float.parseFloat(data);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(dataFloat);
                byte[] result = buffer.array();
                outputStream.write(result);
            } else if (s == Integer.class) {
                final int dataInteger = Integer.parseInt(data);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(dataInteger);
                byte[] result = buffer.array();
                outputStream.write(result);
            } else if (s == Byte.class) {
                // The text is parsed as an int and then cast, so 200 is stored as the byte 0xC8
                // and 256 as 0x00.
                final byte b = (byte) Integer.parseInt(data);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(b);
                byte[] result = buffer.array();
                outputStream.write(result);
            } else if (s == Short.class) {
                final short dataShort = Short.parseShort(data);
                ByteBuffer buffer = ByteBuffer.allocate(2);
                buffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                buffer.putShort(dataShort);
                byte[] result = buffer.array();
                outputStream.write(result);
            } else if (s == Date.class) {
                final long timeStamps = DateUtils.getSeconds(data, TimeZone.getDefault());
                // A date that DateUtils converts to 0 seconds is refused: the method returns false
                // and writes nothing.
                if (timeStamps == 0) return false;
                BinaryReader.writeUInt32(outputStream, timeStamps);
            } else if (command == Commands.SET_IBEACON_UUID) {
                // Reached only when s is none of the classes above. The dashes are removed and the
                // remaining hex text is written as raw bytes.
                outputStream.write(Utils.hexToBytes(data.replace("-", "")));
            } else {
                // default string operation
                outputStream.write(data.getBytes());
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }

        return true;
    }

    /**
     * Logs the message only when it is an error and shows a toast on the UI thread when asked.
     * Both chunked setters use it for the empty-value warning and the success message.
     */
    private void sendUpdate(String message, Boolean isShowToast, boolean isError) {
        if (isError) MyBugfender.Log.d(TAG, message, 2);
        ((BaseActivity) context).runOnUiThread(() -> {
            if (isShowToast) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ends an APN or URL write. Setting the sequence to zero sends the next click to the input
     * dialog, and the count and chunk list are cleared for the next value.
     */
    private void initShApnVariables() {
        shAPNPacketSequence = 0;
        WHConstant.apnPacket = 0;
        WHConstant.apnList = new ArrayList<String>();
        isForSetSHUrl = false;
    }

    /**
     * The remaining SmartDeviceCallback methods have empty bodies, so image, data, RSSI and update
     * events are dropped while this dialog holds the manager's callback.
     */
    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int currentIndex, int totalCount) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream bitmap) {

    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int currentIndex, int totalCount) {

    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> advertisementData, ByteArrayOutputStream scanResult) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int lastRssi, int lastSnr, double lastLongitude, String lastLatitude) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {

    }
}
