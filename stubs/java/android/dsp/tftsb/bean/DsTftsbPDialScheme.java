// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class DsTftsbPDialScheme implements android.os.Parcelable {
    public int FSSN;
    public int FSSNBaseAddress;
    public int FSSNMaxLength;
    public int FSSNMinLength;
    public int FSSNPrefix;
    public String FSSNPrefixString;
    public int FullRUN;
    public int FullRUNMaxLength;
    public int FullRUNMinLength;
    public int FullRUNPrefix;
    public String FullRUNPrefixString;
    public int ISSI;
    public int ISSIMaxLength;
    public int ISSIMinLength;
    public int ISSIPrefix;
    public String ISSIPrefixString;
    public int PABX;
    public int PABXMaxLength;
    public int PABXMinLength;
    public int PABXPrefix;
    public String PABXPrefixString;
    public int PSTN;
    public int PSTNMaxLength;
    public int PSTNMinLength;
    public int PSTNPrefix;
    public String PSTNPrefixString;
    public int SNA;
    public int SNAMaxLength;
    public int SNAMinLength;
    public int SNAPrefix;
    public String SNAPrefixString;
    public int ShortRUN;
    public int ShortRUNMaxLength;
    public int ShortRUNMinLength;
    public int ShortRUNPrefix;
    public String ShortRUNPrefixString;

    public DsTftsbPDialScheme() {
    }

    protected DsTftsbPDialScheme(android.os.Parcel in) {
        FSSN = in.readInt();
        FSSNBaseAddress = in.readInt();
        FSSNMaxLength = in.readInt();
        FSSNMinLength = in.readInt();
        FSSNPrefix = in.readInt();
        FSSNPrefixString = in.readString();
        FullRUN = in.readInt();
        FullRUNMaxLength = in.readInt();
        FullRUNMinLength = in.readInt();
        FullRUNPrefix = in.readInt();
        FullRUNPrefixString = in.readString();
        ISSI = in.readInt();
        ISSIMaxLength = in.readInt();
        ISSIMinLength = in.readInt();
        ISSIPrefix = in.readInt();
        ISSIPrefixString = in.readString();
        PABX = in.readInt();
        PABXMaxLength = in.readInt();
        PABXMinLength = in.readInt();
        PABXPrefix = in.readInt();
        PABXPrefixString = in.readString();
        PSTN = in.readInt();
        PSTNMaxLength = in.readInt();
        PSTNMinLength = in.readInt();
        PSTNPrefix = in.readInt();
        PSTNPrefixString = in.readString();
        SNA = in.readInt();
        SNAMaxLength = in.readInt();
        SNAMinLength = in.readInt();
        SNAPrefix = in.readInt();
        SNAPrefixString = in.readString();
        ShortRUN = in.readInt();
        ShortRUNMaxLength = in.readInt();
        ShortRUNMinLength = in.readInt();
        ShortRUNPrefix = in.readInt();
        ShortRUNPrefixString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(FSSN);
        dest.writeInt(FSSNBaseAddress);
        dest.writeInt(FSSNMaxLength);
        dest.writeInt(FSSNMinLength);
        dest.writeInt(FSSNPrefix);
        dest.writeString(FSSNPrefixString);
        dest.writeInt(FullRUN);
        dest.writeInt(FullRUNMaxLength);
        dest.writeInt(FullRUNMinLength);
        dest.writeInt(FullRUNPrefix);
        dest.writeString(FullRUNPrefixString);
        dest.writeInt(ISSI);
        dest.writeInt(ISSIMaxLength);
        dest.writeInt(ISSIMinLength);
        dest.writeInt(ISSIPrefix);
        dest.writeString(ISSIPrefixString);
        dest.writeInt(PABX);
        dest.writeInt(PABXMaxLength);
        dest.writeInt(PABXMinLength);
        dest.writeInt(PABXPrefix);
        dest.writeString(PABXPrefixString);
        dest.writeInt(PSTN);
        dest.writeInt(PSTNMaxLength);
        dest.writeInt(PSTNMinLength);
        dest.writeInt(PSTNPrefix);
        dest.writeString(PSTNPrefixString);
        dest.writeInt(SNA);
        dest.writeInt(SNAMaxLength);
        dest.writeInt(SNAMinLength);
        dest.writeInt(SNAPrefix);
        dest.writeString(SNAPrefixString);
        dest.writeInt(ShortRUN);
        dest.writeInt(ShortRUNMaxLength);
        dest.writeInt(ShortRUNMinLength);
        dest.writeInt(ShortRUNPrefix);
        dest.writeString(ShortRUNPrefixString);
    }

    public static final Creator<DsTftsbPDialScheme> CREATOR = new Creator<DsTftsbPDialScheme>() {
        @Override
        public DsTftsbPDialScheme createFromParcel(android.os.Parcel in) {
            return new DsTftsbPDialScheme(in);
        }

        @Override
        public DsTftsbPDialScheme[] newArray(int size) {
            return new DsTftsbPDialScheme[size];
        }
    };
}
