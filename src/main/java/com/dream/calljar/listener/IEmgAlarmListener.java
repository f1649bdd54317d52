package com.dream.calljar.listener;

import com.dream.calljar.bean.EmgAlarm;

/** Callback of the call library (IEmgAlarmListener). */
public interface IEmgAlarmListener {
    void onAddOutgoingEmgAlarm(EmgAlarm alarm);
    void onAddReceiveEmgAlarm(EmgAlarm alarm);
    void onRemoveOutgoingEmgAlarm(EmgAlarm alarm);
    void onRemoveReceiveEmgAlarm(EmgAlarm alarm);
    void onUpdataExistReceiveEmgAlarm(EmgAlarm alarm);
    void onUpdataOutgoingEmgAlarm(EmgAlarm alarm);
}
