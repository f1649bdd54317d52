/*
 * Carries a short data packet with its result code, call type, request ID, several address IDs and
 * the raw bytes. Every int defaults to -1 and ShortData to null until set. The Parcel layout is
 * seven ints, then the byte array, then TargetID and SourceID, and the private Parcel constructor
 * reads it in the same order through CREATOR.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DSEnsShortData implements Parcelable {
    public int Result = -1;
    public int CallType = -1;
    public int RequestID = -1;
    public int DestID = -1;
    public int SrcID = -1;
    public int GroupID = -1;
    /**
     * Kept apart from ShortData.length; neither the constructors nor the Parcel code compare the
     * two.
     */
    public int DataLen = -1;
    public byte[] ShortData;
    public int TargetID = -1;
    public int SourceID = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public DSEnsShortData(int result, int callType, int requestID, int destID, int srcID, int groupID, int dataLen, byte[] shortData, int targetID, int sourceID) {
        Result = result;
        CallType = callType;
        RequestID = requestID;
        DestID = destID;
        SrcID = srcID;
        GroupID = groupID;
        DataLen = dataLen;
        ShortData = shortData;
        TargetID = targetID;
        SourceID = sourceID;
    }

    private DSEnsShortData(Parcel in) {
        Result = in.readInt();
        CallType = in.readInt();
        RequestID = in.readInt();
        DestID = in.readInt();
        SrcID = in.readInt();
        GroupID = in.readInt();
        DataLen = in.readInt();
        // createByteArray returns null when a null array was written, so ShortData comes back from
        // a round trip as null rather than empty.
        ShortData = in.createByteArray();
        TargetID = in.readInt();
        SourceID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Result);
        dest.writeInt(CallType);
        dest.writeInt(RequestID);
        dest.writeInt(DestID);
        dest.writeInt(SrcID);
        dest.writeInt(GroupID);
        dest.writeInt(DataLen);
        // Writes a length prefix followed by the bytes, or -1 for null, which createByteArray
        // expects at this same position.
        dest.writeByteArray(ShortData);
        dest.writeInt(TargetID);
        dest.writeInt(SourceID);
    }

    public static final Creator<DSEnsShortData> CREATOR = new Creator<DSEnsShortData>() {
        @Override
        public DSEnsShortData createFromParcel(Parcel source) {
            return new DSEnsShortData(source);
        }

        @Override
        public DSEnsShortData[] newArray(int size) {
            return new DSEnsShortData[size];
        }
    };

    /**
     * The no-arg form keeps the -1 defaults and a null ShortData.
     */
    public DSEnsShortData() {

    }

    @Override
    public String toString() {
        // Arrays.toString prints the byte values as a list, or the word null when ShortData is
        // null.
        return "DSEnsShortData{" +
                "Result=" + Result +
                ", CallType=" + CallType +
                ", RequestID=" + RequestID +
                ", DestID=" + DestID +
                ", SrcID=" + SrcID +
                ", GroupID=" + GroupID +
                ", DataLen=" + DataLen +
                ", ShortData=" + Arrays.toString(ShortData) +
                ", TargetID=" + TargetID +
                ", SourceID=" + SourceID +
                '}';
    }

}
