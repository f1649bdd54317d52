// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ensT.bean;

/** Plain data as the framework hands it over. */
public class DSEnsTReceiveMessage implements android.os.Parcelable {
    public int callType;
    public int dataLen;
    public int day;
    public int hour;
    public String message;
    public int minute;
    public int month;
    public int msgType;
    public int reserved;
    public int second;
    public int serialNum;
    public String sourceID;
    public String targetID;
    public int year;

    public DSEnsTReceiveMessage() {
    }

    protected DSEnsTReceiveMessage(android.os.Parcel in) {
        callType = in.readInt();
        dataLen = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        message = in.readString();
        minute = in.readInt();
        month = in.readInt();
        msgType = in.readInt();
        reserved = in.readInt();
        second = in.readInt();
        serialNum = in.readInt();
        sourceID = in.readString();
        targetID = in.readString();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(callType);
        dest.writeInt(dataLen);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeString(message);
        dest.writeInt(minute);
        dest.writeInt(month);
        dest.writeInt(msgType);
        dest.writeInt(reserved);
        dest.writeInt(second);
        dest.writeInt(serialNum);
        dest.writeString(sourceID);
        dest.writeString(targetID);
        dest.writeInt(year);
    }

    public static final Creator<DSEnsTReceiveMessage> CREATOR = new Creator<DSEnsTReceiveMessage>() {
        @Override
        public DSEnsTReceiveMessage createFromParcel(android.os.Parcel in) {
            return new DSEnsTReceiveMessage(in);
        }

        @Override
        public DSEnsTReceiveMessage[] newArray(int size) {
            return new DSEnsTReceiveMessage[size];
        }
    };
}
