/*
 * Single shared agent that turns terminal hardware events into trunking actions and passes
 * trunking state on to the terminal manager. Callers assign trunkingService, trunkingApi and
 * terminalManager directly, and the methods that use them check for null first, except
 * endEmergencyCall. PTT and channel-button input goes to the service's pttDown/pttUp and
 * sessionManager.switchGroup. Hang-up requests walk sessionManager.getSessions() and end calls
 * through trunkingApi, while notify methods send call and registration state to terminalManager.
 * FakePttBroadcast lets intents trigger the same PTT and emergency paths.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.common.DeviceInfo;
import com.syvivel.common.EmergencyHelper;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.PnasLogger;
import com.syvivel.utils.ToastUtil;

public class TerminalAdapteAgent {

    public FakePttBroadcast pttBroadcast;
    public TrunkingService trunkingService;
    public ITrunkingService trunkingApi = null;
    public TerminalManager terminalManager = null;
    public int stateCode = -1;
    private int state = 0;

    /**
     * Double-checked locking: the volatile write makes a fully constructed agent visible to
     * threads that skip the synchronized block.
     */
    public static volatile TerminalAdapteAgent instance = null;

    private TerminalAdapteAgent() {}

    public static TerminalAdapteAgent getInstance() {
        if (instance == null) {
            synchronized (TerminalAdapteAgent.class) {
                if (instance == null) {
                    instance = new TerminalAdapteAgent();
                }
            }
        }
        return instance;
    }

    /**
     * Logs Build.MODEL in upper case and returns -1 for every model.
     */
    public static int logTerminalModel() {
        String model = Build.MODEL;

        PnasLogger.info("TerminalAdapteAgent", "Terminal model name: " + model.toUpperCase() + ",BuildConfig.IsPackSDK true");

        return -1;

    }

    /**
     * Steps from the stored standby group (DeviceInfo key Key_StandByGroup) to the next group when
     * up is true, or to the previous one otherwise, and switches to it. When findAdjacentGroup
     * returns null, nothing changes.
     */
    final void onChannelButtonChanged(boolean up) {
        PnasLogger.info("TerminalAdapteAgent", "process channel button changed: " + up);
        if (trunkingService != null && trunkingService.sessionManager != null) {
            TrunkingGroupContact group = findAdjacentGroup(DeviceInfo.getString("Key_StandByGroup"), up);
            PnasLogger.info("TerminalAdapteAgent", "onChannelButtonChanged  " + PnasLogger.describe(group));
            if (group != null) {
                trunkingService.sessionManager.switchGroup(group.getGroupName(), group.getGroupGdn(), group.getGroupType());
            }
        }
    }

    /**
     * 查找指定组的相邻组。
     *
     * @param defGdn 默认组的组标识符
     * @param up     是否取下一个组，true：查找下一个组，false：查找上一个组
     * @return 相邻的组，如果不存在则返回null
     */
    private static TrunkingGroupContact findAdjacentGroup(String defGdn, boolean up) {
        // With fewer than two groups, or no standby id, there is no other group to move to.
        if (TextUtils.isEmpty(defGdn) || TrunkingGroupContact.myGroupList_NoBG.isEmpty() || TrunkingGroupContact.myGroupList_NoBG.size() < 2) {
            return null;
        } else {
            // If defGdn matches no group, defIndex stays -1. Up then lands on index 0, and down on
            // -2, which wraps to the last group.
            int defIndex = -1;

            int index;
            for (index = 0; index < TrunkingGroupContact.myGroupList_NoBG.size(); ++index) {
                if (TrunkingGroupContact.myGroupList_NoBG.get(index).getGroupGdn().equals(defGdn)) {
                    defIndex = index;
                    break;
                }
            }
            if (up) {
                index = defIndex + 1;
            } else {
                index = defIndex - 1;
            }

            // Wraps around both ends: with three groups, up from index 2 gives 3 and becomes 0,
            // and down from index 0 gives -1 and becomes 2.
            if (index >= TrunkingGroupContact.myGroupList_NoBG.size()) {
                index = 0;
            } else if (index < 0) {
                index = TrunkingGroupContact.myGroupList_NoBG.size() - 1;
            }

            return TrunkingGroupContact.myGroupList_NoBG.get(index);
        }
    }

    /**
     * When the service answers RESULT_NOT_REGISTERED, the user gets the not_regist toast. Nothing
     * happens while trunkingService is unset.
     */
    public final void onPttDown() {
        PnasLogger.info("TerminalAdapteAgent", "on ptt down...");
        if (trunkingService != null) {
            if (trunkingService.pttDown(false) == TrunkingService.RESULT_NOT_REGISTERED) {
                ToastUtil.show(trunkingService, R.string.not_regist);
            }
        }

    }

    public final void onPttUp() {
        PnasLogger.info("TerminalAdapteAgent", "on ptt up...");
        if (trunkingService != null) {
            trunkingService.pttUp(false);
        }

    }

    /**
     * The notify methods only forward to terminalManager. The base TerminalManager hooks are
     * empty, so their effect depends on the subclass assigned.
     */
    public final void notifyPrimaryCallState(TrunkingCallSession session) {
        PnasLogger.info("TerminalAdapteAgent", "set call state...");
        if (terminalManager != null) {
            terminalManager.notifyPrimaryCallState(session);
        }
    }

    public final void notifySecondaryCallState(TrunkingCallSession session) {
        PnasLogger.info("TerminalAdapteAgent", "set call state...");
        if (terminalManager != null) {
            terminalManager.notifySecondaryCallState(session);
        }
    }

    public final void notifyRegisterStatus(boolean registered) {
        PnasLogger.info("TerminalAdapteAgent", "set register status: " + registered);
        if (terminalManager != null) {
            terminalManager.setRegisterStatus(registered);
        }
    }

    public final void notifyCallRemoved(TrunkingCallSession session) {

        if (terminalManager != null) {
            terminalManager.notifyCallRemoved(session);
        }
    }

    public final void requestReleaseCamera() {
        PnasLogger.info("TerminalAdapteAgent", "request release camera...");
        if (terminalManager != null) {
            terminalManager.requestReleaseCamera();
        }
    }

    /**
     * Hangs up every session the session manager returns, not only incoming ones. Unconfirmed
     * incoming calls end with reason 603 and every other session with 0.
     */
    final void hangupIncomingCalls() {
        PnasLogger.info("TerminalAdapteAgent", "process incoming platform call...");
        if (trunkingService == null) {
            return;
        }
        if (trunkingApi == null) {
            return;
        }

        // A RemoteException from any hangup leaves the loop, so sessions after the failing one
        // stay up.
        try {
            TrunkingCallSession[] sessions;
            if (trunkingService != null) {
                sessions = trunkingService.sessionManager.getSessions();
            } else {
                sessions = new TrunkingCallSession[0];
            }
            if (sessions != null && sessions.length != 0) {
                int length = sessions.length;

                for (int i = 0; i < length; i++) {
                    TrunkingCallSession s = sessions[i];
                    if (s.isBeforeConfirmed()) {
                        if (s.isIncoming()) {
                            trunkingApi.hangupCall(s.getCallId(), 603);
                            continue;
                        }

                        trunkingApi.hangupCall(s.getCallId(), 0);
                        continue;
                    }

                    trunkingApi.hangupCall(s.getCallId(), 0);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends listening calls that match mediaType: 3 matches every listening call, 1 only voice
     * calls, 2 only video calls, and any other value none. releaseMedia(mediaType) then runs once
     * per call ended.
     */
    public final void hangupCallsByType(int mediaType) {
        if (trunkingService == null) {
            return;
        }
        if (trunkingApi == null) {
            return;
        }

        try {
            TrunkingCallSession[] sessions = trunkingService.sessionManager.getSessions();
            if (sessions != null && sessions.length != 0) {
                int length = sessions.length;

                for (int i = 0; i < length; ++i) {
                    TrunkingCallSession s = sessions[i];
                    if (s.isListeningCall()) {
                        // Example: mediaType 1 with a video-only listening call makes every clause
                        // true, so the call is skipped. A voice call makes the second clause
                        // false, so it is hung up.
                        if (mediaType != 3 && (mediaType != 1 || !s.isVoiceCall()) && (mediaType != 2 || !s.isVideoCall())) {
                            continue;
                        }

                        // Same reason codes as hangupIncomingCalls: 603 for unconfirmed incoming
                        // calls, 0 otherwise.
                        if (s.isBeforeConfirmed()) {
                            if (s.isIncoming()) {
                                trunkingApi.hangupCall(s.getCallId(), 603);
                            } else {
                                trunkingApi.hangupCall(s.getCallId(), 0);
                            }
                        } else {
                            trunkingApi.hangupCall(s.getCallId(), 0);
                        }

                        if (this.terminalManager != null) {
                            this.terminalManager.releaseMedia(mediaType);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs trunkingService, its sessionManager and trunkingApi set, since it checks none of them.
     * Only the first emergency session is considered. If none exists or it has already ended, the
     * emergency flag is cleared instead; after a hang-up here, the flag is left as it is.
     */
    public final void endEmergencyCall() {
        TrunkingCallSession[] sessions = trunkingService.sessionManager.getSessions();
        TrunkingCallSession session = null;
        int length = sessions.length;

        for (int i = 0; i < length; ++i) {
            TrunkingCallSession s = sessions[i];
            if (s.isEmergencyCall()) {
                session = s;
                break;
            }
        }

        if (session != null && !session.isAfterEnded()) {
            try {
                trunkingApi.hangupCall(session.getCallId(), 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            EmergencyHelper.setEmergency(false);
        }
    }

    /**
     * True only when terminalManager is a SpecialTerminalManager whose workMode is 1. A null
     * manager fails the instanceof check and gives false.
     */
    public final boolean isSpecialModeActive() {
        if (this.terminalManager instanceof SpecialTerminalManager) {
            return ((SpecialTerminalManager) this.terminalManager).workMode == 1;
        }
        return false;
    }

    /**
     * An inner class, so each instance acts on the agent that created it. Actions other than the
     * three fake ones are ignored.
     */
    public final class FakePttBroadcast extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            PnasLogger.info("FakePttBroadcast", "onReceive " + intent.getAction());
            if ("fake_ptt_down".equals(intent.getAction())) {
                TerminalAdapteAgent.this.onPttDown();
            } else if ("fake_ptt_up".equals(intent.getAction())) {
                TerminalAdapteAgent.this.onPttUp();
            } else if ("fake_emergency".equals(intent.getAction())) {
                TerminalAdapteAgent.this.endEmergencyCall();
            }
        }
    }
}
