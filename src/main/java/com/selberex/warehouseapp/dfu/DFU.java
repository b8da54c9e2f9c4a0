package com.selberex.warehouseapp.dfu;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.AppConfig;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Firmware update (DFU) of one smart device with Nordic's DFU library. {@link #connect} runs:
 * <ol>
 * <li>the firmware ZIP of the device's type (downloaded by login.SmartDeviceTypeManager into
 * WHUtils.getBaseFolder) must exist, else onDFUFileMissing;</li>
 * <li>a connection of its own (SmartDeviceManager, DFU_CONNECTION_RETRY attempts, DFU_CONNECTION_TIME)
 * in application mode, then SET_DEVICE_IN_DFU; the device acknowledges and restarts into its
 * bootloader, which must happen within DFU_DEVICE_TIMEOUT seconds. When the MAC command is
 * supported, a MAC in the reply's Data is the bootloader's address;</li>
 * <li>the transfer to the bootloader's address (that reply's MAC, else {@link #setDFUMacAddress},
 * else the device's own address) through DfuServiceInitiator and the app's DfuService; its events
 * come back through DfuServiceListenerHelper. The transfer fails when the device gives no sign of
 * life for DFU_SCAN_TIME.</li>
 * </ol>
 * Every DFUCallback call arrives on the main thread, and none after {@link #onDestroy}.
 */
public class DFU implements SmartDeviceCallback {

    private final Context context;
    private final DFUCallback callback;
    private final String tag;
    private final Language language = Language.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isDFUMacCommandSupported;
    private String dfuMacAddress;
    private String replyMacAddress;
    private SmartDevice smartDevice;
    private SmartDeviceManager manager;
    private DFUMode mode = DFUMode.NONE;
    private String firmwarePath;
    private DfuServiceController controller;
    private boolean isListenerRegistered;
    private boolean isFinished = true;

    /**
     * Fires when a step waits too long: the connection, the switch to the bootloader, or the
     * transfer's next event.
     */
    private final Runnable timeout = () -> fail(language.get("UnableToConnectSmartDevice", "Unable to connect to DFU smart device."));

    /**
     * Nordic's events for the bootloader's address. Each one proves the transfer is alive and
     * re-arms the DFU_SCAN_TIME watchdog.
     */
    private final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            status(language.get("Connecting", "Connecting..."));
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            status(language.get("StartingDFU", "Starting DFU..."));
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            status(language.get("EnablingDFUMode", "Enabling DFU mode..."));
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            if (alive()) {
                callback.onDFUProgress(smartDevice, percent);
            }
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            status(language.get("ValidatingFirmware", "Validating firmware..."));
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            status(language.get("DFUDisconnecting", "Disconnecting..."));
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            if (!isFinished) {
                finish();
                callback.onDFUSuccess(smartDevice, language.get("DFUSuccessful", "DFU Successful"));
            }
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            fail(language.get("DFUAborted", "DFU aborted"));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            fail(String.format("%s %s", language.get("FailedToUpdateFirmware", "Failed to update the firmware."), message == null ? "" : message).trim());
        }
    };

    /**
     * @param context the screen; it hosts the connection and starts the DFU service
     * @param tag     log tag naming the caller
     */
    public DFU(Context context, DFUCallback callback, String tag) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Whether the device names its bootloader's MAC in the reply to SET_DEVICE_IN_DFU.
     */
    public void setIsDFUMacCommandSupported(boolean isDFUMacCommandSupported) {
        this.isDFUMacCommandSupported = isDFUMacCommandSupported;
    }

    /**
     * The bootloader's MAC, with or without colons, when the caller knows it.
     */
    public void setDFUMacAddress(String dfuMacAddress) {
        this.dfuMacAddress = dfuMacAddress;
    }

    /**
     * Starts the update of {@code device}, whose password the caller has set.
     */
    public void connect(SmartDevice device) {
        release();
        smartDevice = device;
        isFinished = false;
        controller = null;
        replyMacAddress = null;
        mode = DFUMode.NONE;
        firmwarePath = getFirmwarePath(device);
        if (firmwarePath == null) {
            finish();
            handler.post(() -> callback.onDFUFileMissing(device, language.get("FirmwareFileMissing", "Firmware file missing")));
            return;
        }
        MyBugfender.Log.d(tag, "DFU connect " + (device == null ? null : device.getAddress()) + " firmware " + firmwarePath);
        manager = new SmartDeviceManager(context, this, true);
        manager.setMaxAttempts(WHUtils.DFU_CONNECTION_RETRY);
        status(language.get("Connecting", "Connecting..."));
        handler.postDelayed(timeout, WHUtils.DFU_CONNECTION_TIME);
        manager.connect(device);
    }

    /**
     * Ends the update: an unfinished transfer is aborted, the connection and the listener are
     * released, and no further callback is made.
     *
     * @param from who ends it, for the log
     */
    public void onDestroy(String from) {
        MyBugfender.Log.d(tag, "DFU onDestroy from " + from);
        if (!isFinished && controller != null) {
            controller.abort();
        }
        finish();
    }

    /**
     * The local path of the firmware ZIP of the device's type, or null when there is none.
     */
    private String getFirmwarePath(SmartDevice device) {
        try {
            SqLiteSmartDeviceTypeModel deviceType = new AppConfig().getHardwareRevisionInfo(context, device);
            if (deviceType != null && !TextUtils.isEmpty(deviceType.getZIPFileName())) {
                File file = new File(WHUtils.getBaseFolder(context), Utils.GetModifiedHexFileName(deviceType.getZIPFileName(), true));
                if (file.isFile() && file.length() > 0) {
                    return file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(tag, e);
        }
        return null;
    }

    /**
     * Starts Nordic's transfer to the bootloader's address.
     */
    private void startTransfer() {
        String address = toDfuAddress(replyMacAddress);
        if (address == null) {
            address = toDfuAddress(dfuMacAddress);
        }
        if (address == null) {
            address = toDfuAddress(smartDevice.getAddress());
        }
        if (address == null) {
            fail(language.get("UnableToConnectSmartDevice", "Unable to connect to DFU smart device."));
            return;
        }
        MyBugfender.Log.d(tag, "DFU transfer to " + address);
        mode = DFUMode.BOOTLOADER;
        status(language.get("StartingDFU", "Starting DFU..."));
        DfuServiceListenerHelper.registerProgressListener(context, progressListener, address);
        isListenerRegistered = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context);
        }
        controller = new DfuServiceInitiator(address)
                .setDeviceName(smartDevice.getName())
                .setKeepBond(false)
                .setNumberOfRetries(WHUtils.DFU_CONNECTION_RETRY)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setZip(firmwarePath)
                .start(context, DfuService.class);
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, WHUtils.DFU_SCAN_TIME);
    }

    /**
     * "AA:BB:CC:DD:EE:FF" from a MAC with or without separators, or null when it is none.
     */
    private static String toDfuAddress(String mac) {
        String hex = mac == null ? "" : mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ENGLISH);
        if (hex.length() != 12) {
            return null;
        }
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            address.append(i == 0 ? "" : ":").append(hex, i, i + 2);
        }
        return address.toString();
    }

    /**
     * True while the update runs; then also re-arms the watchdog of the transfer.
     */
    private boolean alive() {
        if (isFinished) {
            return false;
        }
        if (mode == DFUMode.BOOTLOADER) {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, WHUtils.DFU_SCAN_TIME);
        }
        return true;
    }

    private void status(String message) {
        if (alive()) {
            callback.onDFUStatusUpdate(smartDevice, message);
        }
    }

    private void fail(String message) {
        if (isFinished) {
            return;
        }
        MyBugfender.Log.w(tag, "DFU failed: " + message);
        if (controller != null) {
            controller.abort();
        }
        finish();
        callback.onDFUFailure(smartDevice, message);
    }

    private void finish() {
        isFinished = true;
        release();
    }

    private void release() {
        handler.removeCallbacks(timeout);
        if (isListenerRegistered) {
            DfuServiceListenerHelper.unregisterProgressListener(context, progressListener);
            isListenerRegistered = false;
        }
        if (manager != null) {
            manager.onDestroy();
            manager = null;
        }
    }

    // ------------------------------------------------------------------ application-mode link

    @Override
    public void onConnect(SmartDevice device) {
        if (!alive() || manager == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        mode = DFUMode.APPLICATION;
        status(language.get("EnablingDFUMode", "Enabling DFU mode..."));
        manager.sendCommand(Commands.SET_DEVICE_IN_DFU, null);
        handler.postDelayed(timeout, WHUtils.DFU_DEVICE_TIMEOUT * 1000L);
    }

    /**
     * The acknowledgement of SET_DEVICE_IN_DFU; the device then restarts into its bootloader. The
     * link is dropped here too, in case the device keeps it.
     */
    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> rows, ByteArrayOutputStream raw) {
        if (isFinished || mode != DFUMode.APPLICATION || rows == null || rows.isEmpty()
                || rows.get(0).Command != Commands.SET_DEVICE_IN_DFU) {
            return;
        }
        CommandDataModel reply = rows.get(0);
        if (reply.StatusId != 1) {
            fail(language.get("DFUModeFailed", "The smart device did not enter DFU mode."));
            return;
        }
        if (isDFUMacCommandSupported && toDfuAddress(reply.Data) != null) {
            replyMacAddress = reply.Data;
        }
        mode = DFUMode.BOOTLOADER;
        if (manager != null && manager.isConnected()) {
            manager.disconnect(true);
        }
    }

    /**
     * After the acknowledgement this is the restart into the bootloader, and the transfer starts;
     * before it, the device could not be reached.
     */
    @Override
    public void onDisconnect(SmartDevice device) {
        if (isFinished || controller != null) {
            return;
        }
        handler.removeCallbacks(timeout);
        if (mode == DFUMode.BOOTLOADER) {
            if (manager != null) {
                manager.onDestroy();
                manager = null;
            }
            startTransfer();
        } else {
            fail(language.get("UnableToConnectSmartDevice", "Unable to connect to DFU smart device."));
        }
    }

    @Override
    public void onUpdate(SmartDevice device, String message) {
        if (!TextUtils.isEmpty(message)) {
            status(message);
        }
    }

    @Override
    public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> records, ByteArrayOutputStream raw) {
    }

    @Override
    public void onDataProgress(SmartDevice device, int received, int total) {
    }

    @Override
    public void onImageDownloadProgress(SmartDevice device, int packetNo, int packetCount) {
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean success, ByteArrayOutputStream imageBytes) {
    }

    @Override
    public void onUpdateRssi(SmartDevice device, int rssi, int averageRssi, double distance, String range) {
    }
}
