/*
 * Pairs a zone with one of its channels: zone and channel numbers, channel type and index, plus
 * both aliases. The Parcel form is four ints followed by the zone alias and then the channel
 * alias, and the protected Parcel constructor reads them back in that order through CREATOR.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsCZoneChannelInfo implements Parcelable {
    public final static int INVALID = -1; 
    public int zoneNum;
    public int channelNum;
    public int channelType;
    public int channelIndex;
    public String zoneAlias;
    public String channelAlias;

    /**
     * This constructor is protected, so a subclass may read further fields after these six.
     */
    protected DSEnsCZoneChannelInfo(Parcel in) {
        zoneNum = in.readInt();
        channelNum = in.readInt();
        channelType = in.readInt();
        channelIndex = in.readInt();
        zoneAlias = in.readString();
        channelAlias = in.readString();
    }

    /**
     * This is the only public constructor, so each instance built in code sets all six fields; the
     * parameters follow the Parcel order.
     */
    public DSEnsCZoneChannelInfo(int zoneNum, int channelNum, int channelType,int channelIndex, String zoneAlias, String channelAlias){
        this.zoneNum = zoneNum;
        this.channelNum = channelNum;
        this.channelType = channelType;
        this.channelIndex = channelIndex;
        this.zoneAlias = zoneAlias;
        this.channelAlias = channelAlias;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneNum);
        dest.writeInt(channelNum);
        dest.writeInt(channelType);
        dest.writeInt(channelIndex);
        dest.writeString(zoneAlias);
        dest.writeString(channelAlias);
    }

    public static final Creator<DSEnsCZoneChannelInfo> CREATOR = new Creator<DSEnsCZoneChannelInfo>() {
        @Override
        public DSEnsCZoneChannelInfo createFromParcel(Parcel in) {
            return new DSEnsCZoneChannelInfo(in);
        }

        @Override
        public DSEnsCZoneChannelInfo[] newArray(int size) {
            return new DSEnsCZoneChannelInfo[size];
        }
    };
}
