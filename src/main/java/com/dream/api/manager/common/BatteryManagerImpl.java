/*
 * Reports the battery level once per request. getBatteryLife stores the listener and registers a
 * receiver for BATTERY_CHANGED. Because that broadcast is sticky, the receiver gets the current
 * value soon after registration. It then passes the "level" extra to the stored listener and
 * unregisters itself, so each later request registers again.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.BatteryManager;
import com.dream.api.infc.GetBatteryLevelListener;
import com.dream.api.manager.SDKManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class BatteryManagerImpl implements BatteryManager {
    private Context mContext = SDKManager.getApplicationContext();
    private BatteryLevelReceiver mBatteryLevelReceiver;
    private List<GetBatteryLevelListener> mListeners = new CopyOnWriteArrayList<>();
    private GetBatteryLevelListener mGetBatteryLevelListener = null;


    /**
     * The null check keeps a pending receiver from being registered twice when requests overlap.
     */
    private void initReceiver() {
        if (mBatteryLevelReceiver == null) {
            mBatteryLevelReceiver = new BatteryLevelReceiver();
            IntentFilter filterBattery = new IntentFilter();
            filterBattery.addAction("android.intent.action.BATTERY_CHANGED");
            mContext.registerReceiver(mBatteryLevelReceiver, filterBattery);
        }
    }

    @Override
    public void getBatteryLife(GetBatteryLevelListener getBatteryLevelListener) {
        if (getBatteryLevelListener != null) {
            initReceiver();
            // Only the most recent listener is kept. If two requests arrive before a reply, only
            // the second gets the level.
            mGetBatteryLevelListener = getBatteryLevelListener;
        }
    }

    private class BatteryLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mGetBatteryLevelListener != null) {
                // A missing "level" extra is reported as 0.
                mGetBatteryLevelListener.onCallBack(intent.getIntExtra("level", 0));
            }
            if (mBatteryLevelReceiver != null) {
                // Unregistering after the first delivery makes this a one-shot read rather than a
                // continuing subscription. Nulling the field lets the next request register a
                // fresh receiver.
                mContext.unregisterReceiver(mBatteryLevelReceiver);
                mBatteryLevelReceiver = null;
            }
        }
    }

}
