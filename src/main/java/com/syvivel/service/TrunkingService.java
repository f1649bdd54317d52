package com.syvivel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dream.api.utils.ClassUtil;
import com.syvivel.api.ITrunkingListener;
import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.common.DeviceInfo;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.terminaladapt.DualModeTerminalManager;
import com.syvivel.terminaladapt.GotaKeyTerminalManager;
import com.syvivel.terminaladapt.HuinengdaTerminalManager;
import com.syvivel.terminaladapt.KeyEventTerminalManager;
import com.syvivel.terminaladapt.MFoxTerminalManager;
import com.syvivel.terminaladapt.MingZhiTerminalManager;
import com.syvivel.terminaladapt.PB9500TerminalManager;
import com.syvivel.terminaladapt.StaticReceiver;
import com.syvivel.terminaladapt.TeltronicTerminalManager;
import com.syvivel.terminaladapt.TerminalAdapteAgent;
import com.syvivel.terminaladapt.TerminalManager;
import com.syvivel.terminaladapt.TerminalManagerCommercial;
import com.syvivel.utils.PnasLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The trunking (PNAS push-to-talk) service the SDK binds. At login it fetches the account's groups
 * from the PNAS server (the stand-in server here); the account, groups and call log live in
 * {@link PnasDatabase}, calls are kept as local sessions
 * (a private call waits for an answer until hung up, a group call or PTT press connects at once),
 * and the terminal manager picked for the device model feeds its PTT keys in.
 */
public class TrunkingService extends Service {

    private static final String TAG = "TrunkingService";
    /** pttDown result when the account is not registered */
    public static final int RESULT_NOT_REGISTERED = 8195;

    public SessionManager sessionManager;
    public GroupManager groupManager;
    private TerminalAdapteAgent agent;
    private final Map<String, ITrunkingListener> listeners = new LinkedHashMap<>();
    private volatile boolean registered;

    /**
     * The terminal manager for a device: Dream radios (PNC/PDC/PTC/MNC/ST- models) use the Dream
     * SDK (dual mode on narrow-band firmware), known handsets their own key broadcasts, others the
     * standard PTT/SOS key intents.
     */
    public static TerminalManager createTerminalManager(Context context, String manufacturer, String model) {
        String m = model == null ? "" : model.toUpperCase();
        String maker = manufacturer == null ? "" : manufacturer.toUpperCase();
        if (m.startsWith("PNC") || m.startsWith("PDC") || m.startsWith("PTC") || m.startsWith("MNC")
                || m.startsWith("ST-") || m.equals("POC868") || m.startsWith("RPC")) {
            return ClassUtil.isNB() ? new DualModeTerminalManager() : new TerminalManagerCommercial();
        }
        if (m.startsWith("PB9500")) {
            return new PB9500TerminalManager();
        }
        if (m.contains("MFOX")) {
            return new MFoxTerminalManager();
        }
        if (maker.contains("SPROCOMM")) {
            return new MingZhiTerminalManager();
        }
        if (maker.contains("HUINENGDA")) {
            return new HuinengdaTerminalManager();
        }
        if (maker.contains("TELTRONIC")) {
            return new TeltronicTerminalManager();
        }
        if (context != null && context.getSystemService("gotakeymonitor") != null) {
            return new GotaKeyTerminalManager();
        }
        return new KeyEventTerminalManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new SessionManager();
        groupManager = new GroupManager();
        agent = TerminalAdapteAgent.getInstance();
        agent.trunkingService = this;
        agent.trunkingApi = binder;
        TerminalAdapteAgent.logTerminalModel();
        agent.terminalManager = createTerminalManager(this, Build.MANUFACTURER, Build.MODEL);
        PnasLogger.info(TAG, "terminal manager: " + agent.terminalManager.getClass().getSimpleName());
        agent.terminalManager.init(this, agent);
        StaticReceiver.setAgent(agent);
        agent.pttBroadcast = agent.new FakePttBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fake_ptt_down");
        filter.addAction("fake_ptt_up");
        filter.addAction("fake_emergency");
        registerReceiver(agent.pttBroadcast, filter);
        registered = TrunkingProfile.queryTrunkingProfileFromDB() != null;
    }

    @Override
    public void onDestroy() {
        if (agent != null) {
            if (agent.terminalManager != null) {
                agent.terminalManager.destroy();
                agent.terminalManager = null;
            }
            if (agent.pttBroadcast != null) {
                unregisterReceiver(agent.pttBroadcast);
                agent.pttBroadcast = null;
            }
            agent.trunkingService = null;
            agent.trunkingApi = null;
        }
        StaticReceiver.setAgent(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * PTT pressed: takes the floor in the standby group, starting a group call when none runs.
     *
     * @return 0, or {@link #RESULT_NOT_REGISTERED}, or -1 when there is no standby group
     */
    public int pttDown(boolean fromApp) {
        if (!registered) {
            return RESULT_NOT_REGISTERED;
        }
        notifyHardPttKey(0);
        String gdn = DeviceInfo.getString("Key_StandByGroup");
        if (TextUtils.isEmpty(gdn)) {
            return -1;
        }
        TrunkingCallSession session = sessionManager.findGroupCall(gdn);
        if (session == null) {
            session = sessionManager.startCall(gdn, 3, false);
        }
        session.setFloor(TrunkingCallSession.FLOOR_MINE, profileUdn());
        notifyFloorState(session);
        return 0;
    }

    /** PTT released: gives the floor back and ends the PTT group call. */
    public void pttUp(boolean fromApp) {
        notifyHardPttKey(1);
        String gdn = DeviceInfo.getString("Key_StandByGroup");
        TrunkingCallSession session = TextUtils.isEmpty(gdn) ? null : sessionManager.findGroupCall(gdn);
        if (session != null && session.getFloorStatus() == TrunkingCallSession.FLOOR_MINE) {
            session.setFloor(TrunkingCallSession.FLOOR_IDLE, null);
            notifyFloorState(session);
            sessionManager.endCall(session.getCallId());
        }
    }

    private String profileUdn() {
        TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
        return profile == null ? "" : profile.udn;
    }

    // ---- events to the bound SDK ----

    private List<ITrunkingListener> listenerList() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void notifyCallState(TrunkingCallSession session) {
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onTrunkingCallStateChanged(0, session.toBundle());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (agent != null) {
            agent.notifyPrimaryCallState(session);
        }
    }

    private void notifyFloorState(TrunkingCallSession session) {
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onTrunkingFloorStateChanged(0, session.toBundle());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyHardPttKey(int status) {
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onReceiveHardPttKeyStatusChanged(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyRegistration(TrunkingProfileState state) {
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onRegistrationStateChanged(0, state.toBundle());
                l.onTrunkingGroupsUpdateList(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (agent != null) {
            agent.notifyRegisterStatus(state.isReadyForCall());
        }
    }

    private void notifyStandbyGroup(TrunkingGroupContact group) {
        Bundle b = new Bundle();
        b.putString("group_gdn", group.getGroupGdn());
        b.putString("group_name", group.getGroupName());
        b.putInt("group_type", group.getGroupType());
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onStandbyGroupInfoChanged(b);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (agent != null && agent.terminalManager != null) {
            agent.terminalManager.notifyCallStatus(group.getGroupName());
        }
    }

    /** The PNAS server's answer listing the account's groups and members, or null when unreachable. */
    private static String fetchGroups(String account, String server, int port) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL("http://" + server + ":" + port + "/pnas/pnasGroups").openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject().put("account", account).toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (IOException | JSONException e) {
            PnasLogger.info(TAG, "groups of " + account + " not fetched from " + server + ":" + port + ": " + e);
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** Stores the fetched groups, tells the SDK, and keeps the stored standby group, else takes the first. */
    private void takeGroups(PnasDatabase db, String answer) {
        try {
            JSONArray groups = answer == null ? null : new JSONObject(answer).optJSONArray("data");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                db.saveGroup(new TrunkingGroupContact(g.getString("gdn"), g.getString("name"), g.optInt("type")));
                JSONArray members = g.optJSONArray("members");
                for (int j = 0; members != null && j < members.length(); j++) {
                    JSONObject m = members.getJSONObject(j);
                    db.saveGroupMember(g.getString("gdn"), new TrunkingLocalContact(m.getString("udn"), m.getString("name")));
                }
            }
        } catch (JSONException e) {
            PnasLogger.info(TAG, "groups answer not read: " + e);
        }
        PnasContactUtil.getInstance().clearCache();
        for (ITrunkingListener l : listenerList()) {
            try {
                l.onTrunkingGroupsUpdateList(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        String gdn = DeviceInfo.getString("Key_StandByGroup");
        TrunkingGroupContact group = TextUtils.isEmpty(gdn) ? null : db.queryGroup(gdn);
        if (group == null) {
            List<TrunkingGroupContact> list = db.queryGroups();
            group = list.isEmpty() ? null : list.get(0);
        }
        if (group != null) {
            sessionManager.switchGroup(group.getGroupName(), group.getGroupGdn(), group.getGroupType());
        }
    }

    /** Sessions of this terminal; group switches come from the channel knob or the app. */
    public class SessionManager {
        private final AtomicInteger nextCallId = new AtomicInteger(1);
        private final Map<Integer, TrunkingCallSession> sessions = new LinkedHashMap<>();

        public synchronized TrunkingCallSession[] getSessions() {
            return sessions.values().toArray(new TrunkingCallSession[0]);
        }

        synchronized TrunkingCallSession get(int callId) {
            return sessions.get(callId);
        }

        synchronized TrunkingCallSession findGroupCall(String gdn) {
            for (TrunkingCallSession s : sessions.values()) {
                if (s.isGroupCall() && gdn.equals(s.getRemoteContact()) && !s.isAfterEnded()) {
                    return s;
                }
            }
            return null;
        }

        /** @param callType 0 private voice, 2 private video, 3 group voice, 4 group video */
        TrunkingCallSession startCall(String number, int callType, boolean emergency) {
            PnasDatabase db = PnasDatabase.get(TrunkingService.this);
            boolean group = callType == 3 || callType == 4 || db.queryGroup(number) != null;
            int media = callType == 2 || callType == 4 ? TrunkingCallSession.MEDIA_VIDEO : TrunkingCallSession.MEDIA_VOICE;
            TrunkingCallSession session = new TrunkingCallSession(nextCallId.getAndIncrement(), number, media,
                    false, group, group);
            session.setEmergencyCall(emergency);
            // a group call connects at once; a private call waits for the callee
            session.setCallState(group ? TrunkingCallSession.STATE_CONFIRMED : TrunkingCallSession.STATE_WAITING);
            synchronized (this) {
                sessions.put(session.getCallId(), session);
            }
            db.insertCallLog(number, db.queryName(number), callType, System.currentTimeMillis());
            notifyCallState(session);
            return session;
        }

        void answer(int callId) {
            TrunkingCallSession s = get(callId);
            if (s != null && s.isBeforeConfirmed()) {
                s.setCallState(TrunkingCallSession.STATE_CONFIRMED);
                notifyCallState(s);
            }
        }

        void endCall(int callId) {
            TrunkingCallSession s;
            synchronized (this) {
                s = sessions.remove(callId);
            }
            if (s == null) {
                return;
            }
            s.setCallState(TrunkingCallSession.STATE_ENDED);
            notifyCallState(s);
            if (agent != null) {
                agent.notifyCallRemoved(s);
            }
        }

        /** Makes the group the standby group and tells the SDK. */
        public void switchGroup(String groupName, String groupGdn, int groupType) {
            if (TextUtils.isEmpty(groupGdn)) {
                return;
            }
            DeviceInfo.setString("Key_StandByGroup", groupGdn);
            notifyStandbyGroup(new TrunkingGroupContact(groupGdn, groupName, groupType));
        }
    }

    /** Group operations of the terminal (standby group from the channel knob). */
    public class GroupManager {
        public void setStandbyGroup(String groupName, String groupGdn, int groupType) {
            sessionManager.switchGroup(groupName, groupGdn, groupType);
        }
    }

    private final ITrunkingService.Stub binder = new ITrunkingService.Stub() {
        @Override
        public void setListener(String tag, ITrunkingListener listener, int eventMask) {
            synchronized (listeners) {
                if (eventMask == 0 || listener == null) {
                    listeners.remove(tag);
                    return;
                }
                try {
                    listener.asBinder().linkToDeath(() -> {
                        synchronized (listeners) {
                            if (listeners.get(tag) == listener) {
                                listeners.remove(tag);
                            }
                        }
                    }, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
                listeners.put(tag, listener);
            }
            try {
                listener.onStackStartSuccess(1, 2);
                if (registered) {
                    listener.onRegistrationStateChanged(0, new TrunkingProfileState(true, 200).toBundle());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int login(String account, String password, String server, int port) {
            PnasDatabase db = PnasDatabase.get(TrunkingService.this);
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                registered = false;
                notifyRegistration(new TrunkingProfileState(false, 403));
                return 403;
            }
            TrunkingProfile profile = new TrunkingProfile();
            profile.udn = account;
            String name = db.queryName(account);
            profile.display_name = TextUtils.isEmpty(name) ? account : name;
            profile.server = server;
            profile.port = port;
            db.saveProfile(profile);
            registered = true;
            PnasContactUtil.getInstance().clearCache();
            notifyRegistration(new TrunkingProfileState(true, 200));
            // the account's groups come from the PNAS server (off the main thread); the stored ones
            // stand when it cannot be reached
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String answer = fetchGroups(account, server, port);
                main.post(() -> takeGroups(db, answer));
            }, "pnas-groups").start();
            return 0;
        }

        @Override
        public void logout() {
            registered = false;
            // onCreate takes a stored profile as registered
            PnasDatabase.get(TrunkingService.this).clearProfile();
            for (TrunkingCallSession s : sessionManager.getSessions()) {
                sessionManager.endCall(s.getCallId());
            }
            notifyRegistration(new TrunkingProfileState(false, 0));
        }

        @Override
        public int makeCall(String number, int callType, int priority) {
            if (!registered) {
                return -1;
            }
            if (TextUtils.isEmpty(number)) {
                return -1;
            }
            if (agent != null && agent.terminalManager != null && !agent.terminalManager.isCallAllowed(callType)) {
                return -1;
            }
            return sessionManager.startCall(number, callType, false).getCallId();
        }

        @Override
        public void answerCall(int callId) {
            sessionManager.answer(callId);
        }

        @Override
        public void hangupCall(int callId, int code) {
            sessionManager.endCall(callId);
        }

        @Override
        public int setPttKeyStatus(int status) {
            if (status == 0) {
                return pttDown(true);
            }
            pttUp(true);
            return 0;
        }

        @Override
        public void setStandbyGroup(String groupGdn) {
            TrunkingGroupContact group = PnasDatabase.get(TrunkingService.this).queryGroup(groupGdn);
            if (group != null) {
                sessionManager.switchGroup(group.getGroupName(), group.getGroupGdn(), group.getGroupType());
            }
        }

        @Override
        public void setVideoSending(int callId, boolean sending, int camera) {
            PnasLogger.info(TAG, "video " + (sending ? "on" : "off") + " for call " + callId + ": no camera stream in this build");
        }

        @Override
        public void switchCamera() {
            PnasLogger.info(TAG, "switchCamera: no camera stream in this build");
        }
    };
}
