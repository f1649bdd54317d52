package com.dream.api.manager.ens;

import android.dsp.ens.bean.DSEnsCZoneChannelInfo;
import com.dream.api.bean.DSEnsCChannelInfo;
import com.dream.api.bean.DSEnsCZoneInfo;
import java.util.List;

/** Manager interface of the device SDK (implemented by ChannelCManagerImpl*, reached through SDKManager). */
public interface ChannelCManager {
    void setEnsCZoneChannel(int zoneNum, int channelNum);
    DSEnsCChannelInfo getEnsCZoneChannelInfo(int zoneNum, int channelNum);
    int getEnsCChannelNumberofZone(int zoneNum);
    com.dream.api.bean.DSEnsCZoneChannelInfo getCurrentZoneChannelInfo();
    List<DSEnsCZoneInfo> getEnsCZoneList();
    void registerListener(EnsCChannelManagerListener listener);
    void unregisterListener(EnsCChannelManagerListener listener);
}

