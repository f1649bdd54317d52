package com.syvivel.ui.contacts;

import android.text.TextUtils;

import com.syvivel.pnaslibraryapi.PnasContactUtil;

/** Names of users and groups as the radio's display shows them: "name(number)" or the number. */
public final class ContactNameFormatter {

    private ContactNameFormatter() {
    }

    public static String formatUser(String udn) {
        return format(udn);
    }

    public static String formatGroup(String gdn) {
        return format(gdn);
    }

    private static String format(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String name = PnasContactUtil.getInstance().getNameByUdn(number);
        return TextUtils.isEmpty(name) || name.equals(number) ? number : name + "(" + number + ")";
    }
}
