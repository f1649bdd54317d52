/*
 * Holds a reminder time, a response time and an operation bitmask, and moves them across a Parcel
 * in that order. The Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence writeToParcel uses. The EVNET constants are single bits, and EVNET_MASK is their union.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoneWorkerConfig implements Parcelable {
    public static final String TAG = "LoneWorkerConfig";
    public int mReminderTime;
    public int mResponseTime;
    /**
     * EVNET_KEY is 1, EVNET_TOUCH is 2 and EVNET_POC is 4. For example, EVNET_KEY | EVNET_POC
     * gives 5, and ANDing any value with EVNET_MASK (7) keeps only these three bits.
     */
    public int mEffectiveOperate;
    public static final int EVNET_MASK = 0x7;
    public static final int EVNET_KEY = 1;
    public static final int EVNET_TOUCH = 1 << 1;
    public static final int EVNET_POC = 1 << 2;

    @Override
    public int describeContents() {
        return 0;
    }

    public LoneWorkerConfig() {
    }

    /**
     * Reads the three ints in the order writeToParcel writes them.
     */
    public LoneWorkerConfig(Parcel parcel) {
        mReminderTime = parcel.readInt();
        mResponseTime = parcel.readInt();
        mEffectiveOperate = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mReminderTime);
        parcel.writeInt(mResponseTime);
        parcel.writeInt(mEffectiveOperate);
    }

    /**
     * The parameter type is LoneWorkerConfig, so this overloads Object.equals rather than
     * overriding it. Calls made through an Object reference, such as those inside collections,
     * still use Object's identity comparison. A null argument gives false.
     */
    public boolean equals(LoneWorkerConfig obj) {
        if (obj == null)
            return false;
        return mReminderTime == obj.mReminderTime && mResponseTime == obj.mResponseTime && mEffectiveOperate == obj.mEffectiveOperate;
    }

    public static final Creator<LoneWorkerConfig> CREATOR = new Creator<LoneWorkerConfig>() {

        @Override
        public LoneWorkerConfig createFromParcel(Parcel parcel) {
            return new LoneWorkerConfig(parcel);

        }

        @Override
        public LoneWorkerConfig[] newArray(int size) {
            return new LoneWorkerConfig[size];
        }

    };

    @Override
    public String toString() {
        return "LoneWorkerConfig [mReminderTime=" + mReminderTime + ", mResponseTime=" + mResponseTime
                + ", mEffectiveOperate=" + mEffectiveOperate + "]";
    }
}
