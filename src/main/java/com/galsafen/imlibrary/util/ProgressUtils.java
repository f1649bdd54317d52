/*
 * Creates, shows and returns a spinner-style ProgressDialog with a fixed title and the given
 * message, so the caller can dismiss it later.
 */
package com.galsafen.imlibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtils {
    public static ProgressDialog progressDiaLog(Context context, String message){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        return dialog;
    }
}
