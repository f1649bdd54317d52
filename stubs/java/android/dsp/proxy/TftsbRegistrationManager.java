// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.tftsb.bean.DsTftsbMNI;
import android.os.Looper;
import java.util.List;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class TftsbRegistrationManager {
    public int HRCPP_TFTSB_T_Set_MNIAutoSwitch(int p0, int p1) { return 0; }
    public int TFTSB_T_Get_AutoSwitchMNI() { return 0; }
    public DsTftsbMNI getTftsbCurrentMNI() { return new DsTftsbMNI(); }
    public List<DsTftsbMNI> getTftsbMNIList() { return new java.util.ArrayList<>(); }
    public int getTftsbMNIselected() { return 0; }
    public int getTftsbQueryTSI() { return 0; }
    public int getTftsbTQueryTMOMode() { return 0; }
    public int getTftsbTRegistrationState() { return 0; }
    public void registerListener(TftsbRegistrationManagerListener p0, Looper p1) { }
    public void registerListener(TftsbRegistrationManagerListener p0, int p1, Object p2, Looper p3) { }
    public void setTftsbMNIselect(int p0) { }
    public void unregisterListener(TftsbRegistrationManagerListener p0) { }
}
