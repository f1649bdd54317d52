/*
 * Carries one received message: a serial number, call type, source and target IDs, a timestamp
 * split into year through second, a channel type, and the text. It travels through an Android
 * Parcel as eleven ints followed by one string. The private Parcel constructor reads them in that
 * same order through CREATOR, so adding a field means editing both lists at the same position.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsCReceiveMessage implements Parcelable {
    public int serialNum;
    public int callType;
    public int sourceID;
    public int targetID;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int ChannelType;
    /**
     * Starts as an empty string, but the full constructor and Parcel reading both replace it. It
     * can therefore become null if null is passed in or was written.
     */
    public String msg = "";

    /**
     * Parameters come in the same order as the Parcel layout; channelType and content are stored
     * in ChannelType and msg.
     */
    public DSEnsCReceiveMessage(int serialNum, int callType, int sourceID, int targetID, int year, int month, int day, int hour, int minute, int second, int channelType, String content) {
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
        this.ChannelType = channelType;
        this.msg = content;
    }

    private DSEnsCReceiveMessage(Parcel in) {
        serialNum = in.readInt();
        callType = in.readInt();
        sourceID = in.readInt();
        targetID = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        second = in.readInt();
        ChannelType = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialNum);
        dest.writeInt(callType);
        dest.writeInt(sourceID);
        dest.writeInt(targetID);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(ChannelType);
        dest.writeString(msg);
    }

    public static final Creator<DSEnsCReceiveMessage> CREATOR = new Creator<DSEnsCReceiveMessage>() {
        @Override
        public DSEnsCReceiveMessage createFromParcel(Parcel source) {
            return new DSEnsCReceiveMessage(source);
        }

        @Override
        public DSEnsCReceiveMessage[] newArray(int size) {
            return new DSEnsCReceiveMessage[size];
        }
    };

    /**
     * Leaves every int at 0 and msg as the empty string.
     */
    public DSEnsCReceiveMessage() {
    }

    @Override
    public String toString() {
        return "DSEnsCReceiveMessage [serialNum=" + serialNum + ", callType=" + callType + ", sourceID=" + sourceID
                + ", targetID=" + targetID + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour
                + ", minute=" + minute + ", second=" + second + ", ChannelType=" + ChannelType + ", msg=" + msg + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
