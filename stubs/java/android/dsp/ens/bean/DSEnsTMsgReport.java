// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsTMsgReport implements android.os.Parcelable {
    public int CallType;
    public int MsgType;
    public int Reserved;
    public int Result;
    public String SourceID;
    public String TargetID;

    public DSEnsTMsgReport() {
    }

    protected DSEnsTMsgReport(android.os.Parcel in) {
        CallType = in.readInt();
        MsgType = in.readInt();
        Reserved = in.readInt();
        Result = in.readInt();
        SourceID = in.readString();
        TargetID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(CallType);
        dest.writeInt(MsgType);
        dest.writeInt(Reserved);
        dest.writeInt(Result);
        dest.writeString(SourceID);
        dest.writeString(TargetID);
    }

    public static final Creator<DSEnsTMsgReport> CREATOR = new Creator<DSEnsTMsgReport>() {
        @Override
        public DSEnsTMsgReport createFromParcel(android.os.Parcel in) {
            return new DSEnsTMsgReport(in);
        }

        @Override
        public DSEnsTMsgReport[] newArray(int size) {
            return new DSEnsTMsgReport[size];
        }
    };
}
