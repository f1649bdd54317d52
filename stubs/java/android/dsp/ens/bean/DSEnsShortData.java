// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsShortData implements android.os.Parcelable {
    public int CallType;
    public int DataLen;
    public int DestID;
    public int GroupID;
    public int RequestID;
    public int Result;
    public byte[] ShortData;
    public int SourceID;
    public int SrcID;
    public int TargetID;

    public DSEnsShortData() {
    }

    protected DSEnsShortData(android.os.Parcel in) {
        CallType = in.readInt();
        DataLen = in.readInt();
        DestID = in.readInt();
        GroupID = in.readInt();
        RequestID = in.readInt();
        Result = in.readInt();
        ShortData = in.createByteArray();
        SourceID = in.readInt();
        SrcID = in.readInt();
        TargetID = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(CallType);
        dest.writeInt(DataLen);
        dest.writeInt(DestID);
        dest.writeInt(GroupID);
        dest.writeInt(RequestID);
        dest.writeInt(Result);
        dest.writeByteArray(ShortData);
        dest.writeInt(SourceID);
        dest.writeInt(SrcID);
        dest.writeInt(TargetID);
    }

    public static final Creator<DSEnsShortData> CREATOR = new Creator<DSEnsShortData>() {
        @Override
        public DSEnsShortData createFromParcel(android.os.Parcel in) {
            return new DSEnsShortData(in);
        }

        @Override
        public DSEnsShortData[] newArray(int size) {
            return new DSEnsShortData[size];
        }
    };
}
