package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by WidgetKeyManagerImpl*, reached through SDKManager). */
public interface WidgetKeyManager {
    void addWidgetKeyListener(WidgetKeyListener widgetKeyListener);
    void removeWidgetKeyListener(WidgetKeyListener widgetKeyListener);
}

