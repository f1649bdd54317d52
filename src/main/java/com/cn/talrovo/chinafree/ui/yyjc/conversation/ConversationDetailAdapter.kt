/*
 * Renders chat messages as rows, choosing one of twelve layouts by item type: positive types use
 * the _right layouts and negative types the matching _left ones. Each bind runs in a fixed order.
 * It first decides whether to show the timestamp header by comparing the row with the previous
 * entry in data. It then fills in the avatar text and the send status or nickname. Next it
 * branches on the absolute type to bind text, image, audio, video, file or location content. Last,
 * it attaches a fresh ItemClickListener. The audio player is created lazily and is released, along
 * with the drawable list, in release().
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.util.GlideManger
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.entity.NewMessageEntity
import java.util.Locale
import kotlin.math.abs

/**
 * 会话适配器
 */
class ConversationDetailAdapter(val fragment: ConversationDetailFragment) :
    BaseMultiItemQuickAdapter<NewMessageEntity, BaseViewHolder>(null) {

    val mAnimationDrawables = mutableListOf<AnimationDrawable>()

    // 记录上次播放视频的位置
    var preVideoPos: Int = -1

    /**
     * Built on first access by invoking AudioPlayerProvider with this adapter, so no player exists
     * until something reads this property.
     */
    val audioPlayer: ExoPlayerHelperForAdapter by lazy(AudioPlayerProvider(this))

    init {
        addItemType(1, R.layout.layout_message_text_right)
        addItemType(2, R.layout.layout_message_img_right)
        addItemType(3, R.layout.layout_message_audio_right)
        addItemType(4, R.layout.layout_message_video_right)
        addItemType(5, R.layout.layout_message_file_right)
        addItemType(6, R.layout.layout_message_location_right)

        addItemType(-1, R.layout.layout_message_text_left)
        addItemType(-2, R.layout.layout_message_img_left)
        addItemType(-3, R.layout.layout_message_audio_left)
        addItemType(-4, R.layout.layout_message_video_left)
        addItemType(-5, R.layout.layout_message_file_left)
        addItemType(-6, R.layout.layout_message_location_left)

    }

    override fun convert(helper: BaseViewHolder, item: NewMessageEntity) {
        // The header must be decided before the type branch, because the video branch below hides
        // it again. If adapterPosition is -1, the previous index becomes -2 and the header is
        // shown.
        computationDate(helper.adapterPosition, helper, item)
        helper.setText(R.id.message_item_text_icon_text, getIconString(item.fromName))
        if (item.isSend) {
            // 发送的消息显示发送状态
            helper.setVisible(R.id.iv_send_error, item.status != MsgStatusEnum.SUCCESS)
        } else {
            helper.setText(R.id.message_item_text_nick, item.fromName)
        }
        // The sign only selects the left or right layout, so for example 3 and -3 both bind as
        // audio here.
        when (abs(item.itemType)) {
            1 -> {
                helper.setText(R.id.message_item_text_text, item.content)
            }

            2 -> {
                Glide.with(context)
                    .load(IMSConfig.getUploadFormatUrl(item.content))
                    .apply {
                        // The 5 dip corner radius is converted to pixels for the current screen
                        // density.
                        optionalTransform(RoundedCorners(EasyDimension.withDIP(5f).toPX().toInt()))
                        placeholder(R.drawable.img_placeholder)
                        error(R.drawable.img_placeholder)
                    }
                    .into(helper.getView<ImageView>(R.id.message_item_img_image))
            }

            4 -> {
                // This runs after computationDate, so video rows never show the time header, even
                // when the gap rule turned it on.
                helper.setGone(R.id.tv_item_time, true)

                GlideManger.loadRoundImg(IMSConfig.getUploadFormatUrl(item.content), helper.getView(R.id.message_item_img_image), 5f)
            }

            3 -> {
                helper.setText(R.id.message_item_audio_duration, "语音")
                // The 30 dip gap goes on the right for sent audio and on the left for received
                // audio. If the parent's params are not RelativeLayout params, the cast yields
                // null and no margin is set.
                val margin = EasyDimension.withDIP(30f).toPX().toInt()
                val layoutParams = helper.getView<View>(R.id.message_item_audio_duration).layoutParams as? RelativeLayout.LayoutParams
                if (item.isSend) {
                    layoutParams?.rightMargin = margin
                } else {
                    layoutParams?.leftMargin = margin
                }
                // Reassigning the params is what makes the view lay out again with the changed
                // margin.
                helper.getView<View>(R.id.message_item_audio_duration).layoutParams = layoutParams

                if (item.isSend) {
                    // Only sent audio rows touch the loading indicator. Received rows leave it as
                    // their layout defines it.
                    helper.setGone(R.id.iv_audio_loading, true)
                }
            }

            5 -> {
                var fileName = item.content
                helper.setText(R.id.message_item_file_title, fileName)
                // If there is no dot, lastIndexOf gives -1 and the index becomes 0, so the whole
                // name is used. For example, "report.docx" gives "docx", then "DOCX", then
                // ic_word, while "README" gives "README" and stays ic_file. "PPTX" matches no case
                // and keeps the generic icon.
                val indexOf = fileName.lastIndexOf(".") + 1
                val substring = fileName.substring(indexOf)
                val toUpperCase = substring.uppercase(Locale.getDefault())
                var icon = R.drawable.ic_file
                when (toUpperCase) {
                    "DOC", "DOCX" -> {
                        icon = R.drawable.ic_word
                    }
                    "XLS", "XLSX" -> {
                        icon = R.drawable.ic_excel
                    }
                    "PPT" -> {
                        icon = R.drawable.ic_ppt
                    }
                    "PDF" -> {
                        icon = R.drawable.ic_pdf
                    }
                }
                Glide.with(context)
                    .load(icon)
                    .into(helper.getView<ImageView>(R.id.message_item_file_icon))

            }

            6 -> {
                helper.setText(com.galsafen.im_middleware.R.id.tv_address, item.content)
            }
        }
        // A new listener is set on every bind so that it captures this row's current item and
        // holder, not those of a recycled view.
        helper.getView<View>(R.id.relativeLayout).setOnClickListener(ItemClickListener(this, item, helper))
    }

    /**
     * 获取展示姓名
     */
    private fun getIconString(accountName: String): String {
        // Takes the first two characters of the trimmed name. For example, "  Li Ming" gives "Li",
        // "A" stays "A", and a blank name gives an empty string.
        return accountName.trim().let {
            if (it.length >= 2) {
                it.substring(0, 2)
            } else {
                it
            }
        }
    }

    /**
     * The first row always shows its time. Any later row shows it only when its time exceeds the
     * previous row's by more than 3*60*1000 = 180000 units.
     */
    private fun computationDate(position: Int, helper: BaseViewHolder, item: NewMessageEntity) {
        val previousIndex = position - 1
        if (previousIndex < 0) {
            // 展示时间
            helper.setVisible(R.id.tv_item_time, true)
            helper.setText(R.id.tv_item_time, DateUtils.getTimeByLong(item.time, DateUtils.yyyyMMddHHmmss))
        } else {
            (item.time - data[previousIndex].time)
                .let {
                    // Example: previous 1000000 and current 1200000 gives a gap of 200000, so the
                    // time is shown. A current value of 1100000, or any earlier time giving a
                    // negative gap, hides it.
                    if (it > 3 * 60 * 1000) {
                        // 展示时间
                        helper.setVisible(R.id.tv_item_time, true)
                        helper.setText(R.id.tv_item_time, DateUtils.getTimeByLong(item.time, DateUtils.yyyyMMddHHmmss))
                    } else {
                        // setGone removes the label's space, so rows without a header stay
                        // compact.
                        helper.setGone(R.id.tv_item_time, true)
                    }
                }
        }
    }

    fun release() {
        // Reading audioPlayer here creates the player if it was never used, then releases it.
        audioPlayer.release()
        mAnimationDrawables.clear()
    }
}
