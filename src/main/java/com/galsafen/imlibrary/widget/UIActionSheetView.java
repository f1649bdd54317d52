package com.galsafen.imlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: a title, a list of items and a cancel button at the bottom of the
 * screen. A tap on an item reports its position and closes the sheet.
 */
public class UIActionSheetView {

    public interface OnSheetItemListener {
        void onClick(int which);
    }

    private final Context context;
    private String title;
    private int titleColor = Color.GRAY;
    private int titleSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float titleSize = 14;
    private String cancelMessage = "取消";
    private final List<String> items = new ArrayList<>();
    private int itemsTextColor = Color.parseColor("#0076FF");
    private OnSheetItemListener listener;

    public UIActionSheetView(Context context) {
        this.context = context;
    }

    public UIActionSheetView setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIActionSheetView setTitleColor(int colorRes) {
        this.titleColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public UIActionSheetView setTitleTextSize(int unit, float size) {
        this.titleSizeUnit = unit;
        this.titleSize = size;
        return this;
    }

    public UIActionSheetView setCancelMessage(String cancelMessage) {
        this.cancelMessage = cancelMessage;
        return this;
    }

    public UIActionSheetView setItems(List<String> items, OnSheetItemListener listener) {
        this.items.clear();
        this.items.addAll(items);
        this.listener = listener;
        return this;
    }

    public UIActionSheetView setItemsTextColorResource(int colorRes) {
        this.itemsTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null && !title.isEmpty()) {
            TextView tv = row(title, titleColor);
            tv.setTextSize(titleSizeUnit, titleSize);
            root.addView(tv);
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int which = i;
            TextView item = row(items.get(i), itemsTextColor);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cancel = row(cancelMessage, itemsTextColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
