/*
 * Adapts the generic call manager to devices served by the calljar CallManager, which keeps the
 * POC call bookkeeping itself. The constructor creates that manager through init, and its
 * connection callbacks store apiConnectedStatus (1 connected, 0 failed, 2 disconnected) and notify
 * listenerList. addCallManagerListener replays the stored status to a new listener. Five device
 * broadcasts are relayed to listeners, with NB and POC call status read through PropUtil. API
 * priorities 1, 2, 3 and 20 are converted to device priorities before each call into CallManager,
 * and converted back when POC status is read.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.CallManagerListener;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;
import com.dream.calljar.callapi.CallManager;
import com.dream.calljar.callapi.DrmCallApi;

/**
 * 处理PDC550 POC/NB Call状态
 **/

class CallManagerImpl_PDC550 extends CallManagerImpl {

    /**
     * Device priorities used by CallManager are NONE 0, COMMON 1, EMERGENCY 2, ADVANCE 3 and
     * ENVIRONMENT 4. getDevicePriority and getPocPriority convert between these and API
     * priorities.
     */
    private static final int EMERGENCY = 2;
    private static final int ADVANCE = 3;
    //poc call 普通优先级
    private static final int COMMON = 1;
    //poc call 环境音优先级
    private static final int ENVIRONMENT = 4;
    //poc call 未初始化优先级
    private static final int NONE = 0;

    private CallManager callManager;
    /**
     * The POC status action is registered as a literal in addBroadcastActions; these four
     * constants name the other relayed actions.
     */
    private static final String ACTION_DREAM_CALL_STATUS = "com.dream.action.DREAM_CALL_STATUS";
    private static final String ACTION_END_ALL_POC_CALL = "com.dream.action.END_ALL_POC_CALL";
    private static final String ACTION_NB_AND_PHONE_CALL_END = "com.dream.action.DREAM_NB_AND_PHONE_CALL_END";
    private static final String ACTION_HAS_ONE_MORE_CALL = "com.dream.action.DREAM_NB_OR_PHONE_CALL_ENTER";

    /**
     * init must run here so that callManager exists before any other method uses it.
     */
    private CallManagerImpl_PDC550() {
        init();
    }

    @Override
    protected void addBroadcastActions(IntentFilter filter) {
        super.addBroadcastActions(filter);
        filter.addAction("com.dream.action.DREAM_POC_CALL_STATUS");
        filter.addAction(ACTION_END_ALL_POC_CALL);
        filter.addAction(ACTION_NB_AND_PHONE_CALL_END);
        filter.addAction(ACTION_HAS_ONE_MORE_CALL);
        filter.addAction(ACTION_DREAM_CALL_STATUS);
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {

        String action = intent.getAction();
        // Each action is tested in its own if, but an intent has a single action, so at most one
        // branch runs. POC status is read once per listener and reported as an API priority.
        if ("com.dream.action.DREAM_POC_CALL_STATUS".equals(action)) {

            for (CallManagerListener listener : listenerList) {
                listener.unsolPocCallStatus(getPocCallStatus());
            }

        }

        if (ACTION_END_ALL_POC_CALL.equals(action)) {

            for (CallManagerListener listener : listenerList) {
                listener.endAllPocCall();
            }

        }

        if (ACTION_NB_AND_PHONE_CALL_END.equals(action)) {

            for (CallManagerListener listener : listenerList) {
                listener.onNbAndPhoneCallEnd();
            }

        }

        if (ACTION_HAS_ONE_MORE_CALL.equals(action)) {

            for (CallManagerListener listener : listenerList) {

                // Both flags default to false when the extra is missing, and they are read again
                // for each listener.
                boolean hasNb = intent.getBooleanExtra("call_in_nb_call",false);
                boolean hasThird = intent.getBooleanExtra("call_in_phone_call",false);

                listener.onNbOrPhoneCallEnter(hasNb,hasThird);
            }

        }

        if (ACTION_DREAM_CALL_STATUS.equals(action)) {

            for (CallManagerListener listener : listenerList) {
                listener.unsolNbCallStatus(getNbCallStatus());
            }

        }

    }

    private void init() {
        // Success and failure arrive as separate callbacks with no result code, so each one sets
        // its status value directly.
        callManager = new CallManager(mContext, new DrmCallApi.DrmCallApiConnectStateListener() {
            @Override
            public void onApiConnected() {
                apiConnectedStatus = 1;
                for(CallManagerListener listener : listenerList) {
                    listener.onApiConnected(true);
                }
            }

            @Override
            public void onApiConnectFailed() {
                apiConnectedStatus = 0;
                for(CallManagerListener listener : listenerList) {
                    listener.onApiConnected(false);
                }
            }

            @Override
            public void onApiDisconnected() {
                apiConnectedStatus = 2;
                for(CallManagerListener listener : listenerList) {
                    listener.onApiDisconnected();
                }
            }
        });
    }

    @Override
    public void addCallManagerListener(CallManagerListener listener) {
        LogUtil.d("impl_pdc550 addCallManagerListener listener="+listener);
        if (listener != null) {
            listenerList.add(listener);

            // Replays the stored connection status, so a listener added after the callback still
            // learns it.
            if(apiConnectedStatus == 0) {
                listener.onApiConnected(false);
            }else if(apiConnectedStatus == 1) {
                listener.onApiConnected(true);
            }else if(apiConnectedStatus == 2) {
                listener.onApiDisconnected();
            }
        }
    }

    @Override
    public void notifyPocConnected() {
        callManager.notifyPocConnected();
    }

    @Override
    public void notifyPocDisconnected() {
        callManager.notifyPocDisconnected();
    }

    @Override
    public boolean isPocAllowedInitiateCall(int priority) {
        // There is no range check here: an unknown priority becomes NONE (0) and is passed to
        // CallManager.
        return callManager.isPocAllowedInitiateCall(getDevicePriority(priority));
    }

    @Override
    public boolean isPocAllowedAcceptCall(int priority) {
        return callManager.isPocAllowedAcceptCall(getDevicePriority(priority));
    }

    @Override
    public void notifyPocActivityStatus(boolean isResume) {
        callManager.notifyPocActivityStatus(isResume);
    }

    @Override
    public void notifyPocCallStatus(String callFlag, int priority, boolean isEnd) {
        // Only the priority is translated; for example, API 20 reaches CallManager as ENVIRONMENT
        // (4).
        callManager.notifyPocCallStatus(callFlag, getDevicePriority(priority), isEnd);
    }

    @Override
    protected int getDevicePriority(int priority) {

        // Example: API 2 gives ADVANCE (3), which is numerically above EMERGENCY (2) on the device
        // scale.
        int transPriority;
        switch (priority) {

            case 1:
                transPriority = EMERGENCY;
                break;
            case 2:
                transPriority = ADVANCE;
                break;
            case 3:
                transPriority = COMMON;
                break;

            case 20:
                transPriority = ENVIRONMENT;
                break;

            default:
                transPriority = NONE;
                break;

        }


        return transPriority;

    }

    @Override
    protected int getPocPriority(int priority) {

        // Inverse of getDevicePriority, so 1, 2, 3 and 20 all come back unchanged; NONE and
        // unknown values give 0.
        int transPriority;
        switch (priority) {

            case COMMON:
                transPriority = 3;
                break;
            case EMERGENCY:
                transPriority = 1;
                break;
            case ADVANCE:
                transPriority = 2;
                break;

            case ENVIRONMENT:
                transPriority = 20;
                break;

            default:
                transPriority = 0;
                break;

        }


        return transPriority;

    }

    @Override
    public int getNbCallStatus() {

        // Returns the property value as read, with no priority conversion.
        return PropUtil.getDreamCallStatus();
    }

    @Override
    public int getPocCallStatus() {

        // The third-party call status is treated as a device priority and mapped back to the API
        // scale; for example, 4 returns 20.
        return getPocPriority(PropUtil.getThirdCallStatus());
    }

    @Override
    public void notifyPocCallStatus(String callFlag, int priority, boolean isEnd, int callType) {
        // callType is dropped, and the call goes to the three-argument version.
        notifyPocCallStatus(callFlag, priority, isEnd);
    }

}
