// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.interfaces.listener;

/** Keyboard shown/hidden. */
public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
