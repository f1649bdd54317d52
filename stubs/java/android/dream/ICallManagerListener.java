// Stand-in for the radio terminal framework (android.dream), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dream;

/** Callbacks from the framework; no-op by default. */
public abstract class ICallManagerListener {
}
