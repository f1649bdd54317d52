// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsTControlChannelInformation implements android.os.Parcelable {
    public int rxFrequency;
    public int txFrequency;

    public DSEnsTControlChannelInformation() {
    }

    protected DSEnsTControlChannelInformation(android.os.Parcel in) {
        rxFrequency = in.readInt();
        txFrequency = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(rxFrequency);
        dest.writeInt(txFrequency);
    }

    public static final Creator<DSEnsTControlChannelInformation> CREATOR = new Creator<DSEnsTControlChannelInformation>() {
        @Override
        public DSEnsTControlChannelInformation createFromParcel(android.os.Parcel in) {
            return new DSEnsTControlChannelInformation(in);
        }

        @Override
        public DSEnsTControlChannelInformation[] newArray(int size) {
            return new DSEnsTControlChannelInformation[size];
        }
    };
}
