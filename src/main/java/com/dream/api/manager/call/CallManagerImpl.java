/*
 * Base for the call managers. The constructor takes the application context from SDKManager and
 * registers one broadcast receiver, whose action filter subclasses can widen through
 * addBroadcastActions. Environment-break broadcasts are passed to every registered
 * CallManagerListener. After that, each received intent, whatever its action, goes to the
 * subclass's onAnalysisBroadcast. Most CallManager methods here are no-op or fixed-value defaults
 * (-1, false, null) for subclasses to override.
 */
package com.dream.api.manager.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.dream.api.bean.GroupBean;
import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class CallManagerImpl implements CallManager {

    /**
     * Built from the runtime class, so the tag names the concrete subclass, not this base class.
     */
    private final String TAG = getClass().getSimpleName();

    protected static final String ACTION_RECORD_VIDEO_RELEASE = "com.media.release";
    protected static final String RESULT_UNSOL_DATA = "result_unsol_data";
    /**
     * action of registered call status (poc call)
     */
    protected static final String ACTION_THIRD_CALL_STATUS = "com.dream.action.DREAM_POC_CALL_STATUS";
    /**
     * action of active call type changed
     */
    protected static final String ACTION_DREAM_ACTIVE_CALL_TYPE_CHANGED = "com.dream.action.ACTIVE_CALL_TYPE_CHANGED";
    /**
     * action requesting release of the environment call
     */
    protected static final String ACTION_NEED_ENVIRONMENT_BREAK = "com.dream.REQUEST_HARDWARE_ACTION";
    protected static final String ACTION_TFTSB_P_CALL_LOG = "com.dream.action.tftsb_p_call_log";

    /**
     * Copy-on-write lets onReceive iterate over a snapshot while listeners are added or removed,
     * without ConcurrentModificationException.
     */
    protected List<CallManagerListener> listenerList = new CopyOnWriteArrayList<>();
    protected Context mContext;
    protected int apiConnectedStatus = -1;

    private CallTypeReceiver callTypeReceiver;

    CallManagerImpl() {
        mContext = SDKManager.getApplicationContext();
        // initReceiver calls the overridable addBroadcastActions from this constructor. A subclass
        // override therefore runs before that subclass's own field initializers, and must not rely
        // on those fields.
        initReceiver();
    }

    private void initReceiver() {
        // The null check means repeated calls register only one receiver.
        if (callTypeReceiver == null) {
            callTypeReceiver = new CallTypeReceiver();
            IntentFilter filter = new IntentFilter();
            addBroadcastActions(filter);
            mContext.registerReceiver(callTypeReceiver, filter);
        }
    }

    /**
     * Subclasses override this to add actions. They should call super, or the receiver stops
     * getting POC call status and environment-break broadcasts.
     */
    protected void addBroadcastActions(IntentFilter filter) {
        filter.addAction(ACTION_THIRD_CALL_STATUS);
        filter.addAction(ACTION_NEED_ENVIRONMENT_BREAK);
    }

    @Override
    public int getNbCallStatus() {
        // -1 is the default for status queries that a subclass does not override.
        return -1;
    }

    @Override
    public void removeCallManagerListener(CallManagerListener listener) {
        // A null listener is ignored. Removing one that was never added leaves the list unchanged.
        if (listener != null) {
            LogUtil.d("removeCallManagerListener listener=" + listener.toString());
            listenerList.remove(listener);
        }
    }

    @Override
    public void addCallManagerListener(CallManagerListener callManagerListener) {
        LogUtil.d("impl addCallManagerListener listener=" + callManagerListener);
        if (callManagerListener != null) {
            listenerList.add(callManagerListener);
            // Each listener added is told at once that the API is connected, always with true.
            callManagerListener.onApiConnected(true);
        }
    }

    @Override
    public void notifyPocConnected() {
    }

    @Override
    public void notifyPocDisconnected() {
    }

    @Override
    public void notifyPocId(String PocId, String registerId) {
    }

    @Override
    public void notifyPocDetailCallStatus(int detailCallStatus, int detailGroupCallStatus) {
    }

    @Override
    public boolean isPocAllowedInitiateCall(int pocPriority) {
        return false;
    }

    @Override
    public int getPocCallStatus() {
        return -1;
    }

    @Override
    public boolean isPocAllowedAcceptCall(int pocPriority) {
        return false;
    }

    @Override
    public void notifyPocActivityStatus(boolean isContextActivityActive) {
    }

    @Override
    public void notifyPocCallStatus(String thirdCallFlag, int thirdCallStatus, boolean hasParticipant) {
    }

    @Override
    public void notifyPocCallStatus(String thirdCallFlag, int thirdCallStatus, boolean hasParticipant, int callType) {

    }

    /**
     * Called for every intent the receiver gets, including environment-break intents after the
     * listeners have been notified.
     */
    protected abstract void onAnalysisBroadcast(Context context,Intent intent);

    /**
     * Both priority hooks return their input unchanged here; subclasses override them to map
     * between priority values.
     */
    protected int getDevicePriority(int pocPriority) {
        return pocPriority;
    }

    protected int getPocPriority(int pocPriority) {
        return pocPriority;
    }

    @Override
    public void setDefaultContactName(String defaultContactName) {
    }

    @Override
    public void setCallingContactName(String contactName, String udid, int callType) {
    }

    @Override
    public GroupBean isAllowedInitiateCallForGroupInfo(int priority) {
        return null;
    }

    @Override
    public GroupBean isAllowedAcceptCallForGroupInfo(int priority) {
        return null;
    }

    protected class CallTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, " action= " + intent.getAction());
            if (ACTION_NEED_ENVIRONMENT_BREAK.equals(action)) {
                for (CallManagerListener callback : listenerList) {
                    // Each listener gets the "type" extra, or 0 when the intent has none.
                    int type = intent.getIntExtra("type", 0);
                    callback.releaseEnvironmentCall(type);
                }
            }
            onAnalysisBroadcast(context,intent);
        }
    }
}
