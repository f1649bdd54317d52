// Stand-in for the radio terminal framework (android.dream), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dream;

/** Plain data as the framework hands it over. */
public class MandownConfig implements android.os.Parcelable {
    public int enterDelayTime;
    public int exitDelayTime;
    public int preAlertTime;
    public int tiltAngle;

    public MandownConfig() {
    }

    protected MandownConfig(android.os.Parcel in) {
        enterDelayTime = in.readInt();
        exitDelayTime = in.readInt();
        preAlertTime = in.readInt();
        tiltAngle = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(enterDelayTime);
        dest.writeInt(exitDelayTime);
        dest.writeInt(preAlertTime);
        dest.writeInt(tiltAngle);
    }

    public static final Creator<MandownConfig> CREATOR = new Creator<MandownConfig>() {
        @Override
        public MandownConfig createFromParcel(android.os.Parcel in) {
            return new MandownConfig(in);
        }

        @Override
        public MandownConfig[] newArray(int size) {
            return new MandownConfig[size];
        }
    };
}
