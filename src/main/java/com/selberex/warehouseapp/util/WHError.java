/*
 * Integer codes for results: 0 for success, error types in the ranges 1 to 15, 20 to 30 and 50 to
 * 71, error codes 100 to 104 and 109 to 115, and alert types 50 to 56. Values outside these sets
 * have no constant here. Several constants share a value, so a code alone doesn't tell which group
 * it belongs to.
 */
package com.selberex.warehouseapp.util;

public class WHError {

    //Success Type
    public static final int ERROR_TYPE_SUCCESS = 0;
    //Warehouse Error Types
    // Error Types
    public static final int ERROR_TYPE_ONE = 1;
    /**
     * Types run from 1 to 15, with no constant for 16 to 19.
     */
    public static final int ERROR_TYPE_TWO = 2;
    public static final int ERROR_TYPE_THREE = 3;
    public static final int ERROR_TYPE_FOUR = 4;
    public static final int ERROR_TYPE_FIVE = 5;
    public static final int ERROR_TYPE_SIX = 6;
    public static final int ERROR_TYPE_SEVEN = 7;
    public static final int ERROR_TYPE_EIGHT = 8;
    public static final int ERROR_TYPE_NINE = 9;
    public static final int ERROR_TYPE_TEN = 10;
    public static final int ERROR_TYPE_ELEVEN = 11;
    public static final int ERROR_TYPE_TWELVE = 12;
    public static final int ERROR_TYPE_THIRTEEN = 13;
    public static final int ERROR_TYPE_FOURTEEN = 14;
    public static final int ERROR_TYPE_FIFTEEN = 15;
    /**
     * The next block is 20 to 30; nothing covers 31 to 49.
     */
    public static final int ERROR_TYPE_TWENTY = 20;
    public static final int ERROR_TYPE_TWENTY_ONE = 21;
    public static final int ERROR_TYPE_TWENTY_TWO = 22;
    public static final int ERROR_TYPE_TWENTY_THREE = 23;
    public static final int ERROR_TYPE_TWENTY_FOUR = 24;
    public static final int ERROR_TYPE_TWENTY_FIVE = 25;
    public static final int ERROR_TYPE_TWENTY_SIX = 26;
    public static final int ERROR_TYPE_TWENTY_SEVEN = 27;
    public static final int ERROR_TYPE_TWENTY_EIGHT = 28;
    public static final int ERROR_TYPE_TWENTY_NINE = 29;
    public static final int ERROR_TYPE_THIRTY = 30;
    /**
     * From 50 to 56 these types equal the ALERT_ constants below and in WHAlert. Because of that,
     * one switch statement can't use both an error type and an alert constant of the same value as
     * case labels.
     */
    public static final int ERROR_TYPE_FIFTY = 50;
    public static final int ERROR_TYPE_FIFTY_ONE = 51;
    public static final int ERROR_TYPE_FIFTY_TWO = 52;
    public static final int ERROR_TYPE_FIFTY_THREE = 53;
    public static final int ERROR_TYPE_FIFTY_FOUR = 54;
    public static final int ERROR_TYPE_FIFTY_FIVE = 55;
    public static final int ERROR_TYPE_FIFTY_SIX = 56;
    public static final int ERROR_TYPE_FIFTY_SEVEN = 57;
    public static final int ERROR_TYPE_FIFTY_EIGHT = 58;
    public static final int ERROR_TYPE_FIFTY_NINE = 59;
    public static final int ERROR_TYPE_SIXTY = 60;
    public static final int ERROR_TYPE_SIXTY_ONE = 61;
    public static final int ERROR_TYPE_SIXTY_TWO = 62;
    public static final int ERROR_TYPE_SIXTY_THREE = 63;
    public static final int ERROR_TYPE_SIXTY_FOUR = 64;
    public static final int ERROR_TYPE_SIXTY_FIVE = 65;
    public static final int ERROR_TYPE_SIXTY_SIX = 66;
    public static final int ERROR_TYPE_SIXTY_SEVEN = 67;
    public static final int ERROR_TYPE_SIXTY_EIGHT = 68;
    public static final int ERROR_TYPE_SIXTY_NINE = 69;
    public static final int ERROR_TYPE_SEVENTY = 70;
    public static final int ERROR_TYPE_SEVENTY_ONE = 71;

    //Error Codes
    public static final int ERROR_ONE_HUNDRED = 100;
    /**
     * Codes skip 105 to 108.
     */
    public static final int ERROR_ONE_HUNDRED_ONE = 101;
    public static final int ERROR_ONE_HUNDRED_TWO = 102;
    public static final int ERROR_ONE_HUNDRED_THREE = 103;
    public static final int ERROR_ONE_HUNDRED_FOUR = 104;
    public static final int ERROR_ONE_HUNDRED_NINE = 109;
    public static final int ERROR_ONE_HUNDRED_TEN = 110;
    public static final int ERROR_ONE_HUNDRED_ELEVEN = 111;
    public static final int ERROR_ONE_HUNDRED_TWELVE = 112;
    public static final int ERROR_ONE_HUNDRED_THIRTEEN = 113;
    public static final int ERROR_ONE_HUNDRED_FOURTEEN = 114;
    public static final int ERROR_ONE_HUNDRED_FIFTEEN = 115;

    //Alert Type
    public static final int ALERT_FIFTY = 50;
    /**
     * Alert types stop at 56 here, while WHAlert also has 57.
     */
    public static final int ALERT_FIFTY_ONE = 51;
    public static final int ALERT_FIFTY_TWO = 52;
    public static final int ALERT_FIFTY_THREE = 53;
    public static final int ALERT_FIFTY_FOUR = 54;
    public static final int ALERT_FIFTY_FIVE = 55;
    public static final int ALERT_FIFTY_SIX = 56;
}
