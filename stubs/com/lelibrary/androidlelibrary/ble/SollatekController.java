/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the cooler
 * controller behind a simulated Sollatek BLE module. It holds the controller's parameters and
 * answers the commands the BLE module passes through to it (READ_FFA_PARAMETER,
 * CHANGE_FFMB_PARAMETER_VALUE, READ_FCR_PARAMETERS, READ_FDE_PARAMETER, SET_FDE_PARAMETERS), in
 * the formats the app's parameter screens and the library's Sollatek parsers read.
 */
package com.lelibrary.androidlelibrary.ble;

import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A Sollatek controller. FFA controllers (FFMB, FFM2BB, FFM4BB, FFX, FFXY and their V2) keep a
 * parameter block of short keys with hex values ("dnI" → "0028", 4.0 °C in tenths); FCR/FDE
 * controllers (GBR1, GBR4, FDE, FDEx2 V2, FDEx3, FCAx3BB) keep their identity, door openings and
 * regulation values, the FDE ones changeable in single steps. The factory values below can be
 * overridden per device by the "controller" object of the device list (key → value, FFA values in
 * hex). Parameter changes last for the process, like the device's other settings.
 */
final class SollatekController {

    /** Factory parameter block of an FFA controller: key=hex value (text keys as text). */
    private static final String FFA_DEFAULTS = "tdU=1,tps=01,dps=02,pps=00,aps=03,cps=04,HwVer=1.2,CustSn=0,"
            + "ana=01,ht=00,an=00FA,an1=0032,an2=0064,as1=000A,as2=0014,all=FF9C,alu=01C2,"
            + "df1=00,df2=0064,df3=06,df4=14,df5=FFEC,df6=0032,df7=05,df8=02,df9=00,dtp=01,dpd=00,dpt=04,dpe=0F,"
            + "fc1=01,fc2=01,fc3=00,fd0=01,fh=0064,fhd=0014,fd=01,fst=1E,fd1=05,fd2=0A,fn1=03,fn2=0F,"
            + "d1=05,d2=3C,d3=0A,d4=1E,d5=0A,ndn=0078,lnd=01E0,dOt=0A,esl=01,"
            + "cd0=3C,cd3=03,cd4=02,cd5=0C,cd6=18,itd=1E,lad=05,"
            + "dnI=0028,dnO=0014,dSI=0014,dSO=0000,dEI=0050,dEO=003C,nnI=003C,nnO=0028,nsi=0014,nSO=0000,"
            + "nei=0064,neo=0050,pdt=00C8,pdo=0000,pt1=02,dcf=0A,dco=0F,ncf=0F,nco=0A,"
            + "l0=01,l1=05,l2=0A,l3=01,had=0A,hat=0000,hdf=0014,"
            + "upt=01,ulo=06A4,uli=0708,uho=0A28,uhi=09EC,Lbt=0032,hbt=0032,SEn=00,SEr=00,tst=0032,ttu=08FC,ssd=07D0,tfd=000A,"
            + "tbt=0A,scd=32,sc=0032,oh=0226,ohd=32,"
            + "mSd=5460,mGd=0E10,bSd=A8C0,mEt=003C,nEt=012C,bmGd=0708,bnGd=1C20,pof=01,sde=00";

    /** Factory values of an FCR/FDE controller (temperatures in °C, times in hours or minutes). */
    private static final String FCR_DEFAULTS = "firmware_version=1.07,gui_version=2.03,customer_id=1,"
            + "firmware_date=12/03/2023,firmware_time=10:45,door_openings=1234,set_point_normal=4.0,"
            + "differential_normal=2.0,set_point_eco=6.0,differential_eco=2.0,offset=0.0,door_closure=4,"
            + "defrost_start=6,defrost_end=30,cut_in_normal=4.0,cut_out_normal=2.0,cut_in_eco=6.0,cut_out_eco=4.0"
            // The FDEx2 V2 / FDEx3 parameters of ChangeFDESettingV3 (FCR_SETTINGS 20-47).
            + ",RL2OpCmpOn=1,RL2OnTmCmpOn=5,RL2OfTmCmpOn=10,RL2OpCmpOf=0,RL2OnTmCmpOf=5,RL2OfTmCmpOf=10,"
            + "RL2OpDef=0,RL2OnTmDef=5,RL2OfTmDef=10,RL3OpCmpOn=2,RL3OnTmCmpOn=5,RL3OfTmCmpOn=10,RL3OpCmpOf=0,"
            + "RL3OnTmCmpOf=5,RL3OfTmCmpOf=10,RL3OpDef=0,RL3OnTmDef=5,RL3OfTmDef=10,dtt=0,mdd=30,dbc=6,"
            + "dsp=8.0,dep=-2.0,epd=0,DrO=10,ESa=2,ESn=60,nrn=1";

    /**
     * FCR parameters read with READ_FCR_PARAMETERS {0x01, id}: id → {state key, reply title (FDE
     * family), reply title (others), step in tenths (0: read only), lowest, highest (tenths)}.
     */
    private static final Object[][] FCR_SETTINGS = {
            {1, "set_point_normal", "ftb_set_point_normal_mode", "ftb_set_point_normal_mode", 0, 0, 0},
            {2, "differential_normal", "ftb_differential_normal_mode", "ftb_differential_normal_mode", 0, 0, 0},
            {3, "set_point_eco", "ftb_set_point_eco_mode", "ftb_set_point_eco_mode", 0, 0, 0},
            {4, "differential_eco", "ftb_differential_eco_mode", "ftb_differential_eco_mode", 0, 0, 0},
            {5, "offset", "fcr_offset_value", "ftb_offset_value", 5, -100, 100},
            {6, "door_closure", "fcr_door_closure", "ftb_door_closure_duration_enable_eco_mode", 10, 20, 80},
            {13, "defrost_start", "Defrost Start Time", "Defrost Start Time", 10, 0, 240},
            {14, "defrost_end", "Defrost End Time", "Defrost End Time", 10, 0, 990},
            {15, "cut_in_normal", "Cut-in Value in Normal Mode", "Cut-in Value in Normal Mode", 1, -280, 450},
            {16, "cut_out_normal", "Cut-Out Value in Normal Mode", "Cut-Out Value in Normal Mode", 1, -280, 450},
            {17, "cut_in_eco", "Cut-in Value in ECO Mode", "Cut-in Value in ECO Mode", 1, -280, 450},
            {18, "cut_out_eco", "Cut-Out Value in ECO Mode", "Cut-Out Value in ECO Mode", 1, -280, 450},
            // FDEx2 V2 / FDEx3 (ChangeFDESettingV3): relay two and three, each its operation (0-4)
            // and on/off times (1-255 min) with the compressor on, off and in defrost; defrost type,
            // maximum duration, interval, stop and end temperatures; energy-saving and normal-mode
            // settings. Title = key.
            {20, "RL2OpCmpOn", "RL2OpCmpOn", "RL2OpCmpOn", 10, 0, 40},
            {21, "RL2OnTmCmpOn", "RL2OnTmCmpOn", "RL2OnTmCmpOn", 10, 10, 2550},
            {22, "RL2OfTmCmpOn", "RL2OfTmCmpOn", "RL2OfTmCmpOn", 10, 10, 2550},
            {23, "RL2OpCmpOf", "RL2OpCmpOf", "RL2OpCmpOf", 10, 0, 40},
            {24, "RL2OnTmCmpOf", "RL2OnTmCmpOf", "RL2OnTmCmpOf", 10, 10, 2550},
            {25, "RL2OfTmCmpOf", "RL2OfTmCmpOf", "RL2OfTmCmpOf", 10, 10, 2550},
            {26, "RL2OpDef", "RL2OpDef", "RL2OpDef", 10, 0, 40},
            {27, "RL2OnTmDef", "RL2OnTmDef", "RL2OnTmDef", 10, 10, 2550},
            {28, "RL2OfTmDef", "RL2OfTmDef", "RL2OfTmDef", 10, 10, 2550},
            {29, "RL3OpCmpOn", "RL3OpCmpOn", "RL3OpCmpOn", 10, 0, 40},
            {30, "RL3OnTmCmpOn", "RL3OnTmCmpOn", "RL3OnTmCmpOn", 10, 10, 2550},
            {31, "RL3OfTmCmpOn", "RL3OfTmCmpOn", "RL3OfTmCmpOn", 10, 10, 2550},
            {32, "RL3OpCmpOf", "RL3OpCmpOf", "RL3OpCmpOf", 10, 0, 40},
            {33, "RL3OnTmCmpOf", "RL3OnTmCmpOf", "RL3OnTmCmpOf", 10, 10, 2550},
            {34, "RL3OfTmCmpOf", "RL3OfTmCmpOf", "RL3OfTmCmpOf", 10, 10, 2550},
            {35, "RL3OpDef", "RL3OpDef", "RL3OpDef", 10, 0, 40},
            {36, "RL3OnTmDef", "RL3OnTmDef", "RL3OnTmDef", 10, 10, 2550},
            {37, "RL3OfTmDef", "RL3OfTmDef", "RL3OfTmDef", 10, 10, 2550},
            {38, "dtt", "dtt", "dtt", 10, 0, 20},
            {39, "mdd", "mdd", "mdd", 10, 0, 990},
            {40, "dbc", "dbc", "dbc", 10, 0, 240},
            {41, "dsp", "dsp", "dsp", 1, -400, 450},
            {42, "dep", "dep", "dep", 1, -400, 450},
            {43, "epd", "epd", "epd", 10, 0, 10},
            {44, "DrO", "DrO", "DrO", 10, 0, 600},
            {45, "ESa", "ESa", "ESa", 10, 0, 240},
            {46, "ESn", "ESn", "ESn", 10, 0, 2400},
            {47, "nrn", "nrn", "nrn", 10, 0, 240},
    };

    private final boolean ffa;
    private final boolean fde;
    private final Map<String, String> values = new LinkedHashMap<>();
    /** Whether the last command read the firmware version (the next empty read gives the GUI version). */
    private boolean firmwareVersionRead;

    private SollatekController(boolean ffa, boolean fde, String defaults, JSONObject overrides) {
        this.ffa = ffa;
        this.fde = fde;
        for (String pair : defaults.split(",")) {
            values.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        for (Iterator<String> keys = overrides == null ? null : overrides.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, overrides.optString(key));
        }
    }

    /**
     * The controller of a device of this type (its serial names the controller and the cooler),
     * or null when the type has none of these controllers.
     */
    static SollatekController of(int typeId, String serialNumber, JSONObject overrides) {
        SmartDeviceType type = SmartDeviceType.fromId(typeId);
        if (type == null) {
            return null;
        }
        switch (type) {
            case SollatekFFMB:
            case SollatekFFM2BB:
            case SollatekFFM4BB:
            case SollatekFFX:
            case SollatekFFXV2:
            case SollatekFFXY:
            case SollatekFFXYV2: {
                String identity = ",sn=C" + serialNumber + ",FrdgSn=F" + serialNumber + ",FwVer=2.14";
                return new SollatekController(true, false, FFA_DEFAULTS + identity, overrides);
            }
            case SollatekGBR1:
            case SollatekGBR4:
            case SollatekFDE:
            case SollatekFDEx2_V2:
            case SollatekFDEx3:
            case SollatekFCAx3BB: {
                boolean fde = type != SmartDeviceType.SollatekGBR1 && type != SmartDeviceType.SollatekGBR4;
                return new SollatekController(false, fde, FCR_DEFAULTS + ",device_type="
                        + type.getDeviceType().replace("Sollatek ", ""), overrides);
            }
            default:
                return null;
        }
    }

    /** Whether this controller answers {@code command}. */
    boolean handles(Commands command) {
        switch (command) {
            case READ_FFA_PARAMETER:
            case CHANGE_FFMB_PARAMETER_VALUE:
                return ffa;
            case READ_FCR_PARAMETERS:
                return !ffa;
            case READ_FDE_PARAMETER:
            case SET_FDE_PARAMETERS:
                return fde;
            default:
                return false;
        }
    }

    /**
     * Answers {@code command} (one {@link #handles} accepts) with {@code data} into {@code reply}:
     * rows and a frame of opcode, status and the answer.
     */
    SimulatedDevice.Reply handle(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        boolean versionRead = firmwareVersionRead;
        firmwareVersionRead = false;
        switch (command) {
            case READ_FFA_PARAMETER:
                return parameterBlock(reply, command, values);
            case CHANGE_FFMB_PARAMETER_VALUE:
                return status(reply, command, changeFfaParameter(data));
            case READ_FDE_PARAMETER: {
                Map<String, String> block = new LinkedHashMap<>();
                int doors = integer(values.get("door_openings"));
                block.put("ADOM", Integer.toString(doors & 0xFF00));
                block.put("ADOL", Integer.toString(doors & 0xFF));
                block.put("CCIV", Integer.toString(tenths(values.get("cut_in_normal"))));
                block.put("CCOV", Integer.toString(tenths(values.get("cut_out_normal"))));
                block.put("Cive", values.get("cut_in_eco"));
                block.put("Cove", values.get("cut_out_eco"));
                block.put("Dst", values.get("defrost_start"));
                return parameterBlock(reply, command, block);
            }
            case SET_FDE_PARAMETERS:
                return status(reply, command, step(data));
            default:
                return readFcr(reply, command, data, versionRead);
        }
    }

    /** One FCR value: {} the firmware version (GUI version when read again at once), {2|3|1, id} the others. */
    private SimulatedDevice.Reply readFcr(SimulatedDevice.Reply reply, Commands command, byte[] data, boolean versionRead) {
        String title;
        String value;
        int id = data.length >= 2 ? data[1] & 0xFF : -1;
        int doors = integer(values.get("door_openings"));
        if (data.length == 0) {
            title = versionRead ? "fcr_gui_version" : "fcr_firmware_version";
            value = values.get(versionRead ? "gui_version" : "firmware_version");
            firmwareVersionRead = !versionRead;
        } else if (data[0] == 3 && id >= 3 && id <= 6) {
            String[] keys = {"device_type", "customer_id", "firmware_date", "firmware_time"};
            title = "fcr_" + keys[id - 3];
            value = values.get(keys[id - 3]);
        } else if (data[0] == 2 && id >= 5 && id <= 8) {
            String[] titles = {"fcr_door_opening_msb", "fcr_door_opening_lsb", "fcr_current_cut_in_value", "fcr_current_cut_out_value"};
            int[] numbers = {doors & 0xFF00, doors & 0xFF, tenths(values.get("cut_in_normal")), tenths(values.get("cut_out_normal"))};
            title = titles[id - 5];
            value = Integer.toString(numbers[id - 5]);
        } else {
            Object[] setting = data[0] == 1 ? setting(id) : null;
            if (setting == null) {
                return status(reply, command, false);
            }
            title = (String) setting[fde ? 2 : 3];
            value = values.get((String) setting[1]);
        }
        reply.rows = new ArrayList<>();
        Utils.addCommandDataModel(reply.rows, title, value, 1, command);
        reply.raw.write(1);
        reply.raw.write(data, 0, data.length);
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        reply.raw.write(text, 0, text.length);
        return reply;
    }

    /**
     * SET_FDE_PARAMETERS {0x01, id, 0 = one step up | 1 = one step down}: the steps of the FDE
     * screens (offset 0.5; door closure and defrost times 1; cut-in/out 0.1 between -10 and 10,
     * else 1), refused beyond the controller's limits.
     */
    private boolean step(byte[] data) {
        Object[] setting = data.length == 3 && data[0] == 1 ? setting(data[1] & 0xFF) : null;
        if (setting == null || (int) setting[4] == 0) {
            return false;
        }
        boolean up = data[2] == 0;
        int value = tenths(values.get((String) setting[1]));
        int step = (int) setting[4];
        if (step == 1 && (value > 100 || value < -100 || value == 100 && up || value == -100 && !up)) {
            step = 10;
        }
        int next = up ? value + step : value - step;
        if (next < (int) setting[5] || next > (int) setting[6]) {
            return false;
        }
        values.put((String) setting[1], (int) setting[4] == 10
                ? Integer.toString(next / 10) : String.format(Locale.ENGLISH, "%.1f", next / 10f));
        return true;
    }

    /**
     * CHANGE_FFMB_PARAMETER_VALUE {0x00, length, 0x01, 0x01, "key=hex"}: sets a known parameter
     * (key matched ignoring case) to a hex value.
     */
    private boolean changeFfaParameter(byte[] data) {
        if (data.length < 4 || data.length < 4 + (data[1] & 0xFF)) {
            return false;
        }
        String text = new String(data, 4, data[1] & 0xFF, StandardCharsets.UTF_8);
        int separator = text.indexOf('=');
        if (separator <= 0 || !text.substring(separator + 1).matches("[0-9A-Fa-f]{1,4}")) {
            return false;
        }
        for (String key : values.keySet()) {
            if (key.equalsIgnoreCase(text.substring(0, separator).trim())) {
                values.put(key, text.substring(separator + 1).toUpperCase(Locale.ENGLISH));
                return true;
            }
        }
        return false;
    }

    /** A parameter block reply: frame opcode, status, pair count, then "key=value,..." text. */
    private static SimulatedDevice.Reply parameterBlock(SimulatedDevice.Reply reply, Commands command, Map<String, String> block) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : block.entrySet()) {
            text.append(text.length() == 0 ? "" : ",").append(entry.getKey()).append('=').append(entry.getValue());
        }
        reply.rows = new ArrayList<>();
        Utils.addCommandDataModel(reply.rows, command.name(), "Success", 1, command);
        reply.raw.write(1);
        reply.raw.write(block.size());
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        reply.raw.write(bytes, 0, bytes.length);
        return reply;
    }

    /** A one-row status reply (Title: the command, Data: Success/Failed); frame: opcode, status. */
    private static SimulatedDevice.Reply status(SimulatedDevice.Reply reply, Commands command, boolean success) {
        reply.rows = new ArrayList<>();
        Utils.addCommandDataModel(reply.rows, command.name(), success ? "Success" : "Failed", success ? 1 : 0, command);
        reply.raw.write(success ? 1 : 0);
        return reply;
    }

    private static Object[] setting(int id) {
        for (Object[] setting : FCR_SETTINGS) {
            if ((int) setting[0] == id) {
                return setting;
            }
        }
        return null;
    }

    /** "4.5" → 45. */
    private static int tenths(String number) {
        return Math.round(Float.parseFloat(number) * 10);
    }

    private static int integer(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
