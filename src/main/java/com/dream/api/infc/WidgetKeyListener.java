package com.dream.api.infc;

/** Callback of the device SDK (WidgetKeyListener). */
public interface WidgetKeyListener {
    void widgetKeyStatus(int keyCode);
}
