// Stand-in for ImageWatcher (com.github.ielse.imagewatcher), which no registry serves: only the members this app calls.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/** Opens an ImageWatcher over an activity and closes it on back. */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        if (activity == null) throw new NullPointerException("activity is null");
        if (loader == null) throw new NullPointerException("loader is null");
        return new ImageWatcherHelper(activity, loader);
    }

    /** Shows the urls, starting at the one whose view i was tapped in the group. */
    public ImageWatcher show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int position = imageGroupList == null ? 0 : Math.max(0, imageGroupList.indexOfValue(i));
        if (imageGroupList != null && position < imageGroupList.size()) position = imageGroupList.keyAt(position);
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
        }
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        watcher.show(urlList, position);
        return watcher;
    }

    /** Closes the viewer when it is open; returns whether it was. */
    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }
}
