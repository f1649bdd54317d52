/*
 * Holds a network name with its MCC and MNC codes and passes them through an Android Parcel. The
 * name string goes first, followed by the two ints, and the private constructor reads them back in
 * that order through CREATOR.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DsTftsbMNI implements Parcelable {
    public String NetworkName;// char[15], UTF8
    public int MCC;
    public int MNC;

    /**
     * Starts the name as empty rather than null, while both ints stay 0.
     */
    public DsTftsbMNI() {
        NetworkName = "";
    }

    public DsTftsbMNI(String networkName, int MCC, int MNC) {
        NetworkName = networkName;
        this.MCC = MCC;
        this.MNC = MNC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private DsTftsbMNI(Parcel in) {
        NetworkName = "";
        // readString returns null if null was written, so the name can come back null despite the
        // empty default.
        NetworkName = in.readString();
        MCC = in.readInt();
        MNC = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NetworkName);
        dest.writeInt(MCC);
        dest.writeInt(MNC);
    }

    public static final Creator<DsTftsbMNI> CREATOR = new Creator<DsTftsbMNI>() {
        @Override
        public DsTftsbMNI createFromParcel(Parcel source) {
            return new DsTftsbMNI(source);
        }

        @Override
        public DsTftsbMNI[] newArray(int size) {
            return new DsTftsbMNI[size];
        }
    };

    @Override
    public String toString() {
        return "DsTftsbMNI [NetworkName=" + NetworkName + ", MCC=" + MCC + ", MNC=" + MNC + "]";

    }


}
