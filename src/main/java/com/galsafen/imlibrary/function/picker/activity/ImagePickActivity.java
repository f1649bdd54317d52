package com.galsafen.imlibrary.function.picker.activity;

import android.provider.MediaStore;

import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile;

import java.util.List;

/**
 * Picks pictures; result "ResultPickImage" (ImageFile list). "IsNeedCamera" is not offered here.
 */
public class ImagePickActivity extends FilePickActivity<ImageFile> {

    @Override
    protected List<ImageFile> query() {
        return queryType(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
    }

    @Override
    protected ImageFile create(long id, String name, String path, long size, long date) {
        return new ImageFile(id, name, path, size, date);
    }

    @Override
    protected String getResultKey() {
        return "ResultPickImage";
    }

    @Override
    protected String getPickTitle() {
        return "选择图片";
    }
}
