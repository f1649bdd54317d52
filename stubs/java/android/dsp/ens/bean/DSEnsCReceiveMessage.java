// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens.bean;

/** Plain data as the framework hands it over. */
public class DSEnsCReceiveMessage implements android.os.Parcelable {
    public int ChannelType;
    public int callType;
    public int day;
    public int hour;
    public int minute;
    public int month;
    public String msg;
    public int second;
    public int serialNum;
    public int sourceID;
    public int targetID;
    public int year;

    public DSEnsCReceiveMessage() {
    }

    protected DSEnsCReceiveMessage(android.os.Parcel in) {
        ChannelType = in.readInt();
        callType = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        month = in.readInt();
        msg = in.readString();
        second = in.readInt();
        serialNum = in.readInt();
        sourceID = in.readInt();
        targetID = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(ChannelType);
        dest.writeInt(callType);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(month);
        dest.writeString(msg);
        dest.writeInt(second);
        dest.writeInt(serialNum);
        dest.writeInt(sourceID);
        dest.writeInt(targetID);
        dest.writeInt(year);
    }

    public static final Creator<DSEnsCReceiveMessage> CREATOR = new Creator<DSEnsCReceiveMessage>() {
        @Override
        public DSEnsCReceiveMessage createFromParcel(android.os.Parcel in) {
            return new DSEnsCReceiveMessage(in);
        }

        @Override
        public DSEnsCReceiveMessage[] newArray(int size) {
            return new DSEnsCReceiveMessage[size];
        }
    };
}
