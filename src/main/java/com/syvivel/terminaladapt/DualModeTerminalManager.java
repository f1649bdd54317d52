/*
 * Connects the trunking service to an external call and side-key SDK. init fetches the SDK's call,
 * side-key and device managers and attaches two listeners, which destroy detaches again. Side-key
 * events and SDK release requests are passed to the TerminalAdapteAgent. Register status, standby
 * group, call permission checks and per-call state are pushed out to the CallManager. The
 * apiConnected and registered flags are shared by both directions: each outward method returns
 * early, or allows the call, until the API reports connected, and onApiConnected replays the last
 * register status.
 */
package com.syvivel.terminaladapt;

import android.text.TextUtils;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.SDKException;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.config.DeviceInfo;
import com.syvivel.config.FeatureSwitch;
import com.syvivel.service.TrunkingService;
import com.syvivel.ui.contacts.ContactNameFormatter;
import com.syvivel.utils.Logger;

/**
 * Dual-mode terminal manager
 */
public final class DualModeTerminalManager extends TerminalManager {
    private static final String LOG_TAG = "TerminalManagerDualMode";

    /**
     * Target for side-key and SDK release events; every use checks it for null, so events arriving
     * before init are dropped.
     */
    TerminalAdapteAgent agent;
    private TrunkingService service;
    /**
     * Set by onApiConnected and cleared by the disconnect callbacks and destroy; while false, the
     * outward methods below return early.
     */
    boolean apiConnected = false;
    /**
     * Last value given to setRegisterStatus, stored even while the API is down so that
     * onApiConnected can replay it.
     */
    private boolean registered = false;
    /**
     * Fetched from SDKManager in init and nulled in destroy; every outward method checks it
     * together with apiConnected.
     */
    CallManager callManager;

    /**
     * Extension API callback listener
     */
    private final CallManagerListener callManagerListener = new CallManagerListener() {
        // On connect it replays the stored registered flag to the SDK, so a register change made
        // while disconnected is not lost.
        @Override
        public void onApiConnected(boolean isServiceConnected) {
            Logger.debug(LOG_TAG, "api connect status: " + isServiceConnected);
            if (isServiceConnected) {
                apiConnected = true;
                if (callManager != null) {
                    if (registered) {
                        callManager.notifyPocConnected();
                    } else {
                        callManager.notifyPocDisconnected();
                    }
                }
            } else {
                apiConnected = false;
            }
        }

        @Override
        public void onApiDisconnected() {
            Logger.debug(LOG_TAG, "Api Disconnected");
            apiConnected = false;
        }

        @Override
        public void unsolNbCallStatus(int nbStatus) {
        }

        @Override
        public void unsolPocCallStatus(int pocStatus) {
        }

        // The SDK's callType is handed to the agent unchanged; the agent decides which calls match
        // it.
        @Override
        public void releaseEnvironmentCall(int callType) {
            if (agent != null) {
                agent.hangupCallsByType(callType);
            }
        }

        @Override
        public void recordOrVideoRelease() {

        }

        @Override
        public void endAllPocCall() {
            // Ends the agent's incoming calls when the SDK asks to end all platform calls.
            Logger.debug(LOG_TAG, "on incoming platform call");
            if (agent != null) {
                agent.hangupIncomingCalls();
            }
        }

        @Override
        public void onNbAndPhoneCallEnd() {

        }

        @Override
        public void onNbOrPhoneCallEnter(boolean isNbCall, boolean isPhoneCall) {

        }

        @Override
        public void onPhoneCallEnd() {

        }

        @Override
        public void onPhoneCallEnter() {

        }
    };

    /**
     * Side key listener
     */
    private final SideKeyListener sideKeyListener = new SideKeyListener() {
        // Maps SDK key codes to agent actions: 1001 with operation 0/1 gives PTT down/up, and 1006
        // with 5/6 reports the knob as true/false. 1002 with operation 4 ends the emergency call,
        // and 1003 does the same only while FeatureSwitch is enabled. Other codes and operations
        // are ignored.
        @Override
        public void unsolKeyStatus(int keyCode, int operation) {
            Logger.debug(LOG_TAG, "unsolKeyStatus: keycode= " + keyCode + ", operation= " + operation);
            switch (keyCode) {
                case 1003:
                    if (FeatureSwitch.isEnabled() && operation == 4) {
                        if (agent != null) {
                            agent.endEmergencyCall();
                        }
                    }
                    break;
                // channel knob
                case 1006:
                    if (agent != null) {
                        if (operation == 5) {
                            agent.onChannelButtonChanged(true);
                        } else if (operation == 6) {
                            agent.onChannelButtonChanged(false);
                        }
                    }
                    break;
                // PTT key
                case 1001:
                    if (agent != null) {
                        if (operation == 0) {
                            agent.onPttDown();
                        } else if (operation == 1) {
                            agent.onPttUp();
                        }
                    }
                    break;
                case 1002:
                    if (operation == 4) {
                        if (agent != null) {
                            agent.endEmergencyCall();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private SideKeyManager sideKeyManager;
    private DeviceManager deviceManager;

    /**
     * Listeners are detached only if callManager is set, which means init ran; nulling the
     * managers afterwards makes later outward calls return early.
     */
    @Override
    public void destroy() {
        Logger.debug(LOG_TAG, "manager Destroy...");
        if (null != callManager) {
            callManager.removeCallManagerListener(callManagerListener);
            try {
                sideKeyManager.removeSideKeyListener(sideKeyListener);
            } catch (SDKException e) {
                e.printStackTrace();
            }
        }
        apiConnected = false;
        callManager = null;
        sideKeyManager = null;
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);

        this.service = service;
        this.agent = agent;

        // SDKManager must be initialised with the service before any of its managers are fetched.
        SDKManager.init(service);
        callManager = SDKManager.getCallManager();
        callManager.addCallManagerListener(callManagerListener);
        sideKeyManager = SDKManager.getCommonManager().getSideKeyManager();
        deviceManager = SDKManager.getCommonManager().getDeviceManager();

        sideKeyManager.addSideKeyListener(sideKeyListener);
    }

    @Override
    public void setRegisterStatus(boolean isRegistered) {
        // Stored before the connection check so the value survives until onApiConnected replays
        // it.
        registered = isRegistered;
        if (!apiConnected || callManager == null) {
            return;
        }
        Logger.debug(LOG_TAG, "set register status: " + isRegistered);
        if (isRegistered) {
            callManager.notifyPocConnected();
        } else {
            callManager.notifyPocDisconnected();
        }
    }

    @Override
    public void notifyCallStatus(String defaultContactName) {
        // Null or empty contact names are never pushed to the SDK.
        if (!apiConnected || callManager == null || TextUtils.isEmpty(defaultContactName)) {
            return;
        }
        Logger.debug(LOG_TAG, "set standby group: " + defaultContactName);
        callManager.setDefaultContactName(defaultContactName);
    }

    /**
     * To determine whether a call can be initiated
     *
     * @param callType call type
     * @return call enabled, allowed return true, call not allowed return false
     */
    @Override
    public boolean isCallAllowed(int callType) {
        // Without a connected API nothing restricts trunking calls, so the check answers true.
        if (!apiConnected || callManager == null) {
            return true;
        }
        // Maps the trunking call type to the SDK type code: 3 becomes 1, 1 becomes 20, and any
        // other value falls back to 3.
        int pocCallType = 3;
        switch (callType) {
            case 3:
                pocCallType = 1;
                break;
            case 1:
                pocCallType = 20;
                break;
            default:
                break;
        }
        return callManager.isPocAllowedInitiateCall(pocCallType);
    }

    /**
     * Determine the call can be accepted
     *
     * @param callType call type
     * @return call enabled, allowed return true, call not allowed return false
     */
    @Override
    public boolean isCallAcceptAllowed(int callType) {
        if (!apiConnected || callManager == null) {
            return true;
        }
        // Same type mapping as isCallAllowed; the two must stay in step.
        int pocCallType = 3;
        switch (callType) {
            case 3:
                pocCallType = 1;
                break;
            case 1:
                pocCallType = 20;
                break;
            default:
                break;
        }
        return callManager.isPocAllowedAcceptCall(pocCallType);
    }

    @Override
    public void notifyPrimaryCallState(TrunkingCallSession session) {
        // The primary call is reported under call id "0" and the secondary call under "1".
        setCallState("0", session);
    }

    @Override
    public void notifySecondaryCallState(TrunkingCallSession session) {
        setCallState("1", session);
    }

    /**
     * Set the current call status.
     *
     * @param callId             call id
     * @param currentCallSession the new call session
     */
    private void setCallState(String callId, TrunkingCallSession currentCallSession) {
        Logger.debug(LOG_TAG, "setCallState() called with: id = [" + callId + "], currentCallSession = [" + currentCallSession + "]");
        if (!apiConnected || callManager == null) {
            return;
        }

        if (currentCallSession != null) {
            Logger.debug(LOG_TAG, "set call state: " + currentCallSession.getCallId());
            // Type code is 1 for an emergency call and 3 otherwise; a listening call overrides
            // both with 20.
            int pocCallType = 1;
            if (!currentCallSession.isEmergencyCall()) {
                pocCallType = 3;
            }
            if (currentCallSession.isListeningCall()) {
                pocCallType = 20;
            }
            // Status starts at 7. A group call with the floor held by us gives 5, and one held by
            // another non-empty getFloorUdn speaker gives 6. Non-group calls use 8 and 9 for the
            // same cases. A call without floor that is not half-duplex gives 11. Example: a group
            // call whose floor belongs to someone else reports 6.
            int pocCallStatus = 7;
            if (currentCallSession.callHasFloor()) {
                if (currentCallSession.isGroupCall()) {
                    if (currentCallSession.getFloorStatus() == TrunkingCallSession.FLOOR_MINE) {
                        pocCallStatus = 5;
                    } else if (!TextUtils.isEmpty(currentCallSession.getFloorUdn())) {
                        pocCallStatus = 6;
                    }
                } else {
                    if (currentCallSession.getFloorStatus() == TrunkingCallSession.FLOOR_MINE) {
                        pocCallStatus = 8;
                    } else if (!TextUtils.isEmpty(currentCallSession.getFloorUdn())) {
                        pocCallStatus = 9;
                    }
                }
            } else if (!currentCallSession.isHalfDuplexCall()) {
                pocCallStatus = 11;
            }
            // The boolean is false for a live session and true only in the idle branch below.
            callManager.notifyPocCallStatus(callId, pocCallType, false, pocCallStatus);
        } else {
            Logger.debug(LOG_TAG, "set call state idle");
            // No session means idle: type 3, status 7, under the same call id.
            callManager.notifyPocCallStatus(callId, 3, true, 7);
        }
    }

    @Override
    public void notifyCallRemoved(TrunkingCallSession session) {
        // Pushes speaker and peer names using the same status codes as setCallState.
        if (!apiConnected || callManager == null) {
            return;
        }

        // A missing or already ended session clears both names with status 7.
        if (session == null || session.isAfterEnded()) {
            callManager.setCallingContactName("", "", 7);
            return;
        }

        // The peer is formatted as a group for group calls and as a user otherwise. The speaker is
        // the local name when the floor is ours, the formatted getFloorUdn for another speaker, or
        // empty.
        String remoteContact = session.getRemoteContact();
        String currentContact = DeviceInfo.getLocalName();

        if (session.callHasFloor()) {
            if (session.isGroupCall()) {
                if (session.getFloorStatus() == TrunkingCallSession.FLOOR_MINE) {
                    callManager.setCallingContactName(currentContact, ContactNameFormatter.formatGroup(remoteContact), 5);
                } else {
                    if (!TextUtils.isEmpty(session.getFloorUdn())) {
                        callManager.setCallingContactName(ContactNameFormatter.formatUser(session.getFloorUdn()), ContactNameFormatter.formatGroup(remoteContact), 6);
                    } else {
                        callManager.setCallingContactName("", ContactNameFormatter.formatGroup(remoteContact), 7);
                    }
                }
            } else {
                if (session.getFloorStatus() == TrunkingCallSession.FLOOR_MINE) {
                    callManager.setCallingContactName(currentContact, ContactNameFormatter.formatUser(remoteContact), 8);
                } else {
                    if (!TextUtils.isEmpty(session.getFloorUdn())) {
                        callManager.setCallingContactName(ContactNameFormatter.formatUser(session.getFloorUdn()), ContactNameFormatter.formatUser(remoteContact), 9);
                    } else {
                        callManager.setCallingContactName("", ContactNameFormatter.formatUser(remoteContact), 7);
                    }
                }
            }
        } else if (!session.isHalfDuplexCall()) {
            callManager.setCallingContactName("", ContactNameFormatter.formatUser(remoteContact), 11);
        }
    }
}
