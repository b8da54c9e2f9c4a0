package com.selberex.warehouseapp.util;

/**
 * Alert type codes 50 to 57. WHError defines the same values, both as ALERT_ constants up to 56
 * and as error types.
 */
public class WHAlert {

    //Alert Type
    public static final int ALERT_FIFTY = 50;
    public static final int ALERT_FIFTY_ONE = 51;
    public static final int ALERT_FIFTY_TWO = 52;
    public static final int ALERT_FIFTY_THREE = 53;
    public static final int ALERT_FIFTY_FOUR = 54;
    public static final int ALERT_FIFTY_FIVE = 55;
    public static final int ALERT_FIFTY_SIX = 56;
    public static final int ALERT_FIFTY_SEVEN = 57;

}
