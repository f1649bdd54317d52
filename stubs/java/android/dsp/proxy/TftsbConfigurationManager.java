// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.tftsb.bean.DsTftsbPDialScheme;
import android.dsp.tftsb.bean.DuTftsbDDeviceList;
import android.os.Bundle;
import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class TftsbConfigurationManager {
    public DsTftsbPDialScheme TFTSB_P_Get_DialScheme() { return new DsTftsbPDialScheme(); }
    public int TFTSB_P_Get_TxI() { return 0; }
    public int Tftsb_Get_E2EEType(int p0) { return 0; }
    public int getTftsbE2EEMode(int p0) { return 0; }
    public int getTftsbNetMode() { return 0; }
    public int getTftsbTDuplexMode() { return 0; }
    public void registerListener(TftsbConfigurationManagerListener p0, int p1, Object p2, Looper p3) { }
    public void setTftsbTDuplexMode(int p0) { }
    public void unregisterListener(TftsbConfigurationManagerListener p0) { }
    public int TFTSB_T_Get_PABXEncryption() { return 0; }
    public int TFTSB_T_Get_PSTNEncryption() { return 0; }
    public void registerListener(TftsbConfigurationManagerListenerInternal p0, Looper p1) { }
    public void unregisterListener(TftsbConfigurationManagerListenerInternal p0) { }
    public interface TftsbConfigurationManagerListenerInternal {
        void HRCPP_TFTSB_D_BroadcastDeviceList(DuTftsbDDeviceList deviceList);
        void HRCPP_TFTSB_D_BroadcastWorkType(int workType);
        void HRCPP_TFTSB_D_GetWorkType_Reply(int result, int workType);
        void HRCPP_TFTSB_D_SetDeviceSelectMode_Reply(int result);
        void HRCPP_TFTSB_D_SetFixedGateway_Reply(int result);
        void HRCPP_TFTSB_D_SetFixedRepeater_Reply(int result);
        void HRCPP_TFTSB_D_SetWorkType_Reply(int result);
        void HRCPP_TFTSB_P_BroadcastFeatureControl(int result, int param1, int param2, int param3, int param4);
        void HRCPP_TFTSB_P_BroadcastMaxTxPower(int flag, int status, int result);
        void HRCPP_TFTSB_P_Broadcast_HornLightAlert(int result, int status);
        void HRCPP_TFTSB_P_Broadcast_TxInhibitExited(int result);
        void HRCPP_TFTSB_P_Broadcast_TxInhibitMode(int result);
        void HRCPP_TFTSB_P_SetFeatureControl_Reply(int result);
        void HRCPP_TFTSB_P_SetMaxTxPower_Reply(int result);
        void HRCPP_TFTSB_P_SetTxInhibitMode_Reply(int result);
        void HRCPP_TFTSB_P_Set_E2EEMode_Reply(int result);
        void HRCPP_TFTSB_R_SetMonitorConfig_Reply(int result);
        void HRCPP_TFTSB_T_BroadcastEnergyEconomyMode(int flag, int status, int result);
        void HRCPP_TFTSB_T_Broadcast_EnergyEconomyStatus(int result);
        void HRCPP_TFTSB_T_SetEnergyEconomyMode_Reply(int result, int flag, int status);
        void HRCPP_TFTSB_T_Set_PABXGateway_Reply(int result);
        void HRCPP_TFTSB_T_Set_PSTNGateway_Reply(int result);
        void changeNetModeAck(int netMode, int code);
        void getKSGTypeAck(int ksgNumber, String result);
        void getMKValueAck(int mkValue, int result, int mkIndex);
        void queryDefSimDuplexCallAck(int slotId, int code);
        void queryNetModeAck(int netMode, int code);
        void sendTftsbTSetBroadcastCallEnableAck(int result);
        void setDefSimDuplexCallAck(int slotId, int status);
        void setTftsbCMDataRoutingControlAck(Bundle BigCBun, int cMDataRoutingControlReplys);
        void setTftsbE2EEModeAck(Bundle mDsTftsbPSetE2EEMode, int SendStatu);
        void unsolCurrentNetMode(int netMode);
        void unsolEmgAlarmStatus(int onOff, int groupCallRxTxFlag);
        void unsolNetModeSwitch(int netMode, int status, int code);
        void unsolTftsbE2EEMode(int mode, int index, int key);
    }

}
