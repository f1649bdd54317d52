// Stand-in for the radio terminal framework (android.util.DspDialRulesUtils), which only the device firmware provides: plain helpers as this app calls them.
package android.util;

import android.content.Context;

/** Converts between dialled numbers and air-interface ids; without the device's dial rules they are the same number. */
public final class DspDialRulesUtils {
    private DspDialRulesUtils() {
    }

    public static String airInterfaceID2PhoneNumber(Context context, String id, int type) {
        return id == null ? "" : id;
    }

    public static int phoneNumber2AirInterfaceID(Context context, String number, int callType) {
        try {
            return Integer.parseInt(number == null ? "" : number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
