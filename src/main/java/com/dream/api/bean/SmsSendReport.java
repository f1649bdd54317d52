package com.dream.api.bean;

/** Delivery report of a sent message, as the radio reports it. */
public class SmsSendReport {
    public int result;
    public int callType;
    public String sourceId;
    public String targetId;
    public int reserved;
    public int msgType;
    public int sdsInstance;
    public int localDeliverStatus;
    public int e2ee;

    /** TFTSB report: result, SDS instance, local delivery status, end-to-end encryption. */
    public SmsSendReport(int result, int sdsInstance, int localDeliverStatus, int e2ee) {
        this.result = result;
        this.sdsInstance = sdsInstance;
        this.localDeliverStatus = localDeliverStatus;
        this.e2ee = e2ee;
    }

    /** ENS report. */
    public SmsSendReport(int result, int callType, String sourceId, String targetId, int reserved, int msgType) {
        this.result = result;
        this.callType = callType;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.reserved = reserved;
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "SmsSendReport{result=" + result + ", callType=" + callType + ", sourceId=" + sourceId
                + ", targetId=" + targetId + ", reserved=" + reserved + ", msgType=" + msgType
                + ", sdsInstance=" + sdsInstance + ", localDeliverStatus=" + localDeliverStatus + ", e2ee=" + e2ee + "}";
    }
}
