/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * GMC4.3 controller status model. Here it decodes the status frame the (simulated) controller reports;
 * SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek GMC4.3 controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: probe-one temperature, signed, tenths of a degree ({@link #getProbOneTemp()}; ±400 = no
 *     reading)</li>
 * <li>bytes 2-3: input voltage (not read by this model)</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 5 probe one (regulation probe) faulty</li>
 * <li>bytes 9-10: relay types (not read by this model)</li>
 * </ul>
 */
public class SollatekGMC43 extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekGMC43(byte[] frame) {
        super(frame);
    }

    /** Probe-one temperature in tenths of a degree (bytes 0-1). */
    public int getProbOneTemp() {
        return temperature;
    }

    /** Flag bit 5: probe one (regulation probe) faulty. */
    public boolean isProbOneFaulty() {
        return flag(PROBE_ONE_FAULTY);
    }
}
