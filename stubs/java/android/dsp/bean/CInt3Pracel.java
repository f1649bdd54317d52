// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class CInt3Pracel implements android.os.Parcelable {

    public CInt3Pracel() {
    }

    protected CInt3Pracel(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<CInt3Pracel> CREATOR = new Creator<CInt3Pracel>() {
        @Override
        public CInt3Pracel createFromParcel(android.os.Parcel in) {
            return new CInt3Pracel(in);
        }

        @Override
        public CInt3Pracel[] newArray(int size) {
            return new CInt3Pracel[size];
        }
    };
}
