/*
 * Holds four ints and moves them through an Android Parcel in the fixed order mInt1, mInt2, mInt3,
 * mInt4. writeToParcel produces that sequence and the private Parcel constructor, reached through
 * CREATOR, consumes it; adding or reordering a field means changing both.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt4PracelBean implements Parcelable {

    public int mInt1;
    public int mInt2;
    public int mInt3;
    public int mInt4;

    /**
     * The no-arg constructor leaves all four values at 0.
     */
    public CInt4PracelBean() {

    }

    public CInt4PracelBean(int i1, int i2, int i3, int i4) {
        this.mInt1 = i1;
        this.mInt2 = i2;
        this.mInt3 = i3;
        this.mInt4 = i4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private CInt4PracelBean(Parcel in) {
        mInt1 = in.readInt();
        mInt2 = in.readInt();
        mInt3 = in.readInt();
        mInt4 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mInt1);
        dest.writeInt(mInt2);
        dest.writeInt(mInt3);
        dest.writeInt(mInt4);
    }

    public static final Creator<CInt4PracelBean> CREATOR = new Creator<CInt4PracelBean>() {

        @Override
        public CInt4PracelBean createFromParcel(Parcel source) {
            return new CInt4PracelBean(source);
        }

        @Override
        public CInt4PracelBean[] newArray(int size) {
            return new CInt4PracelBean[size];
        }
    };

    @Override
    public String toString() {
        // The label reads CInt4Pracel, without Bean, so log searches must use that prefix.
        return "CInt4Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3=" + mInt3 + ", mInt4=" + mInt4 + "]";
    }

}
