// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DSTftsbTDGNAScan implements android.os.Parcelable {

    public DSTftsbTDGNAScan() {
    }

    protected DSTftsbTDGNAScan(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<DSTftsbTDGNAScan> CREATOR = new Creator<DSTftsbTDGNAScan>() {
        @Override
        public DSTftsbTDGNAScan createFromParcel(android.os.Parcel in) {
            return new DSTftsbTDGNAScan(in);
        }

        @Override
        public DSTftsbTDGNAScan[] newArray(int size) {
            return new DSTftsbTDGNAScan[size];
        }
    };
}
