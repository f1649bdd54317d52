// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbTRegistration implements android.os.Parcelable {
    public int status;

    public DuTftsbTRegistration() {
    }

    protected DuTftsbTRegistration(android.os.Parcel in) {
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(status);
    }

    public static final Creator<DuTftsbTRegistration> CREATOR = new Creator<DuTftsbTRegistration>() {
        @Override
        public DuTftsbTRegistration createFromParcel(android.os.Parcel in) {
            return new DuTftsbTRegistration(in);
        }

        @Override
        public DuTftsbTRegistration[] newArray(int size) {
            return new DuTftsbTRegistration[size];
        }
    };
}
