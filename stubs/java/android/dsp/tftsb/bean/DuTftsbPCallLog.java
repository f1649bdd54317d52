// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbPCallLog implements android.os.Parcelable {
    public int CallMode;
    public int day;
    public int hour;
    public int minute;
    public int month;
    public String number;
    public int numtye;
    public int type;
    public int year;

    public DuTftsbPCallLog() {
    }

    protected DuTftsbPCallLog(android.os.Parcel in) {
        CallMode = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        month = in.readInt();
        number = in.readString();
        numtye = in.readInt();
        type = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(CallMode);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(month);
        dest.writeString(number);
        dest.writeInt(numtye);
        dest.writeInt(type);
        dest.writeInt(year);
    }

    public static final Creator<DuTftsbPCallLog> CREATOR = new Creator<DuTftsbPCallLog>() {
        @Override
        public DuTftsbPCallLog createFromParcel(android.os.Parcel in) {
            return new DuTftsbPCallLog(in);
        }

        @Override
        public DuTftsbPCallLog[] newArray(int size) {
            return new DuTftsbPCallLog[size];
        }
    };
}
