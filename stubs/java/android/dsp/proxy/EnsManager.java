// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.bean.DSEnsTContactAliasSync;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsManager {
    public int getCurrentMode() { return 0; }
    public EnsCChannelManager getEnsCChannelManager() { return new EnsCChannelManager(); }
    public EnsCRoamScanManager getEnsCRoamScanManager() { return new EnsCRoamScanManager(); }
    public EnsCallManager getEnsCallManager() { return new EnsCallManager(); }
    public int getEnsPowerLevel() { return 0; }
    public EnsSMSManager getEnsSMSManager() { return new EnsSMSManager(); }
    public EnsTRegisterManager getEnsTRegisterManager() { return new EnsTRegisterManager(); }
    public void setEnsPowerLevel(int p0) { }
    public EnsContactManager getEnsContactManager() { return new EnsContactManager(); }
    public void registerEnsManagerListener(EnsManagerListenerInternal p0) { }
    public void unregisterEnsManagerListener(EnsManagerListenerInternal p0) { }
    public interface EnsManagerListenerInternal {
        void HRCPP_ENS_Broadcast_ModeAutoSwitch(int type, int result);
        void HRCPP_ENS_Broadcast_ModeAutoSwitchStatus(int type, int uint16, int result);
        void HRCPP_ENS_Set_ModeAutoSwitch_Reply(int result);
        void HRCPP_ENS_T_Broadcast_ContactSync( DSEnsTContactAliasSync ensTSForceSendTalkerAliasInd);
        void HRCPP_ENS_T_Set_AutoAddContactSwitch_Reply(int result);
        void HRCPP_ENS_T_Set_SendTalkerAliasSwitch_Reply(int result);
        void HRCPP_ENS_TransFileData_NB_2_AP(int sectorNo, byte[] fileData);
        void HRCPP_ENS_TransFileData_Reply_NB_2_AP(int sectorNo, int result);
        void HRCPP_ENS_TransFileHead_NB_2_AP(int msgType, int totalLen, int sectorIdx, int sectorCnt, byte[] fileName);
        void HRCPP_ENS_TransFileHead_Reply_NB_2_AP(int fileNameLen, int result);
        void HRCPP_ENS_TransUserData_NB_2_AP(int msgType, int totalLen, int nPacketIdx, byte[] userData);
        void HRCPP_ENS_TransferUserData_Reply_NB_2_AP(int msgType, int totalLen, int nPacketIdx, int result, byte[] userData);
        void HRTP_ENS_TransAirData(int msgType, int phoneId, int totalLen, byte[] airData);
        void ensCSetChEncryptSwitchAck(int result);
        void ensCSetEncryptSwitchAck(int result);
        void ensTSetEncryptSwitchAck(int result);
        void getEnsCMonitorSquelchStatusAck(int result, int grade);
        void setEnsTAuthSwitchAck(int result, int authSwitch);
        void unsolEnsCEncryptState(int keyIndex, int encryptState, int callType);
        void unsolEnsCMonitorSquelchStatus(int status);
        void unsolEnsCurrentMode(int mode, int subMode);
        void unsolEnsPowerLevel(int level);
        void unsolEnsTEncryptState(int encryptState, int keyIndex);
    }

}
