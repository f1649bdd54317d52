package com.dream.api.manager.data;

import com.dream.api.bean.ShortData;

/** Callback of the data manager (ShortDataSendListener). */
public interface ShortDataSendListener {
    void onSendShortDataReply(int nReason);
    void onSendShortDataResult(int nReason);
    void receiveShortData(ShortData shortData);
}
