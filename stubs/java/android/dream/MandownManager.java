// Stand-in for the radio terminal framework (android.dream), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dream;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class MandownManager {
}
