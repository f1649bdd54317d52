// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsTftsbTSendShortData implements android.os.Parcelable {
    public int CallType;
    public int CalledIdType;
    public byte[] Data;
    public int DeliveryReportRequest;
    public int E2EE;
    public byte[] ESN;
    public int ForwardAddressType;
    public byte[] ForwardESN;
    public int ForwardMcc;
    public int ForwardMnc;
    public int ForwardSNA;
    public int ForwardSsi;
    public int Length;
    public int Mcc;
    public int Mnc;
    public int NumOfCalledESN;
    public int NumOfForwardESN;
    public int PID;
    public int SNA;
    public int SSI;
    public int ServiceSelection;
    public int StorageForwardControl;
    public int TLUsed;
    public int ValidityPeriod;

    public DsTftsbTSendShortData() {
    }

    protected DsTftsbTSendShortData(android.os.Parcel in) {
        CallType = in.readInt();
        CalledIdType = in.readInt();
        Data = in.createByteArray();
        DeliveryReportRequest = in.readInt();
        E2EE = in.readInt();
        ESN = in.createByteArray();
        ForwardAddressType = in.readInt();
        ForwardESN = in.createByteArray();
        ForwardMcc = in.readInt();
        ForwardMnc = in.readInt();
        ForwardSNA = in.readInt();
        ForwardSsi = in.readInt();
        Length = in.readInt();
        Mcc = in.readInt();
        Mnc = in.readInt();
        NumOfCalledESN = in.readInt();
        NumOfForwardESN = in.readInt();
        PID = in.readInt();
        SNA = in.readInt();
        SSI = in.readInt();
        ServiceSelection = in.readInt();
        StorageForwardControl = in.readInt();
        TLUsed = in.readInt();
        ValidityPeriod = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(CallType);
        dest.writeInt(CalledIdType);
        dest.writeByteArray(Data);
        dest.writeInt(DeliveryReportRequest);
        dest.writeInt(E2EE);
        dest.writeByteArray(ESN);
        dest.writeInt(ForwardAddressType);
        dest.writeByteArray(ForwardESN);
        dest.writeInt(ForwardMcc);
        dest.writeInt(ForwardMnc);
        dest.writeInt(ForwardSNA);
        dest.writeInt(ForwardSsi);
        dest.writeInt(Length);
        dest.writeInt(Mcc);
        dest.writeInt(Mnc);
        dest.writeInt(NumOfCalledESN);
        dest.writeInt(NumOfForwardESN);
        dest.writeInt(PID);
        dest.writeInt(SNA);
        dest.writeInt(SSI);
        dest.writeInt(ServiceSelection);
        dest.writeInt(StorageForwardControl);
        dest.writeInt(TLUsed);
        dest.writeInt(ValidityPeriod);
    }

    public static final Creator<DsTftsbTSendShortData> CREATOR = new Creator<DsTftsbTSendShortData>() {
        @Override
        public DsTftsbTSendShortData createFromParcel(android.os.Parcel in) {
            return new DsTftsbTSendShortData(in);
        }

        @Override
        public DsTftsbTSendShortData[] newArray(int size) {
            return new DsTftsbTSendShortData[size];
        }
    };
}
