/*
 * Stand-in for the device end of a firmware update (no real device here): the Nordic legacy DFU
 * bootloader of a simulated device (stubs/devices.json) that SET_DEVICE_IN_DFU has restarted into it.
 * It offers the legacy DFU service and answers Nordic's DFU library (the real library, run by the
 * app's DfuService) over a BluetoothGatt link that the host joins to it; after a valid image is
 * activated the device runs the init packet's application version.
 */
package com.lelibrary.androidlelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * One link to the bootloader. The host hands the central's writes to {@link #link}'s callback: a
 * control point write selects the step (1 start, 2 init packet, 3 receive image, 4 validate,
 * 5 activate and reset, 6 reset, 8 packet receipt notifications), packet writes carry the image
 * sizes, the init packet and the image; the replies are control point notifications
 * (0x10, op code, status; 0x11 and the bytes received).
 */
public final class SimulatedBootloader {

    private static final UUID SERVICE = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");
    private static final UUID CONTROL_POINT = UUID.fromString("00001531-1212-EFDE-1523-785FEABCD123");
    private static final UUID PACKET = UUID.fromString("00001532-1212-EFDE-1523-785FEABCD123");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int SUCCESS = 1;
    private static final int INVALID_STATE = 2;
    private static final int NOT_SUPPORTED = 3;
    private static final int DATA_SIZE_EXCEEDS_LIMIT = 4;
    private static final int CRC_ERROR = 5;
    private static final int APPLICATION = 4;

    private final SimulatedDevice device;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic controlPoint = new BluetoothGattCharacteristic(CONTROL_POINT,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic packet = new BluetoothGattCharacteristic(PACKET,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);

    /** The control point step that packet writes belong to (0: none). */
    private int step;
    private int imageSize = -1;
    private final ByteArrayOutputStream init = new ByteArrayOutputStream();
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int packetsPerReceipt;
    private int packetsSinceReceipt;
    private boolean validated;

    private SimulatedBootloader(SimulatedDevice device) {
        this.device = device;
        controlPoint.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(controlPoint);
        service.addCharacteristic(packet);
    }

    /** The bootloader at this address, or null when no simulated device there waits in its bootloader. */
    public static SimulatedBootloader at(String address) {
        SimulatedDevice device = SimulatedDevices.get().find(address);
        return device == null || !device.inBootloader ? null : new SimulatedBootloader(device);
    }

    /** The DFU service it offers. */
    public BluetoothGattService service() {
        return service;
    }

    /** The characteristic whose notifications the central enables. */
    public BluetoothGattCharacteristic controlPoint() {
        return controlPoint;
    }

    /**
     * The callback to put between the link and the {@code central}'s callback. Each write reaches
     * the bootloader at once; the central hears of it, and of the bootloader's notifications and
     * disconnection, later and in order on a thread of the link's own, as from a Bluetooth stack:
     * only once the thread that made the call waits for the answer (a radio's round trip outlasts
     * the call), or after 100 ms. Nordic waits for some answers without first checking whether
     * they came, so an answer before that wait would be lost.
     */
    public BluetoothGattCallback link(BluetoothGattCallback central) {
        // one thread at most, which ends when idle
        Executor radioThread = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), task -> {
            Thread thread = new Thread(task, "SimulatedBootloader " + device.address);
            thread.setDaemon(true);
            return thread;
        });
        Executor radio = callback -> {
            Thread caller = Thread.currentThread();
            radioThread.execute(() -> {
                long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(100);
                while (caller != Thread.currentThread() && caller.getState() == Thread.State.RUNNABLE && System.nanoTime() < end) {
                    LockSupport.parkNanos(TimeUnit.MICROSECONDS.toNanos(50));
                }
                callback.run();
            });
        };
        return new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                List<byte[]> replies = new ArrayList<>();
                boolean reset = receive(characteristic.getUuid(), characteristic.getValue(), replies);
                radio.execute(() -> central.onCharacteristicWrite(g, characteristic, status));
                for (byte[] reply : replies) {
                    BluetoothGattCharacteristic notification = new BluetoothGattCharacteristic(CONTROL_POINT,
                            controlPoint.getProperties(), controlPoint.getPermissions());
                    notification.setValue(reply);
                    radio.execute(() -> central.onCharacteristicChanged(g, notification));
                }
                if (reset) {
                    radio.execute(() -> central.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED));
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                radio.execute(() -> central.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                radio.execute(() -> central.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                radio.execute(() -> central.onDescriptorWrite(g, descriptor, status));
            }
        };
    }

    /**
     * Takes one write; adds the notifications it causes to {@code replies}. Returns whether the
     * bootloader then resets (activate or reset).
     */
    private boolean receive(UUID characteristic, byte[] value, List<byte[]> replies) {
        if (value == null || value.length == 0) {
            return false;
        }
        if (CONTROL_POINT.equals(characteristic)) {
            return command(value, replies);
        }
        if (step == 1 && imageSize < 0) {
            // SoftDevice, bootloader and application sizes; an older central sends the application's alone
            ByteBuffer sizes = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
            boolean systemParts = value.length >= 12 && (sizes.getInt(0) != 0 || sizes.getInt(4) != 0);
            imageSize = sizes.getInt(value.length >= 12 ? 8 : 0);
            replies.add(response(1, systemParts ? NOT_SUPPORTED : SUCCESS));
        } else if (step == 2) {
            init.write(value, 0, value.length);
        } else if (step == 3) {
            image.write(value, 0, value.length);
            if (image.size() >= imageSize) {
                replies.add(response(3, image.size() == imageSize ? SUCCESS : DATA_SIZE_EXCEEDS_LIMIT));
                step = 0;
            } else if (packetsPerReceipt > 0 && ++packetsSinceReceipt >= packetsPerReceipt) {
                packetsSinceReceipt = 0;
                replies.add(ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x11).putInt(image.size()).array());
            }
        }
        return false;
    }

    private boolean command(byte[] value, List<byte[]> replies) {
        int op = value[0] & 0xFF;
        switch (op) {
            case 1:
                step = 1;
                imageSize = -1;
                if (value.length > 1 && value[1] != APPLICATION) {
                    replies.add(response(1, NOT_SUPPORTED));
                }
                return false;
            case 2:
                if (value.length > 1 && value[1] == 1) {
                    replies.add(response(2, initPacketFits() ? SUCCESS : INVALID_STATE));
                    step = 0;
                } else {
                    init.reset();
                    step = 2;
                }
                return false;
            case 8:
                packetsPerReceipt = value.length > 2 ? (value[1] & 0xFF) | (value[2] & 0xFF) << 8 : 0;
                return false;
            case 3:
                image.reset();
                packetsSinceReceipt = 0;
                step = imageSize > 0 ? 3 : 0;
                if (step == 0) {
                    replies.add(response(3, INVALID_STATE));
                }
                return false;
            case 4:
                byte[] bytes = init.toByteArray();
                validated = imageSize > 0 && image.size() == imageSize && initPacketFits()
                        && crc16(image.toByteArray()) == word(bytes, bytes.length - 2);
                replies.add(response(4, validated ? SUCCESS : imageSize > 0 && image.size() == imageSize ? CRC_ERROR : INVALID_STATE));
                return false;
            case 5:
                if (validated) {
                    int version = ByteBuffer.wrap(init.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).getInt(4);
                    device.firmware = String.format(Locale.US, "%d.%02d", version / 100, version % 100);
                }
                device.inBootloader = false;
                return true;
            case 6:
                device.inBootloader = false;
                return true;
            default:
                replies.add(response(op, NOT_SUPPORTED));
                return false;
        }
    }

    /**
     * Whether the init packet (device type, revision, application version, SoftDevice list, image
     * CRC-16) is whole and names this device's type.
     */
    private boolean initPacketFits() {
        byte[] bytes = init.toByteArray();
        return bytes.length >= 12 && bytes.length == 12 + 2 * word(bytes, 8)
                && word(bytes, 0) == (device.typeId & 0xFFFF);
    }

    /** The little-endian 16-bit word at this offset. */
    private static int word(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    private static byte[] response(int op, int status) {
        return new byte[]{0x10, (byte) op, (byte) status};
    }

    /** CRC-16/CCITT (0xFFFF start), as a legacy init packet carries it and the bootloader checks the image. */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc = ((crc >>> 8) | (crc << 8)) & 0xFFFF;
            crc ^= b & 0xFF;
            crc ^= (crc & 0xFF) >> 4;
            crc ^= (crc << 12) & 0xFFFF;
            crc ^= ((crc & 0xFF) << 5) & 0xFFFF;
        }
        return crc;
    }
}
