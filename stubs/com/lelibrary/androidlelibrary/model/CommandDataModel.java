/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one row of a
 * device's reply to a command. The simulated device (ble.SimulatedDevice) fills one row per value it
 * reports; the app reads the public fields.
 */
package com.lelibrary.androidlelibrary.model;

import com.lelibrary.androidlelibrary.config.Commands;

/**
 * A reply row: the command it answers, its status (1 = success, anything else = failure), the
 * value's label and the value as text.
 */
public class CommandDataModel {

    /** The command this row answers. */
    public Commands Command;
    /** 1 when the device accepted the command, another value when it refused it. */
    public int StatusId;
    /** The value, as text (numbers in decimal). */
    public String Data;
    /** The label of the value, e.g. "periodic_interval_in_minutes". */
    public String Title;
    /** The command's index ({@link Commands#getCommandsIndex()}). */
    public int CommandId;
}
