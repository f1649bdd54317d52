// Stand-in for the radio terminal framework (android.dream), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dream;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class ThirdInterfaceManager {
    public void addCallManagerListener(ICallManagerListener p0) { }
    public int getPocCallStatus() { return 0; }
    public boolean isPocAllowedAcceptCall(int p0) { return false; }
    public boolean isPocAllowedInitiateCall(int p0) { return false; }
    public void notifyPocCallStatus(String p0, int p1, boolean p2) { }
    public void removeCallManagerListener(ICallManagerListener p0) { }
}
