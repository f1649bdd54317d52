/*
 * Holds a received short message's addressing and raw bytes: an encryption flag, then calling and
 * called id type, MCC, MNC and SSI, plus a data byte array. Values are set through the
 * all-arguments constructor and are read or replaced through plain getters and setters. toString
 * prints the bytes through Arrays.toString. The class has no Parcel support.
 */
package com.dream.api.bean;

import java.util.Arrays;

public class TftsbDReceiveShortMessage {
    private int E2EEncryption;
    private int CallingIdType;
    private int CallingMcc;
    private int CallingMnc;
    private int CallingSsi;
    private int CalledIdType;
    private int CalledMcc;
    private int CalledMnc;
    private int CalledSsi;
    /**
     * The constructor, getData and setData store and return this array by reference. A caller that
     * changes the array it passed in, or the array returned by getData, changes this object's data
     * too.
     */
    private byte[] Data;

    /**
     * The encryption flag comes first and data last. Between them are the calling group (type,
     * mcc, mnc, ssi) and then the called group. Every argument except data is an int, so a
     * misordered call still compiles.
     */
    public TftsbDReceiveShortMessage(int e2EEncryption, int callingIdType, int callingMcc, int callingMnc, int callingSsi, int calledIdType, int calledMcc, int calledMnc, int calledSsi, byte[] data) {
        E2EEncryption = e2EEncryption;
        CallingIdType = callingIdType;
        CallingMcc = callingMcc;
        CallingMnc = callingMnc;
        CallingSsi = callingSsi;
        CalledIdType = calledIdType;
        CalledMcc = calledMcc;
        CalledMnc = calledMnc;
        CalledSsi = calledSsi;
        Data = data;
    }

    /**
     * Arrays.toString prints each byte as a signed decimal, so a byte 0xFF shows as -1, and null
     * data prints as null.
     */
    @Override
    public String toString() {
        return "TftsbDReceiveShortMessage{" +
                "E2EEncryption=" + E2EEncryption +
                ", CallingIdType=" + CallingIdType +
                ", CallingMcc=" + CallingMcc +
                ", CallingMnc=" + CallingMnc +
                ", CallingSsi=" + CallingSsi +
                ", CalledIdType=" + CalledIdType +
                ", CalledMcc=" + CalledMcc +
                ", CalledMnc=" + CalledMnc +
                ", CalledSsi=" + CalledSsi +
                ", Data=" + Arrays.toString(Data) +
                '}';
    }

    public int getE2EEncryption() {
        return E2EEncryption;
    }

    public void setE2EEncryption(int e2EEncryption) {
        E2EEncryption = e2EEncryption;
    }

    public int getCallingIdType() {
        return CallingIdType;
    }

    public void setCallingIdType(int callingIdType) {
        CallingIdType = callingIdType;
    }

    public int getCallingMcc() {
        return CallingMcc;
    }

    public void setCallingMcc(int callingMcc) {
        CallingMcc = callingMcc;
    }

    public int getCallingMnc() {
        return CallingMnc;
    }

    public void setCallingMnc(int callingMnc) {
        CallingMnc = callingMnc;
    }

    public int getCallingSsi() {
        return CallingSsi;
    }

    public void setCallingSsi(int callingSsi) {
        CallingSsi = callingSsi;
    }

    public int getCalledIdType() {
        return CalledIdType;
    }

    public void setCalledIdType(int calledIdType) {
        CalledIdType = calledIdType;
    }

    public int getCalledMcc() {
        return CalledMcc;
    }

    public void setCalledMcc(int calledMcc) {
        CalledMcc = calledMcc;
    }

    public int getCalledMnc() {
        return CalledMnc;
    }

    public void setCalledMnc(int calledMnc) {
        CalledMnc = calledMnc;
    }

    public int getCalledSsi() {
        return CalledSsi;
    }

    public void setCalledSsi(int calledSsi) {
        CalledSsi = calledSsi;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }
}
