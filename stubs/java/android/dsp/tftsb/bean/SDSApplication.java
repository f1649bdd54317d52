// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.tftsb.bean;

/** Plain data as the framework hands it over. */
public class SDSApplication {
    public int SDSApplicationE2EE;
    public int ShortDataApplicationPID;
}
