/*
 * Holds a three-int send report and moves it across a Parcel. writeToParcel writes sdsReport,
 * sdsInstance and localDeliverStatus in that order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DuTftsbTSendReport implements Parcelable {

    public int sdsReport, sdsInstance, localDeliverStatus;

    public DuTftsbTSendReport(int sdsReport, int sdsInstance, int localDeliverStatus) {
        this.sdsReport = sdsReport;
        this.sdsInstance = sdsInstance;
        this.localDeliverStatus = localDeliverStatus;
    }

    /**
     * The read order must mirror writeToParcel. All three values are ints, so swapping two lines
     * would exchange their values without any error.
     */
    private DuTftsbTSendReport(Parcel in) {
        sdsReport = in.readInt();
        sdsInstance = in.readInt();
        localDeliverStatus = in.readInt();
    }

    public static final Creator<DuTftsbTSendReport> CREATOR = new Creator<DuTftsbTSendReport>() {
        @Override
        public DuTftsbTSendReport createFromParcel(Parcel in) {
            return new DuTftsbTSendReport(in);
        }

        @Override
        public DuTftsbTSendReport[] newArray(int size) {
            return new DuTftsbTSendReport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sdsReport);
        parcel.writeInt(sdsInstance);
        parcel.writeInt(localDeliverStatus);
    }

    @Override
    public String toString() {
        return "DuTftsbTSendReport{" +
                "sdsReport=" + sdsReport +
                ", sdsInstance=" + sdsInstance +
                ", localDeliverStatus=" + localDeliverStatus +
                '}';
    }
}
