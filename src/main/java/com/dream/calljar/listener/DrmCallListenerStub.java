/*
 * Relays callbacks that arrive through the IDrmCallListener Binder stub to listeners registered in
 * this process, and runs every listener call on the main thread. Each overridden interface method
 * packs its arguments into a Message tagged with one of the EVENT codes and posts it to a Handler
 * bound to the main Looper. handleMessage, which this object itself supplies as the
 * Handler.Callback, switches on that code and calls the matching method on each listener of the
 * right category. Seven lists, one per category, hold the listeners and are filled and emptied
 * through add/remove pairs. Events reach listeners in the order the stub methods queued them.
 */
package com.dream.calljar.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.dream.calljar.bean.Call;
import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.IDmrCCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the Binder-side receiver and as the Handler.Callback for its own Handler, so
 * posting and dispatching share the same listener lists without any extra object.
 */
public class DrmCallListenerStub extends IDrmCallListener.Stub implements Handler.Callback {
    /**
     * Used only as the log tag for the debug line written for every dispatched message.
     */
    private final String tag = DrmCallListenerStub.class.getSimpleName();

    /**
     * Message.what codes, from 1 to 17, that link each stub method to its branch in handleMessage.
     * They are compile-time constants, so they can serve as case labels. Two codes with the same
     * value would fail to compile as duplicate labels. A code used when posting but missing from
     * the switch would be silently dropped.
     */
    private final int EVENT_audiomode_onAudioModeChanged = 1;
    private final int EVENT_audiomode_onAudioModeListChanged = 2;
    private final int EVENT_calllist_onAddNewCallIntoList = 3;
    private final int EVENT_calllist_onRemoveExistCallFromList = 4;
    private final int EVENT_calllist_onUpdataExistCallInList = 5;
    private final int EVENT_dmrc_onAnalogEmergencyCallStatusChanged = 6;
    private final int EVENT_dmrc_onAnalogNormalCallStatusChanged = 7;
    private final int EVENT_dmrc_onDigitalCallStatusChanged = 8;
    private final int EVENT_emgalarm_onAddOutgoingEmgAlarm = 9;
    private final int EVENT_emgalarm_onAddReceiveEmgAlarm = 10;
    private final int EVENT_emgalarm_onRemoveOutgoingEmgAlarm = 11;
    private final int EVENT_emgalarm_onRemoveReceiveEmgAlarm = 12;
    private final int EVENT_emgalarm_onUpdataExistReceiveEmgAlarm = 13;
    private final int EVENT_emgalarm_onUpdataOutgoingEmgAlarm = 14;
    private final int EVENT_ptt_onPttEvent = 15;
    private final int EVENT_ptt_onPttStatus = 16;
    private final int EVENT_uimode_onUiModeChange = 17;

    /**
     * Created once in the constructor and never replaced. All posting and dispatching go through
     * this single queue.
     */
    private Handler mMsgHandler;

    /**
     * One list per callback category. handleMessage reads each list only on the main thread, and
     * the lists have no locking of their own.
     */
    private List<IDmrCListener> mDmrCListeners = new ArrayList<IDmrCListener>();
    private List<ICallListListener> mCallListListeners = new ArrayList<ICallListListener>();
    private List<IUiModeListener> mUiModeListeners = new ArrayList<IUiModeListener>();
    private List<IEmgAlarmListener> mEmgAlarmListeners = new ArrayList<IEmgAlarmListener>();
    private List<IPttEventListener> mPttEventListeners = new ArrayList<IPttEventListener>();
    private List<IPttStatusListener> mPttStatusListeners = new ArrayList<IPttStatusListener>();
    private List<IAudioModeListener> mAudioModeListeners = new ArrayList<IAudioModeListener>();

    public DrmCallListenerStub() {
        // Binding to the main Looper, not the Looper of the constructing thread, means the
        // listeners run on the main thread. This holds whichever thread builds the stub or
        // delivers the Binder calls.
        mMsgHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Skips a listener that is already present, judged by equals. Registering the same listener
     * twice therefore still gives one call per event, and every add/remove pair below follows this
     * pattern.
     */
    public void addDmrCListener(IDmrCListener listener) {
        if (!mDmrCListeners.contains(listener)) {
            mDmrCListeners.add(listener);
        }
    }

    /**
     * Removes only the first equal entry and does nothing when the listener was never added.
     * Because add never stores duplicates, one removal is enough.
     */
    public void removeDmrCListener(IDmrCListener listener) {
        mDmrCListeners.remove(listener);
    }

    public void addCallListListener(ICallListListener listener) {
        if (!mCallListListeners.contains(listener)) {
            mCallListListeners.add(listener);
        }
    }

    public void removeCallListListener(ICallListListener listener) {
        mCallListListeners.remove(listener);
    }

    public void addUiModeListener(IUiModeListener listener) {
        if (!mUiModeListeners.contains(listener)) {
            mUiModeListeners.add(listener);
        }
    }

    public void removeUiModeListener(IUiModeListener listener) {
        mUiModeListeners.remove(listener);
    }

    public void addEmgAlarmListener(IEmgAlarmListener listener) {
        if (!mEmgAlarmListeners.contains(listener)) {
            mEmgAlarmListeners.add(listener);
        }
    }

    public void removeEmgAlarmListener(IEmgAlarmListener listener) {
        mEmgAlarmListeners.remove(listener);
    }

    public void addPttEventListener(IPttEventListener listener) {
        if (!mPttEventListeners.contains(listener)) {
            mPttEventListeners.add(listener);
        }
    }

    public void removePttEventListener(IPttEventListener listener) {
        mPttEventListeners.remove(listener);
    }

    public void addPttStatusListener(IPttStatusListener listener) {
        if (!mPttStatusListeners.contains(listener)) {
            mPttStatusListeners.add(listener);
        }
    }

    public void removePttStatusListener(IPttStatusListener listener) {
        mPttStatusListeners.remove(listener);
    }

    public void addAudioModeListener(IAudioModeListener listener) {
        if (!mAudioModeListeners.contains(listener)) {
            mAudioModeListeners.add(listener);
        }
    }
    
    public void removeAudioModeListener(IAudioModeListener listener) {
        mAudioModeListeners.remove(listener);
    }

    @Override
    public void dmrc_onDigitalCallStatusChanged(IDmrCCall call) throws RemoteException {
        // obtainMessage takes a Message from the shared pool with what already set. The call
        // object rides in obj and is cast back to IDmrCCall in handleMessage, so the code sent and
        // the type stored must match there. sendMessage places it after earlier messages, which
        // keeps status changes in arrival order.
        Message msg = mMsgHandler.obtainMessage(EVENT_dmrc_onDigitalCallStatusChanged);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void dmrc_onAnalogNormalCallStatusChanged(IDmrCCall call) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_dmrc_onAnalogNormalCallStatusChanged);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void dmrc_onAnalogEmergencyCallStatusChanged(IDmrCCall call)
            throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_dmrc_onAnalogEmergencyCallStatusChanged);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void calllist_onAddNewCallIntoList(Call call) throws RemoteException {
        // The call-list methods below use the same obj hand-off. Their branches cast obj to Call,
        // so each code must always carry a Call.
        Message msg = mMsgHandler.obtainMessage(EVENT_calllist_onAddNewCallIntoList);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void calllist_onUpdataExistCallInList(Call call)
            throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_calllist_onUpdataExistCallInList);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void calllist_onRemoveExistCallFromList(Call call)
            throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_calllist_onRemoveExistCallFromList);
        msg.obj = call;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void uimode_onUiModeChange(String operationId, String callId, int oldMode, int newMode)
            throws RemoteException {
        // Four values, two Strings and two ints, do not fit in arg1, arg2 and obj, so they travel
        // in a Bundle instead. The key strings here must match the ones read in the
        // EVENT_uimode_onUiModeChange branch. A mismatched key would come back as null for a
        // String or 0 for an int.
        Message msg = mMsgHandler.obtainMessage(EVENT_uimode_onUiModeChange);
        Bundle data = new Bundle();
        data.putString("operationId", operationId);
        data.putString("callId", callId);
        data.putInt("oldMode", oldMode);
        data.putInt("newMode", newMode);
        msg.setData(data);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onAddReceiveEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        // Each of the six alarm methods posts its EmgAlarm as obj under its own code. All six
        // branches deliver to the same mEmgAlarmListeners list.
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onAddReceiveEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onRemoveReceiveEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onRemoveReceiveEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onUpdataExistReceiveEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onUpdataExistReceiveEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onAddOutgoingEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onAddOutgoingEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onUpdataOutgoingEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onUpdataOutgoingEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void emgalarm_onRemoveOutgoingEmgAlarm(EmgAlarm emgAlarm) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_emgalarm_onRemoveOutgoingEmgAlarm);
        msg.obj = emgAlarm;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void ptt_onPttEvent(int key, int operation) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_ptt_onPttEvent);
        // Two ints fit in arg1 and arg2, so the handler reads them back directly. For example, key
        // 3 and operation 1 arrive as msg.arg1 == 3 and msg.arg2 == 1.
        msg.arg1 = key;
        msg.arg2 = operation;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void ptt_onPttStatus(int key, int operation) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_ptt_onPttStatus);
        msg.arg1 = key;
        msg.arg2 = operation;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void audiomode_onAudioModeListChanged(int[] mode_list) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_audiomode_onAudioModeListChanged);
        // The array reference is stored as-is. Every audio-mode listener then receives this same
        // array object, so a change made by one listener is seen by the listeners called after it.
        msg.obj = mode_list;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void audiomode_onAudioModeChanged(int mode) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(EVENT_audiomode_onAudioModeChanged);
        // The single mode value travels in arg1. arg2 and obj stay unused for this code.
        msg.arg1 = mode;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the main thread for every message this Handler delivers.
        Log.d(tag, "handleMessage" + msg);
        // A what value with no matching case falls through the switch. It reaches no listener but
        // is still reported as handled.
        switch (msg.what) {
            case EVENT_dmrc_onAnalogEmergencyCallStatusChanged:
                // Listeners are called in registration order. A listener must not add or remove a
                // listener of the same category from inside its callback: changing an ArrayList
                // during a for-each loop throws ConcurrentModificationException on the next step.
                for (IDmrCListener temp : mDmrCListeners) {
                    temp.onAnalogEmergencyCallStatusChanged((IDmrCCall) msg.obj);
                }
                break;
            case EVENT_dmrc_onAnalogNormalCallStatusChanged:
                for (IDmrCListener temp : mDmrCListeners) {
                    temp.onAnalogNormalCallStatusChanged((IDmrCCall) msg.obj);
                }
                break;
            case EVENT_dmrc_onDigitalCallStatusChanged:
                for (IDmrCListener temp : mDmrCListeners) {
                    temp.onDigitalCallStatusChanged((IDmrCCall) msg.obj);
                }
                break;
            case EVENT_calllist_onRemoveExistCallFromList:
                for (ICallListListener temp : mCallListListeners) {
                    temp.onRemoveExistCallFromList((Call) msg.obj);
                }
                break;
            case EVENT_calllist_onUpdataExistCallInList:
                for (ICallListListener temp : mCallListListeners) {
                    temp.onUpdataExistCallInList((Call) msg.obj);
                }
                break;
            case EVENT_calllist_onAddNewCallIntoList:
                for (ICallListListener temp : mCallListListeners) {
                    temp.onAddNewCallIntoList((Call) msg.obj);
                }
                break;
            case EVENT_audiomode_onAudioModeListChanged:
                for (IAudioModeListener temp : mAudioModeListeners) {
                    temp.onAudioModeListChanged((int[]) msg.obj);
                }
                break;
            case EVENT_audiomode_onAudioModeChanged:
                for (IAudioModeListener temp : mAudioModeListeners) {
                    temp.onAudioModeChanged(msg.arg1);
                }
                break;
            case EVENT_uimode_onUiModeChange:
                // The Bundle built in uimode_onUiModeChange is read once and then passed value by
                // value to each listener. Every listener gets the same four arguments.
                Bundle data = msg.getData();
                for (IUiModeListener temp : mUiModeListeners) {
                    temp.onUiModeChange(data.getString("operationId"), data.getString("callId"),
                            data.getInt("oldMode"), data.getInt("newMode"));
                }
                break;
            case EVENT_emgalarm_onAddOutgoingEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onAddOutgoingEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_emgalarm_onAddReceiveEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onAddReceiveEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_emgalarm_onRemoveOutgoingEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onRemoveOutgoingEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_emgalarm_onRemoveReceiveEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onRemoveReceiveEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_emgalarm_onUpdataExistReceiveEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onUpdataExistReceiveEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_emgalarm_onUpdataOutgoingEmgAlarm:
                for (IEmgAlarmListener temp : mEmgAlarmListeners) {
                    temp.onUpdataOutgoingEmgAlarm((EmgAlarm) msg.obj);
                }
                break;
            case EVENT_ptt_onPttEvent:
                for (IPttEventListener temp : mPttEventListeners) {
                    // arg1 and arg2 map back to key and operation in that order, matching how
                    // ptt_onPttEvent filled them.
                    temp.onPttEvent(msg.arg1, msg.arg2);
                }
                break;
            case EVENT_ptt_onPttStatus:
                for (IPttStatusListener temp : mPttStatusListeners) {
                    // Uses the same arg1/arg2 layout as the PTT event branch but goes to the
                    // separate mPttStatusListeners list.
                    temp.onPttStatus(msg.arg1, msg.arg2);
                }
                break;
        }
        // Returning true tells the Handler the message is consumed, so Handler.handleMessage is
        // not called as a fallback, even for unknown codes.
        return true;
    }

}
