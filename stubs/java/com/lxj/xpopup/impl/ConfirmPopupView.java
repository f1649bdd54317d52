// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, message, and cancel/confirm buttons; each button dismisses the popup and calls its listener. */
public class ConfirmPopupView extends CenterPopupView {
    protected CharSequence title, content, cancelText = "取消", confirmText = "确定";
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    public boolean isHideCancel;
    protected LinearLayout card;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (text != null) this.cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (text != null) this.confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    /** The message view; made on first use so callers can style it before show(). */
    public TextView getContentTextView() {
        if (tv_content == null) tv_content = PopupViews.text(getContext(), content, 15, 0xFF666666);
        return tv_content;
    }

    /** Adds views between the message and the buttons (the input of InputConfirmPopupView). */
    protected void addMiddle(LinearLayout card) {
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupContainer.getChildCount() > 0) return;
        card = PopupViews.card(getContext());
        tv_title = PopupViews.text(getContext(), title, 17, 0xFF333333);
        tv_title.setGravity(Gravity.CENTER);
        getContentTextView().setText(content);
        card.addView(tv_title);
        card.addView(tv_content);
        addMiddle(card);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tv_cancel = PopupViews.text(getContext(), cancelText, 15, 0xFF666666);
        tv_confirm = PopupViews.text(getContext(), confirmText, 15, 0xFF3394EC);
        if (isHideCancel) tv_cancel.setVisibility(View.GONE);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        card.addView(buttons);
        popupContainer.addView(card);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
    }

    protected void onConfirmClick() {
        dismiss();
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
