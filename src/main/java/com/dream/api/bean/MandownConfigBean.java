/*
 * Holds four int settings: pre-alert time, enter delay, exit delay and tilt angle. It has Parcel
 * read and write methods and a CREATOR in the same style as the Parcelable beans, but the class
 * does not implement Parcelable. These are therefore plain methods that callers invoke themselves.
 * The Parcel constructor reads the four ints in the same order writeToParcel writes them.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MandownConfigBean {
    public static final String  TAG ="MandownConfig";
    public int preAlertTime;//预警时间
    public int enterDelayTime;//进入延时时间

    public int exitDelayTime;//退出延时时间
    public int tiltAngle;//倾斜角度
    /**
     * Not an interface method here, since the class implements none; it always returns 0.
     */
    public int describeContents() {
        return 0;
    }


    public MandownConfigBean() {

    }

    public MandownConfigBean(int preAlertTime, int enterDelayTime, int exitDelayTime, int tiltAngle) {
        this.preAlertTime = preAlertTime;
        this.enterDelayTime = enterDelayTime;
        this.exitDelayTime = exitDelayTime;
        this.tiltAngle = tiltAngle;
    }

    /**
     * Reads preAlertTime, enterDelayTime, exitDelayTime and tiltAngle in that order, matching
     * writeToParcel.
     */
    public MandownConfigBean(Parcel parcel) {
        preAlertTime = parcel.readInt();
        enterDelayTime = parcel.readInt();
        exitDelayTime = parcel.readInt();
        tiltAngle = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(preAlertTime);
        parcel.writeInt(enterDelayTime);
        parcel.writeInt(exitDelayTime);
        parcel.writeInt(tiltAngle);
    }


    /**
     * createFromParcel delegates to the Parcel constructor above, and newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<MandownConfigBean> CREATOR = new Parcelable.Creator<MandownConfigBean>() {

        public MandownConfigBean createFromParcel(Parcel parcel) {
            return new MandownConfigBean(parcel);

        }

        public MandownConfigBean[] newArray(int size) {
            return new MandownConfigBean[size];
        }

    };

    /**
     * Lists enterDelayTime before preAlertTime, which differs from the field and parcel order.
     */
    @Override
    public String toString() {
        return "MandownConfig [enterDelayTime=" + enterDelayTime + ", preAlertTime=" + preAlertTime
                + ", exitDelayTime=" + exitDelayTime + ", tiltAngle=" + tiltAngle + "]";
    }

}
