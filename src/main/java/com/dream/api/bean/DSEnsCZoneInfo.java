/*
 * Describes a zone by alias, index and channel count, with -1 marking an unknown index or count.
 * The Parcel layout puts zoneId and ChannelSumOfZone first and zoneAlias last, which differs from
 * the order the fields are declared in. writeToParcel and the private Parcel constructor must
 * therefore be kept in step with each other rather than with the field list.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsCZoneInfo implements Parcelable {
    public String zoneAlias = "";
    public int zoneId = -1;// zone index
    public int ChannelSumOfZone = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public DSEnsCZoneInfo(String zoneAlias, int zoneId, int channelSumOfZone) {
        this.zoneAlias = zoneAlias;
        this.zoneId = zoneId;
        ChannelSumOfZone = channelSumOfZone;
    }

    private DSEnsCZoneInfo(Parcel in) {
        zoneId = in.readInt();
        ChannelSumOfZone = in.readInt();
        zoneAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneId);
        dest.writeInt(ChannelSumOfZone);
        dest.writeString(zoneAlias);
    }

    public static final Creator<DSEnsCZoneInfo> CREATOR = new Creator<DSEnsCZoneInfo>() {
        @Override
        public DSEnsCZoneInfo createFromParcel(Parcel source) {
            return new DSEnsCZoneInfo(source);
        }

        @Override
        public DSEnsCZoneInfo[] newArray(int size) {
            return new DSEnsCZoneInfo[size];
        }
    };

    public DSEnsCZoneInfo() {
    }

    /**
     * For callers that know the zone but not its channel count; the count is reset to -1.
     */
    public DSEnsCZoneInfo(int id, String alias) {
        zoneId = id;
        ChannelSumOfZone = -1;
        zoneAlias = alias;
    }

    @Override
    public String toString() {
        return "DSEnsCZoneInfo [zoneAlias=" + zoneAlias + ", zoneId=" + zoneId + ", ChannelSumOfZone=" + ChannelSumOfZone + "]";
    }
}
