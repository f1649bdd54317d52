/*
 * Carries one received short data message across a Parcel: a creation timestamp, sequence fields,
 * a calling and a called party address, and an optional text payload. writeToParcel, the private
 * Parcel constructor and toString all walk the fields in the same order. Each of them uses
 * callingPartIdentity and calledPartIdentity to choose which address fields follow, so the three
 * must be changed together. The payload is written, read or printed only when dataLength is above
 * zero. Instances come either from the no-argument constructor, with the public fields then set
 * directly, or from CREATOR when a Parcel is unpacked.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DuTftsbTReceiveSDS implements Parcelable {
//    数据回传
//    参数名	参数类型	说明
    public int serialNum = 0;//int	序号
    public int year;//int	短信实例创建的时间
    public int month;//int	短信实例创建的时间
    public int day;//int	短信实例创建的时间
    public int hour;//int	短信实例创建的时间
    public int minute;//int	短信实例创建的时间
    public int second;//int	短信实例创建的时间
    public int reserve; //int	保留位
    public int E2EEncryption; //int	端到端加密，是否使用加密
    public int sequenceNum; //int	短信数据序号
    public int maxNumOfMessage; //int	短信最大数据序号
    public int aiService;
    /**
     * Each value selects a layout. 0 carries only ssiCalling; 1 carries mccCalling, mncCalling and
     * ssiCalling; 2 carries snaCalling; 3 and 4 carry the external number string. Any other value
     * carries no address fields at all.
     */
    public int callingPartIdentity; // 决定随后写入的主叫字段（0..4）
    public int snaCalling;
    public int mccCalling;
    public int mncCalling;
    public int ssiCalling;
    /**
     * Starts as an empty string rather than null. The Parcel constructor overwrites it only when
     * the identity is 3 or 4.
     */
    public String externalSubscriberNumberCalling="";
    public int calledPartIdentity; // 决定随后写入的被叫字段（0..4）
    public int snaCalled;
    public int mccCalled;
    public int mncCalled;
    public int ssiCalled;
    public String externalSubscriberNumberCalled="";
    /**
     * Works as a presence flag for data: the string goes into the Parcel only when this is
     * positive. Nothing here compares it with data's real length.
     */
    public int dataLength; //需要传输的数据长度
    /**
     * Stays null after unparceling whenever dataLength is zero or negative.
     */
    public String data;

    public static final int AISERVICE_13 = 13;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fixed header is twelve ints, from serialNum to aiService, and the Parcel constructor
        // reads them back in this exact order.
        dest.writeInt(serialNum);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(reserve);
        dest.writeInt(E2EEncryption);
        dest.writeInt(sequenceNum);
        dest.writeInt(maxNumOfMessage);
        dest.writeInt(aiService);

        // The identity is written before its variant fields so the reader can take the same
        // branch. For example, identity 1 puts three ints (mcc, mnc, ssi) after it, while identity
        // 3 puts one string.
        dest.writeInt(callingPartIdentity);

        switch (callingPartIdentity) {
            case 0:
                dest.writeInt(ssiCalling);
                break;
            case 1:
                dest.writeInt(mccCalling);
                dest.writeInt(mncCalling);
                dest.writeInt(ssiCalling);
                break;
            case 2:
                dest.writeInt(snaCalling);
                break;
            case 3:
            case 4:
                dest.writeString(externalSubscriberNumberCalling);
                break;
            // An out-of-range identity writes nothing after the identity value. The reader's
            // default branch also reads nothing, so later values stay aligned.
            default:
                break;
        }

        // The called party uses the same identity-then-fields layout as the calling party,
        // switched on calledPartIdentity.
        dest.writeInt(calledPartIdentity);

        switch (calledPartIdentity){
            case 0:
                dest.writeInt(ssiCalled);
                break;
            case 1:
                dest.writeInt(mccCalled);
                dest.writeInt(mncCalled);
                dest.writeInt(ssiCalled);
                break;
            case 2:
                dest.writeInt(snaCalled);
                break;
            case 3:
            case 4:
                dest.writeString(externalSubscriberNumberCalled);
                break;
            default:
                break;
        }

        // The length is always written, but the payload only when it is positive. For example,
        // dataLength 0 writes one int and no string, and the reader then leaves data null.
        dest.writeInt(dataLength);
        if (dataLength>0){
            dest.writeString(data);
        }

    }

    /**
     * Reads the values in the order writeToParcel wrote them. Taking a different branch or
     * reordering a read would shift every value after it.
     */
    private DuTftsbTReceiveSDS(Parcel parcel) {
        serialNum = parcel.readInt();
        year = parcel.readInt();
        month = parcel.readInt();
        day = parcel.readInt();
        hour = parcel.readInt();
        minute = parcel.readInt();
        second = parcel.readInt();

        reserve = parcel.readInt();
        E2EEncryption = parcel.readInt();
        sequenceNum = parcel.readInt();
        maxNumOfMessage = parcel.readInt();
        aiService = parcel.readInt();


        // Address fields that the identity does not select keep their defaults: zero for ints and
        // the empty string for the external number.
        callingPartIdentity = parcel.readInt();
        switch (callingPartIdentity) {
            case 0:
                ssiCalling = parcel.readInt();
                break;
            case 1:
                mccCalling = parcel.readInt();
                mncCalling = parcel.readInt();
                ssiCalling = parcel.readInt();
                break;
            case 2:
                snaCalling = parcel.readInt();
                break;
            case 3:
            case 4:
                externalSubscriberNumberCalling = parcel.readString();
                break;
            default:
                break;
        }

        calledPartIdentity = parcel.readInt();
        switch (calledPartIdentity){
            case 0:
                ssiCalled = parcel.readInt();
                break;
            case 1:
                mccCalled = parcel.readInt();
                mncCalled = parcel.readInt();
                ssiCalled = parcel.readInt();
                break;
            case 2:
                snaCalled = parcel.readInt();
                break;
            case 3:
            case 4:
                externalSubscriberNumberCalled = parcel.readString();
                break;
            default:
                break;
        }


        dataLength = parcel.readInt();
        if (dataLength>0){
            data = parcel.readString();
        }
    }

    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<DuTftsbTReceiveSDS> CREATOR = new Creator<DuTftsbTReceiveSDS>() {
        @Override
        public DuTftsbTReceiveSDS createFromParcel(Parcel source) {
            return new DuTftsbTReceiveSDS(source);
        }

        @Override
        public DuTftsbTReceiveSDS[] newArray(int size) {
            return new DuTftsbTReceiveSDS[size];
        }
    };

    /**
     * Leaves every field at its default; callers fill the public fields directly.
     */
    public DuTftsbTReceiveSDS() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the address fields that each identity selects, which mirrors what
        // writeToParcel sends, and includes data only when dataLength is positive.
        StringBuffer result = new StringBuffer();

        result.append("serialNum:" + serialNum + " ");
        result.append("year:" + year + " ");
        result.append("month:" + month + " ");
        result.append("day:" + day + " ");
        result.append("hour:" + hour + " ");
        result.append("minute:" + minute + " ");
        result.append("second:" + second + " ");

        result.append("reserve:" + reserve + " ");
        result.append("E2EEncryption:" + E2EEncryption + " ");
        result.append("sequenceNum:" + sequenceNum + " ");
        result.append("maxNumOfMessage:" + maxNumOfMessage + " ");
        result.append("aiService:" + aiService + " ");

        result.append("callingPartIdentity:" + callingPartIdentity + " ");

        switch (callingPartIdentity) {
            case 0:
                result.append("ssiCalling:" + ssiCalling + " ");
                break;
            case 1:
                result.append("mccCalling:" + mccCalling + " ");
                result.append("mncCalling:" + mncCalling + " ");
                result.append("ssiCalling:" + ssiCalling + " ");
                break;
            case 2:
                result.append("snaCalling:" + snaCalling + " ");
                break;
            case 3:
            case 4:
                result.append("externalSubscriberNumberCalling:" + externalSubscriberNumberCalling + " ");
                break;
            default:
                break;
        }

        result.append("calledPartIdentity:" + calledPartIdentity + " ");

        switch (calledPartIdentity){
            case 0:
                result.append("ssiCalled:" + ssiCalled + " ");
                break;
            case 1:
                result.append("mccCalled:" + mccCalled + " ");
                result.append("mncCalled:" + mncCalled + " ");
                result.append("ssiCalled:" + ssiCalled + " ");
                break;
            case 2:
                result.append("snaCalled:" + snaCalled + " ");
                break;
            case 3:
            case 4:
                result.append("externalSubscriberNumberCalled:" + externalSubscriberNumberCalled + " ");
                break;
            default:
                break;
        }
        result.append("dataLength:" + dataLength + " ");
        if (dataLength>0){
            result.append("data:" + data + " ");
        }



        return result.toString();
    }
}
