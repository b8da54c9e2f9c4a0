/*
 * Groups a one-byte sub-command, an int parameter type and an increment flag. The constructor sets
 * all three together, the setters can replace them later, and nothing binds them to JSON.
 */
package com.selberex.warehouseapp.model;

public class ParameterModel {

    /**
     * This is a signed byte with range -128 to 127, so 0xF0 must be passed as (byte) 0xF0, which
     * is -16.
     */
    private byte subCommand;
    private int parameterType;
    private boolean isIncremented;

    public ParameterModel(byte subCommand, int parameterType, boolean isIncremented) {
        this.subCommand = subCommand;
        this.parameterType = parameterType;
        this.isIncremented = isIncremented;
    }

    public byte getSubCommand() {
        return subCommand;
    }

    public void setSubCommand(byte subCommand) {
        this.subCommand = subCommand;
    }

    public int getParameterType() {
        return parameterType;
    }

    public void setParameterType(int parameterType) {
        this.parameterType = parameterType;
    }

    public boolean isIncremented() {
        return isIncremented;
    }

    public void setIncremented(boolean incremented) {
        isIncremented = incremented;
    }
}
