/*
 * Adapts the generic call manager to devices reached through a DrmCallApi that each instance
 * creates for itself. Connection results from that API are stored in the shared apiConnectedStatus
 * (0 failed, 1 connected, 2 disconnected) and passed to every entry in listenerList. A listener
 * added later is told the stored status at once. Phone-state callbacks from the API become
 * listener calls or key events for the registered NbKeyListener, and a call-log broadcast is
 * forwarded to listeners as beans. POC call start and end reports are kept in mCallFlagMap, so the
 * state sent to the device follows the highest priority still active, or goes idle when none
 * remains.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.tftsb.bean.DuTftsbPCallLog;
import android.util.Log;

import com.dream.api.bean.DuTftsbPCallLogBean;
import com.dream.api.bean.GroupBean;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;
import com.dream.call.listener.DreamPhoneStateListener;
import com.dream.callapi.DrmCallApi;
import com.dream.callapi.poc.ResultInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class CallManagerImpl_NB extends CallManagerImpl {

    /**
     * Registered in addBroadcastActions; intents with this action carry a DuTftsbPCallLog
     * parcelable under RESULT_UNSOL_DATA.
     */
    protected static final String ACTION_TFTSB_P_CALL_LOG = "com.dream.action.tftsb_p_call_log";
    protected static final String RESULT_UNSOL_DATA = "result_unsol_data";

    protected static final String ACTION_POC_ID = "com.poc.id";

    /**
     * Device-side priorities passed to DrmCallApi. A larger value outranks a smaller one, since
     * notifyPocCallStatus compares them with > and Collections.max. getDevicePriority and
     * getPocPriority convert between these and API priorities 1 (emergency) to 3.
     */
    private static final int POC_NORMAL = 0;
    private static final int POC_PRE_EMPTIVE = 1;
    private static final int POC_EMERGENCY = 2;

    private final String TAG = getClass().getSimpleName();

    /**
     * Maps each active POC call flag to its device priority. It is read and written only inside
     * the synchronized notifyPocCallStatus methods and their helper getMaxDevicePriority.
     */
    private Map<String, Integer> mCallFlagMap = new HashMap<>();

    /**
     * mContext from the superclass is read when this initializer runs, which is after the
     * superclass constructor and before the body of this class's constructor.
     */
    private DrmCallApi mManager = new DrmCallApi(mContext, new DrmCallApi.DrmCallApiConnectStateListener() {
        @Override
        public void onApiConnectResult(int result) {
            LogUtil.d("nb device onApiConnectResult result = "+result);
            // Result 0 means success and is stored as 1; any other result is stored as 0, which
            // addCallManagerListener replays as a failed connection.
            apiConnectedStatus = result == 0 ? 1 : 0;
            for (CallManagerListener listener : listenerList) {
                listener.onApiConnected(result == 0);
            }
        }

        @Override
        public void onApiDisconnected(int result) {
            // Status 2 makes listeners added later receive onApiDisconnected instead of a connect
            // result.
            apiConnectedStatus = 2;
            LogUtil.d("nb device is disConnected result = "+result);
            for (CallManagerListener listener : listenerList) {
                listener.onApiDisconnected();
            }
        }
    });

    /**
     * Registers the phone-state listener once per instance. The callbacks left empty ignore
     * hang-up, call setup, RSSI and default-contact events.
     */
    CallManagerImpl_NB() {
        mManager.addDreamPhoneStateListener(new DreamPhoneStateListener() {
            @Override
            public void hangUp() {

            }

            @Override
            public void onNewCallSetup(String number) {

            }

            @Override
            public void onIncomingCall() {
                // An incoming call on the device asks every listener to end all POC calls.
                LogUtil.d("Impl_NB onIncomingCall listenerList size="+listenerList.size());
                for (CallManagerListener listener: listenerList) {
                    LogUtil.d("onIncomingCall listener="+listener.toString());
                    listener.endAllPocCall();
                }
            }

            @Override
            public void onCallEnd() {
                LogUtil.d("Impl_NB onCallEnd listenerList size="+listenerList.size());
                // Forwards the end of the device call to each listener as onNbAndPhoneCallEnd.
                for (CallManagerListener listener: listenerList) {
                    LogUtil.d("onIncomingCall listener="+listener.toString());
                    listener.onNbAndPhoneCallEnd();
                }
            }

            @Override
            public void onNBRssiChange(int level) {

            }

            @Override
            public void onSetDefaultContact(String name) {

            }
            @Override
            public void onPTT(boolean b) {
                LogUtil.d("Impl_NB onPTT b:"+b);
                // Key events are dropped when no NbKeyListener is registered. A PTT change is sent
                // as code 1001.
                if(ClassUtil.getNbKeyListener() != null){//必须先创建com.dream.api.listener.NbKeyListener的实例并调用dtmCallApi.setNbKeyListener();
                    // pttStatus = 0 按下 1 抬起
                    ClassUtil.getNbKeyListener().onNbKeyEvent(1001, b ? 0 : 1);
                }
            }

            @Override
            public void onTopButton(boolean b) {
                LogUtil.d("Impl_NB onTopButton b:"+b);
                // The top button shares code 1002 with its short and long clicks below, which send
                // the values 2 and 4 instead of 0 or 1.
                if(ClassUtil.getNbKeyListener() != null){//必须先创建com.dream.api.listener.NbKeyListener的实例并调用dtmCallApi.setNbKeyListener();
                    //buttonStatus = 0 点击 1 松开
                    ClassUtil.getNbKeyListener().onNbKeyEvent(1002, b ? 0 : 1);
                }
            }

            @Override
            public void onTopButtonShortClick() {
                LogUtil.d("Impl_NB onTopButtonShortClick");
                if(ClassUtil.getNbKeyListener() != null){
                    //key_event_short_click = 2;     //短按
                    //key_event_long_click = 4; //长按
                    ClassUtil.getNbKeyListener().onNbKeyEvent(1002, 2);
                }
            }

            @Override
            public void onTopButtonLongClick() {
                LogUtil.d("Impl_NB onTopButtonLongClick");
                if(ClassUtil.getNbKeyListener() != null){
                    //key_event_short_click = 2;     //短按
                    //key_event_long_click = 4; //长按
                    ClassUtil.getNbKeyListener().onNbKeyEvent(1002, 4);
                }
            }

            /**
             * 预编组按钮事件
             */
            @Override
            public void onChannelButtonChanged(boolean b) {
                LogUtil.d("Impl_NB onChannelButtonChanged b:"+b);
                // Channel button changes go out as code 1006, with true becoming 5 and false
                // becoming 6.
                if(ClassUtil.getNbKeyListener() != null){//必须先创建com.dream.api.listener.NbKeyListener的实例并调用dtmCallApi.setNbKeyListener();
                    //button_chanel_down = 5;//预编组按钮按下。
                    //button_chanel_up = 6;//预编组按钮弹起。
                    ClassUtil.getNbKeyListener().onNbKeyEvent(1006, b ? 5 : 6);
                }
            }
        });
    }

    @Override
    protected void addBroadcastActions(IntentFilter filter) {
        // Keeps the superclass actions and adds the call-log action, so onAnalysisBroadcast
        // receives it.
        super.addBroadcastActions(filter);
        filter.addAction(ACTION_TFTSB_P_CALL_LOG);
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {

        String action = intent.getAction();

        Log.d(TAG, " action= " + action);
        // Only the call-log action is handled here; other actions are just logged.
        if(ACTION_TFTSB_P_CALL_LOG.equals(action)) {

            for(CallManagerListener listener:listenerList) {
                // The extra is read and a new bean is built inside the loop, so each listener gets
                // its own bean.
                DuTftsbPCallLog duTftsbPCallLog = intent.getParcelableExtra(RESULT_UNSOL_DATA);
                DuTftsbPCallLogBean duTftsbPCallLogBean = new DuTftsbPCallLogBean(duTftsbPCallLog.type,
                        duTftsbPCallLog.numtye,
                        duTftsbPCallLog.year,
                        duTftsbPCallLog.month,
                        duTftsbPCallLog.day,
                        duTftsbPCallLog.hour,
                        duTftsbPCallLog.minute,
                        duTftsbPCallLog.number,
                        duTftsbPCallLog.CallMode);

                // Only log types 1, 2, 4 and 5 are forwarded; any other type builds the bean but
                // notifies nothing.
                if(duTftsbPCallLog.type == 5 ||duTftsbPCallLog.type == 4||duTftsbPCallLog.type == 2
                        ||duTftsbPCallLog.type == 1){
                    listener.notifyBuildSuccessCallInfo(duTftsbPCallLogBean);
                    Log.d(TAG, " duTftsbPCallLog= " + duTftsbPCallLog.toString());
                }

            }

        }

    }

    @Override
    public void addCallManagerListener(CallManagerListener listener) {
        LogUtil.d("impl_nb addCallManagerListener listener="+listener);
        if (listener != null) {
            listenerList.add(listener);

            // Replays the last stored connection status, so a late listener does not wait for the
            // next API callback. A status other than 0, 1 or 2 replays nothing.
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
    public boolean isPocAllowedAcceptCall(int priority) {
        // Priority 20 is accepted alongside 1 to 3 and checked as normal priority: 20 becomes
        // POC_NORMAL (0) before DrmCallApi is asked.
        if(!(isPriorityAvailable(priority) || priority == 20)) {
            LogUtil.e("the priority input only support 1 ,2 ,3 or 20");
            return false;
        }

        return mManager.isAllowedAcceptCall(getDevicePriority(priority));
    }

    @Override
    public boolean isPocAllowedInitiateCall(int priority) {
        // Same validation as isPocAllowedAcceptCall; for example, 2 becomes POC_PRE_EMPTIVE (1).
        if(!(isPriorityAvailable(priority) || priority == 20)) {
            LogUtil.e("the priority input only support 1 ,2 ,3 or 20");
            return false;
        }
        return mManager.isAllowedInitiateCall(getDevicePriority(priority));
    }

    @Override
    protected int getDevicePriority(int priority) {
        // Maps API priority to device priority: 1 to 2, 2 to 1, and 3 and 20 to 0. Anything else
        // yields -1; the callers in this class validate their input before calling.
        int transPriority = -1;
        switch (priority) {
            case 1:
                transPriority = POC_EMERGENCY;
                break;
            case 2:
                transPriority = POC_PRE_EMPTIVE;
                break;
            case 3:
            case 20:
                transPriority = POC_NORMAL;
                break;
            default:
                break;
        }
        return transPriority;
    }

    @Override
    protected int getPocPriority(int priority) {
        // Inverse of getDevicePriority for device values 0 to 2; unknown values give 0. Device 0
        // maps back to 3, so an input of 20 does not come back as 20.
        int transPriority = 0;
        switch (priority) {
            case POC_NORMAL:
                transPriority = 3;
                break;
            case POC_PRE_EMPTIVE:
                transPriority = 2;
                break;
            case POC_EMERGENCY:
                transPriority = 1;
                break;
            default:
                break;
        }
        return transPriority;
    }

    @Override
    public synchronized void notifyPocCallStatus(String callFlag, int priority, boolean isEnd) {
        // callType -1 makes the four-argument version call setCallStateRunning without a call
        // type. Both methods lock this object, and Java locks are reentrant.
        notifyPocCallStatus(callFlag, priority, isEnd, -1);
    }

    @Override
    public void notifyPocConnected() {
        // Reports POC registration to the device as a boolean register status.
        mManager.setRegisterStatus(true);
    }

    @Override
    public void notifyPocDisconnected() {
        mManager.setRegisterStatus(false);
    }

    @Override
    public void setDefaultContactName(String name) {
        mManager.setPocContactName(name);
    }

    @Override
    public void setCallingContactName(String talkingName, String callContactName, int callType) {
        mManager.setPocCallingContact(talkingName, callContactName, callType);
    }

    /**
     * Accepts only 1, 2 and 3; callers that also allow 20 test for it separately.
     */
    private boolean isPriorityAvailable(int priority) {
        if(priority != 1 &&
                priority != 2 &&
                priority != 3) {
            return false;
        }
        return true;
    }

    /**
     * Returns the highest device priority among active calls, or -1 when none is active. -1 is
     * below every device priority, so the first call always counts as higher.
     */
    private int getMaxDevicePriority() {
        if(!mCallFlagMap.isEmpty()) {
            return Collections.max(mCallFlagMap.values());
        }
        return -1;
    }

    @Override
    public synchronized void notifyPocCallStatus(String callFlag, int priority, boolean isEnd, int callType) {

        LogUtil.d("notifyPocCallStatus callFlag:"+callFlag+",priority:"+priority+",isEnd:"+isEnd+",callType:"+callType);

        // The priority is validated even when a call ends; an invalid one returns before the flag
        // is removed from the map.
        if(!isPriorityAvailable(priority)) {
            LogUtil.d("the priority input only support 1 ,2 or 3");
            return;
        }
        int devicePriority = getDevicePriority(priority);

        if(isEnd) {
            // Ending an unknown flag removes nothing and sends no state. Example: b starts at
            // device 0 and sends running(0), then a starts at device 2 and sends running(2). When
            // a ends, the max is 0 < 2, so running(0) is sent. When b ends, the map is empty, the
            // max is -1 and the device goes idle.
            Integer curPriority = mCallFlagMap.remove(callFlag);
            if(curPriority != null) {
                int maxDevicePriority = getMaxDevicePriority();
                if(maxDevicePriority < 0) {
                    mManager.setCallStateIdle();
                } else if(maxDevicePriority < curPriority) {
                    if(callType == -1) {
                        mManager.setCallStateRunning(maxDevicePriority);
                    } else {
                        mManager.setCallStateRunning(maxDevicePriority, callType);
                    }
                }
            }
        } else {
            // The maximum is taken before inserting, so state is sent only when the new call
            // outranks every call already active. A repeated flag overwrites its earlier priority.
            int preMaxDevicePriority = getMaxDevicePriority();
            mCallFlagMap.put(callFlag, devicePriority);
            if(devicePriority > preMaxDevicePriority) {
                if(callType == -1) {
                    mManager.setCallStateRunning(devicePriority);
                } else {
                    mManager.setCallStateRunning(devicePriority, callType);
                }
            }
        }
    }

    @Override
    public GroupBean isAllowedInitiateCallForGroupInfo(int priority) {
        // Starts as not allowed with an empty number; an invalid priority returns it in that
        // state.
        GroupBean groupBean = new GroupBean(false, "");

        String num = "" ;
        boolean isAllow = false;
        if(!(isPriorityAvailable(priority) || priority == 20)) {
            LogUtil.e("the priority input only support 1 ,2 ,3 or 20");
            groupBean.setNum(num);
            groupBean.setAllowed(isAllow);
            return groupBean;
        }
        // The existing-call number and allowed flag from the result are copied into the bean.
        ResultInfo resultInfo = mManager.isAllowedInitiateCallForResultInfo(getDevicePriority(priority));
        num = resultInfo.getExistCallNum();
        isAllow = resultInfo.isAllowed();
        groupBean.setNum(num);
        groupBean.setAllowed(isAllow);
        return groupBean;
    }

    @Override
    public GroupBean isAllowedAcceptCallForGroupInfo(int priority) {
        GroupBean groupBean = new GroupBean(false, "");
        String num = "" ;
        boolean isAllow = false;
        if(!(isPriorityAvailable(priority) || priority == 20)) {
            LogUtil.e("the priority input only support 1 ,2 ,3 or 20");
            groupBean.setNum(num);
            groupBean.setAllowed(isAllow);
            return groupBean;
        }
        // Same flow as isAllowedInitiateCallForGroupInfo, but asks whether a call may be accepted.
        ResultInfo resultInfo = mManager.isAllowedAcceptCallForResultInfo(getDevicePriority(priority));
        num = resultInfo.getExistCallNum();
        isAllow = resultInfo.isAllowed();
        groupBean.setNum(num);
        groupBean.setAllowed(isAllow);
        return groupBean;
    }

    @Override
    public void notifyPocId(String id, String name) {

        // Broadcasts the POC id and name together with this app's package name under
        // ACTION_POC_ID.
        Intent intent = new Intent(ACTION_POC_ID);
        String pocPackageName = mContext.getPackageName();
        intent.putExtra("pocPackageName", pocPackageName);
        intent.putExtra("pocId", id);
        intent.putExtra("pocIdName", name);
        mContext.sendBroadcast(intent);
    }
}
