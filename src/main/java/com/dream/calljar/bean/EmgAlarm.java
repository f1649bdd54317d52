package com.dream.calljar.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Emergency alarm record passed between the call service and this library. Laid out like
 * {@link Call}: the net type goes first so CREATOR can pick the subclass, subclass data comes last.
 */
public abstract class EmgAlarm implements Parcelable {

    private String mContactNumber = "";
    private String mContactAlias = "";
    private String mCallerNumber = "";
    private String mCallerAlias = "";
    private String mCallId = "";
    private int mCallType;
    private int mAlarmStatus;
    private int mAlarmFailSource;
    private boolean mIsOutgoingAlarm;

    public static final Creator<EmgAlarm> CREATOR = new Creator<EmgAlarm>() {
        @Override
        public EmgAlarm createFromParcel(Parcel source) {
            // Net type 2 is the only alarm type (IDmrCEmgAlarm)
            int type = source.readInt();
            if (type == 2) {
                return new IDmrCEmgAlarm(source);
            }
            return null;
        }

        @Override
        public EmgAlarm[] newArray(int size) {
            return new EmgAlarm[size];
        }
    };

    public EmgAlarm() {
    }

    public EmgAlarm(String contactNumber, String contactAlias, String callerNumber, String callerAlias, String callId) {
        mContactNumber = contactNumber;
        mContactAlias = contactAlias;
        mCallerNumber = callerNumber;
        mCallerAlias = callerAlias;
        mCallId = callId;
    }

    protected EmgAlarm(Parcel in) {
        mIsOutgoingAlarm = in.readInt() == 1;
        mCallType = in.readInt();
        mAlarmStatus = in.readInt();
        mAlarmFailSource = in.readInt();
        mContactNumber = in.readString();
        mContactAlias = in.readString();
        mCallerNumber = in.readString();
        mCallerAlias = in.readString();
        mCallId = in.readString();
        readFromParcel(in);
    }

    public abstract int getNetType();

    protected abstract void readFromParcel(Parcel in);

    protected abstract void write2Parcel(Parcel dest, int flags);

    public abstract boolean isOutgoingAlarmSending();

    public abstract String getAlarmStatusStr(Context context);

    public abstract String getAlarmFailSourceStr(Context context);

    public String getContactNumber() { return mContactNumber; }

    public String getContactAlias() { return mContactAlias; }

    public String getCallerNumber() { return mCallerNumber; }

    public String getCallerAlias() { return mCallerAlias; }

    public String getCallId() { return mCallId; }

    public int getCallType() { return mCallType; }

    public void setCallType(int callType) { mCallType = callType; }

    public int getAlarmStatus() { return mAlarmStatus; }

    public void setAlarmStatus(int alarmStatus) { mAlarmStatus = alarmStatus; }

    public int getAlarmFailSource() { return mAlarmFailSource; }

    public void setAlarmFailSource(int alarmFailSource) { mAlarmFailSource = alarmFailSource; }

    public boolean isOutgoingAlarm() { return mIsOutgoingAlarm; }

    public void setOutgoingAlarm(boolean outgoing) { mIsOutgoingAlarm = outgoing; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getNetType());
        dest.writeInt(mIsOutgoingAlarm ? 1 : 0);
        dest.writeInt(mCallType);
        dest.writeInt(mAlarmStatus);
        dest.writeInt(mAlarmFailSource);
        dest.writeString(mContactNumber);
        dest.writeString(mContactAlias);
        dest.writeString(mCallerNumber);
        dest.writeString(mCallerAlias);
        dest.writeString(mCallId);
        write2Parcel(dest, flags);
    }

    @Override
    public String toString() {
        return " CallId:" + mCallId + " CallType:" + mCallType + " ContactNumber:" + mContactNumber
                + " ContactAlias:" + mContactAlias + " CallerNumber:" + mCallerNumber
                + " CallerAlias:" + mCallerAlias + " AlarmStatus:" + mAlarmStatus
                + " AlarmFailSource:" + mAlarmFailSource + " IsOutgoing:" + mIsOutgoingAlarm;
    }
}
