// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DsTftsbPGroupAttachStatus implements android.os.Parcelable {

    public DsTftsbPGroupAttachStatus() {
    }

    protected DsTftsbPGroupAttachStatus(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<DsTftsbPGroupAttachStatus> CREATOR = new Creator<DsTftsbPGroupAttachStatus>() {
        @Override
        public DsTftsbPGroupAttachStatus createFromParcel(android.os.Parcel in) {
            return new DsTftsbPGroupAttachStatus(in);
        }

        @Override
        public DsTftsbPGroupAttachStatus[] newArray(int size) {
            return new DsTftsbPGroupAttachStatus[size];
        }
    };
}
