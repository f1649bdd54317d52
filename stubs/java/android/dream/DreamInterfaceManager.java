// Stand-in for the radio terminal framework (android.dream), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dream;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class DreamInterfaceManager {
    public static DreamInterfaceManager getInstance() { return new DreamInterfaceManager(); }
    public String getMdmCPSParam(int p0) { return ""; }
    public String getMdmCPSParamDecrypt(String p0) { return ""; }
    public void handup_clearActiveCallType(int p0) { }
    public int handup_getActiveCallPriority() { return 0; }
    public int handup_getActiveCallType() { return 0; }
    public int handup_setActiveCallType(int p0) { return 0; }
    public int handup_setActiveCallTypePriority(int p0, int p1) { return 0; }
    public void handup_setHomeKeyDisable(boolean p0) { }
    public String getSystemProperties(String p0) { return ""; }
}
