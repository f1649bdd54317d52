package com.galsafen.imlibrary.function.mediapicker;

import android.database.Cursor;
import android.provider.MediaStore;

import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.galsafen.imlibrary.function.picker.activity.BasePickActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture/video picker. Extras: select_mode (100 pictures, 101 pictures and videos, 102 videos),
 * max_select_size (bytes per file), max_select_count. Returns RESULT_OK with "select_result", an
 * ArrayList of Media.
 */
public class PickerActivity extends BasePickActivity<Media> {
    public static final String SELECT_MODE = "select_mode";
    public static final String MAX_SELECT_SIZE = "max_select_size";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECT_RESULT = "select_result";
    public static final int PICKER_IMAGE = 100;
    public static final int PICKER_IMAGE_VIDEO = 101;
    public static final int PICKER_VIDEO = 102;
    private static final long DEFAULT_MAX_SIZE = 188743680L;

    @Override
    protected List<Media> query() {
        int mode = getIntent().getIntExtra(SELECT_MODE, PICKER_IMAGE_VIDEO);
        long maxSize = getMaxSize();
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        Cursor c;
        if (mode == PICKER_IMAGE) {
            c = queryFiles(MediaStore.Files.getContentUri("external"), type + "=?", new String[]{image});
        } else if (mode == PICKER_VIDEO) {
            c = queryFiles(MediaStore.Files.getContentUri("external"), type + "=?", new String[]{video});
        } else {
            c = queryFiles(MediaStore.Files.getContentUri("external"), type + "=? OR " + type + "=?",
                    new String[]{image, video});
        }
        List<Media> list = new ArrayList<>();
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                String path = c.getString(1);
                long size = c.getLong(3);
                if (path == null || size > maxSize) {
                    continue;
                }
                String name = c.getString(2);
                list.add(new Media(path, name != null ? name : path.substring(path.lastIndexOf('/') + 1),
                        c.getLong(4) * 1000, c.getInt(5), size, c.getInt(0)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Callers pass the limit as a long or as an int.
     */
    private long getMaxSize() {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(MAX_SELECT_SIZE);
        return value instanceof Number ? ((Number) value).longValue() : DEFAULT_MAX_SIZE;
    }

    @Override
    protected String getResultKey() {
        return SELECT_RESULT;
    }

    @Override
    protected int getMaxCount() {
        return getIntent().getIntExtra(MAX_SELECT_COUNT, 40);
    }

    @Override
    protected String getPickTitle() {
        int mode = getIntent().getIntExtra(SELECT_MODE, PICKER_IMAGE_VIDEO);
        return mode == PICKER_IMAGE ? "选择图片" : mode == PICKER_VIDEO ? "选择视频" : "选择图片和视频";
    }

    @Override
    protected String getName(Media item) {
        return (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? "[视频] " : "[图片] ") + item.name;
    }

    @Override
    protected long getSize(Media item) {
        return item.size;
    }
}
