// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.bean.CInt2Pracel;
import android.dsp.bean.CInt3Pracel;
import android.dsp.tftsb.bean.DSTftsbTDGNAScan;
import android.dsp.tftsb.bean.DsDGroupInfo;
import android.dsp.tftsb.bean.DsPDefaultGroupInfo;
import android.dsp.tftsb.bean.DsTftsbPGetDefaultGroup;
import android.dsp.tftsb.bean.DsTftsbPGroupAttachStatus;
import android.dsp.tftsb.bean.DsTftsbTAssignDynamicGroupReply;
import android.dsp.tftsb.bean.DsTftsbTDynamicGroup;
import android.dsp.tftsb.bean.DuTftsbPAttachDeatchStatus;
import android.os.Bundle;
import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class TftsbTalkGroupManager {
    public DsPDefaultGroupInfo getTftsbPDefaultGroup() { return new DsPDefaultGroupInfo(); }
    public void registerListener(TftsbTalkGroupManagerListener p0) { }
    public void setTftsbPDefaultGroup(int p0, int p1) { }
    public DsDGroupInfo getTftsbDGroup(int p0) { return new DsDGroupInfo(); }
    public void registerListener(TftsbTalkGroupManagerListenerInternal p0, Looper p1) { }
    public void unregisterListener(TftsbTalkGroupManagerListenerInternal p0) { }
    public interface TftsbTalkGroupManagerListenerInternal {
        void CancelDefaultGroup(int result);
        void HRCPP_TFTSB_P_AddFolder_Reply(int result, int hierarchNo);
        void HRCPP_TFTSB_P_AddGroupByID_Reply(int result);
        void HRCPP_TFTSB_P_Broadcast_AddFolder(int hierarchNo, int count, int p1, String p2, int p3, int p4);
        void HRCPP_TFTSB_P_Broadcast_DefaultGroupInfo(int dispatchFolderNo, int count, String name, String folder, int groupId);
        void HRCPP_TFTSB_P_Broadcast_DelFolder(int hierarchyNo, int count, int p1);
        void HRCPP_TFTSB_P_Broadcast_FolderOperation(int p1, int p2, int p3, String p4, int p5, int p6, int p7);
        void HRCPP_TFTSB_P_Broadcast_ModifyFolderName(int hierarchyNo, int count, String p1, int p2);
        void HRCPP_TFTSB_P_CancelHomeGroup_Reply(int result);
        void HRCPP_TFTSB_P_DelFolder_Reply(int result);
        void HRCPP_TFTSB_P_DelGroup_Reply(int result);
        void HRCPP_TFTSB_P_GetGroupAttachStatus_Reply(int result, DsTftsbPGroupAttachStatus[] pReplyList);
        void HRCPP_TFTSB_P_ModifyFolderName_Reply(int result);
        void HRCPP_TFTSB_P_SetHomeGroup_Reply(int result);
        void HRCPP_TFTSB_T_AssignDynamicGroup_Reply(int result, int count, DsTftsbTAssignDynamicGroupReply[] pGroupIndex);
        void HRCPP_TFTSB_T_BroadcastGroupScanningSwitch(int result);
        void HRCPP_TFTSB_T_Broadcast_AssignDynamicGroup( DsTftsbTDynamicGroup[] pInfo);
        void HRCPP_TFTSB_T_Broadcast_DeAssignDynamicGroup( DsTftsbTDynamicGroup[] pInfo);
        void HRCPP_TFTSB_T_Broadcast_GroupIndex(int count, int p1, int p2, int bGroup1, int bGroup2, int result);
        void HRCPP_TFTSB_T_Broadcast_ScanGroupCoU(int num1, int num2, int scaninfo);
        void HRCPP_TFTSB_T_Broadcast_SetScanGroupAttribute(int p1, int p2, int p3, int p4, int p5, int p6, int p7);
        void HRCPP_TFTSB_T_Broadcast_SingleScanGroupAttachSwitch(int groupid, int attachSwitch, int color);
        void HRCPP_TFTSB_T_DeAssignDynamicGroup_Reply(int result, int count, DsTftsbTAssignDynamicGroupReply[] pGroupIndex);
        void HRCPP_TFTSB_T_DelGroupInDGNAScanListByGSSI_Reply(int result);
        void HRCPP_TFTSB_T_DelGroupInDGNAScanListByID_Reply(int result);
        void HRCPP_TFTSB_T_GetDGNAScanList_Reply(int result, int cGroupScanList, DSTftsbTDGNAScan[] pGroupScan, int groupScanLength);
        void HRCPP_TFTSB_T_GetGroupScanningSwitch_Reply(int result, int groupScanningSwitch);
        void HRCPP_TFTSB_T_SetGroupScanningSwitch_Reply(int result);
        void HRCPP_TFTSB_T_SetScanGroupAttribute_Reply( int groupScanningSwitch);
        void HRCPP_TFTSB_T_SetScanGroupCoU_Reply(int result);
        void getTftsbPDefaultGroupAttachStatusAck(int groupAttachStatus, DsTftsbPGetDefaultGroup defaultGroup);
        void setTftsbPAddGroupAck(Bundle bundle, int result, int addOrDelGroup);
        void setTftsbPDefaultGroupAck(Bundle bundle, int result);
        void setTftsbPDelGroupAck(Bundle bundle, int result, int scanSearchState);
        void setTftsbPSetUsedFolderAck(Bundle bundle, int result);
        void setTftsbTAttachDetachGroupByGSSIAck(Bundle bundle, int result);
        void setTftsbTAttachDetachGroupByIndexAck(Bundle bundle, int result);
        void unsolRequestTftsbAttachDeatchStatus( DuTftsbPAttachDeatchStatus[] result);
        void unsolTftsbAttachDeatchStatus( DuTftsbPAttachDeatchStatus[] result);
        void unsolTftsbPDefaultGroup(CInt3Pracel defaultGroup);
        void unsolTftsbPUsedFolder(CInt2Pracel result);
    }

}
