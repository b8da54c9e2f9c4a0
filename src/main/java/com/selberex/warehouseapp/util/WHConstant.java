package com.selberex.warehouseapp.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Option lists of the device setting dialogs, and the APN chunks that the gateway dialog sends
 * packet by packet. A list's index is the value stored on the device unless its user says
 * otherwise.
 */
public class WHConstant {

    /**
     * APN text split into command-sized chunks, and the number of the chunk being sent.
     */
    public static int apnPacket = 0;
    public static List<String> apnList = new ArrayList<>();
    public static int apnUsernameAndPasswordPacket = 0;
    public static List<String> apnUsernameAndPasswordList = new ArrayList<>();

    public static final String[] batteryPowered = {"No Battery Powered Functionality",
            "Battery Powered Functionality"};

    public static final String[] cameraGain = {"1x", "2x", "4x", "8x", "16x"};

    /**
     * Stored 1-based: the first entry is value 1.
     */
    public static final String[] effect = {"Normal", "Negative", "Black And White", "Sepia",
            "Bluish", "Greenish", "Reddish"};

    /**
     * Stored 1-based: the first entry is value 1.
     */
    public static final String[] lightMode = {"Auto", "Sunny", "Cloudy", "Office", "Home"};

    public static final String[] camSequence = {"Camera 1 First", "Camera 2 First"};

    public static final String[] singleImageCaptureMode = {"Door Based", "Time Based"};

    public static final String[] bothImageCaptureMode = {"Door Based", "Time Based", "Both"};

    public static final String[] imageCaptureEnableOption = {"Disable", "Camera 1", "Camera 2",
            "Both Cameras"};

    public static final String[] imageCaptureEnableOption1 = {"Disable", "Enable"};

    public static final String[] imageCaptureEnableOptionForIceCam = {"Disable", "Enable",
            "Enable With Light"};

    /**
     * Index 0 is stored as 3, index 1 as 5.
     */
    public static final String[] imageCaptureEnableOptionForIceCamAon = {"Door Based",
            "Time Based"};

    /**
     * Transmit power in dBm: index * 4 - 20.
     */
    public static final String[] globalTxPower = {"-20", "-16", "-12", "-8", "-4", "0", "4"};

    public static final String[] timeRanges = range(24);

    public static final String[] timeValueRanges = range(60);

    private static String[] range(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) values[i] = String.format("%02d", i);
        return values;
    }

    /**
     * Networks a gateway may prefer: index 0 is none, the last one leaves the priority unset.
     */
    public static List<String> getNetworkPrioritiesList() {
        return Arrays.asList("None", "WiFi", "Cellular", "Ethernet", "Not Set");
    }
}
