// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DsTftsbTAssignDynamicGroupReply implements android.os.Parcelable {

    public DsTftsbTAssignDynamicGroupReply() {
    }

    protected DsTftsbTAssignDynamicGroupReply(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<DsTftsbTAssignDynamicGroupReply> CREATOR = new Creator<DsTftsbTAssignDynamicGroupReply>() {
        @Override
        public DsTftsbTAssignDynamicGroupReply createFromParcel(android.os.Parcel in) {
            return new DsTftsbTAssignDynamicGroupReply(in);
        }

        @Override
        public DsTftsbTAssignDynamicGroupReply[] newArray(int size) {
            return new DsTftsbTAssignDynamicGroupReply[size];
        }
    };
}
