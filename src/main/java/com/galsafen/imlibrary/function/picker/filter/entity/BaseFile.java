package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file picked from the media store: id, name, path, size in bytes and date added (ms).
 */
public abstract class BaseFile implements Parcelable {
    private long id;
    private String name;
    private String path;
    private long size;
    private long date;

    protected BaseFile(long id, String name, String path, long size, long date) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    protected BaseFile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }
}
