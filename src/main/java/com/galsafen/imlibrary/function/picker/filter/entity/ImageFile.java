package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

/**
 * A picked picture.
 */
public class ImageFile extends BaseFile {

    public ImageFile(long id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    private ImageFile(Parcel in) {
        super(in);
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
