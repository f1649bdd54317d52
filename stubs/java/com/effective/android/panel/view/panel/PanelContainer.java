// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds the panels; at most one is visible, and the container is hidden while none is. */
public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showPanel(null, 0);
    }

    public List<IPanelView> getPanels() {
        List<IPanelView> panels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IPanelView) panels.add((IPanelView) getChildAt(i));
        }
        return panels;
    }

    /** Shows the given panel at the given height (null hides all). */
    public void showPanel(IPanelView panel, int height) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        setVisibility(panel == null ? GONE : VISIBLE);
        if (panel != null && getLayoutParams() != null) {
            getLayoutParams().height = height;
            requestLayout();
        }
    }

    public IPanelView getShowingPanel() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof IPanelView && getVisibility() == VISIBLE) {
                return (IPanelView) child;
            }
        }
        return null;
    }
}
