// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.widget.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** An alert dialog with title, message and up to two buttons, built on the platform AlertDialog. */
public class UIAlertView {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public UIAlertView(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public UIAlertView setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public UIAlertView setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public UIAlertView setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public UIAlertView setPositiveButton(CharSequence text) {
        return setPositiveButton(text, null);
    }

    public UIAlertView setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public UIAlertView setNegativeButton(CharSequence text) {
        return setNegativeButton(text, null);
    }

    public UIAlertView setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public UIAlertView show() {
        dialog = builder.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
