/*
 * Carries one received message: a serial number, call type, string source and target IDs, message
 * type, a timestamp split into year through second, a reserved int, a length and the text. The
 * Parcel layout is fixed up to dataLen. The message string follows only when dataLen is above
 * zero, and the private Parcel constructor applies the same test, so both sides agree on whether
 * to read it.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsTReceiveMessage implements Parcelable {
    public int serialNum;
    public int callType;
    public String sourceID;
    public String targetID;
    public int msgType;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int reserved;
    public int dataLen;
    /**
     * Empty by default. This value survives Parcel reading whenever dataLen is zero or negative,
     * because the field initializer runs before the constructor body.
     */
    public String message = "";

    private DSEnsTReceiveMessage(Parcel in) {
        serialNum = in.readInt();
        callType = in.readInt();
        sourceID = in.readString();
        targetID = in.readString();
        msgType = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        second = in.readInt();
        reserved = in.readInt();
        dataLen = in.readInt();
        // For example, a sender with dataLen 0 and message "hi" writes no string, so the reader
        // keeps ""; with dataLen 2 the text is written and read back.
        if (dataLen > 0) {
            message = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialNum);
        dest.writeInt(callType);
        dest.writeString(sourceID);
        dest.writeString(targetID);
        dest.writeInt(msgType);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(reserved);
        dest.writeInt(dataLen);
        if (dataLen > 0) {
            dest.writeString(message);
        }

    }

    public static final Creator<DSEnsTReceiveMessage> CREATOR = new Creator<DSEnsTReceiveMessage>() {
        @Override
        public DSEnsTReceiveMessage createFromParcel(Parcel source) {
            return new DSEnsTReceiveMessage(source);
        }

        @Override
        public DSEnsTReceiveMessage[] newArray(int size) {
            return new DSEnsTReceiveMessage[size];
        }
    };

    /**
     * All ints are 0, the IDs are null and message is empty.
     */
    public DSEnsTReceiveMessage() {
    }

    @Override
    public String toString() {
        return "DSEnsTReceiveMessage{" +
                "serialNum=" + serialNum +
                ", callType=" + callType +
                ", sourceID='" + sourceID + '\'' +
                ", targetID='" + targetID + '\'' +
                ", msgType=" + msgType +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", reserved=" + reserved +
                ", dataLen=" + dataLen +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
