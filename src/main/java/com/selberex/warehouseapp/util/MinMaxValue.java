/*
 * Float limits and a DEFAULT_NA_VALUE of 99999, kept as float so they compare directly with float
 * readings; several names share a value, for example MIN_1 and MAX_1 are both 1.
 */
package com.selberex.warehouseapp.util;

public class MinMaxValue {
    //Min Max values
    public static final float MIN_0 = 0;
    public static final float MIN_1 = 1;
    public static final float MIN_2 = 2;
    public static final float MAX_1 = 1;
    public static final float MAX_2 = 2;
    public static final float MAX_4 = 4;
    public static final float MAX_8 = 8;
    public static final float MAX_24 = 24;
    public static final float DEFAULT_NA_VALUE = 99999;
    public static final float MAX_255 = 255;
    public static final float MAX_240 = 240;
    public static final float MAX_60 = 60;
    public static final float MAX_99 = 99;
}
