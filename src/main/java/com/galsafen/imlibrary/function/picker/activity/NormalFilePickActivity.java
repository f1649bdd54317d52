package com.galsafen.imlibrary.function.picker.activity;

import android.provider.MediaStore;

import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks documents and other non-media files; "Suffix" limits the extensions (empty = any).
 * Result "ResultPickFILE" (NormalFile list).
 */
public class NormalFilePickActivity extends FilePickActivity<NormalFile> {

    @Override
    protected List<NormalFile> query() {
        return queryType(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
    }

    @Override
    protected boolean accept(String name) {
        ArrayList<String> suffix = getIntent().getStringArrayListExtra("Suffix");
        if (suffix == null || suffix.isEmpty()) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : suffix) {
            if (lower.endsWith("." + s.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected NormalFile create(long id, String name, String path, long size, long date) {
        return new NormalFile(id, name, path, size, date);
    }

    @Override
    protected String getResultKey() {
        return "ResultPickFILE";
    }

    @Override
    protected String getPickTitle() {
        return "选择文件";
    }
}
