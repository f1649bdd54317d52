/*
 * Sends raw bytes to the TF card through the CommonManager inherited from BaseManagerImpl and
 * passes reply bytes to registered listeners. initManager calls the base initCommonManager.
 * Registering a listener adds it to a copy-on-write list and registers one shared
 * CommonManagerListener. That CommonManagerListener is unregistered only when the list becomes
 * empty.
 */
package com.dream.api.manager.common;

import android.dsp.proxy.CommonManagerListener;
import android.os.Looper;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.infc.TFCardListener;
import com.dream.api.infc.TFCardManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class TFCardManagerImpl_NB extends BaseManagerImpl implements TFCardManager{

    private List<TFCardListener> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void initManager() {
        initCommonManager();
    }

    @Override
    public void sendDatatoTFCard(byte[] data) {
        // Sends the caller's array as given; replies arrive later through mCommonManager's
        // HRCPP_SendtoTF_Reply callback.
        mCommonManager.HRCPP_SendtoTF(data);
    }

    /*
     * 与TF卡通信的监听
     */
    CommonManagerListener mCommonManagerListener = new CommonManagerListener() {
        @Override
        public void HRCPP_SendtoTF_Reply(byte[] UserData) {
            // The same reply array is handed to every listener, in the order they were added.
            super.HRCPP_SendtoTF_Reply(UserData);
            for(TFCardListener tfCardListener : mListeners){
                tfCardListener.SendDatatoTFCard_Reply(UserData);
            }
        }
    };

    @Override
    public void registerListener(TFCardListener tfCardListener) {
        if (tfCardListener != null){
            mListeners.add(tfCardListener);
            // The shared CommonManager listener is registered again for every non-null listener
            // added, not only the first; threads without a Looper pass the main looper.
            if(Looper.myLooper() != null) {
                mCommonManager.registerCommonManagerListener(mCommonManagerListener);
            } else {
                mCommonManager.registerCommonManagerListener(mCommonManagerListener, mContext.getMainLooper());
            }
        }
    }

    @Override
    public void unregisterListener(TFCardListener tfCardListener) {
        if (tfCardListener != null){
            mListeners.remove(tfCardListener);
            // Unregisters only after the last listener is removed.
            if (mListeners.size() == 0){
                mCommonManager.unregisterCommonManagerListener(mCommonManagerListener);
            }
        }
    }
}
