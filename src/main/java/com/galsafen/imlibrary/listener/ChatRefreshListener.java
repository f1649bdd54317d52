package com.galsafen.imlibrary.listener;

/**
 * End of a history page load.
 */
public interface ChatRefreshListener {
    void onRefreshFinish(boolean isMore);

    void onRefreshError();
}
