package com.syvivel.terminaladapt;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * General manager.
 * <p>
 * Use telephone property interface
 * <p>
 * This class is compatible with GSM/ PTT
 */
public class GeneralTerminalManager extends TerminalManager {
    private static final String LOG_TAG = "TerminalManagerGeneral";

    int callState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Phone status listener object
     */
    private PhoneStateMonitor phoneStateListener;

    TrunkingService service;
    TerminalAdapteAgent agent;
    private TelephonyManager telephonyManager;

    @Override
    public void destroy() {
        if (null != phoneStateListener) {
            Logger.debug(LOG_TAG, "Unregister telephony receiver");
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        this.service = service;
        this.agent = agent;

        telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);

        phoneStateListener = new PhoneStateMonitor();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Set whether to register to the platform
     */
    @Override
    public void setRegisterStatus(boolean isRegistered) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    /**
     * To determine whether a call can be initiated
     *
     * @param callType call type
     * @return call enabled, allowed return true, call not allowed return false
     */
    @Override
    public boolean isCallAllowed(int callType) {
        if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            Logger.debug(LOG_TAG, "is in GSM call now!");
            return false;
        }
        return true;
    }

    /**
     * Determine the call can be accepted
     *
     * @param callType call type
     * @return call enabled, allowed return true, call not allowed return false
     */
    @Override
    public boolean isCallAcceptAllowed(int callType) {
        if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            Logger.debug(LOG_TAG, "is in GSM call now!");
            return false;
        }
        return true;
    }

    @Override
    public void notifyPrimaryCallState(TrunkingCallSession session) {
    }

    /**
     * Telephone listener
     */
    private final class PhoneStateMonitor extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String number) {
            callState = state;
            if (callState != TelephonyManager.CALL_STATE_IDLE) {
                Logger.debug(LOG_TAG, "is in GSM call now!");
                if (agent != null) {
                    agent.hangupIncomingCalls();
                }
            }
        }
    }

}
