// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsConventionalManager {
    public RcdbDigitalChParam ENS_C_Get_DigitalChParam(int p0) { return new RcdbDigitalChParam(); }
    public RcdbAnalogChParam ENS_C_Get_AnalogChParam(int p0) { return new RcdbAnalogChParam(); }
}
