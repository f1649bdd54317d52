package com.syvivel.pnaslibraryapi;

import android.os.RemoteException;

import com.syvivel.api.ITrunkingService;
import com.syvivel.utils.PnasLogger;

/** Calls through the trunking service: make, accept, hang up, PTT key, camera. */
public class PnasCallUtil {

    private static final PnasCallUtil INSTANCE = new PnasCallUtil();
    private int activeCallId = -1;

    public static PnasCallUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param callType 0 private voice, 2 private video, 3 group voice, 4 group video
     * @param priority 0 when the callee must answer, 1 for an automatic answer
     * @return the call id, or -1 when the call could not start
     */
    public int makeCallWithOptions(String number, boolean emergency, int callType, boolean encrypt,
                                   boolean broadcast, boolean listen, int priority) {
        ITrunkingService service = PnasSDK.getInstance().getService();
        if (service == null) {
            return -1;
        }
        try {
            activeCallId = service.makeCall(number, callType, priority);
        } catch (RemoteException e) {
            e.printStackTrace();
            activeCallId = -1;
        }
        PnasLogger.info("PnasCallUtil", "makeCall " + number + " type " + callType + " -> " + activeCallId);
        return activeCallId;
    }

    public void acceptCall(int callId) {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) {
                service.answerCall(callId);
                activeCallId = callId;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** Hangs up the current call (the last one made or accepted). */
    public void hangupActiveCall() {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) {
                service.hangupCall(activeCallId, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        activeCallId = -1;
    }

    /**
     * @param status 0 key pressed, 1 key released
     * @return the service's result (8195 not registered), -1 when unbound
     */
    public int setPttKeyStatus(int status) {
        ITrunkingService service = PnasSDK.getInstance().getService();
        if (service == null) {
            return -1;
        }
        try {
            return service.setPttKeyStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void switchCamera() {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) service.switchCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
