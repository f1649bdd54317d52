package com.dream.calljar.listener;

import com.dream.calljar.bean.IDmrCCall;

/** Callback of the call library (IDmrCListener). */
public interface IDmrCListener {
    void onAnalogEmergencyCallStatusChanged(IDmrCCall call);
    void onAnalogNormalCallStatusChanged(IDmrCCall call);
    void onDigitalCallStatusChanged(IDmrCCall call);
}
