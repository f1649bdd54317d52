/*
 * Carries a dial scheme across process boundaries as an Android Parcelable. It holds seven number
 * categories (ISSI, PABX, PSTN, FullRUN, ShortRUN, SNA, FSSN), each with a value, a prefix, a
 * minimum and maximum length and a prefix string, plus one FSSNBaseAddress. writeToParcel flattens
 * the fields in a fixed sequence. The private Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence, so the two lists must change together.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DsTftsbPDialScheme implements Parcelable {
	/**
	 * Every int field starts at -1 and every string at an empty string, so a default-built
	 * instance that is parcelled carries -1 and "" for anything never assigned.
	 */
	public int ISSI = -1;
	public int PABX = -1;
	public int PSTN = -1;
	public int FullRUN = -1;
	public int ShortRUN = -1;
	public int SNA = -1;
	public int FSSN = -1;
	public int ISSIPrefix = -1;
	public int PABXPrefix = -1;
	public int PSTNPrefix = -1;
	public int FullRUNPrefix = -1;
	public int ShortRUNPrefix = -1;
	public int SNAPrefix = -1;
	public int FSSNPrefix = -1;
	public int ISSIMinLength = -1;
	public int ISSIMaxLength = -1;
	public int PABXMinLength = -1;
	public int PABXMaxLength = -1;
	public int PSTNMinLength = -1;
	public int PSTNMaxLength = -1;
	public int FullRUNMinLength = -1;
	public int FullRUNMaxLength = -1;
	public int ShortRUNMinLength = -1;
	public int ShortRUNMaxLength = -1;
	public int SNAMinLength = -1;
	public int SNAMaxLength = -1;
	public int FSSNMinLength = -1;
	public int FSSNMaxLength = -1;
	/**
	 * After a Parcel round trip these can come back null if null was written, because readString
	 * returns null for a written null; the empty default only holds for locally built instances.
	 */
	public String ISSIPrefixString = "";
	public String PABXPrefixString = "";
	public String PSTNPrefixString = "";
	public String FullRUNPrefixString = "";
	public String ShortRUNPrefixString = "";
	public String SNAPrefixString = "";
	public String FSSNPrefixString = "";
	public int FSSNBaseAddress = -1;

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is seven category values, seven prefixes, fourteen lengths in min/max pairs
		// per category, seven prefix strings, then FSSNBaseAddress: 29 ints and 7 strings in all.
		// Parcel stores no field names, so inserting a write here without the matching read in the
		// Parcel constructor shifts every later value by one slot.
		dest.writeInt(this.ISSI);
		dest.writeInt(this.PABX);
		dest.writeInt(this.PSTN);
		dest.writeInt(this.FullRUN);
		dest.writeInt(this.ShortRUN);
		dest.writeInt(this.SNA);
		dest.writeInt(this.FSSN);

		dest.writeInt(this.ISSIPrefix);
		dest.writeInt(this.PABXPrefix);
		dest.writeInt(this.PSTNPrefix);
		dest.writeInt(this.FullRUNPrefix);
		dest.writeInt(this.ShortRUNPrefix);
		dest.writeInt(this.SNAPrefix);
		dest.writeInt(this.FSSNPrefix);

		dest.writeInt(this.ISSIMinLength);
		dest.writeInt(this.ISSIMaxLength);
		dest.writeInt(this.PABXMinLength);
		dest.writeInt(this.PABXMaxLength);
		dest.writeInt(this.PSTNMinLength);
		dest.writeInt(this.PSTNMaxLength);
		dest.writeInt(this.FullRUNMinLength);
		dest.writeInt(this.FullRUNMaxLength);
		dest.writeInt(this.ShortRUNMinLength);
		dest.writeInt(this.ShortRUNMaxLength);
		dest.writeInt(this.SNAMinLength);
		dest.writeInt(this.SNAMaxLength);
		dest.writeInt(this.FSSNMinLength);
		dest.writeInt(this.FSSNMaxLength);

		dest.writeString(this.ISSIPrefixString);
		dest.writeString(this.PABXPrefixString);
		dest.writeString(this.PSTNPrefixString);
		dest.writeString(this.FullRUNPrefixString);
		dest.writeString(this.ShortRUNPrefixString);
		dest.writeString(this.SNAPrefixString);
		dest.writeString(this.FSSNPrefixString);

		// Written last; any field added after it must also be read after FSSNBaseAddress in the
		// constructor.
		dest.writeInt(this.FSSNBaseAddress);
	}

	/**
	 * Leaves every field at its declared default; callers fill the public fields directly.
	 */
	public DsTftsbPDialScheme() {
	}

	/**
	 * Reads in exactly the writeToParcel order; swapping the ISSIMinLength and ISSIMaxLength
	 * reads, for example, would silently exchange the two values with no error raised.
	 */
	private DsTftsbPDialScheme(Parcel in) {
		this.ISSI = in.readInt();
		this.PABX = in.readInt();
		this.PSTN = in.readInt();
		this.FullRUN = in.readInt();
		this.ShortRUN = in.readInt();
		this.SNA = in.readInt();
		this.FSSN = in.readInt();
		
		this.ISSIPrefix = in.readInt();
		this.PABXPrefix = in.readInt();
		this.PSTNPrefix = in.readInt();
		this.FullRUNPrefix = in.readInt();
		this.ShortRUNPrefix = in.readInt();
		this.SNAPrefix = in.readInt();
		this.FSSNPrefix = in.readInt();
		
		this.ISSIMinLength = in.readInt();
		this.ISSIMaxLength = in.readInt();
		this.PABXMinLength = in.readInt();
		this.PABXMaxLength = in.readInt();
		this.PSTNMinLength = in.readInt();
		this.PSTNMaxLength = in.readInt();
		this.FullRUNMinLength = in.readInt();
		this.FullRUNMaxLength = in.readInt();
		this.ShortRUNMinLength = in.readInt();
		this.ShortRUNMaxLength = in.readInt();
		this.SNAMinLength = in.readInt();
		this.SNAMaxLength = in.readInt();
		this.FSSNMinLength = in.readInt();
		this.FSSNMaxLength = in.readInt();
		
		this.ISSIPrefixString = in.readString();
		this.PABXPrefixString = in.readString();
		this.PSTNPrefixString = in.readString();
		this.FullRUNPrefixString = in.readString();
		this.ShortRUNPrefixString = in.readString();
		this.SNAPrefixString = in.readString();
		this.FSSNPrefixString = in.readString();
		
		this.FSSNBaseAddress = in.readInt();
	}

	/**
	 * Android finds this field by name when unparcelling, so it must stay public, static and named
	 * CREATOR; newArray returns an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<DsTftsbPDialScheme> CREATOR = new Parcelable.Creator<DsTftsbPDialScheme>() {
		public DsTftsbPDialScheme createFromParcel(Parcel source) {
			return new DsTftsbPDialScheme(source);
		}

		public DsTftsbPDialScheme[] newArray(int size) {
			return new DsTftsbPDialScheme[size];
		}
	};

	@Override
	public String toString() {
		// Prints strings as-is, so an empty prefix string shows nothing after its equals sign and
		// a null one shows null.
		return "DsTftsbPDialScheme [ISSI=" + ISSI + ", PABX=" + PABX
				+ ", PSTN=" + PSTN + ", FullRUN=" + FullRUN + ", ShortRUN="
				+ ShortRUN + ", SNA=" + SNA + ", FSSN=" + FSSN
				+ ", ISSIPrefix=" + ISSIPrefix + ", PABXPrefix=" + PABXPrefix
				+ ", PSTNPrefix=" + PSTNPrefix + ", FullRUNPrefix="
				+ FullRUNPrefix + ", ShortRUNPrefix=" + ShortRUNPrefix
				+ ", SNAPrefix=" + SNAPrefix + ", FSSNPrefix=" + FSSNPrefix
				+ ", ISSIMinLength=" + ISSIMinLength + ", ISSIMaxLength="
				+ ISSIMaxLength + ", PABXMinLength=" + PABXMinLength
				+ ", PABXMaxLength=" + PABXMaxLength + ", PSTNMinLength="
				+ PSTNMinLength + ", PSTNMaxLength=" + PSTNMaxLength
				+ ", FullRUNMinLength=" + FullRUNMinLength
				+ ", FullRUNMaxLength=" + FullRUNMaxLength
				+ ", ShortRUNMinLength=" + ShortRUNMinLength
				+ ", ShortRUNMaxLength=" + ShortRUNMaxLength + ", SNAMinLength="
				+ SNAMinLength + ", SNAMaxLength=" + SNAMaxLength
				+ ", FSSNMinLength=" + FSSNMinLength + ", FSSNMaxLength="
				+ FSSNMaxLength + ", ISSIPrefixString=" + ISSIPrefixString
				+ ", PABXPrefixString=" + PABXPrefixString
				+ ", PSTNPrefixString=" + PSTNPrefixString
				+ ", FullRUNPrefixString=" + FullRUNPrefixString
				+ ", ShortRUNPrefixString=" + ShortRUNPrefixString
				+ ", SNAPrefixString=" + SNAPrefixString + ", FSSNPrefixString="
				+ FSSNPrefixString + ", FSSNBaseAddress=" + FSSNBaseAddress
				+ "]";
	}

}
