// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsCChannelInfo implements android.os.Parcelable {
    public String channelAlias;
    public int channelIndex;
    public int channelType;

    public DSEnsCChannelInfo() {
    }

    protected DSEnsCChannelInfo(android.os.Parcel in) {
        channelAlias = in.readString();
        channelIndex = in.readInt();
        channelType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(channelAlias);
        dest.writeInt(channelIndex);
        dest.writeInt(channelType);
    }

    public static final Creator<DSEnsCChannelInfo> CREATOR = new Creator<DSEnsCChannelInfo>() {
        @Override
        public DSEnsCChannelInfo createFromParcel(android.os.Parcel in) {
            return new DSEnsCChannelInfo(in);
        }

        @Override
        public DSEnsCChannelInfo[] newArray(int size) {
            return new DSEnsCChannelInfo[size];
        }
    };
}
