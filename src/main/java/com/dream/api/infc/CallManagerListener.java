/*
 * Gives empty default bodies for the CallManagerStatusListener callbacks it overrides, so a
 * subclass overrides only the events it cares about. Because the class is abstract, it is always
 * used through such a subclass. Each default ignores its arguments, including the call log bean,
 * and returns with no side effects.
 */
package com.dream.api.infc;

import com.dream.api.bean.DuTftsbPCallLogBean;

public abstract class CallManagerListener implements CallManagerStatusListener {

    @Override
    public void onPhoneCallEnd() {
        
    }

    @Override
    public void onPhoneCallEnter() {
        
    }

    @Override
    public void onNbOrPhoneCallEnter(boolean isNbCall, boolean isPhoneCall) {
        
    }

    @Override
    public void unsolPocCallStatus(int status) {
        
    }

    @Override
    public void unsolNbCallStatus(int status) {
        
    }

    @Override
    public void recordOrVideoRelease() {
        
    }

    @Override
    public void notifyBuildSuccessCallInfo(DuTftsbPCallLogBean mDuTftsbPCallLogBean) {
        
    }

    @Override
    public void releaseEnvironmentCall(int callType) {
        
    }

    @Override
    public void endAllPocCall() {
        
    }

    @Override
    public void onNbAndPhoneCallEnd() {
        
    }

}
