// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.EnsMptManager;
import android.dsp.ens.EnsTrunkingManager;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DspManager {
    public CommonAudioManager getAudioManager() { return new CommonAudioManager(); }
    public BlueToothManager getBlueToothManager() { return new BlueToothManager(); }
    public CPSManager getCPSManager() { return new CPSManager(); }
    public CommonAccManager getCommonAccManager() { return new CommonAccManager(); }
    public CommonManager getCommonManager() { return new CommonManager(); }
    public int getDspType() { return 0; }
    public EnsConventionalManager getEnsConventionalManager() { return new EnsConventionalManager(); }
    public EnsManager getEnsManager() { return new EnsManager(); }
    public EnsMptManager getEnsMptManager() { return new EnsMptManager(); }
    public EnsTrunkingManager getEnsTrunkingManager() { return new EnsTrunkingManager(); }
    public GPSManager getGPSManager() { return new GPSManager(); }
    public PppManager getPppManager() { return new PppManager(); }
    public RcdbTftsbManager getRcdbTftsbManager() { return new RcdbTftsbManager(); }
    public SecurityManager getSecurityManager() { return new SecurityManager(); }
    public TftsbManager getTftsbManager() { return new TftsbManager(); }
}
