/*
 * Carries a short message for sending or receiving: a request ID, call type, target and source
 * IDs, text, a timestamp, and many addressing and routing fields. The four- and five-argument
 * constructors, like setSendMsg, fill the request ID, call type, target and text, and the
 * five-argument one also fills callIdType. The longest constructor fills the serial number,
 * source, timestamp, message type and length. writeToParcel writes every declared field without
 * branching, and the protected Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsMessage implements Parcelable {

    public int requestID;
    public int callType;
    public int msgType;
    public int callIdType;
    public String targetID;
    public String msg;
    public int modeType;
    public int priorityLevel;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int serialNum;
    public int msgLength;


    public String sourceID;

    public int e2ee;
    public int mccCalled;
    public int mncCalled;
    public int callingTSIType;
    public int mccCalling;
    public int mncCalling;
    public int numCallingEsn;
    public String callingESN;
    public int ack;
    public int AIEncryption;
    public int communicationType;
    public int getwayMacc;
    public int getwayMnc;
    public int getwayAdd;
    public int sequenceNum;
    public int maxNumOfMessage;
    public int callingPartIdentity;
    public int snaCalling;
    public String externalSubscriberNumberCalling;
    public int calledPartIdentity;
    public int snaCalled;
    public String externalSubscriberNumberCalled;

    /**
     * Leaves every int at zero and every String at null.
     */
    public SmsMessage() {

    }

    public SmsMessage(int requestID, int callType, String targetID, String msg) {
        this.requestID = requestID;
        this.callType = callType;
        this.targetID = targetID;
        this.msg = msg;
    }

    public SmsMessage(int requestID, int callType, String targetID, String msg, int callIdType) {
        this.requestID = requestID;
        this.callType = callType;
        this.targetID = targetID;
        this.msg = msg;
        this.callIdType = callIdType;
    }

    /**
     * The parameter order differs from the field order: sourceID comes before targetID, and msg
     * comes after the timestamp. Swapping the two String arguments still compiles but exchanges
     * source and target.
     */
    public SmsMessage(int serialNum, int callType, String sourceID, String targetID, int year, int month, int day, int hour, int minute, int second, String msg, int msgType, int msgLength) {
        this.serialNum = serialNum;
        this.callType = callType;
        this.sourceID = sourceID;
        this.targetID = targetID;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.msg = msg;
        this.msgType = msgType;
        this.msgLength = msgLength;
    }

    /**
     * Must match writeToParcel field for field. A new field has to be added at the same position
     * in both methods, or every later value shifts.
     */
    protected SmsMessage(Parcel in) {
        requestID = in.readInt();
        callType = in.readInt();
        targetID = in.readString();
        msg = in.readString();
        msgType = in.readInt();
        modeType = in.readInt();
        priorityLevel = in.readInt();
        callIdType = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        second = in.readInt();
        serialNum = in.readInt();
        msgLength = in.readInt();

        // String fields left unset by the shorter constructors are null. Parcel.writeString and
        // readString carry null through, so they come back null.
        sourceID = in.readString();

        e2ee = in.readInt();
        mccCalled = in.readInt();
        mncCalled = in.readInt();
        callingTSIType = in.readInt();
        mccCalling = in.readInt();
        mncCalling = in.readInt();
        numCallingEsn = in.readInt();
        callingESN = in.readString();
        ack = in.readInt();
        AIEncryption = in.readInt();
        communicationType = in.readInt();
        getwayMacc = in.readInt();
        getwayMnc = in.readInt();
        getwayAdd = in.readInt();
        sequenceNum = in.readInt();
        maxNumOfMessage = in.readInt();
        // Unlike the identity-driven layout, snaCalling and the external number are always present
        // here, whatever callingPartIdentity holds.
        callingPartIdentity = in.readInt();
        snaCalling = in.readInt();
        externalSubscriberNumberCalling = in.readString();
        calledPartIdentity = in.readInt();
        snaCalled = in.readInt();
        externalSubscriberNumberCalled = in.readString();
    }

    public static final Creator<SmsMessage> CREATOR = new Creator<SmsMessage>() {
        @Override
        public SmsMessage createFromParcel(Parcel in) {
            return new SmsMessage(in);
        }

        @Override
        public SmsMessage[] newArray(int size) {
            return new SmsMessage[size];
        }
    };

    /**
     * Overwrites only these four fields. Reusing an object for a new send keeps every other field,
     * such as the timestamp, from before.
     */
    public void setSendMsg(int requestID, int callType, String targetID, String msg) {
        this.requestID = requestID;
        this.callType = callType;
        this.targetID = targetID;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order, ints and Strings interleaved; the Parcel constructor
     * depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestID);
        dest.writeInt(callType);
        dest.writeString(targetID);
        dest.writeString(msg);
        dest.writeInt(msgType);
        dest.writeInt(modeType);
        dest.writeInt(priorityLevel);
        dest.writeInt(callIdType);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(serialNum);
        dest.writeInt(msgLength);
        dest.writeString(sourceID);
        dest.writeInt(e2ee);
        dest.writeInt(mccCalled);
        dest.writeInt(mncCalled);
        dest.writeInt(callingTSIType);
        dest.writeInt(mccCalling);
        dest.writeInt(mncCalling);
        dest.writeInt(numCallingEsn);
        dest.writeString(callingESN);
        dest.writeInt(ack);
        dest.writeInt(AIEncryption);
        dest.writeInt(communicationType);
        dest.writeInt(getwayMacc);
        dest.writeInt(getwayMnc);
        dest.writeInt(getwayAdd);
        dest.writeInt(sequenceNum);
        dest.writeInt(maxNumOfMessage);
        dest.writeInt(callingPartIdentity);
        dest.writeInt(snaCalling);
        dest.writeString(externalSubscriberNumberCalling);
        dest.writeInt(calledPartIdentity);
        dest.writeInt(snaCalled);
        dest.writeString(externalSubscriberNumberCalled);
    }
}
