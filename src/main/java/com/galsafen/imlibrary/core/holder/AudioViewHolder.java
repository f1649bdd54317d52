/*
 * Binds a voice-message row. initData shows the duration and pads the duration text with a margin
 * that grows with the recording's length. For outgoing messages it also shows a spinner while
 * progress is below 100, or an error icon when the upload failed. setListener wires a row click
 * that plays the recording through MediaManager and runs the row's frame animation, and a retry
 * click on the error icon. One instance serves every row, so the last played adapter position and
 * every clicked animation live in static state, which clearCache resets.
 */
package com.galsafen.imlibrary.core.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.audiorecoder.manger.MediaManager;
import com.galsafen.imlibrary.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AudioViewHolder extends BasicViewHolder {

    /**
     * Shared instance handed out by getInstance and reused for every audio row.
     */
    private static AudioViewHolder audioViewHolder;

    private SpeechRecognizer mIat;

    /**
     * Adapter position of the row whose audio was last started, or -1 when none is playing. It is
     * reset by the completion callback and by clearCache.
     */
    private static int preVideoPos = -1;

    /**
     * Every row animation that has ever been clicked. A new click can then rewind and stop all of
     * them before one starts. The list is kept until clearCache.
     */
    private static List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();


    public static AudioViewHolder getInstance() {
        if (audioViewHolder == null) {

            synchronized (AudioViewHolder.class) {
                audioViewHolder = new AudioViewHolder();
            }
        }
        return audioViewHolder;
    }

    public void setmIatData(SpeechRecognizer mIat, Context context) {
        this.mIat = mIat;
    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {

        //语音点击
        helper.getView(R.id.relativeLayout).setOnClickListener(v -> {
            ImageView anim = helper.getView(R.id.message_item_audio_playing_animation);
            AnimationDrawable animationDrawable;
            animationDrawable = (AnimationDrawable) anim.getBackground();
            // Rewinding every known animation first means only the clicked row animates, even if
            // another row was playing.
            resetAnim(animationDrawable);
            // A click on the row that is already playing acts as stop. The player is released and
            // the animation goes back to frame 0 instead of restarting.
            if (preVideoPos == helper.getAdapterPosition() && MediaManager.isPlaying()) {
                MediaManager.release();
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);//回到第一张图片
                return;
            }

            // Record the position before playback, so a second click on the same row is caught by
            // the check above.
            preVideoPos = helper.getAdapterPosition();
            animationDrawable.start();
            // When playback completes, the callback stops the animation, shows frame 0 and clears
            // preVideoPos, so the next click on this row plays again.
            MediaManager.playSound(entity.getContent(), mp -> {
                //动画结束
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
                preVideoPos = -1;
            });
        });

        // Retry on outgoing rows clears the upload error flag and posts a ClickErrorEvent under
        // the "clickErrorImage" tag. The error icon may be absent from the layout, hence the null
        // check.
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView errorImage = helper.getView(R.id.iv_send_error);
            if (errorImage != null) {
                errorImage.setOnClickListener(v -> {
                    entity.setUpLoadError(false);
                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");
                });
            }

        }
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        //语音消息公共部分
        helper.setText(R.id.message_item_audio_duration, String.valueOf((int) entity.getSeconds()));
        // The duration label is the seconds cast to int, so 3.7 shows as 3. The margin is 20dp for
        // 0 to 2 s, 40dp above 2 up to 4, 60dp above 4 up to 6, and 80dp for anything longer or
        // negative. For example, 3.5 s gives 40dp.
        int vMinWidth = ScreenUtil.dip2px(80);

        if (entity.getSeconds() >= 0 && entity.getSeconds() <= 2) {
            vMinWidth = ScreenUtil.dip2px(20);
        } else if (entity.getSeconds() > 2 && entity.getSeconds() <= 4) {
            vMinWidth = ScreenUtil.dip2px(40);
        } else if (entity.getSeconds() > 4 && entity.getSeconds() <= 6) {
            vMinWidth = ScreenUtil.dip2px(60);
        }

        TextView textSecond = helper.getView(R.id.message_item_audio_duration);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textSecond.getLayoutParams();

        int progress = entity.getProgress();

        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView loadingImage = helper.getView(R.id.iv_audio_loading);
            Animatable animate = (Animatable) loadingImage.getDrawable();
            ImageView errorImage = helper.getView(R.id.iv_send_error);
            //发送的
            if (progress >= 0 && progress < 100) {
                // Progress in [0,100) means the upload is still running. Start the spinner only if
                // it is not already running, and hide the error icon.
                if (animate != null && !animate.isRunning()) {
                    animate.start();
                }
                loadingImage.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
            } else {

                if (animate.isRunning()) {
                    animate.stop();
                }
                loadingImage.setVisibility(View.GONE);
                errorImage.setVisibility(View.GONE);
            }

            // An upload error overrides the progress state: the spinner is hidden and the error
            // icon shown.
            if (entity.isUpLoadError()) {
                loadingImage.setVisibility(View.GONE);
                errorImage.setVisibility(View.VISIBLE);
            }
            // Outgoing rows put the margin on the right of the duration text; incoming rows put it
            // on the left.
            params.rightMargin = vMinWidth;
        } else {
            params.leftMargin = vMinWidth;
        }

        // Reassigning the params makes the changed margin take effect.
        textSecond.setLayoutParams(params);

    }

    /**
     * Registers the clicked animation if it is new, then rewinds to frame 0 and stops every
     * registered one, including the one just added.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }

        for (AnimationDrawable ad : mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }

    /**
     * Stops every recorded animation, forgets them and clears the playing position. MediaManager
     * is not touched here.
     */
    public static void clearCache() {
        preVideoPos = -1;
        for (AnimationDrawable anim : mAnimationDrawables) {
            anim.stop();
        }
        mAnimationDrawables.clear();
    }
}
