/*
 * Connects the trunking client to the terminal SDK reached through SDKManager. init fetches the
 * SDK managers and registers two listeners. callManagerListener tracks whether the SDK API is
 * connected and passes its hang-up requests to the agent; sideKeyListener turns side-key reports
 * into PTT, emergency-release and group-switch actions. Notifications go to callManager only while
 * apiConnected is true, and registration and app-resumed state are cached so onApiConnected can
 * replay them. destroy unregisters the listeners and drops the manager references.
 */
package com.syvivel.terminaladapt;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.infc.ConfigManager;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.LedVibrationManager;
import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.SDKException;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.PnasLogger;

public final class TerminalManagerCommercial extends TerminalManager {

    TerminalAdapteAgent agent;
    /**
     * Set and cleared only by the listener callbacks and destroy. It gates every notification sent
     * to callManager.
     */
    boolean apiConnected = false;
    /**
     * Last value from setRegisterStatus, kept even while disconnected so onApiConnected can report
     * it.
     */
    private boolean registered = false;
    CallManager callManager;
    /**
     * Starts true. setAppResumed stores false whenever the screen is not interactive.
     */
    boolean appResumed = true;
    private TrunkingService trunkingService;
    private SideKeyManager sideKeyManager;
    private PowerManager powerManager;
    private ConfigManager configManager;
    private LedVibrationManager ledManager;
    private DeviceManager deviceManager;

    private final CallManagerListener callManagerListener = new CallManagerListener() {
        @Override
        public final void onApiConnected(boolean success) {
            PnasLogger.info("TerminalManagerCommercial", "api connect status: " + success);
            // On connect, pushes the cached activity and registration state, since updates made
            // while disconnected were never sent.
            if (success) {
                apiConnected = true;
                setAppResumed(appResumed);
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
        public final void onApiDisconnected() {
            PnasLogger.info("TerminalManagerCommercial", "Api Disconnected");
            apiConnected = false;
        }

        @Override
        public final void releaseEnvironmentCall(int callType) {
            if (agent != null) {
                agent.hangupCallsByType(callType);
            }
        }

        @Override
        public final void unsolPocCallStatus(int status) {}

        @Override
        public final void onPhoneCallEnter() {
            PnasLogger.info("TerminalManagerCommercial", "onPhoneCallEnter");
        }

        @Override
        public final void onPhoneCallEnd() {
            PnasLogger.info("TerminalManagerCommercial", "onPhoneCallEnd");
        }

        @Override
        public final void onNbOrPhoneCallEnter(boolean nbCallEnter, boolean phoneCallEnter) {}

        @Override
        public final void onNbAndPhoneCallEnd() {}

        @Override
        public final void recordOrVideoRelease() {}

        @Override
        public final void unsolNbCallStatus(int status) {}

        // hangupIncomingCalls ends every session, not just incoming ones.
        @Override
        public final void endAllPocCall() {
            PnasLogger.info("TerminalManagerCommercial", "endAllPocCall");
            if (agent != null) {
                agent.hangupIncomingCalls();
            }
        }
    };

    private final SideKeyListener sideKeyListener = new SideKeyListener() {
        @Override
        public final void unsolKeyStatus(int keyCode, int status) {
            PnasLogger.info("TerminalManagerCommercial", "unsolKeyStatus: keycode= " + keyCode + ", operation= " + status);
            // Key 1001 uses status 0 for press and 1 for release, unlike the 1 and 2 that
            // StaticReceiver uses.
            switch (keyCode) {
                case 1001:
                    if (agent != null) {
                        if (status == 0) {
                            agent.onPttDown();
                        } else if (status == 1) {
                            agent.onPttUp();
                        }
                    }
                    break;
                // Key 1002 with status 0 starts the 1200 ms release timer, and status 1 cancels
                // it. If the timer fires, handleReleaseTimeout ends the emergency call.
                case 1002:
                    PnasLogger.info("TerminalManagerCommercial", "operation: " + status);
                    if (status == 0) {
                        scheduleRelease();
                    } else if (status == 1) {
                        cancelRelease();
                    }

                    // On models whose name starts with this prefix, status 4 ends the emergency
                    // call at once without the timer.
                    if (Build.MODEL.toUpperCase().startsWith("PNC560")) {
                        if (status == 4) {
                            if (agent != null) {
                                agent.endEmergencyCall();
                            }
                            return;
                        }
                    }
                    break;
                // Status 5 moves to the next group and 6 to the previous one, wrapping at the list
                // ends.
                case 1006:
                    if (agent != null) {
                        if (status == 5) {
                            agent.onChannelButtonChanged(true);
                        } else if (status == 6) {
                            agent.onChannelButtonChanged(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public final void destroy() {
        PnasLogger.info("TerminalManagerCommercial", "manager Destroy...");
        if (callManager != null) {
            callManager.removeCallManagerListener(this.callManagerListener);
            try {
                sideKeyManager.removeSideKeyListener(this.sideKeyListener);
            } catch (SDKException e) {
                e.printStackTrace();
            }
        }

        apiConnected = false;
        callManager = null;
        sideKeyManager = null;
    }

    @Override
    public final void notifyPrimaryCallState(TrunkingCallSession session) {
        setCallState("0", session);
    }

    @Override
    public final void notifySecondaryCallState(TrunkingCallSession session) {
        setCallState("1", session);
    }

    @Override
    public final void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        PnasLogger.info("TerminalManagerCommercial", "init terminal manager commercial ...");
        this.trunkingService = service;
        this.agent = agent;
        powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        SDKManager.init(service);
        this.callManager = SDKManager.getCallManager();
        this.callManager.addCallManagerListener(this.callManagerListener);
        this.sideKeyManager = SDKManager.getCommonManager().getSideKeyManager();
        this.sideKeyManager.addSideKeyListener(this.sideKeyListener);
        this.deviceManager = SDKManager.getCommonManager().getDeviceManager();
        this.configManager = SDKManager.getConfigManager();
        this.ledManager = SDKManager.getCommonManager().getLedVibrationManager();
        this.setCallState("0", null);
        this.setCallState("1", null);

    }

    @Override
    public final void setRegisterStatus(boolean registered) {
        this.registered = registered;
        if (!apiConnected || callManager == null) {
            return;

        }

        PnasLogger.info("TerminalManagerCommercial", "set register status: " + registered);
        if (registered) {
            this.callManager.notifyPocConnected();
        } else {
            this.callManager.notifyPocDisconnected();
        }

    }

    @Override
    public final void releaseMedia(int callType) {
        if (configManager != null) {
            PnasLogger.info("TerminalManagerCommercial", "notify release media device ");
            configManager.releaseMedia(callType);
        }
    }

    @Override
    public final void requestReleaseCamera() {
        if (configManager != null) {
            PnasLogger.info("TerminalManagerCommercial", "Request release camera... ");
            configManager.applyCamera();
        }

    }

    /**
     * Maps callType 1 to 20, 3 to 1 and anything else to 3, the same codes setCallState reports
     * for listening, emergency and other calls. The call is allowed when the SDK is not connected.
     */
    @Override
    public final boolean isCallAllowed(int callType) {
        return !apiConnected || callManager == null ? true : this.callManager.isPocAllowedInitiateCall(callType == 1 ? 20 : (callType == 3 ? 1 : 3));
    }

    /**
     * Uses the same callType mapping and not-connected fallback as isCallAllowed.
     */
    @Override
    public final boolean isCallAcceptAllowed(int callType) {
        return !apiConnected || this.callManager == null ? true : this.callManager.isPocAllowedAcceptCall((callType == 1 ? 20 : (callType == 3 ? 1 : 3)));
    }

    /**
     * Runs the base reset first, so the timer can be scheduled again, then ends the emergency call
     * through the agent.
     */
    @Override
    public final void handleReleaseTimeout() {
        super.handleReleaseTimeout();
        if (agent != null) {
            agent.endEmergencyCall();
        }

    }

    /**
     * A non-interactive screen counts as not resumed, whatever the caller passes. The value is
     * cached for replay on connect.
     */
    @Override
    public final void setAppResumed(boolean resumed) {
        if (powerManager != null) {
            if (!powerManager.isInteractive()) {
                resumed = false;
            }
        }
        PnasLogger.info("TerminalManagerCommercial", "APP resume: " + resumed);
        this.appResumed = resumed;
        if (apiConnected && callManager != null) {
            callManager.notifyPocActivityStatus(resumed);
        }

    }

    /**
     * Id "0" is the primary slot and "1" the secondary. A session reports 3, an emergency call 1
     * and a listening call 20, with listening taking precedence, so a listening emergency call
     * reports 20. No session reports state 0 with the last argument true.
     */
    private void setCallState(String id, TrunkingCallSession session) {
        PnasLogger.info("TerminalManagerCommercial", "setCallState() called with: id = [" +
                id + "], currentCallSession = [" + session + "]");
        if (apiConnected && callManager != null) {
            int state;
            if (session != null) {
                PnasLogger.info("TerminalManagerCommercial",
                        "set call state: " + session.getCallId());
                state = 3;
                if (session.isEmergencyCall()) {
                    state = 1;
                }

                if (session.isListeningCall()) {
                    state = 20;
                }

                this.callManager.notifyPocCallStatus(id, state, false);
            } else {
                PnasLogger.info("TerminalManagerCommercial", "set call state idle");
                this.callManager.notifyPocCallStatus(id, 0, true);
            }

        }
    }



}
