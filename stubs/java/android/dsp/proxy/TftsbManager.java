// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class TftsbManager {
    public TftsbConfigurationManager getTftsbConfigurationManager() { return new TftsbConfigurationManager(); }
    public int getTftsbE2EEEncryptService() { return 0; }
    public int getTftsbE2EEType() { return 0; }
    public int getTftsbISSI() { return 0; }
    public int getTftsbMccLength() { return 0; }
    public int getTftsbMncLength() { return 0; }
    public TftsbRegistrationManager getTftsbRegistrationManager() { return new TftsbRegistrationManager(); }
    public TftsbSDSManager getTftsbSDSManager() { return new TftsbSDSManager(); }
    public int getTftsbTISSI() { return 0; }
    public TftsbTalkGroupManager getTftsbTalkGroupManager() { return new TftsbTalkGroupManager(); }
}
