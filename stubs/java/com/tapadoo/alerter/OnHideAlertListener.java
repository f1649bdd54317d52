// Stand-in for Alerter (com.tapadoo.alerter), which no registry serves: only the members this app calls.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
