// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.tftsb.bean.DsTftsbTReceivedShortData;

/** Callbacks from the framework; no-op by default. */
public abstract class TftsbSDSManagerListener {
    public void HRCPP_TFTSB_D_Broadcast_ReceivedShortData(int E2EEncryption, int CallingIdType, int CallingMcc, int CallingMnc, int CallingSsi, int CalledIdType, int CalledMcc, int CalledMnc, int CalledSsi, byte[] Data) { }
    public void HRCPP_TFTSB_D_Broadcast_SendShortDataResult(int SDSReport) { }
    public void HRCPP_TFTSB_D_SendShortData_Reply(int Result) { }
    public void HRCPP_TFTSB_T_Broadcast_ReceivedShortData(DsTftsbTReceivedShortData dstftsbtreceivedshortdata) { }
    public void HRCPP_TFTSB_T_Broadcast_SendShortDataResult(int SDSReport) { }
    public void HRCPP_TFTSB_T_SendShortData_Reply(int Result) { }
}
