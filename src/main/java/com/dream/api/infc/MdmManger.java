package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by MdmMangerImpl*, reached through SDKManager). */
public interface MdmManger {
    String getMdmCPSParam(int param);
    String getPocConfigInfo();
}

