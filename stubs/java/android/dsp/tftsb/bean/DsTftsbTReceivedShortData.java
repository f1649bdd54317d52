// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsTftsbTReceivedShortData implements android.os.Parcelable {
    public byte[] CalledESN;
    public int CalledIdType;
    public int CalledMcc;
    public int CalledMnc;
    public int CalledSNA;
    public int CalledSsi;
    public byte[] CallingESN;
    public int CallingIdType;
    public int CallingMcc;
    public int CallingMnc;
    public int CallingSsi;
    public byte[] Data;
    public int E2EEncryption;
    public int Length;
    public int NumOfCalledESN;
    public int NumOfCallingESN;
    public int SubID;

    public DsTftsbTReceivedShortData() {
    }

    protected DsTftsbTReceivedShortData(android.os.Parcel in) {
        CalledESN = in.createByteArray();
        CalledIdType = in.readInt();
        CalledMcc = in.readInt();
        CalledMnc = in.readInt();
        CalledSNA = in.readInt();
        CalledSsi = in.readInt();
        CallingESN = in.createByteArray();
        CallingIdType = in.readInt();
        CallingMcc = in.readInt();
        CallingMnc = in.readInt();
        CallingSsi = in.readInt();
        Data = in.createByteArray();
        E2EEncryption = in.readInt();
        Length = in.readInt();
        NumOfCalledESN = in.readInt();
        NumOfCallingESN = in.readInt();
        SubID = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeByteArray(CalledESN);
        dest.writeInt(CalledIdType);
        dest.writeInt(CalledMcc);
        dest.writeInt(CalledMnc);
        dest.writeInt(CalledSNA);
        dest.writeInt(CalledSsi);
        dest.writeByteArray(CallingESN);
        dest.writeInt(CallingIdType);
        dest.writeInt(CallingMcc);
        dest.writeInt(CallingMnc);
        dest.writeInt(CallingSsi);
        dest.writeByteArray(Data);
        dest.writeInt(E2EEncryption);
        dest.writeInt(Length);
        dest.writeInt(NumOfCalledESN);
        dest.writeInt(NumOfCallingESN);
        dest.writeInt(SubID);
    }

    public static final Creator<DsTftsbTReceivedShortData> CREATOR = new Creator<DsTftsbTReceivedShortData>() {
        @Override
        public DsTftsbTReceivedShortData createFromParcel(android.os.Parcel in) {
            return new DsTftsbTReceivedShortData(in);
        }

        @Override
        public DsTftsbTReceivedShortData[] newArray(int size) {
            return new DsTftsbTReceivedShortData[size];
        }
    };
}
