/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * GBR1 controller status model. Here it decodes the status frame the (simulated) controller reports;
 * SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek GBR1 controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: probe-one temperature, signed, tenths of a degree ({@link #getProbOneTemp()}, e.g. 45 =
 *     4.5 °C)</li>
 * <li>bytes 2-3: input voltage (not read by this model)</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 0 compressor on, 1 light on, 2 fan / evaporator fan on, 5 probe
 *     one (regulation probe) faulty, 6 probe two (defrost probe) faulty</li>
 * <li>bytes 9-10: relay types (not read by this model)</li>
 * </ul>
 */
public class SollatekGBR1 extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekGBR1(byte[] frame) {
        super(frame);
    }

    /** Probe-one temperature in tenths of a degree (bytes 0-1). */
    public float getProbOneTemp() {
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
    public boolean isProbOneFaulty() {
        return flag(PROBE_ONE_FAULTY);
    }

    /** Flag bit 6: probe two (defrost probe) faulty. */
    public boolean isProbTwoFaulty() {
        return flag(PROBE_TWO_FAULTY);
    }
}
