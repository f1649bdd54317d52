package com.dream.calljar.listener;

import com.dream.calljar.bean.Call;
import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.IDmrCCall;

interface IDrmCallListener {
    void dmrc_onDigitalCallStatusChanged(in IDmrCCall call);
    void dmrc_onAnalogNormalCallStatusChanged(in IDmrCCall call);
    void dmrc_onAnalogEmergencyCallStatusChanged(in IDmrCCall call);
    void calllist_onAddNewCallIntoList(in Call call);
    void calllist_onUpdataExistCallInList(in Call call);
    void calllist_onRemoveExistCallFromList(in Call call);
    void uimode_onUiModeChange(String operationId, String callId, int oldMode, int newMode);
    void emgalarm_onAddReceiveEmgAlarm(in EmgAlarm emgAlarm);
    void emgalarm_onRemoveReceiveEmgAlarm(in EmgAlarm emgAlarm);
    void emgalarm_onUpdataExistReceiveEmgAlarm(in EmgAlarm emgAlarm);
    void emgalarm_onAddOutgoingEmgAlarm(in EmgAlarm emgAlarm);
    void emgalarm_onUpdataOutgoingEmgAlarm(in EmgAlarm emgAlarm);
    void emgalarm_onRemoveOutgoingEmgAlarm(in EmgAlarm emgAlarm);
    void ptt_onPttEvent(int key, int operation);
    void ptt_onPttStatus(int key, int operation);
    void audiomode_onAudioModeListChanged(in int[] mode_list);
    void audiomode_onAudioModeChanged(int mode);
}

