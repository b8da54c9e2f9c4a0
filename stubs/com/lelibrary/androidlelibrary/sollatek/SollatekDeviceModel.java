/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the Sollatek
 * part of a device's SmartDeviceModel. Here it holds the one controller status model that matches the
 * device's type, decoded from the status frame the (simulated) controller reports.
 */
package com.lelibrary.androidlelibrary.sollatek;

import com.lelibrary.androidlelibrary.ble.SmartDeviceType;

/**
 * The controller status of a Sollatek device. Exactly one getter returns a model: the one for the
 * device's type (given to {@link #fromStatus}); every other getter returns null.
 * The status frame is the 11-byte big-endian frame described in {@link SollatekStatus}:
 * temperature int16 at 0, input voltage (tenths of a volt) uint16 at 2, alarm count at 4, flag word
 * uint32 at 5, relay two type at 9, relay three type at 10.
 */
public class SollatekDeviceModel {

    private SollatekGBR1 sollatekGBR1;
    private SollatekGBR3 sollatekGBR3;
    private SollatekGBR4 sollatekGBR4;
    private SollatekFCAx3BB sollatekFCAx3BB;
    private SollatekFDE sollatekFDE;
    private SollatekFDEx2V2 sollatekFDEx2V2;
    private SollatekFDEx3 sollatekFDEx3;
    private SollatekFFMB sollatekFFMB;
    private SollatekFFX sollatekFFX;
    private SollatekFFXY sollatekFFXY;
    private SollatekFFM2BB sollatekFFM2BB;
    private SollatekJEA sollatekJEA;
    private SollatekGMC4 sollatekGMC4;
    private SollatekGMC4V2 sollatekGMC4V2;
    private SollatekGMC43 sollatekGMC43;

    /**
     * Decodes a controller's status frame into the model of the device's type.
     *
     * @param type  the device's type; types that are no Sollatek controller give null
     * @param frame the status frame (11 bytes, see {@link SollatekStatus}); null gives null
     * @return the model with the matching controller filled in, or null
     * @throws IllegalArgumentException when the frame is shorter than 11 bytes
     */
    public static SollatekDeviceModel fromStatus(SmartDeviceType type, byte[] frame) {
        if (type == null || frame == null) {
            return null;
        }
        SollatekDeviceModel model = new SollatekDeviceModel();
        switch (type) {
            case SollatekGBR1: model.sollatekGBR1 = new SollatekGBR1(frame); break;
            case SollatekGBR3: model.sollatekGBR3 = new SollatekGBR3(frame); break;
            case SollatekGBR4: model.sollatekGBR4 = new SollatekGBR4(frame); break;
            case SollatekFCAx3BB: model.sollatekFCAx3BB = new SollatekFCAx3BB(frame); break;
            case SollatekFDE: model.sollatekFDE = new SollatekFDE(frame); break;
            case SollatekFDEx2_V2: model.sollatekFDEx2V2 = new SollatekFDEx2V2(frame); break;
            case SollatekFDEx3: model.sollatekFDEx3 = new SollatekFDEx3(frame); break;
            case SollatekFFMB: model.sollatekFFMB = new SollatekFFMB(frame); break;
            case SollatekFFX: model.sollatekFFX = new SollatekFFX(frame); break;
            case SollatekFFXY: model.sollatekFFXY = new SollatekFFXY(frame); break;
            case SollatekFFM2BB: model.sollatekFFM2BB = new SollatekFFM2BB(frame); break;
            case SollatekJEA: model.sollatekJEA = new SollatekJEA(frame); break;
            case SollatekGMC4: model.sollatekGMC4 = new SollatekGMC4(frame); break;
            case SollatekGMC4V2: model.sollatekGMC4V2 = new SollatekGMC4V2(frame); break;
            case SollatekGMC43: model.sollatekGMC43 = new SollatekGMC43(frame); break;
            default: return null;
        }
        return model;
    }

    public SollatekGBR1 getSollatekGBR1() {
        return sollatekGBR1;
    }

    public SollatekGBR3 getSollatekGBR3() {
        return sollatekGBR3;
    }

    public SollatekGBR4 getSollatekGBR4() {
        return sollatekGBR4;
    }

    public SollatekFCAx3BB getSollatekFCAx3BB() {
        return sollatekFCAx3BB;
    }

    public SollatekFDE getSollatekFDE() {
        return sollatekFDE;
    }

    public SollatekFDEx2V2 getSollatekFDEx2V2() {
        return sollatekFDEx2V2;
    }

    public SollatekFDEx3 getSollatekFDEx3() {
        return sollatekFDEx3;
    }

    public SollatekFFMB getSollatekFFMB() {
        return sollatekFFMB;
    }

    public SollatekFFX getSollatekFFX() {
        return sollatekFFX;
    }

    public SollatekFFXY getSollatekFFXY() {
        return sollatekFFXY;
    }

    public SollatekFFM2BB getSollatekFFM2BB() {
        return sollatekFFM2BB;
    }

    public SollatekJEA getSollatekJEA() {
        return sollatekJEA;
    }

    public SollatekGMC4 getSollatekGMC4() {
        return sollatekGMC4;
    }

    public SollatekGMC4V2 getSollatekGMC4V2() {
        return sollatekGMC4V2;
    }

    public SollatekGMC43 getSollatekGMC43() {
        return sollatekGMC43;
    }
}
