package com.dream.calljar.utils;

/** String helpers of the call library. */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Equal when both are empty/null or both hold the same text. */
    public static boolean stringCompare(String a, String b) {
        if (isEmpty(a)) {
            return isEmpty(b);
        }
        return a.equals(b);
    }
}
