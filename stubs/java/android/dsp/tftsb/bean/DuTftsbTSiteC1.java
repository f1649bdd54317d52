// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbTSiteC1 implements android.os.Parcelable {
    public int servingCellChannel;

    public DuTftsbTSiteC1() {
    }

    protected DuTftsbTSiteC1(android.os.Parcel in) {
        servingCellChannel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(servingCellChannel);
    }

    public static final Creator<DuTftsbTSiteC1> CREATOR = new Creator<DuTftsbTSiteC1>() {
        @Override
        public DuTftsbTSiteC1 createFromParcel(android.os.Parcel in) {
            return new DuTftsbTSiteC1(in);
        }

        @Override
        public DuTftsbTSiteC1[] newArray(int size) {
            return new DuTftsbTSiteC1[size];
        }
    };
}
