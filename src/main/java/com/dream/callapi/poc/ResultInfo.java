package com.dream.callapi.poc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the call service to "may a POC call start/be accepted": allowed or not, and the
 * number of the call that already holds the radio.
 */
public class ResultInfo implements Parcelable {

    private boolean allowed;
    private String existCallNum;

    public ResultInfo(boolean allowed, String existCallNum) {
        this.allowed = allowed;
        this.existCallNum = existCallNum;
    }

    protected ResultInfo(Parcel in) {
        allowed = in.readInt() == 1;
        existCallNum = in.readString();
    }

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel in) {
            return new ResultInfo(in);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getExistCallNum() {
        return existCallNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(allowed ? 1 : 0);
        dest.writeString(existCallNum);
    }

    @Override
    public String toString() {
        return "ResultInfo{allowed=" + allowed + ", existCallNum=" + existCallNum + "}";
    }
}
