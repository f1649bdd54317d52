package com.galsafen.imlibrary.function.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

/**
 * Emoticon text handling. The emoticons are Unicode emoji (EmoticonPickerView), which text views
 * draw themselves, so no image spans are needed.
 */
public class MoonUtil {

    /**
     * Shows content in the text view; align is kept for the span-based emoticon sets.
     */
    public static void identifyFaceExpression(Context context, View textView, String content, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(content);
        }
    }

    /**
     * Would turn emoticon keys typed in [start, start + count) into images; Unicode emoji need
     * nothing.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
