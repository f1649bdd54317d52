/*
 * Carries a received short-data message through an Android Parcel: a timestamp, header flags,
 * called and calling addresses, a calling ESN, gateway parameters and the text payload. The layout
 * is variable, and writeToParcel and the private Parcel constructor apply the same skip rules. The
 * calling address is skipped when callingTSIType is 0, the ESN when numCallingEsn is 0 and the
 * gateway block when communicationType is 0. The payload is skipped when dataLength is not
 * positive. Both sides must test the same conditions in the same order, because the reader decides
 * what comes next from ints it has just read.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DS型短数据
 */

public class DuTftsbDReceiveSDS implements Parcelable {
	/** 短数据服务号-AI服务 */
	public static final int AISERVICE_13 = 13;

	public int serialNum = 0;
	/* 时间 */
	public int year; // 取值0～65535
	public int month; // 取值1～12
	public int day; // 取值1～31
	public int hour; // 取值0～23
	public int minute; // 取值0～59
	public int second; // 取值0～59
	/* short 数据头 */
	public int reserve; // 取值0～32767，保留
	public int E2EEncryption; // 是否分组加密：0：未加密，1：加密
	/**
	 * 模式类型: 
	 * 0:TMO Semi-duplex；1:DMO Single-slot(time-slot 1)
	 * Semi-duplex；2:DMO Dual-slot(time-slot 1) Semi-
	 * duplex with relay（time-slot 1 is used for receiving）；
	 * 3:DMO Dual-slot(time-slot 2) Semi-duplex with relay
	 * （time-slot 2 is used for receiving）；4:DMO Single-slot
	 * (time-slot 2) Semi-duplex
	 */
	public int modeType;
	public int mccCalled; // 被叫mcc
	public int mncCalled; // 被叫mnc
	public int issi_gssiCalled; // 被叫ssi
	public int callingTSIType; // 主叫设备呼叫，9：主叫是tsi
	public int mccCalling; // 主叫mcc
	public int mncCalling; // 主叫mnc
	public int issi_gssiCalling; // 主叫ssi
	public int numCallingEsn; // 主叫esn长度
	public String callingESN = ""; // 主叫esn
	public int ack; // short数据ack标记，0：不需要ack确认，NON-ackService；1：需要ack确认，ackService
	public int priorityLevel; // 优先级
	public int AIEncryption; // 应用层是否加密，0表示无加密
	public int communicationType; // 通信类型
	/** 网关参数 **/
	public int getwayMacc;
	public int getwayMnc;
	public int getwayAdd;
	public int dataLength; // 短数据长度
	public String data = ""; // 短数据内容

	/**
	 * Fields in a skipped block keep their defaults (0 for ints, "" for callingESN and data)
	 * rather than a value from the sender.
	 */
	private DuTftsbDReceiveSDS(Parcel in) {
		super();

		serialNum = in.readInt();
		year = in.readInt();
		month = in.readInt();
		day = in.readInt();
		hour = in.readInt();
		minute = in.readInt();
		second = in.readInt();
		reserve = in.readInt();
		E2EEncryption = in.readInt();
		modeType = in.readInt();

		mccCalled = in.readInt();
		mncCalled = in.readInt();
		issi_gssiCalled = in.readInt();

		callingTSIType = in.readInt();
		// The flag is read first and decides whether more ints follow. For example, callingTSIType
		// 9 reads three more ints, while 0 moves straight on to numCallingEsn.
		if (callingTSIType != 0) {
			mccCalling = in.readInt();
			mncCalling = in.readInt();
			issi_gssiCalling = in.readInt();
		}

		numCallingEsn = in.readInt();
		if (numCallingEsn != 0)
			callingESN = in.readString();

		ack = in.readInt();
		priorityLevel = in.readInt();
		AIEncryption = in.readInt();

		communicationType = in.readInt();
		if (communicationType != 0) {
			getwayMacc = in.readInt();
			getwayMnc = in.readInt();
			getwayAdd = in.readInt();
		}
		dataLength = in.readInt();
		// Uses > 0 rather than != 0, so a negative dataLength also skips the string, matching the
		// writer.
		if (dataLength > 0) {
			data = in.readString();
		}
	}

	public static final Parcelable.Creator<DuTftsbDReceiveSDS> CREATOR = new Parcelable.Creator<DuTftsbDReceiveSDS>() {
		public DuTftsbDReceiveSDS createFromParcel(Parcel source) {
			return new DuTftsbDReceiveSDS(source);
		}

		public DuTftsbDReceiveSDS[] newArray(int size) {
			return new DuTftsbDReceiveSDS[size];
		}
	};

	public DuTftsbDReceiveSDS() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Example: callingTSIType 9, numCallingEsn 0, communicationType 0 and dataLength 5 writes
		// 23 ints and then one string. With every guard at 0, only the 20 unconditional ints go
		// out.
		dest.writeInt(serialNum);
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(second);
		dest.writeInt(reserve);
		dest.writeInt(E2EEncryption);
		dest.writeInt(modeType);

		dest.writeInt(mccCalled);
		dest.writeInt(mncCalled);
		dest.writeInt(issi_gssiCalled);

		dest.writeInt(callingTSIType);
		if (callingTSIType != 0) {
			dest.writeInt(mccCalling);
			dest.writeInt(mncCalling);
			dest.writeInt(issi_gssiCalling);
		}

		dest.writeInt(numCallingEsn);
		if (numCallingEsn != 0)
			dest.writeString(callingESN);

		dest.writeInt(ack);
		dest.writeInt(priorityLevel);
		dest.writeInt(AIEncryption);

		dest.writeInt(communicationType);
		if (communicationType != 0) {
			dest.writeInt(getwayMacc);
			dest.writeInt(getwayMnc);
			dest.writeInt(getwayAdd);
		}
		dest.writeInt(dataLength);

		// dataLength only gates whether data is written; it is never compared with the string's
		// actual length.
		if (dataLength > 0) {
			dest.writeString(data);
		}
	}

	@Override
	public String toString() {
		// Follows the parcel conditions for the calling block, the gateway block and the payload.
		// It always prints callingESN, which stays an empty string when numCallingEsn was 0 on
		// read.
		StringBuffer result = new StringBuffer();
		result.append("serialNum:" + serialNum + " ");
		result.append("year:" + year + " ");
		result.append("month:" + month + " ");
		result.append("day:" + day + " ");
		result.append("hour:" + hour + " ");
		result.append("minute:" + minute + " ");
		result.append("second:" + second + " ");
		result.append("reserve:" + reserve + " ");
		result.append("E2EEncryption:" + E2EEncryption + " ");
		result.append("modeType:" + modeType + " ");
		result.append("mccCalled:" + mccCalled + " ");
		result.append("mncCalled:" + mncCalled + " ");
		result.append("issi_gssiCalled:" + issi_gssiCalled + " ");

		result.append("callingTSIType:" + callingTSIType + " ");
		if (callingTSIType != 0) {
			result.append("mccCalling:" + mccCalling + " ");
			result.append("mncCalling:" + mncCalling + " ");
			result.append("issi_gssiCalling:" + issi_gssiCalling + " ");
		}

		result.append("numCallingEsn:" + numCallingEsn + " ");
		result.append("callingESN:" + callingESN + " ");
		result.append("ack:" + ack + " ");
		result.append("priorityLevel:" + priorityLevel + " ");
		result.append("AIEncryption:" + AIEncryption + " ");

		result.append("communicationType:" + communicationType + " ");
		if (communicationType != 0) {
			result.append("getwayMacc:" + getwayMacc + " ");
			result.append("getwayMnc:" + getwayMnc + " ");
			result.append("getwayAdd:" + getwayAdd + " ");
		}

		result.append("dataLength:" + dataLength + " ");
		if (dataLength > 0) {
			result.append("data:" + data + " ");
		}

		return result.toString();
	}

}
