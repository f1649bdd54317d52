/*
 * Connects the SDK's call listeners to the system "third_interface_service" manager. One internal
 * ICallManagerListener passes each service event on to every registered CallManagerListener. It is
 * registered with the service when the first client listener arrives and removed when the last one
 * leaves. Priority checks, POC status reports and status queries are passed straight to the
 * service.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.dream.ICallManagerListener;
import android.dream.ThirdInterfaceManager;

import com.dream.api.infc.CallManagerListener;
import com.dream.api.utils.LogUtil;

public class CallManagerImpl_THIRD extends CallManagerImpl {
    /**
     * Field initializers run after the superclass constructor, so mContext must already be set by
     * then for this lookup to work.
     */
    private ThirdInterfaceManager manager = (ThirdInterfaceManager) mContext.getSystemService("third_interface_service");
    /**
     * A single relay serves all clients: each service callback loops over listenerList and calls
     * the same method on every listener.
     */
    private ICallManagerListener callManagerListener = new ICallManagerListener() {

        public void unsolPocCallStatus(int status) {
            for (CallManagerListener listener : listenerList) {
                listener.unsolPocCallStatus(status);
            }
        }

        public void endAllPocCall() {
            for (CallManagerListener listener : listenerList) {
                listener.endAllPocCall();
            }
        }

        public void onPhoneCallEnter() {
            for (CallManagerListener listener : listenerList) {
                listener.onPhoneCallEnter();
            }
        }

        public void onPhoneCallEnd() {
            for (CallManagerListener listener : listenerList) {
                listener.onPhoneCallEnd();
            }
        }
    };

    /**
     * Broadcasts are ignored here because events arrive through the service callback instead.
     */
    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {

    }

    @Override
    public void addCallManagerListener(CallManagerListener mCallManagerListener) {
        LogUtil.d("impl_third addCallManagerListener listener=" + mCallManagerListener);
        if (mCallManagerListener != null) {
            listenerList.add(mCallManagerListener);
            // The listener is told the API is connected right away, because the service is reached
            // without any asynchronous binding.
            mCallManagerListener.onApiConnected(true);
            // Registration happens only on the transition from zero to one listener, so the
            // service holds one relay however many clients are added.
            if (listenerList.size() == 1){
                manager.addCallManagerListener(callManagerListener);
            }
        }
    }

    @Override
    public void removeCallManagerListener(CallManagerListener mCallManagerListener) {
        if (mCallManagerListener != null) {
            listenerList.remove(mCallManagerListener);
            // The relay is removed from the service once the list becomes empty. The size is
            // checked even when the listener was not in the list.
            if (listenerList.size() == 0){
                manager.removeCallManagerListener(callManagerListener);
            }
        }
    }

    @Override
    public boolean isPocAllowedInitiateCall(int priority) {
        return manager.isPocAllowedInitiateCall(priority);
    }

    @Override
    public boolean isPocAllowedAcceptCall(int priority) {
        return manager.isPocAllowedAcceptCall(priority);
    }

    @Override
    public void notifyPocCallStatus(String callingContactName, int status, boolean send) {
        manager.notifyPocCallStatus(callingContactName,status,send);
    }

    @Override
    public int getPocCallStatus() {
        return manager.getPocCallStatus();
    }

    @Override
    public void notifyPocCallStatus(String callingContactName, int callingId, boolean isEnd, int callTypePriority) {
        // Forwards to the three-argument overload, passing callingId as the status and isEnd as
        // the send flag.
        notifyPocCallStatus(callingContactName,callingId,isEnd);
    }

}
