/*
 * Binds to a remote call-manager service over Android binder and exposes its call-state queries
 * and commands as plain Java methods. The constructor picks a service package and starts the bind.
 * The connection callback then fetches a base API and an extended API, registers one of two
 * listener stubs with the remote side, and reports the outcome to the caller's connect-state
 * listener. When the older stub is in use, it also registers local broadcast receivers and answers
 * PING broadcasts with PONG. Public methods check whether the remote handle is present and fall
 * back to false, -1 or an empty result when it is absent or a RemoteException occurs.
 * mPhoneSdkVersion, read at connect time, decides whether the full-duplex and call-number variants
 * are used.
 */
package com.dream.callapi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dream.call.listener.DreamPhoneStateListener;
import com.dream.call.param.dsp.PhysicalPttListener;
import com.dream.call.service.IDrmCallManagerService;
import com.dream.callapi.poc.ResultInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance owns one binding and its receivers, so release() must be called on it before its
 * Context goes away.
 */
public class DrmCallApi {

    private static final String TAG = DrmCallApi.class.getSimpleName();

    private static final String SDK_TAG = "DreamCallApi";

    // 当前版本号
    private static final String version = "13_20230608";

    /**
     * Disconnect reason codes passed to onApiDisconnected; in this class only
     * API_DISCONNECTED_REMOTE_SERVICE_CLOSED is actually sent, from onServiceDisconnected.
     */
    public static final int API_DISCONNECTED_REMOTE_SERVICE_CLOSED = 0;// 远程服务条正常关闭

    public static final int API_DISCONNECTED_REMOTE_SERVICE_RESTART = 1;// 远程服务挺重启

    public static final int API_DISCONNECTED_UNKNOWN = 2; // api断开原因未知

    /**
     * Connect result codes passed to onApiConnectResult; onServiceConnected sends only SUCCESS or
     * NULL_API_ERROR.
     */
    public static final int API_CONNECT_RESULT_BIND_SERVICE_ERROR = 1;// 绑定call模块的service失败

    public static final int API_CONNECT_RESULT_NULL_API_ERROR = 2; // 远程服务通信异常(无法获取到call模块提供的api)

    public static final int API_CONNECT_RESULT_SUCCESS = 0; // api初始化成功

    public static final int API_CONNECT_RESULT_HYTERA_SYSTEM_NOT_READY = 3;

    /**
     * binder来自系统应用
     */
    public static final int BINDER_TYPE_SYSTEM_APP = 0;

    /**
     * binder来自poc
     */
    public static final int BINDER_TYPE_POC = 1;
    /**
     * Broadcast actions for the liveness exchange: PingReceiver answers each PING with a PONG, and
     * a PONG is also sent once right after a legacy-mode connect.
     */
    public static final String ACTION_THIRD_PARTY_PING = "android.intent.action.THIRD_PARTY_PING";
    public static final String ACTION_THIRD_PARTY_PONG = "android.intent.action.THIRD_PARTY_PONG";

    /**
     * Both stubs exist from construction, and local listeners are added to both, so events reach
     * the caller whichever stub the remote side accepted.
     */
    private DrmCallClientListenerStub mListenerStub = new DrmCallClientListenerStub();
    private DreamCallSrvListenerStub mDreamListenerStub = new DreamCallSrvListenerStub();

    private PingReceiver pingReceiver = null;

    /**
     * Set only after the legacy receivers are registered, so unregisterLocalReceivers runs its
     * unregister calls at most once per registration.
     */
    private boolean mReceiversRegistered = false;

    private Context mContext;

    /**
     * Empty until a legacy-mode connect sets it to the decimal string of
     * System.currentTimeMillis(); it is sent in every PONG.
     */
    private String callApiId = "";

    private IDrmCallManagerService mDrmCallManagerService;

    private IDrmCallSrvApi mCallApi;

    private IPocCallSrvApiEx mCallApiEx;

    /**
     * True when the remote side accepted mDreamListenerStub; in that case no local receivers or
     * ping/pong are set up.
     */
    private boolean userDreamListener = false;

    /**
     * 0 when disconnected or when the extended API is missing; above 0 enables full-duplex calls,
     * above 1 enables the ResultInfo call-number queries.
     */
    private int mPhoneSdkVersion = 0;

    private DrmCallApiConnectStateListener mApiConnectStateListener;
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            Log.v(TAG, "onServiceConnected----connect DrmCallApi");
            // asInterface wraps the raw binder so the calls below go across the process boundary.
            mDrmCallManagerService = IDrmCallManagerService.Stub.asInterface(service);
            try {
                mCallApi = mDrmCallManagerService.getDreamCallApi();
                mCallApiEx = mDrmCallManagerService.getPocCallApiEx();

                // Registration is tried in order: the Dream stub on the extended API, then the
                // legacy stub on the extended API, then the legacy stub on the base API.
                boolean addListenerSuccess = false;
                // A RemoteException in this block is swallowed, so addListenerSuccess keeps its
                // last value and the base-API fallback below still runs when it stayed false.
                try {
                    if (mCallApiEx != null) {
                        // Reports this library's version to the remote side as the same pair of
                        // values held in the version constant.
                        mCallApiEx.setCallLibVersionInfo(13, "20230608");
                        addListenerSuccess = mCallApiEx.addDreamCallSrvListener(mDreamListenerStub, DrmCallApi.BINDER_TYPE_POC, mContext.getPackageName());
                        // userDreamListener 为true,未处理以下接口
                        userDreamListener = true;

                        // If the remote side rejects the Dream stub, the legacy stub is registered
                        // on the extended API instead and the mode flag is cleared again.
                        if (!addListenerSuccess) {
                            addListenerSuccess = mCallApiEx.addDrmCallSrvListener(mListenerStub, DrmCallApi.BINDER_TYPE_POC, mContext.getPackageName());
                            userDreamListener = false;
                        }
                        mPhoneSdkVersion = mCallApiEx.getPhoneSdkVersion();
                        Log.d(TAG, "phone sdk version:" + mPhoneSdkVersion);
                    }
                } catch (RemoteException e) {
                }

                // Last fallback, used when the extended API is null or both of its registrations
                // failed.
                if (!addListenerSuccess) {
                    if (mCallApi != null) {
                        userDreamListener = false;
                        mCallApi.addDrmCallSrvListener(mListenerStub);
                    }
                }

                // Success depends only on mCallApi being non-null, not on which listener
                // registration worked; if getDreamCallApi throws, no result callback is made at
                // all and control falls through to the receiver setup.
                if (mCallApi != null) {
                    if (mApiConnectStateListener != null) {
                        mApiConnectStateListener.onApiConnectResult(DrmCallApi.API_CONNECT_RESULT_SUCCESS);
                    }
                } else {
                    if (mApiConnectStateListener != null) {
                        mApiConnectStateListener.onApiConnectResult(DrmCallApi.API_CONNECT_RESULT_NULL_API_ERROR);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Clears receivers left over from an earlier connection first, so a reconnect after a
            // service restart does not register them a second time.
            unregisterLocalReceivers();
            if (DrmCallApi.this.pingReceiver != null) {
                mContext.unregisterReceiver(DrmCallApi.this.pingReceiver);
                DrmCallApi.this.pingReceiver = null;
            }
            // Local PTT, top key, call state, RSSI and channel key receivers plus the ping/pong
            // exchange are set up only in legacy-stub mode.
            if (!userDreamListener) {

                mListenerStub.regiPtt(mContext);
                mListenerStub.regiTopKey(mContext);
                mListenerStub.regiPhoneCallState(mContext);
                mListenerStub.regiRssi(mContext);
                mListenerStub.registerChannelKey(mContext);
                mReceiversRegistered = true;

                // A fresh ID per connect lets listeners of PONG tell connections apart.
                callApiId = "" + System.currentTimeMillis();
                DrmCallApi.this.pingReceiver = new PingReceiver();
                mContext.registerReceiver(DrmCallApi.this.pingReceiver,
                        new IntentFilter(ACTION_THIRD_PARTY_PING));

                // This first PONG puts the ID under "PONG_USER_ID", while PingReceiver replies use
                // "PONG_ID"; both carry the same callApiId.
                Intent pongIntent = new Intent(ACTION_THIRD_PARTY_PONG);

                pongIntent.putExtra("PONG_USER_ID", callApiId);
                mContext.sendBroadcast(pongIntent);
                Log.v(TAG, "send to phone, pong");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected----disconnect from DrmCallApi");
            // Clearing all remote handles makes every public method return its default until the
            // next connect; stubs and receivers are left as they are and are cleaned up on the
            // next connect or in release().
            mDrmCallManagerService = null;
            mCallApi = null;
            mCallApiEx = null;
            mPhoneSdkVersion = 0;
            if (mApiConnectStateListener != null) {

                Log.v(TAG, "onServiceDisconnected----disconnect from DrmCallApi-----mApiConnectStateListener = " + mApiConnectStateListener.toString());
                // The reason is fixed to CLOSED here, even when the service later comes back.
                mApiConnectStateListener.onApiDisconnected(DrmCallApi.API_DISCONNECTED_REMOTE_SERVICE_CLOSED);
            }
        }
    };

    /**
     * Sends its reply through the Context passed to onReceive, using whatever callApiId is current
     * at that moment.
     */
    private class PingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent pongIntent = new Intent(ACTION_THIRD_PARTY_PONG);
            pongIntent.putExtra("PONG_ID", callApiId);
            context.sendBroadcast(pongIntent);
        }
    }

    /**
     * Binding starts right away, but the result arrives later through callback.onApiConnectResult
     * on the connection callback; if bindService fails, the failure is only logged and callback is
     * never called.
     */
    public DrmCallApi(Context context, DrmCallApiConnectStateListener callback) {
        mContext = context;
        mApiConnectStateListener = callback;

        Intent intent = new Intent("com.dream.service.3RD_PARTY_CALL_MANAGER_SERVICE");
        PackageManager pm = null;
        List<ResolveInfo> resolveInfoList = null;
        String packageNameTmp = null;
        // Any exception while querying services leaves packageNameTmp at whatever was found so
        // far, and the default package is used if nothing was found.
        try {
            pm = context.getPackageManager();
            resolveInfoList = pm.queryIntentServices(intent, 0);
            if (resolveInfoList != null) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    String curPkgName = resolveInfo.serviceInfo.packageName;

                    // An exact "com.dream.call" wins and ends the scan; otherwise the first
                    // package matching the pattern is kept. Example: for [com.abc.call,
                    // com.dream.call], com.abc.call is taken first and then replaced by
                    // com.dream.call; for [com.abc.call, com.xyz.call], com.abc.call is kept.
                    if ("com.dream.call".equals(curPkgName)) {
                        packageNameTmp = curPkgName;
                        break;
                    }

                    if (packageNameTmp == null) {
                        // matches() needs the whole name to fit, so "com.abc.call.ext" and
                        // "com.a_b.call" are both rejected.
                        Pattern pattern = Pattern.compile("com\\.[a-zA-Z0-9]+\\.call");
                        Matcher matcher = pattern.matcher(curPkgName);
                        //curPkgName是需要验证的字符串,符合返回true,不符合返回false;
                        boolean isFind = matcher.matches();
                        if (isFind) {
                            packageNameTmp = curPkgName;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Falls back to the default package when no installed service matched.
        if (TextUtils.isEmpty(packageNameTmp)) {
            intent.setPackage("com.dream.call");
        } else {
            intent.setPackage(packageNameTmp);
        }

        // BIND_AUTO_CREATE starts the remote service if it is not running; false means no service
        // could be bound.
        boolean bindret = mContext.bindService(intent, mConn, Context.BIND_AUTO_CREATE);
        Log.d(SDK_TAG, "==========================================================");
        Log.d(SDK_TAG, "call sdk version: " + version);
        Log.d(SDK_TAG, "==========================================================");
        if (!bindret) {
            Log.w(SDK_TAG, "Unknown service");
        }
    }


    /**
     * Removes the legacy stub from both APIs and the Dream stub from the extended API, whichever
     * was registered, then drops local receivers, unbinds and removes the ping receiver. Each of
     * the first three steps has its own catch, so a failure in one does not skip the next.
     */
    public void release() {
        Log.v(TAG, "release");
        try {
            if (mCallApi != null && mListenerStub != null) {
                mCallApi.removeDrmCallSrvListener(mListenerStub);
            }

            if (mCallApiEx != null) {
                if (mListenerStub != null) {
                    mCallApiEx.removeDrmCallSrvListener(mListenerStub);
                }
                if (mDreamListenerStub != null) {
                    mCallApiEx.removeDreamCallSrvListener(mDreamListenerStub);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            unregisterLocalReceivers();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            mContext.unbindService(mConn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pingReceiver != null) {
            mContext.unregisterReceiver(pingReceiver);
            pingReceiver = null;
        }

    }

    /**
     * Reverses the five registrations made in legacy mode; the flag is cleared first so a second
     * call returns at once.
     */
    private void unregisterLocalReceivers() {
        if (!mReceiversRegistered) {
            return;
        }
        mReceiversRegistered = false;
        mListenerStub.unRegisterPtt(mContext);
        mListenerStub.unRegisterTopKey(mContext);
        mListenerStub.unRegisterPhoneCallState(mContext);
        mListenerStub.unRegisterRssi(mContext);
        mListenerStub.unRegisterChannelKey(mContext);
    }

    /**
     * Added to both stubs so the listener hears PTT events from whichever stub the remote side
     * uses; removal mirrors this.
     */
    public void addPhysicalPttListener(PhysicalPttListener physicalPttListener) {
        if (mDreamListenerStub != null) {
            mDreamListenerStub.addPhysicalPttListener(physicalPttListener);
        }
        if (mListenerStub != null) {
            mListenerStub.addPhysicalPttListener(physicalPttListener);
        }
    }

    public void removePhysicalPttListener(PhysicalPttListener physicalPttListener) {
        if (mDreamListenerStub != null) {
            mDreamListenerStub.removePhysicalPttListener(physicalPttListener);
        }
        if (mListenerStub != null) {
            mListenerStub.removePhysicalPttListener(physicalPttListener);
        }
    }


    /**
     * onApiConnectResult receives one of the API_CONNECT_RESULT_* codes and onApiDisconnected one
     * of the API_DISCONNECTED_* codes.
     */
    public interface DrmCallApiConnectStateListener {
        void onApiConnectResult(int result);

        void onApiDisconnected(int reason);
    }

    /**
     * Returns false both when not connected and when the remote call fails, so false does not tell
     * the caller which case happened.
     */
    public boolean isAllowedInitiateCall() {
        try {
            if (mCallApi != null) {
                return mCallApi.isAllowedInitiateCall();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Same as above, but the remote side judges the request against the given priority.
     */
    public boolean isAllowedInitiateCall(int callPriority) {
        try {
            if (mCallApi != null) {
                return mCallApi.isAllowedInitiateCallWithPriority(callPriority);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Mirrors isAllowedInitiateCall: false when not connected or on RemoteException.
     */
    public boolean isAllowedAcceptCall() {
        try {
            if (mCallApi != null) {
                return mCallApi.isAllowedAcceptCall();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public boolean isAllowedAcceptCall(int callPriority) {
        try {
            if (mCallApi != null) {
                return mCallApi.isAllowedAcceptCallWithPriority(callPriority);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Added to both stubs for the same reason as the PTT listeners.
     */
    public void addDreamPhoneStateListener(DreamPhoneStateListener stateListener) {
        if (mDreamListenerStub != null) {
            mDreamListenerStub.addDreamPhoneStateListener(stateListener);
        }
        if (mListenerStub != null) {
            mListenerStub.addDreamPhoneStateListener(stateListener);
        }
    }

    public void removeDreamPhoneStateListener(DreamPhoneStateListener stateListener) {
        if (mDreamListenerStub != null) {
            mDreamListenerStub.removeDreamPhoneStateListener(stateListener);
        }
        if (mListenerStub != null) {
            mListenerStub.removeDreamPhoneStateListener(stateListener);
        }
    }

    /**
     * The local intercept flag is set only after the remote call returns; a RemoteException leaves
     * the local state unchanged.
     */
    public void interceptPtt() {
        try {
            if (mCallApi != null) {
                mCallApi.interceptPtt();

                if (mListenerStub != null) {
                    mListenerStub.setInterceptPttState(true);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors interceptPtt: the local flag is cleared only after the remote call succeeds.
     */
    public void cancelInterceptPtt() {
        try {
            if (mCallApi != null) {
                mCallApi.cancelInterceptPtt();
                if (mListenerStub != null) {
                    mListenerStub.setInterceptPttState(false);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public boolean isAllowedAcceptCallBaseonNetworkPriority(boolean isEmergency) {
        boolean isAllowed = false;
        try{
            if (mCallApi != null) {
                isAllowed = mCallApi.isAllowedAcceptCallBaseonNetworkPriority(isEmergency);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isAllowed;
    }


    /**
     * Marks VoIP as busy on the remote side, passing the emergency flag through.
     */
    public void setCallStateRunning(boolean isEmergency) {
        try {
            if (mCallApi != null) {
                mCallApi.setVoipState(true, isEmergency);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setCallStateRunning(int callPriority) {
        try {
            if (mCallApi != null) {
                mCallApi.setVoipStateWithPriority(true, callPriority);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 该方法中添加了判断sdk是否支持全双工
     */
    public void setCallStateRunning(int callPriority, int callType) {
        // With full-duplex support, callType goes to the extended API; without it, callType is
        // dropped and only the priority is sent.
        try {
            if (mCallApi != null) {
                if (isSupportFullDuplexCall()) {
                    mCallApiEx.setVoipStateWithPriority(true, callPriority, callType);
                } else {
                    Log.i(TAG, "no support full duplex call");
                    mCallApi.setVoipStateWithPriority(true, callPriority);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Idle is sent as busy=false with emergency=false.
     */
    public void setCallStateIdle() {
        try {
            if (mCallApi != null) {
                mCallApi.setVoipState(false, false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getNBRssi() {
        // -1 means either not connected or the remote call failed.
        int rssi = -1;
        try {
            if (mCallApi != null) {
                rssi = mCallApi.getNBRssi();

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return rssi;
    }

    public void setRegisterStatus(boolean isRegistered) {
        try {
            if (mCallApi != null) {
                mCallApi.setRegisterStatus(isRegistered);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setPocContactName(String pocName) {
        try {
            if (mCallApi != null) {
                mCallApi.setPocContactName(pocName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the remote VoIP busy flag; false when not connected or on failure.
     */
    public boolean getIsInCallState() {
        boolean isInCallState = false;
        try {
            if (mCallApi != null) {
                isInCallState = mCallApi.getVoipState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isInCallState;
    }

    /**
     * 该方法中添加了判断sdk是否支持全双工
     */
    public void setPocCallingContact(String contactId, String contactName, int callType) {
        // 10、11为全双工呼叫类型,不支持时改为单呼发射(8)
        if (!isSupportFullDuplexCall() && callType >= 10
                && callType <= 11) {
            // Example: with mPhoneSdkVersion 0, a callType of 11 becomes 8 here; with version 1 it
            // is passed on unchanged, and a callType of 9 is never changed.
            Log.i(TAG, "no support full duplex call, call type change to individual call tx");
            callType = 8;
        }
        try {
            // Nothing is sent when the extended API is absent.
            if (mCallApiEx != null) {
                mCallApiEx.setPocCallingContact(contactId, contactName, callType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断poc是否支持全双工
     */
    private boolean isSupportFullDuplexCall() {
        // The value comes from getPhoneSdkVersion at connect time, so this is false before connect
        // and after disconnect.
        return mPhoneSdkVersion > 0;
    }

    /**
     * 判断poc是否支持新接口,返回呼叫数
     */
    private boolean isSupportReturnExistCallNum() {
        // Example: version 1 supports full duplex but still takes the boolean fallback in the
        // ResultInfo methods below.
        return mPhoneSdkVersion > 1;
    }

    /**
     * With version 2 or higher and the extended API present, the remote ResultInfo is returned as
     * is; otherwise the boolean from isAllowedAcceptCall is put into a ResultInfo with an empty
     * message. A RemoteException returns the initial (false, "") object.
     */
    public ResultInfo isAllowedAcceptCallForResultInfo(int callPriority) {
        boolean allowed = false;
        ResultInfo resultInfo = new ResultInfo(allowed, "");
        try {
            if (isSupportReturnExistCallNum()) {
                if (mCallApiEx != null) {
                    resultInfo = mCallApiEx.isAllowedAcceptCallForCallNum(callPriority);
                } else {
                    allowed = isAllowedAcceptCall(callPriority);
                    resultInfo.setAllowed(allowed);
                }
            } else {
                allowed = isAllowedAcceptCall(callPriority);
                resultInfo.setAllowed(allowed);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "isAllowedAcceptCallForResultInfo() --> resultInfo = [" + resultInfo + "]");
        return resultInfo;
    }

    /**
     * Same selection as isAllowedAcceptCallForResultInfo, using the initiate-call queries instead.
     */
    public ResultInfo isAllowedInitiateCallForResultInfo(int callPriority) {
        boolean allowed = false;
        ResultInfo resultInfo = new ResultInfo(allowed, "");
        try {
            if (isSupportReturnExistCallNum()) {
                if (mCallApiEx != null) {
                    resultInfo = mCallApiEx.isAllowedInitiateCallForCallNum(callPriority);
                } else {
                    allowed = isAllowedInitiateCall(callPriority);
                    resultInfo.setAllowed(allowed);
                }
            } else {
                allowed = isAllowedInitiateCall(callPriority);
                resultInfo.setAllowed(allowed);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "isAllowedInitiateCallForResultInfo() --> resultInfo = [" + resultInfo + "]");
        return resultInfo;
    }

}
