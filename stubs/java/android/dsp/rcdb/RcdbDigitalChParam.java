// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.rcdb;

/** Plain data as the framework hands it over. */
public class RcdbDigitalChParam implements android.os.Parcelable {
    public int RXFrequency;
    public int TXFrequency;

    public RcdbDigitalChParam() {
    }

    protected RcdbDigitalChParam(android.os.Parcel in) {
        RXFrequency = in.readInt();
        TXFrequency = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(RXFrequency);
        dest.writeInt(TXFrequency);
    }

    public static final Creator<RcdbDigitalChParam> CREATOR = new Creator<RcdbDigitalChParam>() {
        @Override
        public RcdbDigitalChParam createFromParcel(android.os.Parcel in) {
            return new RcdbDigitalChParam(in);
        }

        @Override
        public RcdbDigitalChParam[] newArray(int size) {
            return new RcdbDigitalChParam[size];
        }
    };
}
