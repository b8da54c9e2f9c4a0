/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * GBR4 controller status model. Here it decodes the status frame the (simulated) controller reports;
 * SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek GBR4 controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: probe-one temperature, signed, tenths of a degree ({@link #getProbOneTemp()}; ±400 = no
 *     reading)</li>
 * <li>bytes 2-3: input voltage (not read by this model)</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 0 compressor on, 1 light on, 2 fan / evaporator fan on, 5 probe
 *     one (regulation probe) faulty, 6 probe two (defrost probe) faulty, 13 input voltage high, 14 input
 *     voltage low, 26 compressor running for more than 24 hours, 27 temperature below 0 °C, 28 temperature
 *     above 10 °C, 29 eco mode on</li>
 * <li>bytes 9-10: relay types (not read by this model)</li>
 * </ul>
 */
public class SollatekGBR4 extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekGBR4(byte[] frame) {
        super(frame);
    }

    /** Probe-one temperature in tenths of a degree (bytes 0-1). */
    public int getProbOneTemp() {
        return temperature;
    }

    /** Flag bit 0: compressor on. */
    public boolean isCompressorStatus() {
        return flag(COMPRESSOR_ON);
    }

    /** Flag bit 1: light on. */
    public boolean isLightStatus() {
        return flag(LIGHT_ON);
    }

    /** Flag bit 2: fan / evaporator fan on. */
    public boolean isFanStatus() {
        return flag(FAN_ON);
    }

    /** Flag bit 5: probe one (regulation probe) faulty. */
    public boolean isProb1Faulty() {
        return flag(PROBE_ONE_FAULTY);
    }

    /** Flag bit 6: probe two (defrost probe) faulty. */
    public boolean isProb2Faulty() {
        return flag(PROBE_TWO_FAULTY);
    }

    /** Flag bit 13: input voltage high. */
    public boolean isHighVoltage() {
        return flag(VOLTAGE_HIGH);
    }

    /** Flag bit 14: input voltage low. */
    public boolean isLowVoltage() {
        return flag(VOLTAGE_LOW);
    }

    /** Flag bit 26: compressor running for more than 24 hours. */
    public boolean isCompressorRunning() {
        return flag(COMPRESSOR_RUNNING_LONG);
    }

    /** Flag bit 27: temperature below 0 °C. */
    public boolean isTempBelowZero() {
        return flag(TEMP_BELOW_LIMIT);
    }

    /** Flag bit 28: temperature above 10 °C. */
    public boolean isTempAboveTen() {
        return flag(TEMP_ABOVE_LIMIT);
    }

    /** Flag bit 29: eco mode on. */
    public boolean isEcoModeOn() {
        return flag(ECO_MODE);
    }
}
