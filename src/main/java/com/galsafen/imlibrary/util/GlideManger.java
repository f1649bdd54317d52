package com.galsafen.imlibrary.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts of the chat list.
 */
public class GlideManger {

    /**
     * Loads url centre-cropped with corners rounded by radius dp.
     */
    public static void loadRoundImg(String url, ImageView imageView, float radius) {
        int px = Math.max(1, ScreenUtil.dip2px(radius));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .into(imageView);
    }
}
