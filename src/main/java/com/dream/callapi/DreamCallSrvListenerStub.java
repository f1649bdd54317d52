/*
 * Receives call-service callbacks over Binder and forwards them to registered phone-state and
 * physical PTT listeners on the main thread. Each binder method packs its arguments into a Message
 * with a fixed what code and posts it to a Handler on the main Looper. handleMessage then decodes
 * the code and fans the event out to snapshots of the listener lists. Listeners are registered and
 * removed through the add and remove methods, which ignore duplicates.
 */
package com.dream.callapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.dream.call.listener.DreamPhoneStateListener;
import com.dream.call.param.dsp.PhysicalPttListener;

import java.util.ArrayList;

public class DreamCallSrvListenerStub extends IPocCallSrvListener.Stub implements Handler.Callback {
    private final static String TAG = DreamCallSrvListenerStub.class.getSimpleName();

    /**
     * Plain ArrayList: handleMessage reads it on the main thread, while add and remove run on
     * whatever thread the caller uses.
     */
    private ArrayList<DreamPhoneStateListener> mDreamPhoneStateListener = new ArrayList<>();
    private ArrayList<PhysicalPttListener> mPhysicalPttListeners = new ArrayList<>();

    private Handler mMsgHandler = null;

    public DreamCallSrvListenerStub() {
        // Binding to the main Looper means every listener callback runs on the main thread,
        // whichever binder thread delivered the event.
        mMsgHandler = new Handler(Looper.getMainLooper(), this);
    }

    public void addDreamPhoneStateListener(DreamPhoneStateListener listener) {
        if (!mDreamPhoneStateListener.contains(listener)) {
            mDreamPhoneStateListener.add(listener);
        }
    }

    public void removeDreamPhoneStateListener(DreamPhoneStateListener listener) {
        mDreamPhoneStateListener.remove(listener);
    }

    public void addPhysicalPttListener(PhysicalPttListener listener) {
        if (!mPhysicalPttListeners.contains(listener)) {
            mPhysicalPttListeners.add(listener);
        }
    }

    public void removePhysicalPttListener(PhysicalPttListener listener) {
        mPhysicalPttListeners.remove(listener);
    }

    @Override
    public void onRssiChanged(int rssi) throws RemoteException {
        // Each what code posted here must match a case label in handleMessage; an unmatched code
        // reaches the default branch and is dropped.
        Message msg = mMsgHandler.obtainMessage(10023);
        msg.arg1 = rssi;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onIncomingCall() throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(10022);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onCallEnd() throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(10026);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onPtt(boolean down) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(7000);
        // Booleans travel as arg1 1 or 0; handleMessage decodes them with arg1 == 1.
        msg.arg1 = down ? 1 : 0;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onTopButton(int operation) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(7015);
        msg.arg1 = operation;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onChannelButtonChanged(boolean changeUp) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(7016);
        msg.arg1 = changeUp ? 1 : 0;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG, "SDK handleMessage, what=" + msg.what + ", arg1=" + msg.arg1 + ", " +
                "arg2=" + msg.arg2 + ", obj=" + msg.obj);
        // One try wraps the whole switch, so an exception from one listener skips the remaining
        // listeners for that message and is only printed.
        try {
            switch (msg.what) {
                case 10022: // incoming call
                    // Iterating a copy lets a listener add or remove listeners during its callback
                    // without a ConcurrentModificationException.
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {
                        listener.onIncomingCall();
                        // Each listener gets hangUp right after its own onIncomingCall, before the
                        // next listener is notified.
                        listener.hangUp();
                    }
                    break;
                case 10023: // rssi change
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {
                        listener.onNBRssiChange(msg.arg1);
                    }
                    break;
                case 10026: // call end
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {
                        listener.onCallEnd();
                    }
                    break;
                case 7015: // top button
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {

                        // arg1 carries the operation: 0 short click, 1 down, 2 long click, 3 up.
                        // Other values are ignored.
                        switch (msg.arg1) {

                            case 0: // short click
                                listener.onTopButtonShortClick();
                                // 单击后补一个抬起消息
                                listener.onTopButton(false);
                                break;

                            case 2: // long click
                                listener.onTopButtonLongClick();
                                break;

                            case 1: // down
                                listener.onTopButton(true);
                                break;

                            case 3: // up
                                listener.onTopButton(false);
                                break;

                            default:
                                break;
                        }
                    }
                    break;
                case 7000: // ptt key
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {
                        listener.onPTT(msg.arg1 == 1);
                    }

                    // A PTT event reaches every phone-state listener first, then every physical
                    // PTT listener, with the same down flag.
                    for (PhysicalPttListener physicalPttListener : new ArrayList<>(mPhysicalPttListeners)) {
                        physicalPttListener.onPhysicalPtt(msg.arg1 == 1);
                    }
                    break;
                case 7016: // channel button
                    for (DreamPhoneStateListener listener : new ArrayList<>(mDreamPhoneStateListener)) {
                        listener.onChannelButtonChanged(msg.arg1 == 1);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true tells the Handler the message is consumed.
        return true;
    }
}
