// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cn.talrovo.chinafree.R;

/** A panel holding the layout panel_layout, shown by clicking the view panel_trigger. */
public class PanelView extends FrameLayout implements IPanelView {
    private final int triggerViewId;
    private final boolean toggle;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = 0, trigger = NO_ID;
        boolean canToggle = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PanelView);
            layout = a.getResourceId(R.styleable.PanelView_panel_layout, 0);
            trigger = a.getResourceId(R.styleable.PanelView_panel_trigger, NO_ID);
            canToggle = a.getBoolean(R.styleable.PanelView_panel_toggle, true);
            a.recycle();
        }
        triggerViewId = trigger;
        toggle = canToggle;
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return toggle;
    }
}
