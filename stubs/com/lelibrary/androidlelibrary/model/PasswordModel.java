/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the five
 * group passwords of a device with multi-password enabled. The SmartDeviceManager stand-in tries
 * them when it connects.
 */
package com.lelibrary.androidlelibrary.model;

/** The passwords of the five password groups (any of them may be blank). */
public class PasswordModel {

    private String passwordGroupOne;
    private String passwordGroupTwo;
    private String passwordGroupThree;
    private String passwordGroupFour;
    private String passwordGroupFive;

    public String getPasswordGroupOne() {
        return passwordGroupOne;
    }

    public void setPasswordGroupOne(String passwordGroupOne) {
        this.passwordGroupOne = passwordGroupOne;
    }

    public String getPasswordGroupTwo() {
        return passwordGroupTwo;
    }

    public void setPasswordGroupTwo(String passwordGroupTwo) {
        this.passwordGroupTwo = passwordGroupTwo;
    }

    public String getPasswordGroupThree() {
        return passwordGroupThree;
    }

    public void setPasswordGroupThree(String passwordGroupThree) {
        this.passwordGroupThree = passwordGroupThree;
    }

    public String getPasswordGroupFour() {
        return passwordGroupFour;
    }

    public void setPasswordGroupFour(String passwordGroupFour) {
        this.passwordGroupFour = passwordGroupFour;
    }

    public String getPasswordGroupFive() {
        return passwordGroupFive;
    }

    public void setPasswordGroupFive(String passwordGroupFive) {
        this.passwordGroupFive = passwordGroupFive;
    }
}
