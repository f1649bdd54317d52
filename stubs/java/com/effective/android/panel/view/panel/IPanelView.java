// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.view.panel;

/** A panel shown in place of the keyboard when its trigger view is clicked. */
public interface IPanelView {
    /** Id of the view whose click shows this panel. */
    int getBindingTriggerViewId();

    /** Whether a second click on the trigger switches back to the keyboard. */
    boolean isTriggerViewCanToggle();
}
