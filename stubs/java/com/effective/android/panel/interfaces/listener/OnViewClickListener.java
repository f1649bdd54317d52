// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

/** Called before the helper handles a click on the input field or a panel trigger. */
public interface OnViewClickListener {
    void onClickBefore(View view);
}
