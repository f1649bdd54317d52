/*
 * Holds one short-data message record as plain mutable fields: addressing values, a payload byte
 * array with a tl-used count, delivery and storage options, and a second set of forward-address
 * fields. Callers fill it through one of three constructors or the setters, and read it back
 * through the getters. No method checks a field or links one field to another. Any encoding or
 * range rules for these values live with the code that builds or consumes the object.
 */
package com.dream.api.bean;

public class TftsbTShortData {

    private int callType;
    private int calledIdType;
    private int ssi; 
    private int mcc;  /* mobile country code */
    private int mnc;/* mobile network code */
    private int sna;
    private int tlUsed;
    /**
     * The constructor, setData and getData all store or return this array by reference, so later
     * changes a caller makes to it show up in this object, and the reverse.
     */
    private byte[] data;
    private String esn;
    /**
     * These four option fields and the forward fields below stay 0 when the shorter constructor is
     * used, and forwardESN stays null.
     */
    private int deliveryReportRequest;
    private int serviceSelection;
    private int storageForwardControl;
    private int validityPeriod;
    private int forwardAddressType;
    private int forwardSNA;
    private int forwardSsi;
    private int forwardMcc;
    private int forwardMnc;
    private String forwardESN;
    /**
     * Read and written through getSubId and setSubId, despite the capitalized field name.
     */
    private int SubID;
    /**
     * Leaves every int at 0, and data, esn and forwardESN at null, until setters run.
     */
    public TftsbTShortData() {
    	
    }
   	
	/**
	 * Delegates to the full constructor but takes its arguments in a different order: here subID
	 * comes before tlUsed and esn before data, while the full form takes data before esn and subId
	 * last. For example, passing subID 5 and tlUsed 2 stores SubID 5 and tlUsed 2 only because the
	 * delegation reorders them. Swapping those two at a call site still compiles, since both are
	 * int.
	 */
	public TftsbTShortData(int callType, int calledIdType, int ssi, int mcc,
			int mnc, int sna, int subID, int tlUsed, String esn, byte[] data) {
		this(callType, calledIdType, ssi, mcc, mnc, sna, tlUsed, data, esn, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, subID);
	}

	public TftsbTShortData(int callType, int calledIdType, int ssi, int mcc,
			int mnc, int sna, int tlUsed, byte[] data, String esn,
			int deliveryReportRequest, int serviceSelection,
			int storageForwardControl, int validityPeriod,
			int forwardAddressType, int forwardSNA, int forwardSsi,
			int forwardMcc, int forwardMnc, String forwardESN, int subId) {
		this.callType = callType;
		this.calledIdType = calledIdType;
		this.ssi = ssi;
		this.mcc = mcc;
		this.mnc = mnc;
		this.sna = sna;
		this.tlUsed = tlUsed;
		this.data = data;
		this.esn = esn;
		this.deliveryReportRequest = deliveryReportRequest;
		this.serviceSelection = serviceSelection;
		this.storageForwardControl = storageForwardControl;
		this.validityPeriod = validityPeriod;
		this.forwardAddressType = forwardAddressType;
		this.forwardSNA = forwardSNA;
		this.forwardSsi = forwardSsi;
		this.forwardMcc = forwardMcc;
		this.forwardMnc = forwardMnc;
		this.forwardESN = forwardESN;
		this.SubID = subId;
	}

	public int getCallType() {
		return callType;
	}


	public void setCallType(int callType) {
		this.callType = callType;
	}


	public int getCalledIdType() {
		return calledIdType;
	}


	public void setCalledIdType(int calledIdType) {
		this.calledIdType = calledIdType;
	}


	public int getSsi() {
		return ssi;
	}


	public void setSsi(int ssi) {
		this.ssi = ssi;
	}


	public int getMcc() {
		return mcc;
	}


	public void setMcc(int mcc) {
		this.mcc = mcc;
	}


	public int getMnc() {
		return mnc;
	}


	public void setMnc(int mnc) {
		this.mnc = mnc;
	}


	public int getSna() {
		return sna;
	}


	public void setSna(int sna) {
		this.sna = sna;
	}


	public int getTlUsed() {
		return tlUsed;
	}


	public void setTlUsed(int tlUsed) {
		this.tlUsed = tlUsed;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}


	public String getEsn() {
		return esn;
	}


	public void setEsn(String esn) {
		this.esn = esn;
	}


	public int getDeliveryReportRequest() {
		return deliveryReportRequest;
	}


	public void setDeliveryReportRequest(int deliveryReportRequest) {
		this.deliveryReportRequest = deliveryReportRequest;
	}


	public int getServiceSelection() {
		return serviceSelection;
	}


	public void setServiceSelection(int serviceSelection) {
		this.serviceSelection = serviceSelection;
	}


	public int getStorageForwardControl() {
		return storageForwardControl;
	}


	public void setStorageForwardControl(int storageForwardControl) {
		this.storageForwardControl = storageForwardControl;
	}


	public int getForwardAddressType() {
		return forwardAddressType;
	}


	public void setForwardAddressType(int forwardAddressType) {
		this.forwardAddressType = forwardAddressType;
	}
	
	public int getValidityPeriod() {
		return validityPeriod;
	}


	public void setValidityPeriod(int validityPeriod) {
		this.validityPeriod = validityPeriod;
	}


	public int getForwardSNA() {
		return forwardSNA;
	}


	public void setForwardSNA(int forwardSNA) {
		this.forwardSNA = forwardSNA;
	}

	public int getForwardSsi() {
		return forwardSsi;
	}


	public void setForwardSsi(int forwardSsi) {
		this.forwardSsi = forwardSsi;
	}


	public int getForwardMcc() {
		return forwardMcc;
	}


	public void setForwardMcc(int forwardMcc) {
		this.forwardMcc = forwardMcc;
	}


	public int getForwardMnc() {
		return forwardMnc;
	}


	public void setForwardMnc(int forwardMnc) {
		this.forwardMnc = forwardMnc;
	}


	public String getForwardESN() {
		return forwardESN;
	}


	public void setForwardESN(String forwardESN) {
		this.forwardESN = forwardESN;
	}
	
	public int getSubId() {
		return SubID;
	}

	public void setSubId(int subId) {
		this.SubID = subId;
	}

	/**
	 * Builds a bracketed name=value list in a fixed field order by string concatenation, and a
	 * null string appears as the text null.
	 */
	@Override
	public String toString() {
		String str = "TftsbTShortData [" +
				"callType=" +callType+
				", calledIdType=" + calledIdType +
				", ssi=" + ssi +
				", sna=" + sna +
				", tlUsed=" + tlUsed +
				", data=" + data +
				", esn=" + esn +
				", deliveryReportRequest="+deliveryReportRequest +
				", serviceSelection=" + serviceSelection +
				", storageForwardControl=" + storageForwardControl +
				", validityPeriod="+validityPeriod +
				", forwardAddressType=" + forwardAddressType +
				", forwardSNA=" + forwardSNA +
				", forwardSsi=" + forwardSsi +
				", forwardMcc=" + forwardMcc +
				", forwardMnc=" + forwardMnc +
				", forwardESN=" + forwardESN +
				"]";
		return str;
	}
}
