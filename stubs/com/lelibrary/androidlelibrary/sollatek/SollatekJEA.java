/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * JEA controller status model. Here it decodes the status frame the (simulated) controller reports;
 * SollatekStatus has the frame layout.
 */
package com.lelibrary.androidlelibrary.sollatek;

/**
 * Status of a Sollatek JEA controller, decoded from the 11-byte status frame of {@link SollatekStatus}
 * (big-endian).
 * <ul>
 * <li>bytes 0-1: regulation temperature, signed, whole degrees ({@link #getRegulationTemp()}; ±50 = no
 *     reading)</li>
 * <li>bytes 2-3: input voltage, tenths of a volt ({@link #getInputVoltage()} gives volts)</li>
 * <li>byte 4: alarm count</li>
 * <li>bytes 5-8: flags; bits read here: 0 compressor on, 1 light on, 2 fan / evaporator fan on, 5 probe
 *     one (regulation probe) faulty, 6 probe two (defrost probe) faulty, 7 probe three (condenser probe)
 *     faulty, 8 ambient probe faulty, 9 door open, 10 door alarm, 11 door malfunction, 12 refrigeration
 *     faulty, 13 input voltage high, 14 input voltage low, 15 defrost in progress, 16 condenser temperature
 *     high, 17 condenser temperature low, 18 power cut, 19 moved or tilted, 20 cooler disabled (locked down),
 *     21 cooler disabled, locked out, 22 remote shut down, 23 high humidity, 24 power cut alarm, 25 initial
 *     pull-down over</li>
 * <li>bytes 9-10: relay types (not read by this model)</li>
 * </ul>
 */
public class SollatekJEA extends SollatekStatus {

    /**
     * Decodes a status frame.
     *
     * @throws IllegalArgumentException when the frame is null or shorter than 11 bytes
     */
    public SollatekJEA(byte[] frame) {
        super(frame);
    }

    /** Regulation temperature in whole degrees (bytes 0-1). */
    public int getRegulationTemp() {
        return temperature;
    }

    /** Input voltage in volts (bytes 2-3 / 10). */
    public float getInputVoltage() {
        return voltage();
    }

    /** Flag bit 0: compressor on. */
    public boolean isCompressorIsOn() {
        return flag(COMPRESSOR_ON);
    }

    /** Flag bit 1: light on. */
    public boolean isLightsIsOn() {
        return flag(LIGHT_ON);
    }

    /** Flag bit 2: fan / evaporator fan on. */
    public boolean isEvaporatorIsOn() {
        return flag(FAN_ON);
    }

    /** Flag bit 5: probe one (regulation probe) faulty. */
    public boolean isRegulationFaulty() {
        return flag(PROBE_ONE_FAULTY);
    }

    /** Flag bit 6: probe two (defrost probe) faulty. */
    public boolean isDefrostFaulty() {
        return flag(PROBE_TWO_FAULTY);
    }

    /** Flag bit 7: probe three (condenser probe) faulty. */
    public boolean isCondenserFaulty() {
        return flag(PROBE_THREE_FAULTY);
    }

    /** Flag bit 8: ambient probe faulty. */
    public boolean isAmbientFaulty() {
        return flag(AMBIENT_FAULTY);
    }

    /** Flag bit 9: door open. */
    public boolean isDoorOpen() {
        return flag(DOOR_OPEN);
    }

    /** Flag bit 10: door alarm. */
    public boolean isDoorAlarm() {
        return flag(DOOR_ALARM);
    }

    /** Flag bit 11: door malfunction. */
    public boolean isDoorMalfunction() {
        return flag(DOOR_MALFUNCTION);
    }

    /** Flag bit 12: refrigeration faulty. */
    public boolean isRefrigerationFaulty() {
        return flag(REFRIGERATION_FAULTY);
    }

    /** Flag bit 13: input voltage high. */
    public boolean isInputVoltageHigh() {
        return flag(VOLTAGE_HIGH);
    }

    /** Flag bit 14: input voltage low. */
    public boolean isInputVoltageLow() {
        return flag(VOLTAGE_LOW);
    }

    /** Flag bit 15: defrost in progress. */
    public boolean isDefrost() {
        return flag(DEFROST);
    }

    /** Flag bit 16: condenser temperature high. */
    public boolean isCondenserTempHigh() {
        return flag(CONDENSER_TEMP_HIGH);
    }

    /** Flag bit 17: condenser temperature low. */
    public boolean isCondenserTempLow() {
        return flag(CONDENSER_TEMP_LOW);
    }

    /** Flag bit 18: power cut. */
    public boolean isPowerCut() {
        return flag(POWER_CUT);
    }

    /** Flag bit 19: moved or tilted. */
    public boolean isMovedOrTilted() {
        return flag(MOVED_OR_TILTED);
    }

    /** Flag bit 20: cooler disabled (locked down). */
    public boolean isCoolerDisabledLockedDown() {
        return flag(COOLER_DISABLED);
    }

    /** Flag bit 21: cooler disabled, locked out. */
    public boolean isCoolerDisabledLockedOut() {
        return flag(COOLER_LOCKED_OUT);
    }

    /** Flag bit 22: remote shut down. */
    public boolean isRemoteShutDown() {
        return flag(REMOTE_SHUT_DOWN);
    }

    /** Flag bit 23: high humidity. */
    public boolean isHighHumidity() {
        return flag(HIGH_HUMIDITY);
    }

    /** Flag bit 24: power cut alarm. */
    public boolean isPowerCutAlarm() {
        return flag(POWER_CUT_ALARM);
    }

    /** Flag bit 25: initial pull-down over. */
    public boolean isInitialPullDownOver() {
        return flag(INITIAL_PULL_DOWN_OVER);
    }
}
