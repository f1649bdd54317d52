/*
 * Binds a list of messages to a RecyclerView through the library's multi-type adapter. The
 * constructor registers one layout for each view-type code from MessageMultiEntity. For each row,
 * convert first decides whether to show a timestamp by comparing the row with the previous item.
 * It then fills the avatar or its two-character text fallback and hands the row to a shared holder
 * instance chosen by view type. Audio rows also get the speech recognizer and context passed in at
 * construction, and image rows get this adapter injected before binding.
 */
package com.galsafen.imlibrary.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.core.holder.AudioViewHolder;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.LocationViewHolder;
import com.galsafen.imlibrary.core.holder.TextViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageChatAdapter extends BaseMultiItemQuickAdapter<MessageMultiEntity, BaseViewHolder> {
    Context mContext;

    SpeechRecognizer mIat;

    /**
     * mIat is only passed on to the audio holder; the adapter itself never calls it.
     */
    public MessageChatAdapter(Context context, List<MessageMultiEntity> data, SpeechRecognizer mIat) {
        super(data);
        this.mContext = context;
        this.mIat = mIat;
        // Every code getItemType can return needs an entry here; -1, returned for unhandled types,
        // has none.
        addItemType(MessageMultiEntity.MY_TEXT, R.layout.layout_message_text_right);
        addItemType(MessageMultiEntity.MY_AUDIO, R.layout.layout_message_audio_right);
        addItemType(MessageMultiEntity.MY_IMG, R.layout.layout_message_img_right);
        addItemType(MessageMultiEntity.MY_VIDEO, R.layout.layout_message_video_right);
        addItemType(MessageMultiEntity.MY_LOCATION, R.layout.layout_message_location_right);
        addItemType(MessageMultiEntity.OTHER_TEXT, R.layout.layout_message_text_left);
        addItemType(MessageMultiEntity.OTHER_AUDIO, R.layout.layout_message_audio_left);
        addItemType(MessageMultiEntity.OTHER_IMG, R.layout.layout_message_img_left);
        addItemType(MessageMultiEntity.OTHER_VIDEO, R.layout.layout_message_video_left);
        addItemType(MessageMultiEntity.OTHER_LOCATION, R.layout.layout_message_location_left);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageMultiEntity item) {
        // setTime and setIconText run for every type and return early when the row layout lacks
        // their views.
        setTime(helper, item);
        getData();
        setIconText(helper, item);
        // Sent and received codes share one holder singleton per kind; the holder tells the
        // layouts apart only through helper.
        switch (helper.getItemViewType()) {
            case MessageMultiEntity.MY_TEXT:
                TextViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.MY_AUDIO:
                AudioViewHolder.getInstance().bind(helper, item);
                // Runs after bind on every audio row, so the shared holder always carries the
                // recognizer and context from the latest audio row bound.
                AudioViewHolder.getInstance().setmIatData(mIat, mContext);
                break;
            case MessageMultiEntity.MY_IMG:
                // inject returns the holder so bind can be chained, and the adapter is set again
                // on each image row.
                ImageViewHolder.getInstance().inject(this).bind(helper, item);
                break;
            case MessageMultiEntity.MY_VIDEO:
                VideoViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.MY_LOCATION:
                LocationViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.OTHER_TEXT:
                TextViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.OTHER_AUDIO:
                AudioViewHolder.getInstance().bind(helper, item);
                AudioViewHolder.getInstance().setmIatData(mIat, mContext);
                break;
            case MessageMultiEntity.OTHER_IMG:
                ImageViewHolder.getInstance().inject(this).bind(helper, item);
                break;
            case MessageMultiEntity.OTHER_VIDEO:
                VideoViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.OTHER_LOCATION:
                LocationViewHolder.getInstance().bind(helper, item);
                break;
        }
    }

    /**
     * Shows the sender's avatar, or the last two characters of the name when there is no avatar.
     */
    private void setIconText(BaseViewHolder helper, MessageMultiEntity item) {
        CircleImageView iconImage = helper.getView(R.id.message_item_text_icon);
        RadiusTextView iconText = helper.getView(R.id.message_item_text_icon_text);
        // Returns only when both views are absent, as in a layout without an avatar.
        if (iconImage == null && iconText == null) return;
        // Sent messages take the icon and name from the account fields; others use nick and nick
        // image and also fill the nick label.
        if (item.getDirect() == MsgDirectionEnum.Out) {
            if (TextUtils.isEmpty(item.getFromAccountIcon())) {
                String name = item.getFromAccountName();
                if (TextUtils.isEmpty(name)) return;
                String iconString = getIconString(name);
                iconText.setText(iconString);
                iconText.setVisibility(View.VISIBLE);
                // Rows are recycled, so without this clear a reused view would keep the previous
                // row's avatar under the text placeholder.
                Glide.with(iconImage.getContext()).clear(iconImage);
            } else {
                // The text placeholder is hidden when an image exists and shown again when there
                // is none.
                iconText.setVisibility(View.GONE);
                Glide.with(iconImage.getContext())
                        .load(item.getFromAccountIcon())
                        .into(iconImage);
            }
        } else {
            TextView nickText = helper.getView(R.id.message_item_text_nick);
            if (TextUtils.isEmpty(item.getNickImage())) {
                String name = item.getNick();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                nickText.setText(name);
                String iconString = getIconString(name);
                iconText.setText(iconString);
                iconText.setVisibility(View.VISIBLE);
                // Same clear as for sent rows, so a recycled incoming row drops the old image
                // before showing the text.
                Glide.with(iconImage.getContext()).clear(iconImage);
            } else {
                nickText.setText(item.getNick());
                iconText.setVisibility(View.GONE);
                Glide.with(iconImage.getContext())
                        .load(item.getNickImage())
                        .into(iconImage);
            }
        }
    }

    @NonNull
    private String getIconString(String name) {
        // Trims, then keeps the last two characters; for example " abcd " becomes "cd", and names
        // of one or two characters are kept whole.
        name = name.trim();
        int i = name.length();
        if (i > 2) {
            name = name.substring(i - 2, i);
        }
        return name;
    }

    /**
     * Shows the time for the first message and for messages more than three minutes after the previous one.
     */
    @SuppressLint("SimpleDateFormat")
    private void setTime(BaseViewHolder helper, MessageMultiEntity item) {
        TextView message_item_time = helper.getView(R.id.tv_item_time);
        if (message_item_time == null) return;
        // A row with no position gives -1 here, so i is -2 and the row takes the first-message
        // branch.
        int adapterPosition = helper.getAdapterPosition();
        int i = adapterPosition - 1;
        if (i < 0) {
            message_item_time.setVisibility(View.VISIBLE);
            // Pattern shows clock time only, with no date, in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            message_item_time.setText(format.format(item.getTime()));
        } else {
            // Compares with the item just before in getData, not with the last timestamp shown;
            // messages at 10:00:00, 10:02:00 and 10:04:00 show only the first time, since each gap
            // is two minutes.
            MessageMultiEntity messageMultiEntity = getData().get(i);
            long time = item.getTime() - messageMultiEntity.getTime();
            // 180000 ms is three minutes; a gap of exactly three minutes, or a negative gap, hides
            // the time.
            if (time > 180000L) {
                message_item_time.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                message_item_time.setText(format.format(item.getTime()));
            } else {
                message_item_time.setVisibility(View.GONE);
            }
        }
    }
}
