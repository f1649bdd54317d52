// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup attached to a view (atView) or to the last touch on watchView: below it, or above when
 * PopupPosition.Top is asked for or the space below is too small.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContainer() {
        int[] decorLoc = new int[2];
        popupInfo.decorView.getLocationOnScreen(decorLoc);
        int left, top, bottom;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            left = loc[0] - decorLoc[0];
            top = loc[1] - decorLoc[1];
            bottom = top + popupInfo.atView.getHeight();
        } else {
            left = (int) Math.max(popupInfo.touchX, 0) - decorLoc[0];
            top = (int) Math.max(popupInfo.touchY, 0) - decorLoc[1];
            bottom = top;
        }
        popupContainer.measure(View.MeasureSpec.makeMeasureSpec(XPopupUtils.getWindowWidth(getContext()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = popupContainer.getMeasuredHeight();
        int screenHeight = XPopupUtils.getScreenHeight(getContext());
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && bottom + height > screenHeight && top - height >= 0);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.leftMargin = Math.max(0, left + popupInfo.offsetX);
        lp.topMargin = Math.max(0, above ? top - height - popupInfo.offsetY : bottom + popupInfo.offsetY);
        popupContainer.setLayoutParams(lp);
    }
}
