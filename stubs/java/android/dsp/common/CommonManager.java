// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.common;

/** Common functions of the older (PDC550) DSP service; the LED control (called by reflection) does nothing here. */
public class CommonManager {
    public int HRCPP_Control_LED(int deviceIndex, int operation, int color, int cycle, int onTime, int offTime, int reversed) {
        return 0;
    }
}
