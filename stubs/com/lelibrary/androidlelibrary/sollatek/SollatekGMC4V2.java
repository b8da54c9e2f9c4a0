/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * GMC4 V2 controller status model. Here it decodes the status frame the (simulated) controller
 * reports; SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek GMC4 V2 controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: temperature (not read by this model)</li>
 * <li>bytes 2-3: input voltage (not read by this model)</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 5 probe one (regulation probe) faulty, 6 probe two (defrost probe)
 *     faulty, 7 probe three (condenser probe) faulty, 9 door open, 13 input voltage high, 14 input voltage
 *     low, 26 compressor running for more than 24 hours, 27 temperature below 16 °C, 28 temperature above 18
 *     °C, 29 eco mode on</li>
 * <li>bytes 9-10: relay types (not read by this model)</li>
 * </ul>
 */
public class SollatekGMC4V2 extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekGMC4V2(byte[] frame) {
        super(frame);
    }

    /** Flag bit 5: probe one (regulation probe) faulty. */
    public boolean isProbeOneFaulty() {
        return flag(PROBE_ONE_FAULTY);
    }

    /** Flag bit 6: probe two (defrost probe) faulty. */
    public boolean isProbeTwoFaulty() {
        return flag(PROBE_TWO_FAULTY);
    }

    /** Flag bit 7: probe three (condenser probe) faulty. */
    public boolean isProbeThreeFaulty() {
        return flag(PROBE_THREE_FAULTY);
    }

    /** Flag bit 9: door open. */
    public boolean isDoorOpen() {
        return flag(DOOR_OPEN);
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
    public boolean isCompressorRunningMoreThan24Hours() {
        return flag(COMPRESSOR_RUNNING_LONG);
    }

    /** Flag bit 27: temperature below 16 °C. */
    public boolean isTempBelow16() {
        return flag(TEMP_BELOW_LIMIT);
    }

    /** Flag bit 28: temperature above 18 °C. */
    public boolean isTempAbove18() {
        return flag(TEMP_ABOVE_LIMIT);
    }

    /** Flag bit 29: eco mode on. */
    public boolean isEcoMode() {
        return flag(ECO_MODE);
    }
}
