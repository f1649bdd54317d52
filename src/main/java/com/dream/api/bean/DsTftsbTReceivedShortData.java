/*
 * Carries received short data through an Android Parcel: calling and called identity ints, ESN
 * byte arrays and a data payload. writeToParcel and the private Parcel constructor walk the same
 * interleaved sequence of ints and byte arrays. CREATOR connects that constructor to Android's
 * unparcelling.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DsTftsbTReceivedShortData implements Parcelable {

	public int E2EEncryption = -1;
	public int CallingIdType = -1;
	public int CallingSsi = -1;
	public int CallingMcc = -1;
	public int CallingMnc = -1;
	/**
	 * NumOfCallingESN, NumOfCalledESN and Length are independent ints; nothing here checks them
	 * against the real length of CallingESN, CalledESN or Data.
	 */
	public int NumOfCallingESN = -1;
	/**
	 * The arrays default to null; writeByteArray writes a length of -1 for null and
	 * createByteArray turns that back into null, so null survives a round trip.
	 */
	public byte[] CallingESN;
	public int CalledIdType = -1;
	public int CalledSsi = -1;
	public int CalledMcc = -1;
	public int CalledMnc = -1;
	public int CalledSNA = -1;
	public int NumOfCalledESN = -1;
	public byte[] CalledESN;
	public int Length = -1;
	public int SubID = -1;
	public byte[] Data;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.E2EEncryption);
		dest.writeInt(this.CallingIdType);
		dest.writeInt(this.CallingSsi);
		dest.writeInt(this.CallingMcc);
		dest.writeInt(this.CallingMnc);
		dest.writeInt(this.NumOfCallingESN);
		// Each byte array is written inline with its own length prefix. Its position, right after
		// its count field, must match the createByteArray call in the constructor.
		dest.writeByteArray(this.CallingESN);
		dest.writeInt(this.CalledIdType);
		dest.writeInt(this.CalledSsi);
		dest.writeInt(this.CalledMcc);
		dest.writeInt(this.CalledMnc);
		dest.writeInt(this.CalledSNA);
		dest.writeInt(this.NumOfCalledESN);
		dest.writeByteArray(this.CalledESN);
		dest.writeInt(this.Length);
		dest.writeInt(this.SubID);
		dest.writeByteArray(this.Data);
	}

	public DsTftsbTReceivedShortData() {
	}

	private DsTftsbTReceivedShortData(Parcel in) {
		this.E2EEncryption = in.readInt();
		this.CallingIdType = in.readInt();
		this.CallingSsi = in.readInt();
		this.CallingMcc = in.readInt();
		this.CallingMnc = in.readInt();
		this.NumOfCallingESN = in.readInt();
		this.CallingESN = in.createByteArray();
		this.CalledIdType = in.readInt();
		this.CalledSsi = in.readInt();
		this.CalledMcc = in.readInt();
		this.CalledMnc = in.readInt();
		this.CalledSNA = in.readInt();
		this.NumOfCalledESN = in.readInt();
		this.CalledESN = in.createByteArray();
		this.Length = in.readInt();
		this.SubID = in.readInt();
		this.Data = in.createByteArray();
	}

	public static final Parcelable.Creator<DsTftsbTReceivedShortData> CREATOR = new Parcelable.Creator<DsTftsbTReceivedShortData>() {
		public DsTftsbTReceivedShortData createFromParcel(Parcel source) {
			return new DsTftsbTReceivedShortData(source);
		}

		public DsTftsbTReceivedShortData[] newArray(int size) {
			return new DsTftsbTReceivedShortData[size];
		}
	};

	@Override
	public String toString() {
		// Arrays.toString prints each byte as a signed decimal, so a byte 0xFF shows as -1, and
		// prints null for a missing array.
		return "DsTftsbTReceivedShortData [E2EEncryption=" + E2EEncryption
				+ ", CallingIdType=" + CallingIdType + ", CallingSsi="
				+ CallingSsi + ", CallingMcc=" + CallingMcc + ", CallingMnc="
				+ CallingMnc + ", NumOfCallingESN=" + NumOfCallingESN
				+ ", CallingESN=" + Arrays.toString(CallingESN)
				+ ", CalledIdType=" + CalledIdType + ", CalledSsi=" + CalledSsi
				+ ", CalledMcc=" + CalledMcc + ", CalledMnc=" + CalledMnc
				+ ", CalledSNA=" + CalledSNA + ", NumOfCalledESN="
				+ NumOfCalledESN + ", CalledESN=" + Arrays.toString(CalledESN)
				+ ", Length=" + Length + ", SubID=" + SubID + ", Data="
				+ Arrays.toString(Data) + "]";
	}

}
