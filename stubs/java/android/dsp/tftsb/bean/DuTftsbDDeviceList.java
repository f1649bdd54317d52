// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DuTftsbDDeviceList implements android.os.Parcelable {

    public DuTftsbDDeviceList() {
    }

    protected DuTftsbDDeviceList(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<DuTftsbDDeviceList> CREATOR = new Creator<DuTftsbDDeviceList>() {
        @Override
        public DuTftsbDDeviceList createFromParcel(android.os.Parcel in) {
            return new DuTftsbDDeviceList(in);
        }

        @Override
        public DuTftsbDDeviceList[] newArray(int size) {
            return new DuTftsbDDeviceList[size];
        }
    };
}
