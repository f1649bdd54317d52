// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsCZoneChannelInfo implements android.os.Parcelable {
    public String channelAlias;
    public int channelIndex;
    public int channelNum;
    public int channelType;
    public String zoneAlias;
    public int zoneNum;

    public DSEnsCZoneChannelInfo() {
    }

    protected DSEnsCZoneChannelInfo(android.os.Parcel in) {
        channelAlias = in.readString();
        channelIndex = in.readInt();
        channelNum = in.readInt();
        channelType = in.readInt();
        zoneAlias = in.readString();
        zoneNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(channelAlias);
        dest.writeInt(channelIndex);
        dest.writeInt(channelNum);
        dest.writeInt(channelType);
        dest.writeString(zoneAlias);
        dest.writeInt(zoneNum);
    }

    public static final Creator<DSEnsCZoneChannelInfo> CREATOR = new Creator<DSEnsCZoneChannelInfo>() {
        @Override
        public DSEnsCZoneChannelInfo createFromParcel(android.os.Parcel in) {
            return new DSEnsCZoneChannelInfo(in);
        }

        @Override
        public DSEnsCZoneChannelInfo[] newArray(int size) {
            return new DSEnsCZoneChannelInfo[size];
        }
    };
}
