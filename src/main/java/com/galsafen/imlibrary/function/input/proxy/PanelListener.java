package com.galsafen.imlibrary.function.input.proxy;

/**
 * The action panel under the input bar was shown or hidden.
 */
public interface PanelListener {
    void onPanelShow();

    void onPanelHide();
}
