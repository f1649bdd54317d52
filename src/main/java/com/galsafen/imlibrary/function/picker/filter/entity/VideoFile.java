package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

/**
 * A picked video.
 */
public class VideoFile extends BaseFile {

    public VideoFile(long id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    private VideoFile(Parcel in) {
        super(in);
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
