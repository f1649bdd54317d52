package com.dream.api.bean;

/**
 * A short data (SDS) message sent or received over the narrow-band network. Ids and types follow
 * the radio's protocol fields; unset ints stay 0.
 */
public class ShortData {
    /** 0 private, 1 group */
    public int callType;
    public int srcId;
    public int destId;
    public byte[] data;
    public int e2ee;
    public int subId;
    public int callingIdType;
    public int callingMcc;
    public int callingMnc;
    public String callingEsn;
    public int calledIdType;
    public int calledMcc;
    public int calledMnc;
    public String calledEsn;
    public int calledSna;
    public int forwardAddressType;
    public int tlUsed;
    public int deliveryReportRequest;
    public int serviceSelection;
    public int storageForwardControl;
    public int validityPeriod;

    @Override
    public String toString() {
        return "ShortData{callType=" + callType + ", srcId=" + srcId + ", destId=" + destId
                + ", length=" + (data == null ? 0 : data.length) + ", e2ee=" + e2ee + ", subId=" + subId + "}";
    }
}
