/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the status
 * frame shared by every Sollatek controller model of this package. Here it decodes the frame the
 * simulated BLE device sends; the concrete controller classes expose the fields the app reads.
 */
package com.lelibrary.androidlelibrary.sollatek;

import java.util.Locale;

/**
 * Decodes the 11-byte Sollatek controller status frame. Multi-byte fields are big-endian.
 *
 * <pre>
 * offset size  field
 *   0     2    temperature, signed int16 (scale per controller: tenths of a degree for probe-one
 *              controllers GBR1, GBR4, FCAx3BB, FDE, FDEx2V2, FDEx3, GMC43; whole degrees for the
 *              regulation-probe controllers GBR3, FFMB, FFX, FFXY, FFM2BB, JEA, GMC4)
 *   2     2    input voltage, unsigned, tenths of a volt (0 = not measured)
 *   4     1    alarm count, unsigned (number of active alarms the controller reports)
 *   5     4    flags, unsigned int32, bit 0 = least significant bit (table below)
 *   9     1    relay two type (FDE family: 0 N/A, 1 compressor, 2 evap fan, 3 cond fan, 4 light,
 *              5 heater, 6 other)
 *  10     1    relay three type (same codes)
 * </pre>
 *
 * Flag bits (one table for all controllers; each class reads the bits it has):
 * <pre>
 *  0 compressor on           10 door alarm                20 cooler disabled / locked down
 *  1 light on                11 door malfunction          21 cooler disabled, locked out
 *  2 fan / evaporator on     12 refrigeration faulty      22 remote shut down
 *  3 relay two on            13 input voltage high        23 high humidity
 *  4 relay three on          14 input voltage low         24 power cut alarm
 *  5 probe 1 / regulation    15 defrost in progress       25 initial pull-down over
 *    probe faulty            16 condenser temp high       26 compressor running too long (24 h)
 *  6 probe 2 / defrost       17 condenser temp low        27 temp below limit (0 °C; GMC4V2 16 °C)
 *    probe faulty            18 power cut                 28 temp above limit (10 °C; GMC4V2 18 °C)
 *  7 condenser / probe 3     19 moved or tilted           29 eco mode on
 *    faulty
 *  8 ambient probe faulty
 *  9 door open
 * </pre>
 * Bytes past offset 10 are ignored.
 */
abstract class SollatekStatus {

    /** Length of the status frame in bytes. */
    static final int FRAME_LENGTH = 11;

    static final int COMPRESSOR_ON = 0;
    static final int LIGHT_ON = 1;
    static final int FAN_ON = 2;
    static final int RELAY_TWO_ON = 3;
    static final int RELAY_THREE_ON = 4;
    static final int PROBE_ONE_FAULTY = 5;
    static final int PROBE_TWO_FAULTY = 6;
    static final int PROBE_THREE_FAULTY = 7;
    static final int AMBIENT_FAULTY = 8;
    static final int DOOR_OPEN = 9;
    static final int DOOR_ALARM = 10;
    static final int DOOR_MALFUNCTION = 11;
    static final int REFRIGERATION_FAULTY = 12;
    static final int VOLTAGE_HIGH = 13;
    static final int VOLTAGE_LOW = 14;
    static final int DEFROST = 15;
    static final int CONDENSER_TEMP_HIGH = 16;
    static final int CONDENSER_TEMP_LOW = 17;
    static final int POWER_CUT = 18;
    static final int MOVED_OR_TILTED = 19;
    static final int COOLER_DISABLED = 20;
    static final int COOLER_LOCKED_OUT = 21;
    static final int REMOTE_SHUT_DOWN = 22;
    static final int HIGH_HUMIDITY = 23;
    static final int POWER_CUT_ALARM = 24;
    static final int INITIAL_PULL_DOWN_OVER = 25;
    static final int COMPRESSOR_RUNNING_LONG = 26;
    static final int TEMP_BELOW_LIMIT = 27;
    static final int TEMP_ABOVE_LIMIT = 28;
    static final int ECO_MODE = 29;

    /** Signed temperature as sent (scale depends on the controller). */
    final int temperature;
    /** Input voltage in tenths of a volt. */
    final int voltageTenths;
    private final int alarmCount;
    private final int flags;
    final int relayTypeTwo;
    final int relayTypeThree;

    /**
     * Decodes a status frame.
     *
     * @param frame at least {@link #FRAME_LENGTH} bytes in the layout above
     * @throws IllegalArgumentException when the frame is null or too short
     */
    SollatekStatus(byte[] frame) {
        if (frame == null || frame.length < FRAME_LENGTH) {
            throw new IllegalArgumentException("Sollatek status frame needs " + FRAME_LENGTH
                    + " bytes, got " + (frame == null ? "null" : String.valueOf(frame.length)));
        }
        temperature = (short) (((frame[0] & 0xff) << 8) | (frame[1] & 0xff));
        voltageTenths = ((frame[2] & 0xff) << 8) | (frame[3] & 0xff);
        alarmCount = frame[4] & 0xff;
        flags = ((frame[5] & 0xff) << 24) | ((frame[6] & 0xff) << 16)
                | ((frame[7] & 0xff) << 8) | (frame[8] & 0xff);
        relayTypeTwo = frame[9] & 0xff;
        relayTypeThree = frame[10] & 0xff;
    }

    /** Whether the given bit of the flag word is set. */
    final boolean flag(int bit) {
        return (flags & (1 << bit)) != 0;
    }

    /** Input voltage in volts, e.g. raw 2305 gives 230.5f. */
    final float voltage() {
        return voltageTenths / 10f;
    }

    /** Input voltage as whole volts with a unit, e.g. raw 2305 gives "230V"; 0 gives "0V". */
    final String voltageText() {
        return String.format(Locale.ENGLISH, "%dV", voltageTenths / 10);
    }

    /** Number of active alarms the controller reports (frame byte 4). */
    public int getAlarmCount() {
        return alarmCount;
    }
}
