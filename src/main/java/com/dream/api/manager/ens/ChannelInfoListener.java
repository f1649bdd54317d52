/*
 * Empty defaults for both channel-information broadcasts, so a subclass overrides only the one for
 * the mode in use.
 */
package com.dream.api.manager.ens;

public abstract class ChannelInfoListener implements IChannelInfoListener {

	@Override
	public void HRCPP_ENS_T_Broadcast_ChannelInformation(String StationAlias,
			int StationNumber, int RSSI, int ChannelNumber, int SlotNumber,
			int RxFrequency, int TxFrequency) {

	}

	@Override
	public void HRCPP_MPT_Broadcast_ControlChannelInformation(
			int ChannelNumber, int SlotNumber, int RxFrequency, int TxFrequency) {

	}

}
