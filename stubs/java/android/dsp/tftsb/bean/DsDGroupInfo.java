// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsDGroupInfo implements android.os.Parcelable {
    public int Frequency;

    public DsDGroupInfo() {
    }

    protected DsDGroupInfo(android.os.Parcel in) {
        Frequency = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(Frequency);
    }

    public static final Creator<DsDGroupInfo> CREATOR = new Creator<DsDGroupInfo>() {
        @Override
        public DsDGroupInfo createFromParcel(android.os.Parcel in) {
            return new DsDGroupInfo(in);
        }

        @Override
        public DsDGroupInfo[] newArray(int size) {
            return new DsDGroupInfo[size];
        }
    };
}
