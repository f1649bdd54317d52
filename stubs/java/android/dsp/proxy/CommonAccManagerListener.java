// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.bean.CInt4Pracel;

/** Callbacks from the framework; no-op by default. */
public abstract class CommonAccManagerListener {
    public void HRCPP_NB_ACC_TransparentDataWithAP(int AccType, int DataLen, byte[] Data) { }
    public void getCurrentAccTypeAck(int AccType, CInt4Pracel pracel) { }
    public void unsolAccState(CInt4Pracel pracel) { }
}
