/*
 * Binds each MessageEntity to one of eight row layouts chosen by itemType: positive values use the
 * right-side layouts and negative values the left-side ones, with absolute values 1 to 4 for text,
 * image, audio and video. convert first fills the shared parts (time header, two-character avatar
 * text, send-error icon or nickname), then the type-specific views, and hands each row's click to
 * MessageClickListener. Audio playback state is kept here in audioPlayer, preVideoPos and
 * mAnimationDrawables, which EditMsgActivity.itemClick reads and writes; release frees the player
 * and the drawables.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.util.GlideManger
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import kotlin.math.absoluteValue

class EditMsgAdapter(val activity: EditMsgActivity) :
    BaseMultiItemQuickAdapter<MessageEntity, BaseViewHolder>() {

    /**
     * Filled by EditMsgActivity.itemClick; on each audio tap, every entry is reset to frame 0 and
     * stopped.
     */
    val mAnimationDrawables = mutableListOf<AnimationDrawable>()

    // 正在播放的视频位置
    var preVideoPos = -1


    // 创建语音控制器
    val audioPlayer: ExoPlayerHelperForAdapter by lazy {
        // Created on first use; release also triggers creation if nothing was ever played.
        ExoPlayerHelperForAdapter(
            context,
            this
        )
    }

    init {
        addItemType(1, R.layout.layout_message_text_right)
        addItemType(2, R.layout.layout_message_img_right)
        addItemType(3, R.layout.layout_message_audio_right)
        addItemType(4, R.layout.layout_message_video_right)
        addItemType(-1, R.layout.layout_message_text_left)
        addItemType(-2, R.layout.layout_message_img_left)
        addItemType(-3, R.layout.layout_message_audio_left)
        addItemType(-4, R.layout.layout_message_video_left)
    }

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        // The position is needed to compare this item's time with the item above it.
        val pos = helper.adapterPosition
        computationDate(pos, helper, item) // 处理时间
        helper.setText(
            R.id.message_item_text_icon_text,
            getIconString(item.sendName)
        ) // 设置icon文字，头像

        if (item.isSend) {
            // Own messages show the error icon for any status other than SUCCESS.
            helper.setVisible(R.id.iv_send_error, item.status != MsgStatusEnum.SUCCESS)
        } else {
            helper.setText(R.id.message_item_text_nick, item.sendName)
        }
        when (item.itemType.absoluteValue) {
            1 -> {
                helper.setText(R.id.message_item_text_text, item.content)
            }
            2 -> {

                // Corners are rounded by 5dp converted to pixels; the same placeholder covers both
                // loading and failure.
                Glide.with(context).load(IMSConfig.getUploadFormatUrl(item.content))
                    .optionalTransform(RoundedCorners(EasyDimension.withDIP(5f).toPX().toInt()))
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(helper.getView<ImageView>(R.id.message_item_img_image))
            }
            3 -> {
                helper.setText(R.id.message_item_audio_duration, "语音")
                // The 30dp margin goes on the right for own messages and on the left for the other
                // side's.
                val rightMargin = EasyDimension.withDIP(30f).toPX().toInt()
                val params = helper.getView<View>(R.id.message_item_audio_duration).layoutParams as? RelativeLayout.LayoutParams
                if (item.isSend) {
                    params?.rightMargin = rightMargin
                } else {
                    params?.leftMargin = rightMargin
                }
                helper.getView<View>(R.id.message_item_audio_duration).layoutParams = params


                if (item.isSend) {
                    helper.setGone(R.id.iv_audio_loading, true)
                }
            }
            4 -> {
                // Video rows always hide the time header, overriding whatever computationDate
                // chose above.
                helper.setGone(R.id.tv_item_time,true)


                GlideManger.loadRoundImg(IMSConfig.getUploadFormatUrl(item.content),
                    helper.getView<ImageView>(R.id.message_item_img_image), 5f)

            }
        }

        // A new listener is set on every bind, so it always holds the item and holder of the
        // current bind.
        helper.getView<View>(R.id.relativeLayout).setOnClickListener(
            MessageClickListener(
                this,
                item,
                helper
            )
        )

    }

    /**
     * Takes the first two characters after trimming, for example "  ab cd " gives "ab". A
     * one-character name is kept whole, and a blank name gives an empty string.
     */
    private fun getIconString(accountName: String): String {
        return accountName.trim().let {
            if (it.length >= 2) it.substring(0, 2) else it
        }
    }

    /**
     * The time shows on the first row, and otherwise only when more than 180000 ms have passed
     * since the row above. For example, 10:00:00 followed by 10:03:01 is 181000 ms, so the time is
     * shown, while exactly three minutes or a negative gap hides it.
     */
    private fun computationDate(pos: Int, helper: BaseViewHolder, item: MessageEntity) {
        if (pos - 1 < 0) {
            // 第一条数据，直接显示时间
            helper.setVisible(R.id.tv_item_time, true)
            helper.setText(R.id.tv_item_time, item.sendTime)
        } else {
            val last = getItem(pos - 1)
            // 上一条消息与这一条消息，相差大于三分钟，显示时间
            if (item.sendTimeStamp - last.sendTimeStamp > 3 * 60 * 1000) {
                helper.setVisible(R.id.tv_item_time, true)
                helper.setText(R.id.tv_item_time, item.sendTime)
            } else {
                helper.setGone(R.id.tv_item_time, true)
            }

        }
    }


    /**
     * Called from EditMsgActivity.onDestroy.
     */
    fun release() {
        audioPlayer.release()
        mAnimationDrawables.clear()
    }

}
