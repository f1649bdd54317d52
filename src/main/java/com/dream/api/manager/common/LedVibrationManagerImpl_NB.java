/*
 * Drives the LED and vibrator through the CommonManager obtained from the "dsp_service" system
 * service. Before each command a one-shot receiver is registered for that command's reply action.
 * On the reply it logs the "result" extra and unregisters itself. A second command sent before the
 * reply arrives reuses the pending receiver instead of registering another.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.proxy.CommonManager;
import android.dsp.proxy.DspManager;

import com.dream.api.manager.SDKManager;
import com.dream.api.utils.LogUtil;

class LedVibrationManagerImpl_NB extends LedVibrationManagerImpl_Default {
    private DspManager mDspManager;
    private CommonManager mCommonManager;
    /**
     * Field initializers run before the constructor body, so mContext is set when the constructor
     * uses it.
     */
    protected Context mContext = SDKManager.getApplicationContext();

    LedVibrationManagerImpl_NB() {
        mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        // The constructor casts the "dsp_service" system service to DspManager and caches the
        // CommonManager that both control methods use.
        mCommonManager = mDspManager.getCommonManager();
    }

    private LedReceiver mLedReceiver = null;

    @Override
    public void controlLED(int deviceIndex, int operation, int color, int cycle, int onTime, int offTime, int reversed) {
        // The receiver is registered before the command is sent, so the reply broadcast cannot
        // arrive before anything is listening.
        if (mLedReceiver == null) {
            mLedReceiver = new LedReceiver();
            IntentFilter filterLed = new IntentFilter();
            filterLed.addAction("com.dream.action.common_led_reply");
            mContext.registerReceiver(mLedReceiver, filterLed);
        }
        // Only six values reach sendControlLed. The seventh parameter is not passed on.
        mCommonManager.sendControlLed(deviceIndex, operation, color, cycle, onTime, offTime);
    }

    private VibrationReceiver mVibrationReceiver = null;

    @Override
    public void controlVibration(int operation, int vibrationCycle, int onTime, int offTime, int level) {
        if (mVibrationReceiver == null) {
            mVibrationReceiver = new VibrationReceiver();
            IntentFilter filterVibration = new IntentFilter();
            filterVibration.addAction("com.dream.action.common_vibration_reply");
            mContext.registerReceiver(mVibrationReceiver, filterVibration);
        }
        // All five vibration parameters are passed through unchanged after the reply receiver is
        // in place.
        mCommonManager.sendControlVibration(operation, vibrationCycle, onTime, offTime, level);
    }

    private class LedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A reply without a "result" extra is logged as -1.
                int result = intent.getIntExtra("result", -1);
                LogUtil.d("controlLED result: " + result);
            }
            if (mLedReceiver != null) {
                // Unregistering and nulling the field makes the next controlLED call register a
                // fresh receiver.
                mContext.unregisterReceiver(mLedReceiver);
                mLedReceiver = null;
            }
        }
    }

    private class VibrationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int result = intent.getIntExtra("result", -1);
                LogUtil.d("VibrationReceiver result: " + result);
            }
            if (mVibrationReceiver != null) {
                // Works like LedReceiver: after one reply the receiver is removed, and the next
                // controlVibration call registers a new one.
                mContext.unregisterReceiver(mVibrationReceiver);
                mVibrationReceiver = null;
            }
        }
    }

}
