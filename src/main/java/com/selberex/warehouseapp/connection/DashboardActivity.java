/*
 * Drives one BLE device that another screen hands over through the static
 * Utils.smartDeviceForDashboardActivity. On creation it installs its own callback on the
 * application-wide SmartDeviceManager, picks a device-type-specific SmartInterface handler that
 * fills the shared layout binding, and connects if Bluetooth is on. Menu actions and the small
 * command methods go through fetchData, which checks that the manager is ready and then schedules
 * the send with a disconnect timeout. The callback clears that timeout on any command reply,
 * answers status-only replies with a toast and forwards everything else to the handler. The
 * options menu is rebuilt on connect to match the connected device's type, and onDestroy clears
 * the static hand-over.
 */
package com.selberex.warehouseapp.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.device.SmartCameraVision;
import com.selberex.warehouseapp.connection.device.SmartHub;
import com.selberex.warehouseapp.connection.device.SmartTag;
import com.selberex.warehouseapp.connection.device.SmartTagAon;
import com.selberex.warehouseapp.connection.device.SollatekFDEx2;
import com.selberex.warehouseapp.connection.device.SollatekFDEx2V2;
import com.selberex.warehouseapp.connection.device.SollatekFDEx3;
import com.selberex.warehouseapp.connection.device.SollatekFFM2BB;
import com.selberex.warehouseapp.connection.device.SollatekFFMB;
import com.selberex.warehouseapp.connection.device.SollatekFFX;
import com.selberex.warehouseapp.connection.device.SollatekFFXY;
import com.selberex.warehouseapp.connection.device.SollatekGBR1;
import com.selberex.warehouseapp.connection.device.SollatekGMC43;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.FCRParameterDialog;
import com.selberex.warehouseapp.connection.dialog.FDEParameterDialog;
import com.selberex.warehouseapp.connection.dialog.FFAParameterDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.DialogDismissListener;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the click listener for the connect/disconnect button and the iBeacon/Eddystone row. As a
 * DialogDismissListener, it lets parameter dialogs return the manager's callback to this screen
 * when they close.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener, DialogDismissListener {

    private static final String TAG = "DashboardActivity";
    /**
     * Passed to each handler's constructor, so the handler and this activity write into the same
     * inflated views.
     */
    private ActivityDashboardBinding binding;
    private Language language = null;
    /**
     * Comes from the application object rather than this activity, so it outlives the screen; this
     * screen only replaces its callback and calls its onDestroy.
     */
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Stays null when the handed-over device is missing or its type matches no branch in onCreate,
     * which is why every forward in the callback checks it first.
     */
    private SmartInterface smartInterface = null;
    /**
     * Bound to the main looper. It runs both the delayed command sends and the cancelCommand
     * timeout, so removing and posting on it always happen on one thread.
     */
    private Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        language = Language.getInstance();
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        // The subtitle lookup is wrapped on its own, so a failure there is only logged and the
        // rest of setup still runs.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, "Device Configuration"));
        } catch (Exception ex) {
            MyBugfender.Log.e("DashboardActivity", ex);
        }
        // Created before any path that can reach executeCommand, which posts to it without a null
        // check.
        handler = new Handler(Looper.getMainLooper());

        // The manager is shared application-wide; installing this callback means events stop
        // reaching whichever callback was set before, until another one is set.
        smartDeviceManager = ((WarehouseApp) getApplicationContext()).getSmartDeviceManager();
        if (smartDeviceManager != null) {
            // Set before the connect call further down so that the first connection events already
            // reach this screen.
            smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
        }
        initViews();
        setLocalization();

        // Paired with the unregister call in onDestroy; the receiver only reacts to the disconnect
        // action.
        registerLocationBroadCastReceiver();

        binding.iBeaconEddystoneMainLayout.setOnClickListener(this);

        // Without a handed-over device, no handler is made, the connect button keeps its inflated
        // state and no connection is attempted.
        if (Utils.smartDeviceForDashboardActivity != null) {
            SmartDeviceType smartDeviceType = Utils.smartDeviceForDashboardActivity.getSmartDeviceType();
            if (smartDeviceType != null) {
                // Family predicates are tested before exact types, and the first match wins.
                // SmartTrackAON and SmartTrackAON4G share the SmartHub handler, and a type that
                // matches nothing leaves smartInterface null while the connect attempt below still
                // runs.
                if (SmartDeviceType.isSmartTag(smartDeviceType)) {
                    smartInterface = new SmartTag(this, binding, smartDeviceCallback);
                } else if (SmartDeviceType.isSmartCameraVision(smartDeviceType)) {
                    smartInterface = new SmartCameraVision(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFFM2BB) {
                    smartInterface = new SollatekFFM2BB(this, binding, smartDeviceCallback);
                } else if (SmartDeviceType.isSmartHub(smartDeviceType) || smartDeviceType == SmartDeviceType.SmartTrackAON || smartDeviceType == SmartDeviceType.SmartTrackAON4G) {
                    smartInterface = new SmartHub(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFFMB) {
                    smartInterface = new SollatekFFMB(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SmartTagAON) {
                    smartInterface = new SmartTagAon(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFDE) {
                    smartInterface = new SollatekFDEx2(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFDEx2_V2) {
                    smartInterface = new SollatekFDEx2V2(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFDEx3) {
                    smartInterface = new SollatekFDEx3(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekGBR1) {
                    smartInterface = new SollatekGBR1(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFFX) {
                    smartInterface = new SollatekFFX(this, binding, smartDeviceCallback);
                } else if (smartDeviceType == SmartDeviceType.SollatekFFXY) {
                    smartInterface = new SollatekFFXY(this, binding, smartDeviceCallback);
                }
                else if (smartDeviceType == SmartDeviceType.SollatekGMC43) {
                    smartInterface = new SollatekGMC43(this, binding, smartDeviceCallback);
                }
            }
            // Shows the connect button with the disconnected icon until onConnect switches it.
            updateConnectionIcon(false, true);
            // With Bluetooth off, the serial number and address fields stay empty and no
            // connection starts, but the button is visible so onClick can retry later.
            if (BluetoothUtils.isBluetoothOn(this)) {
                binding.txtDeviceSerialNumberValue.setText(Utils.smartDeviceForDashboardActivity.getName());
                binding.txtMacAddressValue.setText(Utils.smartDeviceForDashboardActivity.getAddress());
                connect(Utils.smartDeviceForDashboardActivity);
            }
        }
    }

    private void initViews() {
        binding.toolBarLayout.btnConnectDisconnect.setOnClickListener(this);
    }

    /**
     * Synchronized because the retry dialog and the connect button can both call it. The saved BLE
     * password is looked up by the trimmed device address, with the third argument as the default
     * when nothing is stored, and it is set on the device before the manager connects. A null
     * device is only logged, and any exception is logged instead of being thrown.
     */
    private synchronized void connect(SmartDevice smartDeviceForDashboardActivity) {
        try {
            if (smartDeviceForDashboardActivity != null) {
                String savedPassword = Utils.getBLEPassword(this, smartDeviceForDashboardActivity.getAddress().trim(), "");
                smartDeviceForDashboardActivity.setPassword(savedPassword);
                if (smartDeviceManager != null) {
                    smartDeviceManager.connect(smartDeviceForDashboardActivity);
                }
            } else {
                MyBugfender.Log.d(DashboardActivity.class.getSimpleName(), "Device is null on reconnect button press.");
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("DashboardActivity", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // The not-connected check only runs when a manager exists; with a null manager the dialog
        // opens anyway. Retry reconnects the manager's own current device, not the static
        // hand-over.
        if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    connect(smartDeviceManager.getDevice());
                }, language.get("WarehouseRetry", "Retry"));
                return;
            }
            // The dialog gets this screen's callback, so replies to its commands pass through the
            // same timeout clearing and forwarding as menu commands.
            IBeaconEddystoneConfigurationDialog alert = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            alert.show(getSupportFragmentManager(), "IBeaconEddystoneConfigurationDialog");
        } else if (v.getId() == R.id.btnConnectDisconnect) {
            if (smartDeviceManager != null) {
                // A connected device is disconnected, with camera-vision image calibration reset
                // first. Otherwise a progress indicator is shown and the handed-over device is
                // reconnected. The progress indicator is closed later by onConnect, onDisconnect
                // or a wrong-password update.
                if (Boolean.TRUE.equals(smartDeviceManager.isConnected())) {
                    if (smartInterface instanceof SmartCameraVision){
                        ((SmartCameraVision) smartInterface).resetImageCalibration();
                    }
                    // A disconnect started by the user passes true, while the timeout in
                    // cancelCommand passes false.
                    smartDeviceManager.disconnect(true);
                } else {
                    showProgress(null);
                    connect(Utils.smartDeviceForDashboardActivity);
                }
            } else {
                MyBugfender.Log.d("DashboardActivity","smartDeviceManager is null");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commands, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are set on every prepare, before visibility is changed, so they follow the
        // current language.
        setMenuLocalization(menu);
        // Visibility only changes when the manager has a device, and the type is read from that
        // device. Items not touched in a branch keep whatever visibility the menu was inflated
        // with; onConnect invalidates the menu so this runs again after each connection.
        if (smartDeviceManager != null && smartDeviceManager.getDevice() != null) {
            SmartDeviceType smartDeviceType = smartDeviceManager.getDevice().getSmartDeviceType();
            if (SmartDeviceType.isSmartTag(smartDeviceType)) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_read_parameter).setVisible(false);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
            } else if (SmartDeviceType.isSmartCameraVision(smartDeviceType)) {
                menu.findItem(R.id.action_current_sensor_data).setVisible(true);
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_smart_vision).setVisible(true);
                menu.findItem(R.id.action_camera_setting_factory_default).setVisible(true);
                menu.findItem(R.id.action_read_parameter).setVisible(false);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
                menu.findItem(R.id.action_read_calibrate_gyro).setVisible(true);
            } else if (SmartDeviceType.isSmartHub(smartDeviceType)) {
                menu.findItem(R.id.action_device_smart_hub).setVisible(true);
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_read_oldest_n_event).setVisible(false);
                menu.findItem(R.id.action_read_parameter).setVisible(false);
                menu.findItem(R.id.action_fetch_data).setVisible(false);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_device_management).setVisible(true);
                // The four WiFi items are made visible only for SmartHubWifi; other hub types keep
                // their inflated state.
                if (smartDeviceType == SmartDeviceType.SmartHubWifi) {
                    menu.findItem(R.id.action_get_wifi_ssid).setVisible(true);
                    menu.findItem(R.id.action_set_wifi_ssid).setVisible(true);
                    menu.findItem(R.id.action_get_wifi_password).setVisible(true);
                    menu.findItem(R.id.action_set_wifi_password).setVisible(true);
                }
            } else if (smartDeviceType == SmartDeviceType.SollatekFFM2BB) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_read_parameter).setVisible(true);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_fetch_data).setVisible(false);
                menu.findItem(R.id.action_read_oldest_n_event).setVisible(false);
            } else if (smartDeviceType == SmartDeviceType.SollatekFFMB || smartDeviceType == SmartDeviceType.SollatekGBR1) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_device_management).setVisible(true);
            } else if (smartDeviceType == SmartDeviceType.SollatekFFX || smartDeviceType == SmartDeviceType.SollatekFFXY) {
                menu.findItem(R.id.action_fetch_data).setVisible(false);
                menu.findItem(R.id.action_read_oldest_n_event).setVisible(false);
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_device_management).setVisible(true);
            } else if (smartDeviceType == SmartDeviceType.SmartTagAON) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(true);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
            } else if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFDEx2_V2 || smartDeviceType == SmartDeviceType.SollatekFDEx3) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_fetch_data).setVisible(false);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
                menu.findItem(R.id.action_read_oldest_n_event).setVisible(false);
                // DFU is hidden for FDEx2_V2 and FDEx3 but left as inflated for SollatekFDE.
                if (smartDeviceType == SmartDeviceType.SollatekFDEx2_V2 || smartDeviceType == SmartDeviceType.SollatekFDEx3) {
                    menu.findItem(R.id.action_dfu).setVisible(false);
                }
            }
            else if (smartDeviceType == SmartDeviceType.SollatekGMC43) {
                menu.findItem(R.id.action_device_setup).setVisible(true);
                menu.findItem(R.id.action_deep_sleep_off).setVisible(false);
                menu.findItem(R.id.action_current_sensor_data).setVisible(false);
                menu.findItem(R.id.action_fetch_data).setVisible(false);
                menu.findItem(R.id.action_device_data).setVisible(true);
                menu.findItem(R.id.action_device_management).setVisible(true);
                menu.findItem(R.id.action_device_smart_hub).setVisible(false);
                menu.findItem(R.id.action_read_oldest_n_event).setVisible(false);
                menu.findItem(R.id.action_dfu).setVisible(false);
                menu.findItem(R.id.action_read_parameter).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The camera-image items call the SmartCameraVision handler directly instead of going
        // through fetchData, so the readiness check and command timeout in this class do not apply
        // to them.
        if (itemId == R.id.action_take_image) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).takePicture();
            }
        } else if (itemId == R.id.action_download_image) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).downloadImage();
            }
        } else if (itemId == R.id.action_delete_image) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).deleteImage();
            }
        } else if (itemId == R.id.action_read_image_specific_sequence) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).readImageBySequence();
            }
        } else if (itemId == R.id.action_image_calibration) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).imageCalibrationReadData();
            }
        } else if (itemId == R.id.action_view_last_image) {
            if (smartInterface != null) {
                ((SmartCameraVision) smartInterface).viewLastImage();
            }
        }else if (itemId == R.id.action_read_calibrate_gyro){
            if (smartInterface != null){
                ((SmartCameraVision) smartInterface).calibrateGyro();
            }
        }
        else if (itemId == R.id.action_deep_sleep) {
            // Each device-wide action goes through a small method or straight into fetchData, so
            // all of them share the readiness check, the 600 ms send delay and the 15 s timeout.
            deepSleepOn();
        } else if (itemId == R.id.action_deep_sleep_off) {
            deepSleepOff();
        } else if (itemId == R.id.action_restart_device) {
            restartDevice();
        } else if (itemId == R.id.action_reset_device) {
            resetDevice();
        } else if (itemId == R.id.action_fetch_data) {
            fetchData(Commands.FETCH_DATA, null);
        } else if (itemId == R.id.action_read_available_event) {
            fetchData(Commands.READ_AVAILABLE_UNREAD_EVENT, null);
        } else if (itemId == R.id.action_read_parameter) {
            // The dialog depends on the type of the handed-over device. The FF family needs
            // isCommunicationOkay, or a toast is shown instead, while GBR1 and the FDE family open
            // without that check. Other types, or a missing manager or device, do nothing.
            if (smartDeviceManager != null && Utils.smartDeviceForDashboardActivity != null) {
                SmartDeviceType smartDeviceType = Utils.smartDeviceForDashboardActivity.getSmartDeviceType();
                if (smartDeviceType == SmartDeviceType.SollatekFFM2BB || smartDeviceType == SmartDeviceType.SollatekFFMB || smartDeviceType == SmartDeviceType.SollatekFFX || smartDeviceType == SmartDeviceType.SollatekFFXY) {
                    if (Utils.smartDeviceForDashboardActivity.isCommunicationOkay()) {
                        FFAParameterDialog alert = new FFAParameterDialog();
                        alert.show(getSupportFragmentManager(), "FFAParameterDialog");
                    } else
                        Toast.makeText(this, language.get("DeviceCommunicationNotOkay", "Device communication with the controller is not proper."), Toast.LENGTH_SHORT).show();
                } else if (smartDeviceType == SmartDeviceType.SollatekGBR1) {
                    FCRParameterDialog alert = new FCRParameterDialog();
                    alert.show(getSupportFragmentManager(), "FCRParameterDialog");
                } else if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFDEx2_V2 || smartDeviceType == SmartDeviceType.SollatekFDEx3) {
                    FDEParameterDialog alert = new FDEParameterDialog();
                    alert.show(getSupportFragmentManager(), "FDEParameterDialog");
                }
            }
        } else if (itemId == R.id.action_erase_all_event_data) {
            eraseAllEvents();
        } else if (itemId == R.id.action_dfu) {
            setDeviceInDFU();
        } else if (itemId == R.id.action_current_sensor_data) {
            fetchData(Commands.CURRENT_SENSOR_DATA, null);
        }
        else if (itemId == R.id.action_read_oldest_n_event){
            // Opens a number picker whose last argument is "2000". When it is dismissed, a
            // non-null selection is parsed and written as an unsigned 16-bit value into the
            // command argument; for example, a selection of 2000 becomes a two-byte parameter. A
            // null selection sends nothing.
            CustomNumberSelectionDialog customNumberSelectionDialog = new CustomNumberSelectionDialog(this, language.get("GetOldestNEvents", "Get oldest n events"), language.get("GetOldestNEvents", "Get oldest n events"), "2000");
            customNumberSelectionDialog.setMaxValue(0);
            customNumberSelectionDialog.setOnDismissListener(dialog ->{
                if (customNumberSelectionDialog.selectedValue != null) {
                    try {
                        int numberOfOldestEvents = Integer.parseInt(customNumberSelectionDialog.selectedValue);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        BinaryReader.writeUInt16(byteArrayOutputStream, numberOfOldestEvents);
                        fetchData(Commands.READ_OLDEST_N_EVENT, byteArrayOutputStream.toByteArray());
                    } catch (IOException e) {
                        MyBugfender.Log.e(TAG, e);
                    }
                }
            });
            customNumberSelectionDialog.show();
        }
        else if (itemId == R.id.action_get_wifi_ssid) {
            // SSID and password reads share one command and differ only in the one-byte argument.
            // The command is not in the status-only list, so the reply reaches the SmartHub
            // handler's onCommandData.
            fetchData(Commands.GET_SMART_HUB_WIFI_SSID_AND_PASSWORD, new byte[]{15});
        }
        else if (itemId == R.id.action_set_wifi_ssid) {
            // The instanceof check means nothing happens unless the handler is a SmartHub. true is
            // passed for the SSID item and false for the password item.
            if (smartInterface instanceof SmartHub) {
                ((SmartHub) smartInterface).handleSetWifiSSIDAndWifiPasswordClick(true);
            }
        }
        else if (itemId == R.id.action_get_wifi_password) {
            fetchData(Commands.GET_SMART_HUB_WIFI_SSID_AND_PASSWORD, new byte[]{16});
        }
        else if (itemId == R.id.action_set_wifi_password) {
            if (smartInterface instanceof SmartHub) {
                ((SmartHub) smartInterface).handleSetWifiSSIDAndWifiPasswordClick(false);
            }
        }

        else if (itemId == R.id.action_get_sh_different_event_index){
                // These hub reads all send GET_SH_APN and differ only in the one-byte selector,
                // which is passed to the device unchanged; the reset item below uses SET_SH_APN
                // instead.
                fetchData(Commands.GET_SH_APN, new byte[]{5});
        }
        else if (itemId == R.id.action_get_sh_image_index){
            fetchData(Commands.GET_SH_APN, new byte[]{6});
        }
        else if (itemId == R.id.action_get_power_status_of_sh){
            fetchData(Commands.GET_SH_APN, new byte[]{7});
        }
        else if (itemId == R.id.action_get_sd_ver_info_data){
            fetchData(Commands.GET_SH_APN, new byte[]{9});
        }
        else if (itemId == R.id.action_get_ping_data){
            fetchData(Commands.GET_SH_APN, new byte[]{8});
        }
        else if (itemId == R.id.action_reset_ping_data){
            fetchData(Commands.SET_SH_APN, new byte[]{9});
        }
        else if (itemId == R.id.action_camera_setting_factory_default){
            // Sends a single zero byte. This reply is not in the status-only list, so it is
            // forwarded to the handler.
            fetchData(Commands.SET_CAMERA_FACTORY_DEFAULT_SETTING, new byte[]{0x00});
        }

        // Every branch falls through to here, so the result is always the base class's answer.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each title comes from the language table, with the English text as the fallback. All titles
     * share one try, so an item missing from the menu (findItem returns null) stops the titles
     * after it and is only logged.
     */
    private void setMenuLocalization(Menu menu) {
        try {
            menu.findItem(R.id.action_device_setup).setTitle(language.get("PowerMode", "Power Mode"));
            menu.findItem(R.id.action_deep_sleep).setTitle(language.get("DeepSleep", "Deep Sleep"));
            menu.findItem(R.id.action_deep_sleep_off).setTitle(language.get("DisableDeepSleep", "Disable Deep Sleep"));
            menu.findItem(R.id.action_device_data).setTitle(language.get("DeviceData", "Device Data"));
            menu.findItem(R.id.action_current_sensor_data).setTitle(language.get("ReadCurrentData", "Read Current Data"));
            menu.findItem(R.id.action_read_available_event).setTitle(language.get("ReadUnreadEvents", "Read Unread Events"));
            menu.findItem(R.id.action_fetch_data).setTitle(language.get("ReadAllData", "Read All Data"));
            menu.findItem(R.id.action_read_oldest_n_event).setTitle(language.get("GetOldestNEvents", "Get oldest n events"));
            menu.findItem(R.id.action_erase_all_event_data).setTitle(language.get("EraseAllEventData", "Erase All Event Data"));
            menu.findItem(R.id.action_read_parameter).setTitle(language.get("ReadParameters", "Read Parameters"));
            menu.findItem(R.id.action_device_management).setTitle(language.get("Management", "Management"));
            menu.findItem(R.id.action_restart_device).setTitle(language.get("RestartDevice", "Restart Device"));
            menu.findItem(R.id.action_reset_device).setTitle(language.get("ResetDevice", "Reset Device"));
            menu.findItem(R.id.action_dfu).setTitle(language.get("PutDeviceInDFU", "Put Device In DFU"));
            menu.findItem(R.id.action_smart_vision).setTitle(language.get("VisionConfiguration", "Vision Configuration"));
            menu.findItem(R.id.action_take_image).setTitle(language.get("TakePicture", "Take Picture"));
            menu.findItem(R.id.action_download_image).setTitle(language.get("DownlaodImage", "Download Image"));
            menu.findItem(R.id.action_delete_image).setTitle(language.get("DeleteImage", "Delete Image"));
            menu.findItem(R.id.action_read_image_specific_sequence).setTitle(language.get("ReadImageBySequence", "Read Image By Sequence"));
            menu.findItem(R.id.action_image_calibration).setTitle(language.get("ImageCalibration", "Image Calibration"));
            menu.findItem(R.id.action_view_last_image).setTitle(language.get("ViewLastImage", "View Last Image"));
            menu.findItem(R.id.action_read_calibrate_gyro).setTitle(language.get("CalibrateGyro","Calibrate Gyro"));
            menu.findItem(R.id.action_stm_dfu).setTitle(language.get("STM", "STM"));
            menu.findItem(R.id.action_device_smart_hub).setTitle(language.get("MenuSmartHub", "Smart Hub"));
            menu.findItem(R.id.action_get_wifi_ssid).setTitle(language.get("MenuGetSmartHubWiFiSSID", "Get Smart Hub WiFi SSID"));
            menu.findItem(R.id.action_set_wifi_ssid).setTitle(language.get("MenuSetSmartHubWiFiSSID", "Set Smart Hub WiFi SSID"));
            menu.findItem(R.id.action_get_wifi_password).setTitle(language.get("MenuGetSmartHubWiFiPassword", "Get Smart Hub WiFi Password"));
            menu.findItem(R.id.action_set_wifi_password).setTitle(language.get("MenuSetSmartHubWiFiPassword", "Set Smart Hub WiFi Password"));
            menu.findItem(R.id.action_get_sh_different_event_index).setTitle(language.get("HubGetDifferentHubEventIndex", "Get different Hub Event Index"));
            menu.findItem(R.id.action_get_sh_image_index).setTitle(language.get("HubGetImageIndex", "Get Image Index"));
            menu.findItem(R.id.action_get_power_status_of_sh).setTitle(language.get("HubGetPowerStatusOfSH","Get Power Status Of SH"));
            menu.findItem(R.id.action_get_sd_ver_info_data).setTitle(language.get("HubGetSDVersionData","Get SD Version Data"));
            menu.findItem(R.id.action_get_ping_data).setTitle(language.get("HubGetPingData","Get Ping Data"));
            menu.findItem(R.id.action_reset_ping_data).setTitle(language.get("MenuResetPingdata","Reset Ping data"));
            menu.findItem(R.id.action_camera_setting_factory_default).setTitle(language.get("ResetCameraSettings","Reset camera settings"));
        } catch (Exception ex) {
            MyBugfender.Log.e("DashboardActivity", ex);
        }
    }

    /**
     * Runs once from onCreate. It sets labels on the status, configuration and threshold sections;
     * the handlers fill the values.
     */
    private void setLocalization() {
        binding.itemDeviceStatus.firmwareLayout.setLabel(language.get("Firmware", "Firmware"));
        binding.itemDeviceStatus.stmFirmwareLayout.setLabel(language.get("STMFirmware", "STM Firmware"));
        binding.itemDeviceStatus.standByLayout.setLabel(language.get("Standby", "Stand By"));
        binding.itemDeviceStatus.enableTakePictureLayout.setLabel(language.get("TakePicture", "Take Picture"));
        binding.itemDeviceStatus.currentTimeLayout.setLabel(language.get("CurrentTime", "Current Time"));
        binding.itemDeviceStatus.currentEventIndexLayout.setLabel(language.get("CurrentEventIndex", "Current Event Index"));
        binding.itemDeviceStatus.lastEventIndexLayout.setLabel(language.get("LastEventIndex", "Last Event Index"));
        binding.itemDeviceStatus.advtFrequencyLayout.setLabel(language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"));
        binding.itemDeviceStatus.heartBeatLayout.setLabel(language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"));
        binding.itemDeviceStatus.environmentLayout.setLabel(language.get("EnvironmentInterval", "Environment Interval (In Minutes)"));
        binding.itemDeviceStatus.diagnosticLayout.setLabel(language.get("DiagnosticInterval", "Diagnostic Interval (In Minutes)"));
        binding.itemDeviceStatus.batteryModeTimeoutLayout.setLabel(language.get("BatteryModeTimeout", "Battery Mode Timeout (In Minutes)"));
        binding.itemDeviceStatus.pirCountLayout.setLabel(language.get("PIRCounts", "PIR Counts"));
        binding.itemDeviceStatus.globalTxLayout.setLabel(language.get("GlobalPowerTx", "Global Tx Power"));
        binding.itemDeviceStatus.coolerLockDaysLayout.setLabel(language.get("CoolerLockDays", "Cooler Lock Days"));
        binding.itemDeviceStatus.globalTxPowerSavingLayout.setLabel(language.get("GlobalTxPowerSaving", "Global Tx Power Saving"));
        binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setLabel(language.get("AdvertisementFrequencyPowerSaving", "Advertisement Frequency \nPower Saving (Milliseconds)"));
        binding.itemDeviceStatus.enableOperationChangeLogLayout.setLabel(language.get("OperationChangeLog", "Operation Change Log"));
        binding.itemDeviceStatus.enableRelayChangeLogLayout.setLabel(language.get("RelayChangeLog", "Relay Change Log"));

        binding.iBeaconEddystoneMainLayout.setLabel(language.get("iBeaconEddystoneConfiguration", "iBeacon and Eddystone Configuration"));
        binding.visionMainLayout.setLabel(language.get("VisionConfiguration", "Vision Configuration"));
        binding.gatewayMainLayout.setLabel(language.get("GatewayConfiguration", "Gateway Configuration"));
        binding.scanOnTimeMainLayout.setLabel(language.get("ScanOnTimeConfiguration", "Scan On Time Configuration"));
        binding.loraConfigurationMainLayout.setLabel(language.get("LoRAConfiguration", "LoRA Configuration"));
        binding.socialDistancingMainLayout.setLabel(language.get("SocialDistancing", "Social Distancing"));
        binding.txtEnergySavingLabel.setText(language.get("EnergySavingMode", "Energy Saving Mode"));
        binding.txtDisableEnergySaving.setText(language.get("DisableEnergySaving", "Disable Energy Saving"));
        binding.energySavingStartEndTimeLayout.setLabel(language.get("EnergySavingStartEndTime", "Energy Saving Start/End Time"));

        binding.thresholdLayout.movementGLayout.setLabel(language.get("MovementGUpperLimit","Movement G (Upper Limit)"));
        binding.thresholdLayout.movementTimeLayout.setLabel(language.get("MovementTimeUpperLimit","Movement Time (Upper Limit)"));
        binding.thresholdLayout.temperatureLayout.setLabel(language.get("ThresholdTemperatureUpperLimit","Temperature (Upper Limit)"));
        binding.thresholdLayout.ambientLightLayout.setLabel(language.get("ThresholdAmbientLightUpperLimit","Ambient Light (Upper Limit)"));
        binding.thresholdLayout.humidityLayout.setLabel(language.get("ThresholdHumidity","Humidity (Upper Limit)"));
    }

    @Override
    protected void onDestroy() {
        // The manager's onDestroy is called here even though the manager belongs to the
        // application object.
        Log.d(TAG, "onDestroy: ");
        if (smartDeviceManager != null) {
            smartDeviceManager.onDestroy();
        }
        // Clears the hand-over, so a later screen sees no device unless one is set again.
        Utils.smartDeviceForDashboardActivity = null;
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        unregisterLocationBroadCastReceiver();
        super.onDestroy();
    }

    @Override
    public void onDialogDismiss() {
        // A parameter dialog took the manager's callback while it was open; this screen's
        // callback takes it back, so its icon updates, toasts and timeout removal run again.
        if (smartDeviceManager != null)
            smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
    }

    /**
     * Deep sleep on sends a zero byte and off sends one. Both replies are SET_DEEP_SLEEP, which is
     * in the status-only list, so the user sees Success or Failed.
     */
    public void deepSleepOn() {
        fetchData(Commands.SET_DEEP_SLEEP, new byte[]{0});
    }

    public void deepSleepOff() {
        fetchData(Commands.SET_DEEP_SLEEP, new byte[]{1});
    }

    /**
     * Restart, reset and erase send no argument, and each reply ends in the Success/Failed toast.
     */
    public void restartDevice() {
        fetchData(Commands.RESTART_DEVICE, null);
    }

    public void resetDevice() {
        fetchData(Commands.RESET_DEVICE, null);
    }

    public void eraseAllEvents() {
        fetchData(Commands.ERASE_EVENT_DATA, null);
    }

    /**
     * The firmware version check applies only when the handler is SollatekFDEx2V2, and for that
     * type a null manager does nothing. Every other type sends the DFU command without a version
     * check.
     */
    public void setDeviceInDFU() {
        if (smartInterface instanceof SollatekFDEx2V2) {
            if (smartDeviceManager != null) {
                float version = smartDeviceManager.getFirmwareNumberFloat();
                // DFU is only supported by firmware newer than 7.08
                if (version > 7.08) {
                    fetchData(Commands.SET_DEVICE_IN_DFU, null);
                } else {
                    WHUtils.alertDialog(this, language.get("DFUNotSupported", "DFU Not Supported"), -1, (dialog, which) -> {
                                dialog.dismiss();
                            }, language.get("OK", "OK")
                    );
                }
            }
        } else {
            fetchData(Commands.SET_DEVICE_IN_DFU, null);
        }
    }

    /**
     * Needs both the handed-over device and the manager, and the manager must report isReady, not
     * just connected; otherwise the user sees the same please-connect dialog. Every command sent
     * from here gets a 15000 ms timeout. Exceptions are logged, not thrown.
     */
    private void fetchData(Commands command, byte[] param) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                } else {
                    executeCommand(command, param, 15000);
                }
            } else {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("DashboardActivity", ex);
        }
    }

    /**
     * synchronized only covers posting; the body runs 600 ms later on the main thread. The timeout
     * is armed before the command is sent. For example, a command issued at t=0 is sent at 600 ms
     * and, with the 15000 ms timeout, the link is dropped at 15600 ms unless onCommandData arrives
     * first. A timeout of zero or less arms nothing.
     */
    private synchronized void executeCommand(Commands command, byte[] param, Integer timeout) {
        handler.postDelayed(() -> {
            // Disconnect if no response arrives within the timeout
            handler.removeCallbacks(cancelCommand);
            // Removing the pending cancel first leaves only one timeout active, so a newer command
            // restarts the countdown instead of adding a second one.
            if (timeout > 0) {
                handler.postDelayed(cancelCommand, timeout);
            }
            if (smartDeviceManager != null)
                smartDeviceManager.sendCommand(command, param);
        }, 600);
    }

    /**
     * The second flag sets the button's visibility and the first chooses the icon. Every call in
     * this class passes true for the second flag, so the button is always shown.
     */
    private void updateConnectionIcon(boolean isConnected, boolean isSmartDeviceConnected) {
        binding.toolBarLayout.btnConnectDisconnect.setVisibility(isSmartDeviceConnected ? View.VISIBLE : View.GONE);
        binding.toolBarLayout.btnConnectDisconnect.setImageResource(isConnected ? R.drawable.ic_bluetooth_accept : R.drawable.ic_bluetooth_cancel);
    }

    /**
     * The manager may call these methods off the main thread, which is why view changes are
     * wrapped in runOnUiThread. The iBeacon dialog and each handler receive this same object.
     */
    private final SmartDeviceCallback smartDeviceCallback = new SmartDeviceCallback() {
        @Override
        public void onConnect(SmartDevice device) {
            // Invalidating the menu makes onPrepareOptionsMenu run again against the newly
            // connected device's type.
            runOnUiThread(() -> {
                invalidateMenu();
                invalidateOptionsMenu();
                updateConnectionIcon(true, true);
            });
            // Replacing the hand-over with the connected device keeps fetchData, the
            // read-parameter dialogs and the connect button pointing at the same device the
            // manager holds.
            Utils.smartDeviceForDashboardActivity = device;
            if (smartInterface != null)
                smartInterface.onConnect(device);
            dismissProgress();
        }

        @Override
        public void onConnectStateChange(SmartDevice device, String message, Boolean isConnected) {
            if (smartInterface != null)
                smartInterface.onConnectStateChange(device, message, isConnected);
        }

        @Override
        public void onDisconnect(SmartDevice device) {
            Log.e(TAG,"Disco");
            // The progress indicator is closed here as well, so a connect attempt that ends in a
            // disconnect does not leave it spinning. No reconnect is attempted.
            dismissProgress();
            runOnUiThread(() -> {
                updateConnectionIcon(false, true);
                Toast.makeText(DashboardActivity.this, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show();
            });
            if (smartInterface != null)
                smartInterface.onDisconnect(device);
        }

        @Override
        public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> events, ByteArrayOutputStream imageBytes) {
            if (smartInterface != null)
                smartInterface.onData(device, command, events, imageBytes);
        }

        @Override
        public void onDataProgress(SmartDevice device, int totalCount, int processedCount) {
            if (smartInterface != null)
                smartInterface.onDataProgress(device, totalCount, processedCount);
        }

        @Override
        public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> commandData, ByteArrayOutputStream imageBytes) {
            // Any command reply cancels the pending disconnect, whichever command it answers.
            if (handler != null) {
                handler.removeCallbacks(cancelCommand);
            }
            // Only the first entry is examined, so commandData must hold at least one model. For
            // status-only commands, StatusId 1 shows Success and any other value, for example 0,
            // shows Failed.
            Commands command = commandData.get(0).Command;
            // Commands that only report a status are answered with a toast
            if (command == Commands.SET_DEEP_SLEEP ||
                    command == Commands.RESTART_DEVICE ||
                    command == Commands.RESET_DEVICE ||
                    command == Commands.ERASE_EVENT_DATA ||
                    command == Commands.SET_DEVICE_IN_DFU ||
                    command == Commands.READ_CALIBRATE_GYRO ||
                    command == Commands.DELETE_IMAGE
            ) {
                if (commandData.get(0).StatusId == 1) {
                    runOnUiThread(() -> Toast.makeText(DashboardActivity.this, "Success", Toast.LENGTH_SHORT).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(DashboardActivity.this, "Failed", Toast.LENGTH_SHORT).show());
                }
            } else {
                if (smartInterface != null)
                    smartInterface.onCommandData(device, commandData, imageBytes);
            }
        }

        @Override
        public void onImageDownloadProgress(SmartDevice device, int totalCount, int processedCount) {
            if (smartInterface != null)
                smartInterface.onImageDownloadProgress(device, totalCount, processedCount);
        }

        @Override
        public void onImageDownloadCompleted(SmartDevice device, boolean value, ByteArrayOutputStream imageBytes) {
            if (smartInterface != null)
                smartInterface.onImageDownloadCompleted(device, value, imageBytes);
        }

        @Override
        public void onUpdate(SmartDevice device, String updateStr) {
            // The handler sees every update first. Only the exact text "Password Wrong" closes the
            // progress indicator and shows the wrong-password dialog; the isEmpty check also
            // covers a null string.
            if (smartInterface != null)
                smartInterface.onUpdate(device, updateStr);
            if (!TextUtils.isEmpty(updateStr) && updateStr.equals("Password Wrong")) {
                dismissProgress();
                WHUtils.errorDialog(DashboardActivity.this, language.get("WrongPassword", "Wrong Password"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            }
        }

        @Override
        public void onUpdateRssi(SmartDevice device, int rssi, int txPower, double distance, String environment) {
            if (smartInterface != null)
                smartInterface.onUpdateRssi(device, rssi, txPower, distance, environment);
        }
    };
    /**
     * Runs when no command reply arrives before the timeout. It closes the progress indicator and
     * disconnects with false, and any exception is logged instead of reaching the main looper.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "cancelCommand: ");
            dismissProgress();
            if (smartDeviceManager != null)
                smartDeviceManager.disconnect(false);
        } catch (Exception e) {
            MyBugfender.Log.e(DashboardActivity.class.getSimpleName(), e);
        }
    };
    /**
     * Kept so that unregistering uses the same instance that registered; it stays null if
     * registration never ran.
     */
    private LocalBroadcastManager broadcastManager = null;

    /**
     * Only the disconnect action switches the icon back to disconnected, and the action is
     * compared without regard to case. LocalBroadcastManager delivers on the main thread, so the
     * view can be changed directly here.
     */
    private BroadcastReceiver localBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if ("com.selberex.warehouseapp.util.DISCONNECT_ACTION".equalsIgnoreCase(intent.getAction())) {
                    updateConnectionIcon(false, true);
                }
            }
        }
    };

    private void registerLocationBroadCastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The filter uses the same action string the receiver checks, so no other broadcast
        // reaches it.
        broadcastManager.registerReceiver(localBroadCastReceiver, new IntentFilter("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
    }

    private void unregisterLocationBroadCastReceiver() {
        // The null check lets onDestroy run safely if registration never happened.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(localBroadCastReceiver);
        }
    }
}
