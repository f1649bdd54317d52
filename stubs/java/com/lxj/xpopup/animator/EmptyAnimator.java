// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** An animator that does nothing. */
public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator(View target) {
        super(target);
    }
}
