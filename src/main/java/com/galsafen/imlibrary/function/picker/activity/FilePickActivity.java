package com.galsafen.imlibrary.function.picker.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import com.galsafen.imlibrary.function.picker.filter.entity.BaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker over MediaStore.Files rows of one media type. Extras: "MaxNumber" (default 9).
 */
abstract class FilePickActivity<T extends BaseFile> extends BasePickActivity<T> {

    @Override
    protected int getMaxCount() {
        return getIntent().getIntExtra("MaxNumber", 9);
    }

    @Override
    protected String getName(T item) {
        return item.getName();
    }

    @Override
    protected long getSize(T item) {
        return item.getSize();
    }

    /**
     * Files of that media type whose name passes accept().
     */
    protected List<T> queryType(int mediaType) {
        List<T> list = new ArrayList<>();
        Cursor c = queryFiles(MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?", new String[]{String.valueOf(mediaType)});
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                String path = c.getString(1);
                String name = c.getString(2);
                if (path == null || new File(path).isDirectory()) {
                    continue;
                }
                if (name == null) {
                    name = path.substring(path.lastIndexOf('/') + 1);
                }
                if (accept(name)) {
                    list.add(create(c.getLong(0), name, path, c.getLong(3), c.getLong(4) * 1000));
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    protected boolean accept(String name) {
        return true;
    }

    protected abstract T create(long id, String name, String path, long size, long date);
}
