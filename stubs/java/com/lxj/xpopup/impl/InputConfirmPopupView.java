// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; confirm passes the typed text. */
public class InputConfirmPopupView extends ConfirmPopupView {
    CharSequence inputContent, hint;
    OnInputConfirmListener inputConfirmListener;
    public EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint,
                                          OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void addMiddle(LinearLayout card) {
        et_input = new EditText(getContext());
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
        card.addView(et_input);
    }

    @Override
    protected void onConfirmClick() {
        String text = et_input.getText().toString().trim();
        dismiss();
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(text);
    }
}
