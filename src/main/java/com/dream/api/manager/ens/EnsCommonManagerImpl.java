/*
 * Forwards power-level and mode queries to mEnsManager and turns the asynchronous reply to a
 * power-level change into a callback. setEnsPowerLevel registers a broadcast receiver before
 * sending the request. The receiver hands the reply's result and level to the most recently
 * supplied listener and then unregisters itself.
 */
package com.dream.api.manager.ens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.utils.SDKException;

public class EnsCommonManagerImpl extends BaseManagerImpl implements EnsCommonManager {
    private SetEnsPowerLevelReceiver mSetEnsPowerLevelReceiver = null;
    private SetEnsPowerLevelListener  mSetEnsPowerLevelListener = null;

    @Override
    public void initManager()  throws SDKException{
        initEnsManager();
    }

    @Override
    public void setEnsPowerLevel(int nPowerLevel, SetEnsPowerLevelListener listener) {
        if(mSetEnsPowerLevelReceiver == null) {
            mSetEnsPowerLevelReceiver = new SetEnsPowerLevelReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dream.action.ens.set_power_level_reply");
            mContext.registerReceiver(mSetEnsPowerLevelReceiver, filter);
        }
        // Each call replaces the stored listener, so if two requests are in flight, only the
        // second listener hears a reply.
        mSetEnsPowerLevelListener = listener;
        mEnsManager.setEnsPowerLevel(nPowerLevel);
    }

    @Override
    public int getEnsPowerLevel() {
        return mEnsManager.getEnsPowerLevel();
    }

    @Override
    public int getCurrentMode() {
        return mEnsManager.getCurrentMode();
    }

    private class SetEnsPowerLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener, the reply is dropped and the receiver stays registered for the
            // next broadcast.
            if(mSetEnsPowerLevelListener == null)
                return;
            // Both extras default to -1 when they are missing from the intent.
            int result = intent.getIntExtra("result", -1);
            int powerLevel = intent.getIntExtra("power_level", -1);
            mSetEnsPowerLevelListener.onCallback(result, powerLevel);
            // Unregistering here makes the receiver one-shot, so the next setEnsPowerLevel
            // registers a new one.
            if(mSetEnsPowerLevelReceiver != null) {
                mContext.unregisterReceiver(mSetEnsPowerLevelReceiver);
                mSetEnsPowerLevelReceiver = null;
            }
        }
    }

}
