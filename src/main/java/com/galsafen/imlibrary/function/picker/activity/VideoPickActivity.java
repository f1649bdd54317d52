package com.galsafen.imlibrary.function.picker.activity;

import android.provider.MediaStore;

import com.galsafen.imlibrary.function.picker.filter.entity.VideoFile;

import java.util.List;

/**
 * Picks videos; result "ResultPickVideo" (VideoFile list). "IsNeedCamera" is not offered here.
 */
public class VideoPickActivity extends FilePickActivity<VideoFile> {

    @Override
    protected List<VideoFile> query() {
        return queryType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }

    @Override
    protected VideoFile create(long id, String name, String path, long size, long date) {
        return new VideoFile(id, name, path, size, date);
    }

    @Override
    protected String getResultKey() {
        return "ResultPickVideo";
    }

    @Override
    protected String getPickTitle() {
        return "选择视频";
    }
}
