/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the GATT
 * connection to one smart device and its command channel. Here the device at the other end is the
 * simulated one (SimulatedDevice) with the SmartDevice's address: connecting checks the password,
 * commands are answered from the device's state, and every callback is posted on the main looper.
 */
package com.lelibrary.androidlelibrary.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.PasswordModel;
import com.lelibrary.androidlelibrary.reader.DataParserV2;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Connects to a device, sends commands and reports replies to the current {@link SmartDeviceCallback}
 * (one at a time; {@link #setSmartDeviceCallback} swaps it; none set: events are dropped). Callbacks
 * never run inside the calling method: they are posted on the main looper, and those of an ended
 * connection are dropped.
 */
public class SmartDeviceManager {

    /** Delay of a connection step or a reply. */
    private static final long STEP_MS = 150;
    /** Delay between two packets of a data or image download. */
    private static final long PACKET_MS = 5;

    private enum State { DISCONNECTED, CONNECTING, CONNECTED }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SmartDeviceCallback callback;
    private State state = State.DISCONNECTED;
    private SmartDevice device;
    private SimulatedDevice simulated;
    private PasswordModel passwordModel;
    private boolean allGroupPasswordNecessary;
    private boolean groupFourPasswordEnabled = true;
    private int maxAttempts = 1;
    /** Incremented whenever a connection ends; posted work of an older connection is dropped. */
    private int session;
    /** The listener that was told of the current link (onConnect). */
    private SmartDeviceCallback linkedCallback;
    /** Uptime at which the last pending reply is delivered; later replies come after it, in order. */
    private long nextDeliveryAt;

    /**
     * @param autoConnect kept for the library's signature; no effect here
     */
    public SmartDeviceManager(Context context, SmartDeviceCallback callback, boolean autoConnect) {
        this.context = context;
        this.callback = callback;
    }

    public void setSmartDeviceCallback(SmartDeviceCallback callback) {
        this.callback = callback;
    }

    /** How many times a connection is tried before onDisconnect (at least once). */
    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    /** Whether the group-four password of a {@link PasswordModel} is tried. */
    public void setGroupFourPasswordEnabled(boolean enabled) {
        this.groupFourPasswordEnabled = enabled;
    }

    /** Whether every given group password must match (else one is enough). */
    public void setAllGroupPasswordNecessary(boolean necessary) {
        this.allGroupPasswordNecessary = necessary;
    }

    /** Group passwords tried besides the device's password. */
    public void setPasswordModel(PasswordModel passwordModel) {
        this.passwordModel = passwordModel;
    }

    // ------------------------------------------------------------------ connection

    /**
     * Connects to {@code smartDevice} with its password. Reports onUpdate("Connecting..."), then
     * either onConnectStateChange("Connected", true) and onConnect, or (device out of range after
     * every attempt, or password refused) onUpdate / onConnectStateChange with the reason and
     * onDisconnect. A connect to the device already linked or being linked makes no new link: the
     * link in progress reports as usual, and a listener set since the link was made is told of it
     * (onConnect); the listener that made it hears nothing more.
     */
    public void connect(SmartDevice smartDevice) {
        if (smartDevice == null) {
            return;
        }
        if (state != State.DISCONNECTED && device != null && device.getAddress() != null
                && device.getAddress().trim().equalsIgnoreCase(String.valueOf(smartDevice.getAddress()).trim())) {
            if (state == State.CONNECTED && callback != linkedCallback) {
                linkedCallback = callback;
                post(session, STEP_MS, () -> callback.onConnect(device));
            }
            return;
        }
        endSession();
        device = smartDevice;
        state = State.CONNECTING;
        int mySession = session;
        post(mySession, STEP_MS, () -> callback.onUpdate(device, "Connecting..."));
        attempt(mySession, 1);
    }

    private void attempt(int mySession, int attemptNo) {
        post(mySession, STEP_MS * 2, () -> {
            SimulatedDevice target = SimulatedDevices.get().find(device.getAddress());
            if (target == null) {
                if (attemptNo < maxAttempts) {
                    callback.onUpdate(device, "Retrying connection (" + (attemptNo + 1) + "/" + maxAttempts + ")");
                    attempt(mySession, attemptNo + 1);
                } else {
                    fail("Device not found");
                }
            } else if (!target.acceptsPassword(device.getPassword(), passwordModel, allGroupPasswordNecessary,
                    groupFourPasswordEnabled)) {
                fail("Password Wrong");
            } else {
                simulated = target;
                target.advertise(device);
                state = State.CONNECTED;
                linkedCallback = callback;
                callback.onUpdateRssi(device, device.getRssi(), device.getRunningAverageRssiAccurate(),
                        device.getAccuracy(), device.getRSSIRange(device.getAccuracy()));
                callback.onConnectStateChange(device, "Connected", true);
                callback.onConnect(device);
            }
        });
    }

    private void fail(String reason) {
        SmartDevice failed = device;
        endSession();
        callback.onUpdate(failed, reason);
        callback.onConnectStateChange(failed, reason, false);
        callback.onDisconnect(failed);
    }

    /**
     * Drops the link; onConnectStateChange("Disconnected", false) and onDisconnect follow when a
     * connection existed or was being made.
     *
     * @param restart kept for the library's signature (the app passes true after a restart command)
     */
    public void disconnect(boolean restart) {
        if (state == State.DISCONNECTED || device == null) {
            return;
        }
        SmartDevice dropped = device;
        endSession();
        handler.postDelayed(() -> {
            if (callback != null) {
                callback.onConnectStateChange(dropped, "Disconnected", false);
                callback.onDisconnect(dropped);
            }
        }, STEP_MS);
    }

    /** Releases the manager: drops the link and all pending callbacks, without reporting. */
    public void onDestroy() {
        endSession();
    }

    private void endSession() {
        session++;
        state = State.DISCONNECTED;
        nextDeliveryAt = 0;
        simulated = null;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public boolean isReady() {
        return state == State.CONNECTED;
    }

    public boolean isDisconnected() {
        return state == State.DISCONNECTED;
    }

    /** The device of the current (or last) connection. */
    public SmartDevice getDevice() {
        return device;
    }

    public String getDeviceAddress() {
        return device == null ? null : device.getAddress();
    }

    // ------------------------------------------------------------------ device information

    /** The connected device's firmware version, e.g. "1.30". */
    public String getFirmwareNumber() {
        return simulated == null ? "" : simulated.firmware;
    }

    public float getFirmwareNumberFloat() {
        return number(getFirmwareNumber());
    }

    /** The firmware of the controller chip of camera and Sollatek devices ("0" when it has none). */
    public String getSTMFirmwareNumber() {
        return simulated == null ? "0" : simulated.stmFirmware;
    }

    public float getSTMFirmwareNumberFloat() {
        return number(getSTMFirmwareNumber());
    }

    /** Whether the device type table lists a newer firmware than the connected device runs. */
    public boolean isFirmwareUpgradeAvailable() {
        if (simulated == null) {
            return false;
        }
        SqLiteSmartDeviceTypeModel revision = new AppConfig().getHardwareRevisionInfo(context, device);
        return revision != null && revision.getLatestFirmware() > getFirmwareNumberFloat() + 0.0001;
    }

    /** Camera devices send 240-byte packets (others 20). */
    public boolean is240BytesSupported() {
        return device != null && SmartDeviceType.isSmartCameraVision(device.getSmartDeviceType());
    }

    /** Id of the newest event the device recorded. */
    public int getCurrentEventIndex() {
        return simulated == null ? 0 : simulated.getCurrentEventIndex();
    }

    /** Id of the last event the app has read. */
    public int getLastReadEventIndex() {
        return simulated == null ? 0 : simulated.getLastReadEventIndex();
    }

    private static float number(String text) {
        try {
            return Float.parseFloat(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ commands

    /**
     * Sends {@code command} with {@code payload} (may be null). The device's reply arrives later:
     * onCommandData (rows), onDataProgress + onData (event records), onImageDownloadProgress +
     * onImageDownloadCompleted (a picture), and for restart/reset/DFU the link drops afterwards.
     * Without a connection only onUpdate reports it.
     */
    public void sendCommand(Commands command, byte[] payload) {
        int mySession = session;
        if (state != State.CONNECTED || simulated == null || command == null) {
            SmartDevice current = device;
            post(mySession, 0, () -> callback.onUpdate(current, "Device is not connected"));
            return;
        }
        SimulatedDevice.Reply reply = simulated.handle(command, payload);
        simulated.refresh(device);
        long at = Math.max(nextDeliveryAt, SystemClock.uptimeMillis()) + STEP_MS;
        if (reply.rows != null) {
            postAt(mySession, at, () -> callback.onCommandData(device, reply.rows, reply.raw));
        }
        if (reply.records != null) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            ArrayList<BLETagModel> models = new ArrayList<>();
            DataParserV2 parser = new DataParserV2();
            int total = reply.records.size();
            for (int i = 0; i < total; i++) {
                byte[] record = reply.records.get(i);
                raw.write(record, 0, record.length);
                SmartDevice.processListData(device, record, models, parser);
                int received = i + 1;
                at += PACKET_MS;
                postAt(mySession, at, () -> callback.onDataProgress(device, received, total));
            }
            at += PACKET_MS;
            postAt(mySession, at, () -> callback.onData(device, command, models, raw));
        }
        if (reply.image != null) {
            int packetSize = is240BytesSupported() ? 240 : 20;
            int packets = (reply.image.length + packetSize - 1) / packetSize;
            for (int i = 1; i <= packets; i++) {
                int packetNo = i;
                at += PACKET_MS;
                postAt(mySession, at, () -> callback.onImageDownloadProgress(device, packetNo, packets));
            }
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            image.write(reply.image, 0, reply.image.length);
            at += PACKET_MS;
            postAt(mySession, at, () -> callback.onImageDownloadCompleted(device, reply.image.length > 0, image));
        }
        if (reply.dropLink) {
            at += STEP_MS * 2;
            postAt(mySession, at, () -> {
                SmartDevice dropped = device;
                endSession();
                callback.onConnectStateChange(dropped, "Disconnected", false);
                callback.onDisconnect(dropped);
            });
        }
        nextDeliveryAt = at;
    }

    private void post(int mySession, long delayMs, Runnable work) {
        handler.postDelayed(() -> {
            if (mySession == session && callback != null) {
                work.run();
            }
        }, delayMs);
    }

    /** Posts {@code work} for {@code uptimeMillis} (SystemClock.uptimeMillis time). */
    private void postAt(int mySession, long uptimeMillis, Runnable work) {
        handler.postAtTime(() -> {
            if (mySession == session && callback != null) {
                work.run();
            }
        }, uptimeMillis);
    }
}
