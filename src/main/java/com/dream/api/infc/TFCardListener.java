package com.dream.api.infc;

/** Callback of the device SDK (TFCardListener). */
public interface TFCardListener {
    void SendDatatoTFCard_Reply(byte[] userData);
}
