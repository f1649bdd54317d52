// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

/** Callbacks from the framework; no-op by default. */
public abstract class TftsbConfigurationManagerListener {
    public void HRCPP_TFTSB_P_Broadcast_TxInhibitMode(int Result) { }
    public void setDefSimDuplexCallAck(int result, int targetCallType) { }
    public void unsolNetModeSwitch(int targetmode, int processFlag, int process) { }
}
