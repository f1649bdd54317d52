/*
 * Logs each received PmqBean and passes it to the single registered OnEventListener, dropping it
 * when no listener is set.
 */
package com.galsafen.im_middleware.conn;

import android.util.Log;

public class MsgDispatcher {

    private OnEventListener mOnEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }


    public void receivedMsg(final PmqBean msg) {
        Log.e("mOnEventListener" , "receivedMsg: "+msg );
        if (mOnEventListener==null)return;
        mOnEventListener.dispatchMsg(msg);
    }
}
