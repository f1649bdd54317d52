// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.bean.DSEnsShortData;

/** Callbacks from the framework; no-op by default. */
public abstract class EnsSMSManagerListener {
    public void solEnsCSendShortDataReply(int reply) { }
    public void solEnsTSendShortDataReply(int result) { }
    public void unsolEnsCReceivedShortData(DSEnsShortData sd) { }
    public void unsolEnsCSendShortDataResult(DSEnsShortData sd) { }
    public void unsolEnsTReceivedShortData(DSEnsShortData sd) { }
    public void unsolEnsTSendShortDataResult(DSEnsShortData result) { }
}
