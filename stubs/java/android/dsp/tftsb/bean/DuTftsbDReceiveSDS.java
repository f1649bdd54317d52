// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DuTftsbDReceiveSDS implements android.os.Parcelable {
    public int AIEncryption;
    public int E2EEncryption;
    public int ack;
    public String callingESN;
    public int callingTSIType;
    public int communicationType;
    public String data;
    public int dataLength;
    public int day;
    public int getwayAdd;
    public int getwayMacc;
    public int getwayMnc;
    public int hour;
    public int issi_gssiCalled;
    public int issi_gssiCalling;
    public int mccCalled;
    public int mccCalling;
    public int minute;
    public int mncCalled;
    public int mncCalling;
    public int modeType;
    public int month;
    public int numCallingEsn;
    public int priorityLevel;
    public int second;
    public int serialNum;
    public int year;

    public DuTftsbDReceiveSDS() {
    }

    protected DuTftsbDReceiveSDS(android.os.Parcel in) {
        AIEncryption = in.readInt();
        E2EEncryption = in.readInt();
        ack = in.readInt();
        callingESN = in.readString();
        callingTSIType = in.readInt();
        communicationType = in.readInt();
        data = in.readString();
        dataLength = in.readInt();
        day = in.readInt();
        getwayAdd = in.readInt();
        getwayMacc = in.readInt();
        getwayMnc = in.readInt();
        hour = in.readInt();
        issi_gssiCalled = in.readInt();
        issi_gssiCalling = in.readInt();
        mccCalled = in.readInt();
        mccCalling = in.readInt();
        minute = in.readInt();
        mncCalled = in.readInt();
        mncCalling = in.readInt();
        modeType = in.readInt();
        month = in.readInt();
        numCallingEsn = in.readInt();
        priorityLevel = in.readInt();
        second = in.readInt();
        serialNum = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(AIEncryption);
        dest.writeInt(E2EEncryption);
        dest.writeInt(ack);
        dest.writeString(callingESN);
        dest.writeInt(callingTSIType);
        dest.writeInt(communicationType);
        dest.writeString(data);
        dest.writeInt(dataLength);
        dest.writeInt(day);
        dest.writeInt(getwayAdd);
        dest.writeInt(getwayMacc);
        dest.writeInt(getwayMnc);
        dest.writeInt(hour);
        dest.writeInt(issi_gssiCalled);
        dest.writeInt(issi_gssiCalling);
        dest.writeInt(mccCalled);
        dest.writeInt(mccCalling);
        dest.writeInt(minute);
        dest.writeInt(mncCalled);
        dest.writeInt(mncCalling);
        dest.writeInt(modeType);
        dest.writeInt(month);
        dest.writeInt(numCallingEsn);
        dest.writeInt(priorityLevel);
        dest.writeInt(second);
        dest.writeInt(serialNum);
        dest.writeInt(year);
    }

    public static final Creator<DuTftsbDReceiveSDS> CREATOR = new Creator<DuTftsbDReceiveSDS>() {
        @Override
        public DuTftsbDReceiveSDS createFromParcel(android.os.Parcel in) {
            return new DuTftsbDReceiveSDS(in);
        }

        @Override
        public DuTftsbDReceiveSDS[] newArray(int size) {
            return new DuTftsbDReceiveSDS[size];
        }
    };
}
