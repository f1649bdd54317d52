// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** A popup in the middle of the window; a full-width layout gets the popup's max width (80% by default). */
public class CenterPopupView extends BasePopupView {
    /** The inflated implementation layout, set once the content is in place. */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupImplView();
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : max;
    }

    @Override
    protected void placeContainer() {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        View impl = getPopupImplView();
        if (impl != null && impl.getLayoutParams() != null
                && impl.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT && getMaxWidth() > 0) {
            width = getMaxWidth();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        popupContainer.setLayoutParams(lp);
        popupContainer.setTranslationX(popupInfo.offsetX);
        popupContainer.setTranslationY(popupInfo.offsetY);
    }
}
