package com.galsafen.imlibrary.function.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galsafen.imlibrary.listener.IEmoticonSelectedListener;

/**
 * Emoji panel under the input bar: a grid of Unicode emoji plus a delete key ("/DEL").
 */
public class EmoticonPickerView extends ScrollView {
    private static final String DEL = "/DEL";
    private static final int COLUMNS = 8;
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F642, 0x1F914,
            0x1F610, 0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E,
            0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C, 0x1F612, 0x1F613,
            0x1F614, 0x1F615, 0x1F632, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D,
            0x1F628, 0x1F629, 0x1F62C, 0x1F630, 0x1F631, 0x1F633, 0x1F621, 0x1F620,
            0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F525};

    private IEmoticonSelectedListener listener;
    private boolean filled;

    public EmoticonPickerView(Context context) {
        super(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (!filled) {
            fill();
            filled = true;
        }
    }

    private void fill() {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(COLUMNS);
        int cell = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int code : EMOJI) {
            grid.addView(key(new String(Character.toChars(code)), cell));
        }
        grid.addView(key(DEL, cell));
        addView(grid);
    }

    private TextView key(String key, int size) {
        TextView tv = new TextView(getContext());
        tv.setText(DEL.equals(key) ? "\u232B" : key);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(size);
        tv.setHeight(size);
        tv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiSelected(key);
            }
        });
        return tv;
    }
}
