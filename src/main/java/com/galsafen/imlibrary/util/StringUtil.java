package com.galsafen.imlibrary.util;

/**
 * Text helpers of the input bar.
 */
public class StringUtil {

    /**
     * Length where each non-ASCII character (Chinese …) counts twice.
     */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }

    /**
     * The text without spaces, tabs and line breaks (null stays null).
     */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }
}
