package com.dream.api.manager.ens;

import com.dream.api.bean.DSEnsCZoneChannelInfo;

/** Callback of the ENS manager (EnsCChannelManagerListener). */
public interface EnsCChannelManagerListener {
    void onUnsolCurrentZoneChannel(DSEnsCZoneChannelInfo info);
    void onsetZoneChannelAck(int result);
}
