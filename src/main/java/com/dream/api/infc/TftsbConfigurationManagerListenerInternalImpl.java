/*
 * Implements TftsbConfigurationManager.TftsbConfigurationManagerListenerInternal with empty
 * bodies, so every acknowledgement, reply and broadcast it receives is accepted and discarded. It
 * serves as a base for listeners: a subclass overrides the few callbacks it handles and inherits
 * no-ops for the others. Nothing is stored, so callbacks may arrive in any order, or be repeated,
 * without changing this object.
 */
package com.dream.api.infc;

import android.dsp.proxy.TftsbConfigurationManager;
import android.dsp.tftsb.bean.DuTftsbDDeviceList;
import android.os.Bundle;

public class TftsbConfigurationManagerListenerInternalImpl implements
		TftsbConfigurationManager.TftsbConfigurationManagerListenerInternal {

	/**
	 * The Bundle and the status are both ignored. A subclass that reads the Bundle has to do so
	 * inside its override, since this class keeps no copy.
	 */
	@Override
	public void setTftsbE2EEModeAck(Bundle mDsTftsbPSetE2EEMode, int SendStatu) {

	}

	@Override
	public void queryNetModeAck(int netMode, int code) {

	}

	@Override
	public void changeNetModeAck(int netMode, int code) {

	}

	@Override
	public void unsolNetModeSwitch(int netMode, int status, int code) {

	}

	@Override
	public void unsolEmgAlarmStatus(int onOff, int groupCallRxTxFlag) {

	}

	@Override
	public void unsolCurrentNetMode(int netMode) {

	}

	@Override
	public void setDefSimDuplexCallAck(int slotId, int status) {

	}

	@Override
	public void queryDefSimDuplexCallAck(int slotId, int code) {

	}

	@Override
	public void setTftsbCMDataRoutingControlAck(Bundle BigCBun, int cMDataRoutingControlReplys) {

	}

	@Override
	public void sendTftsbTSetBroadcastCallEnableAck(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_Set_E2EEMode_Reply(int result) {

	}

	@Override
	public void getKSGTypeAck(int ksgNumber, String result) {

	}

	@Override
	public void getMKValueAck(int mkValue, int result, int mkIndex) {

	}

	@Override
	public void unsolTftsbE2EEMode(int mode, int index, int key) {

	}

	/**
	 * Ignores both the result code and the work type, so overriding this is the only way to see
	 * the value the reply carries.
	 */
	@Override
	public void HRCPP_TFTSB_D_GetWorkType_Reply(int result, int workType) {
		
	}

	@Override
	public void HRCPP_TFTSB_D_SetWorkType_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_D_SetDeviceSelectMode_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_D_SetFixedRepeater_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_D_SetFixedGateway_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_D_BroadcastWorkType(int workType) {

	}

	/**
	 * The device list bean is passed by reference and dropped here, and no field keeps it.
	 */
	@Override
	public void HRCPP_TFTSB_D_BroadcastDeviceList(DuTftsbDDeviceList deviceList) {

	}

	@Override
	public void HRCPP_TFTSB_T_SetEnergyEconomyMode_Reply(int result, int flag, int status) {

	}

	@Override
	public void HRCPP_TFTSB_P_SetTxInhibitMode_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_T_BroadcastEnergyEconomyMode(int flag, int status, int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_SetMaxTxPower_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_BroadcastMaxTxPower(int flag, int status, int result) {

	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_EnergyEconomyStatus(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_TxInhibitMode(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_TxInhibitExited(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Set_PABXGateway_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_T_Set_PSTNGateway_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_SetFeatureControl_Reply(int result) {

	}

	/**
	 * The four int parameters arrive by position only, and this base does nothing with them.
	 */
	@Override
	public void HRCPP_TFTSB_P_BroadcastFeatureControl(int result,
			int param1, int param2, int param3, int param4) {
		
	}

	@Override
	public void HRCPP_TFTSB_R_SetMonitorConfig_Reply(int result) {

	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_HornLightAlert(int result, int status) {
		
	}
}
