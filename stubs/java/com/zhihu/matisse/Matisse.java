// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: only the members this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Media picking through the system picker: from(activity).choose(types)...forResult(code) opens
 * it for the chosen types; obtainResult reads the picked uris back, obtainPathResult their paths.
 */
public final class Matisse {
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this, types);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The picked files' paths, one for each of obtainResult's uris. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) paths.add(uri.getPath());
        return paths;
    }

    /** The picker options; forResult starts it. */
    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> types;
        private int maxSelectable = 1;

        SelectionCreator(Matisse matisse, Set<MimeType> types) {
            this.matisse = matisse;
            this.types = types;
        }

        public SelectionCreator countable(boolean countable) { return this; }

        public SelectionCreator maxSelectable(int max) {
            this.maxSelectable = max;
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

        public SelectionCreator imageEngine(ImageEngine engine) { return this; }

        public SelectionCreator showSingleMediaType(boolean single) { return this; }

        @SuppressWarnings("deprecation")
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            boolean video = !types.isEmpty() && types.iterator().next().toString().startsWith("video/");
            intent.setType(video ? "video/*" : "image/*");
            String[] mimes = new String[types.size()];
            int i = 0;
            for (MimeType t : types) mimes[i++] = t.toString();
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else if (matisse.activity != null) {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
