/*
 * Carries three plain ints across an Android Parcel, for example between processes over Binder.
 * The private Parcel constructor reads the values back in exactly the order writeToParcel writes
 * them, mInt1 to mInt3, so both must change together.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt3Pracel implements Parcelable {

    public int mInt1;
    public int mInt2;
    public int mInt3;

    public CInt3Pracel() {

    }

    public CInt3Pracel(int i1, int i2, int i3) {
        this.mInt1 = i1;
        this.mInt2 = i2;
        this.mInt3 = i3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private CInt3Pracel(Parcel in) {
        mInt1 = in.readInt();
        mInt2 = in.readInt();
        mInt3 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mInt1);
        dest.writeInt(mInt2);
        dest.writeInt(mInt3);
    }

    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CInt3Pracel> CREATOR = new Creator<CInt3Pracel>() {

        @Override
        public CInt3Pracel createFromParcel(Parcel source) {
            return new CInt3Pracel(source);
        }

        @Override
        public CInt3Pracel[] newArray(int size) {
            return new CInt3Pracel[size];
        }
    };

    @Override
    public String toString() {
        return "CInt3Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3=" + mInt3 + "]";
    }

}
