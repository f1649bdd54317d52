/*
 * Exposes the keys of a title-to-code map as the item titles of an action sheet and, as the
 * sheet's item listener, maps a tapped index back to its title and code. The activity is held
 * weakly, so a tap that arrives after it has been collected does nothing.
 */
package com.galsafen.imlibrary.bean;

import android.app.Activity;

import com.galsafen.imlibrary.widget.UIActionSheetView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemActions implements UIActionSheetView.OnSheetItemListener {
    public final static String recorderVideo = "拍摄视频";
    public final static String takePhoto = "拍摄照片";
    private List<String> list;
    private WeakReference<Activity> mActivity;

    public String getmImagePath() {
        return mImagePath;
    }

    private String mImagePath;

    private HashMap<String, Integer> map;
    public ItemActions(Activity mActivity, HashMap<String, Integer> map) {
        this.mActivity = new WeakReference<>(mActivity);
        this.map = map;

        // Built once, and onClick indexes into this same list, so the sheet must show exactly this
        // list. Its order is the HashMap's key order, not the order the entries were put in.
        list = new ArrayList<>(map.keySet());
    }

    public List<String> getItemTittles() {
        return list;
    }

    @Override
    public void onClick(int which) {
        String dataItem = list.get(which);
        Activity activity = mActivity.get();
        final int actions = map.get(dataItem);
        if (activity == null) {
            return;
        }
        switch (dataItem) {
            case recorderVideo:

                break;
            case takePhoto:

                break;
        }

    }
}
