/*
 * Handles the mandown broadcasts for the base class and passes each one on to every registered
 * MandownListener. addAction supplies the three actions for the filter that the base registers at
 * construction. onAnalysisBroadcast compares the action with each constant in turn and calls
 * notifyMandownStateChange, notifyMandownStopped or notifyMandownStarted.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.MandownListener;
import com.dream.api.utils.LogUtil;

public class MandownManagerImpl_Business extends MandownManagerImpl_Default {
    public static final String ACTION_MANDOWN_STATE_CHANGE = "com.dream.ACTION_MANDOWN_STATE_CHANGE";
    public static final String ACTION_MANDOWN_STOPPED =      "com.dream.ACTION_MANDOWN_STOPPED";
    public static final String ACTION_MANDOWN_STARTED =      "com.dream.ACTION_MANDOWN_STARTED";

    @Override
    protected void addAction(IntentFilter intentFilter) {
        intentFilter.addAction(ACTION_MANDOWN_STATE_CHANGE);
        intentFilter.addAction(ACTION_MANDOWN_STOPPED);
        intentFilter.addAction(ACTION_MANDOWN_STARTED);
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("action: " + action);
        if (ACTION_MANDOWN_STATE_CHANGE.equals(action)) {
            for (MandownListener lw : mListeners) {
                // The state comes from the extra_kwhat_state extra, with -1 when that extra is
                // absent.
                int state = intent.getIntExtra("extra_kwhat_state", -1);
                lw.notifyMandownStateChange(state);
            }
        }

        // The three checks are separate ifs rather than else-ifs, but an intent carries only one
        // action, so at most one branch runs. All three loops walk mListeners directly.
        if (ACTION_MANDOWN_STOPPED.equals(action)) {
            for (MandownListener lw : mListeners) {
                lw.notifyMandownStopped();
            }
        }

        if (ACTION_MANDOWN_STARTED.equals(action)) {
            for (MandownListener lw : mListeners) {
                lw.notifyMandownStarted();
            }
        }
    }
}
