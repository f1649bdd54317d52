/*
 * Extends the base PNC call manager for one device model. Active call type and priority queries go
 * straight to the DreamInterfaceManager singleton, and the preferred priority is read from a
 * secure setting. The POC notification methods each build and send a broadcast carrying the given
 * values as extras. On top of the base broadcasts it listens for a media release action and passes
 * it to every registered CallManagerListener.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dream.DreamInterfaceManager;
import android.provider.Settings;
import android.util.Log;

import com.dream.api.infc.CallManagerListener;

class CallManagerImpl_PNC560 extends CallManagerImpl_PNC {

    public static final String POC_DISCONNECTED_BROADCAST = "com.dream.poc.disconneted";
    public static final String POC_CONNECTED_BROADCAST = "com.dream.poc.connected";
    public static final String POC_DEFAULT_CONTACT_NAME_BROADCAST = "com.dream.poc.default_contact_name";
    public static final String POC_CALLING_CONTACT_NAME = "com.dream.poc_calling_contact_name";

    public static final String POC_NOTIFY_POC_ID = "com.dream.poc.notify_poc_id";
    public static final String POC_NOTIFY_DETAIL_CALL_STATUS = "com.dream.poc_notify_detail_call_status";

    private static final String TAG = "CallManagerImpl_PNC560";
    private DreamInterfaceManager mDreamManager;

    /**
     * The constructor is private, so other classes cannot create this with new. It caches the
     * DreamInterfaceManager singleton that every active call type method below delegates to.
     */
    private CallManagerImpl_PNC560() {
        mDreamManager = DreamInterfaceManager.getInstance();
    }

    @Override
    protected void addBroadcastActions(IntentFilter filter) {
        // The base actions are added first so the base class keeps receiving its own broadcasts.
        // The media release action is then added on top of them.
        super.addBroadcastActions(filter);
        filter.addAction("com.media.release");
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        // The base class handles its own actions first. The media release action then goes to each
        // listener in listenerList, in list order.
        super.onAnalysisBroadcast(context, intent);
        String action = intent.getAction();
        if ("com.media.release".equals(action)) {
            for (CallManagerListener listener : listenerList) {
                listener.recordOrVideoRelease();
            }
        }
    }

    @Override
    protected int getActiveCallType() {
        return mDreamManager.handup_getActiveCallType();
    }

    @Override
    protected int getActiveCallPriority() {
        return mDreamManager.handup_getActiveCallPriority();
    }

    @Override
    protected int setActiveCallType(int activeCallType) {
        return mDreamManager.handup_setActiveCallType(activeCallType);
    }

    @Override
    protected int setActiveCallTypePriority(int activeCallType, int priority) {
        return mDreamManager.handup_setActiveCallTypePriority(activeCallType, priority);
    }

    @Override
    protected void clearActiveCallType(int activeCallType) {
        mDreamManager.handup_clearActiveCallType(activeCallType);
    }

    @Override
    protected int getPreferredCallPriority() {
        // Reads the secure setting and falls back to 2 when it has never been written.
        return Settings.Secure.getInt(mContext.getContentResolver(), "preferred_voice_call_and_poc_priority_mode", 2);
    }

    @Override
    protected String getActiveCallTypeChangedBroadcastAction() {
        // The base class uses this action string to know which broadcast reports active call type
        // changes on this model.
        return "com.dream.action.ACTIVE_CALL_TYPE_CHANGED";
    }

    @Override
    public void notifyPocConnected() {
        sendPocConnectedBroadcast();
    }


    @Override
    public void notifyPocDisconnected() {
        sendPocDisConnectedBroadcast();
    }


    @Override
    public void setDefaultContactName(String contactName) {
        sendDefaultContactNameBroadcast(contactName);
    }


    @Override
    public void setCallingContactName(String talkingName, String contactName, int callingTypePriority) {
        sendSetCallingContactName(talkingName, contactName, callingTypePriority);
    }


    @Override
    public void notifyPocId(String pocID, String pocName) {
        sendNotifyPocId(pocID, pocName);
    }


    @Override
    public void notifyPocDetailCallStatus(int pocCallStatus, int pocCallingStatus) {
        sendNotifyDetailCallStatus(pocCallStatus, pocCallingStatus);
    }


    /**
     * This is the only broadcast here sent without setPackage, so any receiver matching the action
     * can get it. Both status ints travel as int extras.
     */
    private void sendNotifyDetailCallStatus(int callStatus, int callingStatus) {
        Log.d(TAG, "sendNotifyDetailCallStatus: 111");
        Intent notifyDetailCallStatusIntent = new Intent(POC_NOTIFY_DETAIL_CALL_STATUS);
        // FLAG_RECEIVER_INCLUDE_BACKGROUND lets manifest-declared receivers in background apps
        // receive this implicit broadcast.
        notifyDetailCallStatusIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        notifyDetailCallStatusIntent.putExtra("poc_call_status", callStatus);
        notifyDetailCallStatusIntent.putExtra("poc_calling_status", callingStatus);
        mContext.sendBroadcast(notifyDetailCallStatusIntent);
    }

    private void sendNotifyPocId(String pocID, String pocName) {
        Log.d(TAG, "sendNotifyPocId: 111");
        Intent notifyPocIdIntent = new Intent(POC_NOTIFY_POC_ID);
        notifyPocIdIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        // Restricting the intent to one package means only that app's receivers get the POC id and
        // name.
        notifyPocIdIntent.setPackage("com.dream.pocwidget");
        notifyPocIdIntent.putExtra("poc_notify_id", pocID);
        notifyPocIdIntent.putExtra("poc_notify_name", pocName);
        mContext.sendBroadcast(notifyPocIdIntent);
    }


    private void sendSetCallingContactName(String talkingName, String contactName, int callingTypePriority) {
        Log.d(TAG, "sendSetCallingContactName: 111");
        Intent callingContactName = new Intent(POC_CALLING_CONTACT_NAME);
        callingContactName.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        callingContactName.setPackage("com.dream.pocwidget");
        callingContactName.putExtra("talking_name", talkingName);
        callingContactName.putExtra("call_contact_name", contactName);
        // The priority is sent under the "call_type" key, so receivers must read it from that key.
        callingContactName.putExtra("call_type", callingTypePriority);
        mContext.sendBroadcast(callingContactName);
    }


    private void sendDefaultContactNameBroadcast(String contactName) {
        Log.d(TAG, "sendDefaultContactNameBroadcast: 111");
        Intent defaultContactNameIntent = new Intent(POC_DEFAULT_CONTACT_NAME_BROADCAST);
        defaultContactNameIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        defaultContactNameIntent.setPackage("com.dream.pocwidget");
        defaultContactNameIntent.putExtra("default_contact_name", contactName);
        mContext.sendBroadcast(defaultContactNameIntent);
    }

    private void sendPocDisConnectedBroadcast() {
        Log.d(TAG, "sendPocDisConnectedBroadcast: 111");
        Intent pocDisConnectedIntent = new Intent(POC_DISCONNECTED_BROADCAST);
        pocDisConnectedIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        pocDisConnectedIntent.setPackage("com.dream.pocwidget");
        // The connection state is a String extra, "0" here and "1" in the connected broadcast.
        // Receivers must read it with getStringExtra rather than as a boolean.
        pocDisConnectedIntent.putExtra("isConneted", "0");
        mContext.sendBroadcast(pocDisConnectedIntent);
    }

    private void sendPocConnectedBroadcast() {
        Log.d(TAG, "sendPocConnectedBroadcast: 111");
        Intent pocConnectedIntent = new Intent(POC_CONNECTED_BROADCAST);
        pocConnectedIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        pocConnectedIntent.setPackage("com.dream.pocwidget");
        pocConnectedIntent.putExtra("isConneted", "1");
        mContext.sendBroadcast(pocConnectedIntent);
    }

}
