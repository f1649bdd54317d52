/*
 * Binds an image-message row. The entity's content is loaded as a rounded image through
 * GlideManger for both directions. For outgoing messages, a progress bar shows while upload
 * progress is below 100, or an error icon when the upload failed. Clicking the image posts a
 * ClickImageEvent under "clickImage". Clicking the error icon clears the error flag and posts a
 * ClickErrorEvent under "clickErrorImage". A static URL list is appended by addImageMessage and
 * emptied by clearCache, and inject stores the adapter.
 */
package com.galsafen.imlibrary.core.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.bean.event.ClickImageEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.util.GlideManger;
import com.galsafen.imlibrary.widget.CustomProgressView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ImageViewHolder extends BasicViewHolder {

    private static ImageViewHolder imageViewHolder;

    /**
     * URLs shared by all rows; appended by addImageMessage and emptied by clearCache.
     */
    private static List<String> list = new ArrayList<>();

    private BaseQuickAdapter adapter;

    private static final String TAG = "ImageViewHolder";

    public static ImageViewHolder getInstance() {
        if (imageViewHolder == null) {
            synchronized (ImageViewHolder.class) {
                if (imageViewHolder == null)
                    imageViewHolder = new ImageViewHolder();
            }
        }

        return imageViewHolder;
    }

    /**
     * Returns this so a call can chain, as in getInstance().inject(adapter).
     */
    public ImageViewHolder inject(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        ImageView imageView = helper.getView(R.id.message_item_img_image);
        imageView.setOnClickListener(v -> {
            // The event carries the clicked view along with the content URL.
            ClickImageEvent event = new ClickImageEvent(imageView, entity.getContent());
            EventBus.getDefault().post(event, "clickImage");
        });

        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView errorImg = helper.getView(R.id.iv_send_error);

            if (errorImg != null) {
                errorImg.setOnClickListener(v -> {
                    entity.setUpLoadError(false);

                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");
                });
            }
        }
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        //发送消息进度条
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            CustomProgressView bar = helper.getView(R.id.message_item_progress);
            int progress = entity.getProgress();
            // Progress in [0,100) means the upload is in flight and the bar shows the value. 100
            // or a negative value hides the bar.
            if (progress >= 0 && progress < 100) {
                bar.setVisibility(View.VISIBLE);
                bar.setProgress(entity.getProgress());
            } else {
                bar.setVisibility(View.GONE);
            }

            ImageView errorView = helper.getView(R.id.iv_send_error);
            // The error state wins over progress, so the bar is hidden even when progress is still
            // under 100.
            if (entity.isUpLoadError()) {
                bar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }

        Log.e("image", "initData: ==" + entity.getContent());
        GlideManger.loadRoundImg(entity.getContent(), helper.getView(R.id.message_item_img_image), 5);
    }

    public static void addImageMessage(String url) {
        list.add(url);
    }

    public static void clearCache() {
        list.clear();
    }
}
