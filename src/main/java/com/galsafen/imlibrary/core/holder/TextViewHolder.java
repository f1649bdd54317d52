/*
 * Binds a text-message row. The content goes through MoonUtil into the text view. Outgoing rows
 * show or hide the resend icon by status; incoming rows show the sender's nick. A double tap on
 * the row opens a full-screen popup with the text. A tap on the resend icon posts the entity under
 * "clickErrorText" and hides the icon.
 */
package com.galsafen.imlibrary.core.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.function.emoji.MoonUtil;

import org.simple.eventbus.EventBus;

public class TextViewHolder extends BasicViewHolder {

    private static TextViewHolder textViewHolder;

    public static TextViewHolder getInstance() {
        if (textViewHolder == null) {
            synchronized (TextViewHolder.class) {
                if (textViewHolder == null)
                    textViewHolder = new TextViewHolder();
            }
        }
        return textViewHolder;
    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.getView(R.id.relativeLayout)
                .setOnClickListener(new View.OnClickListener() {
                    // Times of the last two taps, oldest first. Each bind creates a new listener,
                    // so the history starts at zero per bind.
                    long[] mHints = new long[2];// 初始全部为0

                    @Override
                    public void onClick(View v) {
                        // Shift left and append the current time. A double tap is when the older
                        // tap is within 600 ms of now. For example, taps at 1000 and 1400 ms give
                        // 400, which is at most 600, so the popup opens. A third tap at 1700
                        // compares against 1400 and opens it again.
                        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                        if (SystemClock.uptimeMillis() - mHints[0] <= 600) {
                            //双击
                            clickDoubleTime(helper.itemView.getContext(), entity.getContent());
                        }
                    }
                });

        //重新发送
        if (entity.getDirect() == MsgDirectionEnum.Out) {

            // Layouts without a resend icon stop here, after the row listener is already set.
            View errorView = helper.getView(R.id.iv_send_error);
            if (errorView == null) {
                return;
            }

            errorView.setOnClickListener(v -> {
                EventBus.getDefault().post(entity, "clickErrorText");
                // The icon is hidden right after posting. initData shows it again on the next bind
                // unless the status is success.
                helper.setGone(R.id.iv_send_error, true);
            });
        }
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        Context context = helper.itemView.getContext();
        // The text is set through MoonUtil with the context and target view, not with setText.
        MoonUtil.identifyFaceExpression(context, helper.getView(R.id.message_item_text_text), entity.getContent(), 0);

        if (entity.getDirect() == MsgDirectionEnum.Out) {
            View errorView = helper.getView(R.id.iv_send_error);
            if (errorView == null) {
                return;
            }

            // setGone with true hides the icon, so it is hidden on success and visible for any
            // other status.
            helper.setGone(R.id.iv_send_error, entity.getStatus() == MsgStatusEnum.success);
        } else {
            // Incoming rows show the nick both in the round avatar text and in the nick label.
            RadiusTextView imageView = helper.getView(R.id.message_item_text_icon_text);
            imageView.setText(entity.getNick());

            TextView textView = helper.getView(R.id.message_item_text_nick);
            textView.setText(entity.getNick());
        }
    }


    /**
     * Inflates the popup layout without a parent and shows it centred over the Activity's content
     * view, full size with a black background. It is focusable, so it takes input. The context
     * must be an Activity because of the cast.
     */
    private void clickDoubleTime(Context context, String content) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_text_pop, null);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        Window window = ((Activity) context).getWindow();
        TextView textView = view.findViewById(R.id.tv_pop_content);
        textView.setText(content);

        // With clipping disabled the popup window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        View rootView = window.getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Tapping the container dismisses the popup; outside touches are not used to close it.
        view.findViewById(R.id.ll_pop_container)
                .setOnClickListener(v -> {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });
    }

}
