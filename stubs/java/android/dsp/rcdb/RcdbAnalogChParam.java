// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.rcdb;

/** Plain data as the framework hands it over. */
public class RcdbAnalogChParam implements android.os.Parcelable {
    public long RXFrequency;
    public long TXFrequency;

    public RcdbAnalogChParam() {
    }

    protected RcdbAnalogChParam(android.os.Parcel in) {
        RXFrequency = in.readLong();
        TXFrequency = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(RXFrequency);
        dest.writeLong(TXFrequency);
    }

    public static final Creator<RcdbAnalogChParam> CREATOR = new Creator<RcdbAnalogChParam>() {
        @Override
        public RcdbAnalogChParam createFromParcel(android.os.Parcel in) {
            return new RcdbAnalogChParam(in);
        }

        @Override
        public RcdbAnalogChParam[] newArray(int size) {
            return new RcdbAnalogChParam[size];
        }
    };
}
