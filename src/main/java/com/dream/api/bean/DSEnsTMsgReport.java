/*
 * Reports on a message with a result code, a call type, source and target IDs held as strings, a
 * message type and a reserved int. The Parcel form is two ints, the two ID strings, then two more
 * ints. The private Parcel constructor reads it back in that exact order through CREATOR.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsTMsgReport implements Parcelable {
    public int Result;
    public int CallType;
    /**
     * Defaults to empty, but the full constructor and Parcel reading can set it to null; toString
     * then prints null between the quotes.
     */
    public String SourceID = "";//ISSI
    public String TargetID = "";//ISSI
    //DSEnsMessageType_t
    public int MsgType;
    /**
     * Still occupies the last int slot of the Parcel layout.
     */
    public int Reserved;

    /**
     * Leaves the ints at 0 and both IDs as empty strings.
     */
    public DSEnsTMsgReport() {
    }

    public DSEnsTMsgReport(int result, int callType, String sourceID, String targetID, int msgType, int reserved) {
        Result = result;
        CallType = callType;
        SourceID = sourceID;
        TargetID = targetID;
        MsgType = msgType;
        Reserved = reserved;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private DSEnsTMsgReport(Parcel in) {
        Result = in.readInt();
        CallType = in.readInt();
        SourceID = in.readString();
        TargetID = in.readString();
        MsgType = in.readInt();
        Reserved = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Result);
        dest.writeInt(CallType);
        dest.writeString(SourceID);
        dest.writeString(TargetID);
        dest.writeInt(MsgType);
        dest.writeInt(Reserved);
    }

    public static final Creator<DSEnsTMsgReport> CREATOR = new Creator<DSEnsTMsgReport>() {
        @Override
        public DSEnsTMsgReport createFromParcel(Parcel source) {
            return new DSEnsTMsgReport(source);
        }

        @Override
        public DSEnsTMsgReport[] newArray(int size) {
            return new DSEnsTMsgReport[size];
        }
    };

    @Override
    public String toString() {
        return "DSEnsTMsgReport{" +
                "Result=" + Result +
                ", CallType=" + CallType +
                ", SourceID='" + SourceID + '\'' +
                ", TargetID='" + TargetID + '\'' +
                ", MsgType=" + MsgType +
                ", Reserved=" + Reserved +
                '}';
    }
}
