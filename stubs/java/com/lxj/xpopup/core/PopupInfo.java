// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/** The options a popup was built with. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableShowWhenAppBackground = false;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public PopupPosition popupPosition = null;
    public View atView = null;
    public View watchView = null;
    /** Last touch point on watchView, the anchor when no atView is given. */
    public float touchX = -1, touchY = -1;
    public int maxWidth;
    public int maxHeight;
    public int offsetX, offsetY;
    /** The activity's decor view the popup is added to while shown. */
    public ViewGroup decorView;
}
