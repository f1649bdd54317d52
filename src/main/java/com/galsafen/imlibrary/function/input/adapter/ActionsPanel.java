package com.galsafen.imlibrary.function.input.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;

import java.util.List;

/**
 * Fills the action area (R.id.actionsLayout) with one icon-and-title button per action, four to a
 * row.
 */
public class ActionsPanel {
    private static final int COLUMNS = 4;

    public static void init(View rootView, List<BaseAction> actions) {
        View panel = rootView.findViewById(R.id.actionsLayout);
        if (!(panel instanceof ViewGroup)) {
            return;
        }
        Context context = rootView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int pad = (int) (12 * density);
        grid.setPadding(pad, pad, pad, pad);
        int cell = context.getResources().getDisplayMetrics().widthPixels / COLUMNS - pad;
        for (BaseAction action : actions) {
            TextView item = new TextView(context);
            item.setText(action.getTitle());
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setCompoundDrawablePadding((int) (6 * density));
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(v -> action.onClick());
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell;
            item.setLayoutParams(lp);
            grid.addView(item);
        }
        ViewGroup container = (ViewGroup) panel;
        container.removeAllViews();
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
