package com.dream.api.infc;

import com.dream.api.bean.CInt4PracelBean;

/** Callback of the device SDK (AccessoryListener). */
public interface AccessoryListener {
    void getCurrentAccTypeAck(int accType, CInt4PracelBean pracel);
    void unsolAccState(CInt4PracelBean pracel);
    void HRCPP_NB_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] data);
}
