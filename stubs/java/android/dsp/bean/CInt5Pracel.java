// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.bean;

/** Plain data as the framework hands it over. */
public class CInt5Pracel implements android.os.Parcelable {
    public int mInt1;
    public int mInt2;
    public int mInt3;
    public int mInt4;
    public int mInt5;

    public CInt5Pracel() {
    }

    protected CInt5Pracel(android.os.Parcel in) {
        mInt1 = in.readInt();
        mInt2 = in.readInt();
        mInt3 = in.readInt();
        mInt4 = in.readInt();
        mInt5 = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(mInt1);
        dest.writeInt(mInt2);
        dest.writeInt(mInt3);
        dest.writeInt(mInt4);
        dest.writeInt(mInt5);
    }

    public static final Creator<CInt5Pracel> CREATOR = new Creator<CInt5Pracel>() {
        @Override
        public CInt5Pracel createFromParcel(android.os.Parcel in) {
            return new CInt5Pracel(in);
        }

        @Override
        public CInt5Pracel[] newArray(int size) {
            return new CInt5Pracel[size];
        }
    };
}
