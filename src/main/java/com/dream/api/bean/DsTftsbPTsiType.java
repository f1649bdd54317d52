/*
 * Holds a type code plus Mcc, Mnc and Ssi ints and moves them through an Android Parcel, writing
 * and reading the four values in the same order (type, Mcc, Mnc, Ssi) so each value lands back in
 * its own field.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DsTftsbPTsiType implements Parcelable {

	public int type;
	public int Mcc;
	public int Mnc;
	public int Ssi;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		dest.writeInt(this.Mcc);
		dest.writeInt(this.Mnc);
		dest.writeInt(this.Ssi);
	}

	public DsTftsbPTsiType(int type, int mcc, int mnc, int ssi) {
		this.type = type;
		this.Mcc = mcc;
		this.Mnc = mnc;
		this.Ssi = ssi;
	}

	/**
	 * Leaves all four fields at Java's default of 0, unlike the -1 defaults used by the other
	 * beans here.
	 */
	public DsTftsbPTsiType() {
	}

	private DsTftsbPTsiType(Parcel in) {
		this.type = in.readInt();
		this.Mcc = in.readInt();
		this.Mnc = in.readInt();
		this.Ssi = in.readInt();
	}

	public static final Parcelable.Creator<DsTftsbPTsiType> CREATOR = new Parcelable.Creator<DsTftsbPTsiType>() {
		public DsTftsbPTsiType createFromParcel(Parcel source) {
			return new DsTftsbPTsiType(source);
		}

		public DsTftsbPTsiType[] newArray(int size) {
			return new DsTftsbPTsiType[size];
		}
	};

	@Override
	public String toString() {
		return "DsTftsbPTsiType [type=" + type + ", Mcc=" + Mcc + ", Mnc="
				+ Mnc + ", Ssi=" + Ssi + "]";
	}

}
