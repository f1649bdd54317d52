package com.galsafen.imlibrary.core.proxy;

import com.galsafen.imlibrary.bean.IMMessage;

/**
 * What the chat screen offers its modules (input panel, actions).
 */
public interface ModuleProxy {
    /**
     * Returns true when the message was accepted for sending.
     */
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}
