package com.syvivel.api;

import android.os.Bundle;
import android.os.RemoteException;

import com.syvivel.pnaslibraryapi.PnasSDK;

/**
 * One call of the trunking service: private or group, voice or video, with its state and the
 * talk floor. States: 2 incoming, 3 outgoing waiting for answer, 4 connecting, 5 connected,
 * 6 disconnecting, 7 ended. Floor status 4 means this terminal holds the floor.
 */
public class TrunkingCallSession {

    public static final int STATE_IDLE = 1;
    public static final int STATE_INCOMING = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_CONNECTING = 4;
    public static final int STATE_CONFIRMED = 5;
    public static final int STATE_DISCONNECTING = 6;
    public static final int STATE_ENDED = 7;

    public static final int FLOOR_IDLE = 0;
    public static final int FLOOR_TAKEN = 3;
    public static final int FLOOR_MINE = 4;

    /** Media types */
    public static final int MEDIA_VOICE = 1;
    public static final int MEDIA_VIDEO = 2;

    private int callId;
    private int callState = STATE_IDLE;
    private int mediaType = MEDIA_VOICE;
    private String remoteContact;
    private boolean incoming;
    private boolean groupCall;
    private boolean emergencyCall;
    private boolean halfDuplex;
    private boolean listening;
    private int floorStatus = FLOOR_IDLE;
    private String floorUdn;

    public TrunkingCallSession() {
    }

    public TrunkingCallSession(int callId, String remoteContact, int mediaType, boolean incoming, boolean groupCall,
                               boolean halfDuplex) {
        this.callId = callId;
        this.remoteContact = remoteContact;
        this.mediaType = mediaType;
        this.incoming = incoming;
        this.groupCall = groupCall;
        this.halfDuplex = halfDuplex;
    }

    public int getCallId() { return callId; }

    public int getCallState() { return callState; }

    public void setCallState(int callState) { this.callState = callState; }

    public String getRemoteContact() { return remoteContact; }

    public boolean isIncoming() { return incoming; }

    public boolean isGroupCall() { return groupCall; }

    public boolean isEmergencyCall() { return emergencyCall; }

    public void setEmergencyCall(boolean emergencyCall) { this.emergencyCall = emergencyCall; }

    public boolean isHalfDuplexCall() { return halfDuplex; }

    /** A half-duplex call is talked with the PTT key. */
    public boolean isNeedPtt() { return halfDuplex; }

    /** Only listening (monitoring) to a call someone else started. */
    public boolean isListeningCall() { return listening; }

    public void setListeningCall(boolean listening) { this.listening = listening; }

    public boolean isVideoCall() { return mediaType == MEDIA_VIDEO; }

    public boolean isVoiceCall() { return mediaType == MEDIA_VOICE; }

    public int getMediaType() { return mediaType; }

    public int getFloorStatus() { return floorStatus; }

    public String getFloorUdn() { return floorUdn; }

    public void setFloor(int floorStatus, String floorUdn) {
        this.floorStatus = floorStatus;
        this.floorUdn = floorUdn;
    }

    /** Someone (this terminal or another) holds the talk floor. */
    public boolean callHasFloor() {
        return halfDuplex && floorStatus != FLOOR_IDLE;
    }

    public boolean isBeforeConfirmed() {
        return callState > STATE_IDLE && callState < STATE_CONFIRMED;
    }

    public boolean isAfterEnded() {
        return callState >= STATE_DISCONNECTING || callState == STATE_IDLE;
    }

    public void answer() {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) service.answerCall(callId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void hangup() {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) service.hangupCall(callId, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void startSendVideo(int camera) {
        setVideoSending(true, camera);
    }

    public void stopSendVideo() {
        setVideoSending(false, 0);
    }

    private void setVideoSending(boolean sending, int camera) {
        ITrunkingService service = PnasSDK.getInstance().getService();
        try {
            if (service != null) service.setVideoSending(callId, sending, camera);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putInt("call_id", callId);
        b.putInt("call_state", callState);
        b.putInt("media_type", mediaType);
        b.putString("remote_contact", remoteContact);
        b.putBoolean("incoming", incoming);
        b.putBoolean("group_call", groupCall);
        b.putBoolean("emergency_call", emergencyCall);
        b.putBoolean("half_duplex", halfDuplex);
        b.putBoolean("listening", listening);
        b.putInt("floor_status", floorStatus);
        b.putString("floor_udn", floorUdn);
        return b;
    }

    public static TrunkingCallSession fromBundle(Bundle b) {
        TrunkingCallSession s = new TrunkingCallSession(b.getInt("call_id"), b.getString("remote_contact"),
                b.getInt("media_type", MEDIA_VOICE), b.getBoolean("incoming"), b.getBoolean("group_call"),
                b.getBoolean("half_duplex"));
        s.callState = b.getInt("call_state", STATE_IDLE);
        s.emergencyCall = b.getBoolean("emergency_call");
        s.listening = b.getBoolean("listening");
        s.floorStatus = b.getInt("floor_status");
        s.floorUdn = b.getString("floor_udn");
        return s;
    }

    @Override
    public String toString() {
        return "TrunkingCallSession{callId=" + callId + ", state=" + callState + ", remote=" + remoteContact
                + ", media=" + mediaType + ", incoming=" + incoming + ", group=" + groupCall
                + ", floor=" + floorStatus + "/" + floorUdn + "}";
    }
}
