// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsPDefaultGroupInfo implements android.os.Parcelable {
    public int groupId;
    public int gssi;
    public int mcc;
    public int mnc;

    public DsPDefaultGroupInfo() {
    }

    protected DsPDefaultGroupInfo(android.os.Parcel in) {
        groupId = in.readInt();
        gssi = in.readInt();
        mcc = in.readInt();
        mnc = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeInt(gssi);
        dest.writeInt(mcc);
        dest.writeInt(mnc);
    }

    public static final Creator<DsPDefaultGroupInfo> CREATOR = new Creator<DsPDefaultGroupInfo>() {
        @Override
        public DsPDefaultGroupInfo createFromParcel(android.os.Parcel in) {
            return new DsPDefaultGroupInfo(in);
        }

        @Override
        public DsPDefaultGroupInfo[] newArray(int size) {
            return new DsPDefaultGroupInfo[size];
        }
    };
}
