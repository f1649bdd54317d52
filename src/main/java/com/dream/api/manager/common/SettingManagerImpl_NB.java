/*
 * Backs SettingManager with the common manager, forwarding reads and the WB call status directly.
 * Radio information works as a request and a broadcast reply. getRadioInformation stores the
 * listener, registers a receiver for the reply action if none is registered, then sends the
 * request. The receiver passes the reply's result, operate and string to the stored listener and
 * unregisters itself. Only one listener is held, so a second request made before the reply
 * replaces the first listener, and only the latest one is called.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.infc.GetRadioInfoListener;
import com.dream.api.infc.SettingManager;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.SDKException;

class SettingManagerImpl_NB extends BaseManagerImpl implements SettingManager {

    /**
     * Holds the listener from the latest accepted request; it is not cleared after a reply.
     */
    private GetRadioInfoListener mRadioInfoListener = null;
    private RadioInformationReceiver mRadioInformationReceiver;

    private void initReceive() {
        // A null field means no receiver is registered, which keeps repeated requests from
        // registering a second receiver.
        if (mRadioInformationReceiver == null) {
            mRadioInformationReceiver = new RadioInformationReceiver();
            IntentFilter filter = new IntentFilter();
            //获取电台信息回复
            filter.addAction("com.dream.action.common_get_radio_info_reply");
            mContext.registerReceiver(mRadioInformationReceiver, filter);
        }
    }

    @Override
    public void getRadioInformation(int operate, GetRadioInfoListener listener) throws SDKException {
        // Only operate values 0 to 12 are accepted. Anything else is logged and returns without
        // throwing. A null listener is also ignored without sending a request.
        if (operate < 0 || operate > 12) {
            LogUtil.e("addRadioInfoListener operate invalid parameter!");
            return;
        }
        if (listener != null) {
            initReceive();
            // The listener is stored before the request goes out.
            mRadioInfoListener = listener;
            mCommonManager.getRadioInfomation(operate);
        }
    }


    @Override
    public int getSceneMode() {
        return mCommonManager.getSceneMode();
    }

    @Override
    public String getRadioAlias() {
        return mCommonManager.getRadioAlias();
    }

    @Deprecated
    @Override
    public byte[] getEsnNumber() throws SDKException {
        // Any exception from the common manager is logged and turned into a null result.
        try {
            return mCommonManager.getESNNumber();
        } catch (Exception e) {
            LogUtil.e("getEsnNumber" + " exception: " + e.getMessage());
            return null;
        }
    }

    @Override
    public boolean getNBNetworkEnable() {
        // Only a status of 1 counts as enabled; every other value gives false.
        return mCommonManager.getNBNetworkEnable() == 1;
    }

    @Override
    public void sendWBCallStatus(int callType, int process, int ememrgency, int e2ee, String contactId, String talkingPartyId) {
        mCommonManager.sendWBCallStatus(callType, process, ememrgency, e2ee, contactId, talkingPartyId);
    }

    @Override
    public void initManager() {
        initCommonManager();
    }

    //接收电台信息回复，回调后注销自身
    private class RadioInformationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && mRadioInfoListener != null) {
                // Missing extras give -1 for both ints and null for the string.
                int result = intent.getIntExtra("result", -1);
                int reply_operate = intent.getIntExtra("radio_info_reply_operate", -1);
                String reply_str = intent.getStringExtra("radio_info_reply_version");
                mRadioInfoListener.onCallback(result, reply_operate, reply_str);

                // Unregisters after the first reply it handles. The next getRadioInformation call
                // registers a fresh receiver through initReceive.
                if (mRadioInformationReceiver != null) {
                    mContext.unregisterReceiver(mRadioInformationReceiver);
                    mRadioInformationReceiver = null;
                }
            }
        }
    }
}
