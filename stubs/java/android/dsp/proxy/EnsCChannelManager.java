// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.bean.DSEnsCChannelInfo;
import android.dsp.ens.bean.DSEnsCZoneChannelInfo;
import android.dsp.ens.bean.DSEnsCZoneInfo;
import android.os.Looper;
import java.util.List;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsCChannelManager {
    public DSEnsCZoneChannelInfo getCurrentZoneChannelInfo() { return new DSEnsCZoneChannelInfo(); }
    public List<DSEnsCZoneInfo> getEnsCZoneList() { return new java.util.ArrayList<>(); }
    public List<DSEnsCChannelInfo> getEnsCZoneOfChannelList(int p0) { return new java.util.ArrayList<>(); }
    public void registerListener(EnsCChannelManagerListener p0, Looper p1) { }
    public void setEnsCZoneChannel(int p0, int p1) { }
    public void unregisterListener(EnsCChannelManagerListener p0) { }
}
