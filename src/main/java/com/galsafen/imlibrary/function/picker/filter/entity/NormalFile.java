package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

/**
 * A picked document or other file.
 */
public class NormalFile extends BaseFile {

    public NormalFile(long id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    private NormalFile(Parcel in) {
        super(in);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
