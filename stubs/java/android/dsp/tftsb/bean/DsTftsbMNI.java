// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsTftsbMNI implements android.os.Parcelable {
    public int MCC;
    public int MNC;
    public String NetworkName;

    public DsTftsbMNI() {
    }

    protected DsTftsbMNI(android.os.Parcel in) {
        MCC = in.readInt();
        MNC = in.readInt();
        NetworkName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(MCC);
        dest.writeInt(MNC);
        dest.writeString(NetworkName);
    }

    public static final Creator<DsTftsbMNI> CREATOR = new Creator<DsTftsbMNI>() {
        @Override
        public DsTftsbMNI createFromParcel(android.os.Parcel in) {
            return new DsTftsbMNI(in);
        }

        @Override
        public DsTftsbMNI[] newArray(int size) {
            return new DsTftsbMNI[size];
        }
    };
}
