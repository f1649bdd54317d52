package com.dream.api.manager.ens;

/** Callback of the device SDK. */
public interface IChannelInfoListener {
    void HRCPP_ENS_T_Broadcast_ChannelInformation(String StationAlias, int StationNumber, int RSSI, int ChannelNumber, int SlotNumber, int RxFrequency, int TxFrequency);
    void HRCPP_MPT_Broadcast_ControlChannelInformation(int ChannelNumber, int SlotNumber, int RxFrequency, int TxFrequency);
}

