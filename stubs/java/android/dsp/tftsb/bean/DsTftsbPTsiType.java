// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsTftsbPTsiType implements android.os.Parcelable {
    public int Mcc;
    public int Mnc;
    public int Ssi;
    public int type;

    public DsTftsbPTsiType() {
    }

    protected DsTftsbPTsiType(android.os.Parcel in) {
        Mcc = in.readInt();
        Mnc = in.readInt();
        Ssi = in.readInt();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(Mcc);
        dest.writeInt(Mnc);
        dest.writeInt(Ssi);
        dest.writeInt(type);
    }

    public static final Creator<DsTftsbPTsiType> CREATOR = new Creator<DsTftsbPTsiType>() {
        @Override
        public DsTftsbPTsiType createFromParcel(android.os.Parcel in) {
            return new DsTftsbPTsiType(in);
        }

        @Override
        public DsTftsbPTsiType[] newArray(int size) {
            return new DsTftsbPTsiType[size];
        }
    };
}
