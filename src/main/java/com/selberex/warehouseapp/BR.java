/*
 * Gives each data-binding variable or property name its own int id, counting up from 0 in sorted
 * name order so that each name has one fixed number.
 */
package com.selberex.warehouseapp;

public class BR {
  /**
   * Id 0 goes to _all, which data binding reads as a change to every property at once.
   */
  public static final int _all = 0;
  public static final int CancelText = 1;
  public static final int CoolerSN = 2;
  public static final int CoolerSNLabel = 3;
  public static final int DetailHeader = 4;
  public static final int Message = 5;
  public static final int OKText = 6;
  public static final int SmartDeviceSN = 7;
  public static final int SmartDeviceSNHeader = 8;
  public static final int SmartDeviceSNLabel = 9;
  public static final int SmartDeviceType = 10;
  public static final int SmartDeviceTypeLabel = 11;
  public static final int TechIDHeader = 12;
  public static final int Title = 13;
  /**
   * Lowercase names come after all capitalized ones because the sort follows character codes, and
   * uppercase letters sort first.
   */
  public static final int alertType = 14;
  public static final int callback = 15;
  public static final int constant = 16;
  public static final int data = 17;
  public static final int device = 18;
  public static final int header = 19;
  public static final int isLoading = 20;
  public static final int isWindowDisabled = 21;
  public static final int logDetail = 22;
  /**
   * Names differ by case, so message and Message (5) get separate ids.
   */
  public static final int message = 23;
  public static final int parameter = 24;
  public static final int smartDevice = 25;
  public static final int view = 26;
}
