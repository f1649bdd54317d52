/*
 * Describes one channel by alias, index and type and carries it through an Android Parcel.
 * writeToParcel emits the alias string and then the two ints, and the protected Parcel constructor
 * reads them back in that order through CREATOR.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsCChannelInfo implements Parcelable {
    public String channelAlias;
    public int channelIndex;
    public int channelType;


    /**
     * This constructor is protected rather than private, so a subclass can extend the Parcel
     * layout by reading its own fields after these three.
     */
    protected DSEnsCChannelInfo(Parcel in) {
        channelAlias = in.readString();
        channelIndex = in.readInt();
        channelType = in.readInt();
    }


    public DSEnsCChannelInfo(String channelAlias, int channelIndex, int channelType) {
        this.channelAlias = channelAlias;
        this.channelIndex = channelIndex;
        this.channelType = channelType;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelAlias);
        dest.writeInt(channelIndex);
        dest.writeInt(channelType);
    }


    public static final Creator<DSEnsCChannelInfo> CREATOR = new Creator<DSEnsCChannelInfo>() {
        @Override
        public DSEnsCChannelInfo createFromParcel(Parcel in) {
            return new DSEnsCChannelInfo(in);
        }


        @Override
        public DSEnsCChannelInfo[] newArray(int size) {
            return new DSEnsCChannelInfo[size];
        }
    };

    /**
     * This still overrides Object.toString even though it has no annotation.
     */
    public String toString(){
        return "channelAlias: " + channelAlias + " channelIndex: " + channelIndex + " channelType: "+channelType;
    }
}
