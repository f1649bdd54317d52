/*
 * Supplies a concrete, do-nothing implementation of EnsManager.EnsManagerListenerInternal, where
 * every method takes its callback arguments and returns at once. It can be registered as it
 * stands, or extended so that a subclass overrides only the replies and broadcasts it needs and
 * leaves the rest as no-ops. No state is kept between calls, so the order in which callbacks
 * arrive has no effect on this class.
 */
package com.dream.api.infc;

import android.dsp.ens.bean.DSEnsTContactAliasSync;
import android.dsp.proxy.EnsManager;

public class EnsManagerListenerInternalImpl implements EnsManager.EnsManagerListenerInternal{

	@Override
	public void unsolEnsPowerLevel(int level) {
		
	}

	@Override
	public void unsolEnsCurrentMode(int mode, int subMode) {

	}

	@Override
	public void getEnsCMonitorSquelchStatusAck(int result, int grade) {

	}

	@Override
	public void unsolEnsCMonitorSquelchStatus(int status) {

	}

	@Override
	public void setEnsTAuthSwitchAck(int result, int authSwitch) {

	}

	@Override
	public void ensCSetEncryptSwitchAck(int result) {

	}

	@Override
	public void ensCSetChEncryptSwitchAck(int result) {

	}

	@Override
	public void unsolEnsCEncryptState(int keyIndex, int encryptState, int callType) {

	}

	@Override
	public void ensTSetEncryptSwitchAck(int result) {

	}

	@Override
	public void unsolEnsTEncryptState(int encryptState, int keyIndex) {

	}

	/**
	 * The sync bean is ignored here. A subclass that needs it must take what it needs during the
	 * call or hold the reference itself.
	 */
	@Override
	public void HRCPP_ENS_T_Broadcast_ContactSync(
			DSEnsTContactAliasSync ensTSForceSendTalkerAliasInd) {

	}

	@Override
	public void HRCPP_ENS_T_Set_SendTalkerAliasSwitch_Reply(int result) {

	}

	@Override
	public void HRCPP_ENS_T_Set_AutoAddContactSwitch_Reply(int result) {

	}

	@Override
	public void HRCPP_ENS_Set_ModeAutoSwitch_Reply(int result) {

	}

	@Override
	public void HRCPP_ENS_Broadcast_ModeAutoSwitch(int type, int result) {

	}

	@Override
	public void HRCPP_ENS_Broadcast_ModeAutoSwitchStatus(int type, int uint16, int result) {

	}

	/**
	 * This and the following transfer callbacks drop their payload arrays unread, so data
	 * delivered here is lost unless a subclass overrides them.
	 */
	@Override
	public void HRCPP_ENS_TransUserData_NB_2_AP(int msgType, int totalLen, int nPacketIdx, byte[] userData) {

	}

	@Override
	public void HRCPP_ENS_TransFileHead_NB_2_AP(int msgType, int totalLen, int sectorIdx, int sectorCnt, byte[] fileName) {

	}

	@Override
	public void HRCPP_ENS_TransFileData_NB_2_AP(int sectorNo, byte[] fileData) {

	}

	@Override
	public void HRCPP_ENS_TransferUserData_Reply_NB_2_AP(int msgType, int totalLen, int nPacketIdx, int result,
			byte[] userData) {

	}

	@Override
	public void HRCPP_ENS_TransFileHead_Reply_NB_2_AP(int fileNameLen, int result) {

	}

	@Override
	public void HRCPP_ENS_TransFileData_Reply_NB_2_AP(int sectorNo, int result) {

	}

	@Override
	public void HRTP_ENS_TransAirData(int msgType, int phoneId, int totalLen, byte[] airData) {

	}
}
