// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DSEnsTContactAliasSync implements android.os.Parcelable {

    public DSEnsTContactAliasSync() {
    }

    protected DSEnsTContactAliasSync(android.os.Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

    }

    public static final Creator<DSEnsTContactAliasSync> CREATOR = new Creator<DSEnsTContactAliasSync>() {
        @Override
        public DSEnsTContactAliasSync createFromParcel(android.os.Parcel in) {
            return new DSEnsTContactAliasSync(in);
        }

        @Override
        public DSEnsTContactAliasSync[] newArray(int size) {
            return new DSEnsTContactAliasSync[size];
        }
    };
}
