/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * FDEx3 controller status model. Here it decodes the status frame the (simulated) controller reports;
 * SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek FDEx3 controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: probe-one temperature, signed, tenths of a degree ({@link #getProbOneTemp()}; ±400 = no
 *     reading)</li>
 * <li>bytes 2-3: input voltage, tenths of a volt ({@link #getInputVoltage()} gives whole volts as text,
 *     e.g. "230V")</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 0 compressor on, 3 relay two on, 4 relay three on, 5 probe one
 *     (regulation probe) faulty, 6 probe two (defrost probe) faulty</li>
 * <li>byte 9: relay two type, byte 10: relay three type (0 N/A, 1 compressor, 2 evap fan, 3 cond fan, 4
 *     light, 5 heater, 6 other)</li>
 * </ul>
 */
public class SollatekFDEx3 extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekFDEx3(byte[] frame) {
        super(frame);
    }

    /** Probe-one temperature in tenths of a degree (bytes 0-1). */
    public int getProbOneTemp() {
        return temperature;
    }

    /** Input voltage as whole volts with unit, e.g. "230V"; "0V" when not measured (bytes 2-3). */
    public String getInputVoltage() {
        return voltageText();
    }

    /** What relay two drives (byte 9). */
    public int getRelayTypeTwo() {
        return relayTypeTwo;
    }

    /** What relay three drives (byte 10). */
    public int getRelayTypeThree() {
        return relayTypeThree;
    }

    /** Flag bit 0: compressor on. */
    public boolean isCompressorStatus() {
        return flag(COMPRESSOR_ON);
    }

    /** Flag bit 3: relay two on. */
    public boolean isRelayTwo() {
        return flag(RELAY_TWO_ON);
    }

    /** Flag bit 4: relay three on. */
    public boolean isRelayThree() {
        return flag(RELAY_THREE_ON);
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
