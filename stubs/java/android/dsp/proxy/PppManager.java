// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class PppManager {
}
