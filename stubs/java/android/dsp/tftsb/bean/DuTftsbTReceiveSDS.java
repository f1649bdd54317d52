// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbTReceiveSDS implements android.os.Parcelable {
    public int E2EEncryption;
    public int aiService;
    public int calledPartIdentity;
    public int callingPartIdentity;
    public String data;
    public int dataLength;
    public int day;
    public String externalSubscriberNumberCalled;
    public String externalSubscriberNumberCalling;
    public int hour;
    public int maxNumOfMessage;
    public int mccCalled;
    public int mccCalling;
    public int minute;
    public int mncCalled;
    public int mncCalling;
    public int month;
    public int second;
    public int sequenceNum;
    public int serialNum;
    public int snaCalled;
    public int snaCalling;
    public int ssiCalled;
    public int ssiCalling;
    public int year;

    public DuTftsbTReceiveSDS() {
    }

    protected DuTftsbTReceiveSDS(android.os.Parcel in) {
        E2EEncryption = in.readInt();
        aiService = in.readInt();
        calledPartIdentity = in.readInt();
        callingPartIdentity = in.readInt();
        data = in.readString();
        dataLength = in.readInt();
        day = in.readInt();
        externalSubscriberNumberCalled = in.readString();
        externalSubscriberNumberCalling = in.readString();
        hour = in.readInt();
        maxNumOfMessage = in.readInt();
        mccCalled = in.readInt();
        mccCalling = in.readInt();
        minute = in.readInt();
        mncCalled = in.readInt();
        mncCalling = in.readInt();
        month = in.readInt();
        second = in.readInt();
        sequenceNum = in.readInt();
        serialNum = in.readInt();
        snaCalled = in.readInt();
        snaCalling = in.readInt();
        ssiCalled = in.readInt();
        ssiCalling = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(E2EEncryption);
        dest.writeInt(aiService);
        dest.writeInt(calledPartIdentity);
        dest.writeInt(callingPartIdentity);
        dest.writeString(data);
        dest.writeInt(dataLength);
        dest.writeInt(day);
        dest.writeString(externalSubscriberNumberCalled);
        dest.writeString(externalSubscriberNumberCalling);
        dest.writeInt(hour);
        dest.writeInt(maxNumOfMessage);
        dest.writeInt(mccCalled);
        dest.writeInt(mccCalling);
        dest.writeInt(minute);
        dest.writeInt(mncCalled);
        dest.writeInt(mncCalling);
        dest.writeInt(month);
        dest.writeInt(second);
        dest.writeInt(sequenceNum);
        dest.writeInt(serialNum);
        dest.writeInt(snaCalled);
        dest.writeInt(snaCalling);
        dest.writeInt(ssiCalled);
        dest.writeInt(ssiCalling);
        dest.writeInt(year);
    }

    public static final Creator<DuTftsbTReceiveSDS> CREATOR = new Creator<DuTftsbTReceiveSDS>() {
        @Override
        public DuTftsbTReceiveSDS createFromParcel(android.os.Parcel in) {
            return new DuTftsbTReceiveSDS(in);
        }

        @Override
        public DuTftsbTReceiveSDS[] newArray(int size) {
            return new DuTftsbTReceiveSDS[size];
        }
    };
}
