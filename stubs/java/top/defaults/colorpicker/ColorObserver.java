// Stand-in for ColorPicker (top.defaults.colorpicker), which no registry serves: only the members this app calls.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
