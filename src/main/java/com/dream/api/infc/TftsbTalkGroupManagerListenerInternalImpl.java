/*
 * Implements TftsbTalkGroupManager.TftsbTalkGroupManagerListenerInternal with an empty body for
 * each callback, covering group defaults, attach and detach status, folders, scan lists and
 * dynamic group assignment. It is a concrete class with no fields, so it can be registered
 * directly to ignore all talk-group events, or subclassed so that only the relevant handlers are
 * overridden. Because nothing is stored, array and bean arguments are never read or kept. The
 * order in which replies and broadcasts arrive does not matter here.
 */
package com.dream.api.infc;

import android.dsp.bean.CInt2Pracel;
import android.dsp.bean.CInt3Pracel;
import android.dsp.proxy.TftsbTalkGroupManager;
import android.dsp.tftsb.bean.DSTftsbTDGNAScan;
import android.dsp.tftsb.bean.DsTftsbPGetDefaultGroup;
import android.dsp.tftsb.bean.DsTftsbPGroupAttachStatus;
import android.dsp.tftsb.bean.DsTftsbTAssignDynamicGroupReply;
import android.dsp.tftsb.bean.DsTftsbTDynamicGroup;
import android.dsp.tftsb.bean.DuTftsbPAttachDeatchStatus;
import android.os.Bundle;

public class TftsbTalkGroupManagerListenerInternalImpl implements
		TftsbTalkGroupManager.TftsbTalkGroupManagerListenerInternal {

	/**
	 * This and the other Bundle-carrying acks below ignore both the Bundle and the int result, so
	 * an override can read them only during the call.
	 */
	@Override
	public void setTftsbPDefaultGroupAck(Bundle bundle, int result) {

	}

	@Override
	public void getTftsbPDefaultGroupAttachStatusAck(int groupAttachStatus,
			DsTftsbPGetDefaultGroup defaultGroup) {

	}

	@Override
	public void CancelDefaultGroup(int result) {

	}

	@Override
	public void setTftsbPSetUsedFolderAck(Bundle bundle, int result) {

	}

	@Override
	public void setTftsbTAttachDetachGroupByGSSIAck(Bundle bundle, int result) {

	}

	@Override
	public void setTftsbTAttachDetachGroupByIndexAck(Bundle bundle, int result) {

	}

	/**
	 * Receives the array by reference, but this stub neither reads nor keeps it, so null, empty
	 * and filled input all return the same way.
	 */
	@Override
	public void unsolTftsbAttachDeatchStatus(
			DuTftsbPAttachDeatchStatus[] result) {

	}

	/**
	 * Takes the same array type as the unsolicited status callback above but is a separate entry
	 * point, so overriding one does not cover the other.
	 */
	@Override
	public void unsolRequestTftsbAttachDeatchStatus(
			DuTftsbPAttachDeatchStatus[] result) {
		
	}

	@Override
	public void unsolTftsbPUsedFolder(CInt2Pracel result) {

	}

	@Override
	public void setTftsbPAddGroupAck(Bundle bundle, int result,
			int addOrDelGroup) {

	}

	@Override
	public void setTftsbPDelGroupAck(Bundle bundle, int result,
			int scanSearchState) {

	}

	@Override
	public void unsolTftsbPDefaultGroup(CInt3Pracel defaultGroup) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_SetHomeGroup_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_CancelHomeGroup_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_GetGroupAttachStatus_Reply(int result,
			DsTftsbPGroupAttachStatus[] pReplyList) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_AssignDynamicGroup(
			DsTftsbTDynamicGroup[] pInfo) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_DeAssignDynamicGroup(
			DsTftsbTDynamicGroup[] pInfo) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_GroupIndex(int count, int p1, int p2,
			int bGroup1, int bGroup2, int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_DefaultGroupInfo(int dispatchFolderNo,
			int count, String name, String folder, int groupId) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_SetGroupScanningSwitch_Reply(int result) {
		
	}

	/**
	 * The count, the array and the length arrive as separate arguments, and this base compares
	 * none of them. An override that indexes pGroupScan has to bound its loop by the array itself,
	 * not only by the counts.
	 */
	@Override
	public void HRCPP_TFTSB_T_GetDGNAScanList_Reply(int result,
			int cGroupScanList, DSTftsbTDGNAScan[] pGroupScan, int groupScanLength) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_DelGroupInDGNAScanListByID_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_DelGroupInDGNAScanListByGSSI_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_SetScanGroupCoU_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_ScanGroupCoU(int num1, int num2,
			int scaninfo) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_SingleScanGroupAttachSwitch(int groupid,
			int attachSwitch, int color) {
		
	}

	/**
	 * Adding, deleting and renaming a folder each have a reply and a matching broadcast callback,
	 * and all of them are empty, so overriding only the reply misses the broadcast.
	 */
	@Override
	public void HRCPP_TFTSB_P_AddFolder_Reply(int result, int hierarchNo) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_AddFolder(int hierarchNo, int count,
			int p1, String p2, int p3, int p4) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_DelFolder_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_DelFolder(int hierarchyNo, int count, int p1) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_ModifyFolderName_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_ModifyFolderName(int hierarchyNo, int count, String p1, int p2) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_GetGroupScanningSwitch_Reply(int result,
			int groupScanningSwitch) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_BroadcastGroupScanningSwitch(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_SetScanGroupAttribute_Reply(
			int groupScanningSwitch) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_Broadcast_SetScanGroupAttribute(int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_Broadcast_FolderOperation(int p1, int p2, int p3, String p4, int p5, int p6, int p7) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_AddGroupByID_Reply(int result) {
		
	}

	@Override
	public void HRCPP_TFTSB_P_DelGroup_Reply(int result) {
		
	}

	/**
	 * The assign and deassign replies share the DsTftsbTAssignDynamicGroupReply array type and an
	 * explicit count, and both are ignored here. The broadcast variants above carry
	 * DsTftsbTDynamicGroup arrays instead.
	 */
	@Override
	public void HRCPP_TFTSB_T_AssignDynamicGroup_Reply(int result, int count, DsTftsbTAssignDynamicGroupReply[] pGroupIndex) {
		
	}

	@Override
	public void HRCPP_TFTSB_T_DeAssignDynamicGroup_Reply(int result, int count, DsTftsbTAssignDynamicGroupReply[] pGroupIndex) {
		
	}

}
