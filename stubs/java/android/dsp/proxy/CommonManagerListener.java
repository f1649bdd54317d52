// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

/** Callbacks from the framework; no-op by default. */
public abstract class CommonManagerListener {
    public void HRCPP_SendtoTF_Reply(byte[] UserData) { }
    public void onRssiValue(int rssiType, int realRssiValue) { }
}
