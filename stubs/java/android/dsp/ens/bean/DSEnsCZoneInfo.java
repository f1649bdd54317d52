// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsCZoneInfo implements android.os.Parcelable {
    public int ChannelSumOfZone;
    public String zoneAlias;
    public int zoneId;

    public DSEnsCZoneInfo() {
    }

    protected DSEnsCZoneInfo(android.os.Parcel in) {
        ChannelSumOfZone = in.readInt();
        zoneAlias = in.readString();
        zoneId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(ChannelSumOfZone);
        dest.writeString(zoneAlias);
        dest.writeInt(zoneId);
    }

    public static final Creator<DSEnsCZoneInfo> CREATOR = new Creator<DSEnsCZoneInfo>() {
        @Override
        public DSEnsCZoneInfo createFromParcel(android.os.Parcel in) {
            return new DSEnsCZoneInfo(in);
        }

        @Override
        public DSEnsCZoneInfo[] newArray(int size) {
            return new DSEnsCZoneInfo[size];
        }
    };
}
