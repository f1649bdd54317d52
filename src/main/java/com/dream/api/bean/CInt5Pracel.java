/*
 * Packs five ints into an Android Parcel and rebuilds them on the other side. The Parcel stream
 * has no field tags, so the private constructor must read mInt1 through mInt5 in the same order
 * writeToParcel writes them; a mismatch silently shifts values into the wrong fields.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt5Pracel implements Parcelable {

    public int mInt1;
    public int mInt2;
    public int mInt3;
    public int mInt4;
    public int mInt5;

    /**
     * All five values stay 0 until they are set directly.
     */
    public CInt5Pracel() {

    }

    public CInt5Pracel(int i1, int i2, int i3, int i4, int i5) {
        this.mInt1 = i1;
        this.mInt2 = i2;
        this.mInt3 = i3;
        this.mInt4 = i4;
        this.mInt5 = i5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private CInt5Pracel(Parcel in) {
        mInt1 = in.readInt();
        mInt2 = in.readInt();
        mInt3 = in.readInt();
        mInt4 = in.readInt();
        mInt5 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mInt1);
        dest.writeInt(mInt2);
        dest.writeInt(mInt3);
        dest.writeInt(mInt4);
        dest.writeInt(mInt5);
    }

    /**
     * The Parcelable contract requires this; newArray lets Android allocate typed arrays when it
     * unmarshals lists.
     */
    public static final Creator<CInt5Pracel> CREATOR = new Creator<CInt5Pracel>() {

        @Override
        public CInt5Pracel createFromParcel(Parcel source) {
            return new CInt5Pracel(source);
        }

        @Override
        public CInt5Pracel[] newArray(int size) {
            return new CInt5Pracel[size];
        }
    };

    @Override
    public String toString() {
        return "CInt5Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3=" + mInt3 + ", mInt4=" + mInt4 + ", mInt5="
                + mInt5 + "]";
    }

}
