// Stand-in for FloatWindow (com.yhao.floatwindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

/** Which screen size a ratio position refers to. */
public class Screen {
    public static final int width = 0;
    public static final int height = 1;
}
