// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbTSendReport implements android.os.Parcelable {
    public int E2E;
    public int localDeliverStatus;
    public int sdsInstance;
    public int sdsReport;

    public DuTftsbTSendReport() {
    }

    protected DuTftsbTSendReport(android.os.Parcel in) {
        E2E = in.readInt();
        localDeliverStatus = in.readInt();
        sdsInstance = in.readInt();
        sdsReport = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(E2E);
        dest.writeInt(localDeliverStatus);
        dest.writeInt(sdsInstance);
        dest.writeInt(sdsReport);
    }

    public static final Creator<DuTftsbTSendReport> CREATOR = new Creator<DuTftsbTSendReport>() {
        @Override
        public DuTftsbTSendReport createFromParcel(android.os.Parcel in) {
            return new DuTftsbTSendReport(in);
        }

        @Override
        public DuTftsbTSendReport[] newArray(int size) {
            return new DuTftsbTSendReport[size];
        }
    };
}
