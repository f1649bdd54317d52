package com.dream.api.manager.ens;

/** Callback of the ENS manager (SetEnsPowerLevelListener). */
public interface SetEnsPowerLevelListener {
    void onCallback(int result, int format);
}
