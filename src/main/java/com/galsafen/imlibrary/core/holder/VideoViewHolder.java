/*
 * Binds a video-message row. The content is loaded into a rounded thumbnail through GlideManger.
 * For rows that are not incoming, a spinner and percentage show while upload progress is below
 * 100, or an error icon on failure. A row click opens the content URL full screen in
 * JCVideoPlayerStandard with an empty title. The error icon clears the upload error flag and posts
 * a ClickErrorEvent under "clickErrorImage". addVideoMessage and clearCache fill and empty a
 * static URL list.
 */
package com.galsafen.imlibrary.core.holder;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.util.GlideManger;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoViewHolder extends BasicViewHolder {

    private static VideoViewHolder videoViewHolder;

    /**
     * URLs shared by all rows; appended by addVideoMessage and emptied by clearCache.
     */
    private static List<String> list = new ArrayList<>();


    public static VideoViewHolder getInstance() {
        if (videoViewHolder == null) {
            synchronized (VideoViewHolder.class) {
                if (videoViewHolder == null)
                    videoViewHolder = new VideoViewHolder();
            }
        }
        return videoViewHolder;
    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.getView(R.id.relativeLayout)
                .setOnClickListener(v -> JCVideoPlayerStandard.startFullscreen(v.getContext(), JCVideoPlayerStandard.class, entity.getContent(), ""));

        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView errorview = helper.getView(R.id.iv_send_error);
            if (errorview != null) {
                errorview.setOnClickListener(v -> {
                    entity.setUpLoadError(false);
                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");
                });


            }
        }
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        GlideManger.loadRoundImg(entity.getContent(), helper.getView(R.id.message_item_img_image), 5);
        MsgDirectionEnum direct = entity.getDirect();

        // Any direction other than In takes the outgoing path here, while the other binders test
        // for Out.
        if (direct != MsgDirectionEnum.In) {

            RelativeLayout layout = helper.getView(R.id.rl_video_progress_container);
            ImageView errorImage = helper.getView(R.id.iv_send_error);

            ImageView progress = layout.findViewById(R.id.iv_video_loading);
            Animatable animatable = (Animatable) progress.getDrawable();

            // Progress 42 starts the spinner if needed and shows "42%". 100 or a negative value
            // stops it and hides the whole container.
            if (entity.getProgress() >= 0 && entity.getProgress() < 100) {
                if (!animatable.isRunning()) {
                    animatable.start();
                }
                layout.setVisibility(View.VISIBLE);
                TextView textView = helper.getView(R.id.message_item_thumb_progress_text);
                textView.setText(entity.getProgress() + "%");
                errorImage.setVisibility(View.GONE);

            } else {

                if (animatable.isRunning()) {
                    animatable.stop();
                }
                layout.setVisibility(View.GONE);
                errorImage.setVisibility(View.GONE);
            }

            // An upload error overrides progress: the error icon is shown and the progress
            // container hidden.
            if (entity.isUpLoadError()) {

                errorImage.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }
        }
    }


    public static void addVideoMessage(String url) {
        list.add(url);
    }

    public static void clearCache() {
        list.clear();
    }
}
