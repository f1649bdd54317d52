// Stand-in for FloatWindow (com.yhao.floatwindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

/** How the window moves: fixed, draggable, or draggable and sliding back to the nearest side edge. */
public class MoveType {
    public static final int fixed = 0;
    public static final int inactive = 1;
    public static final int active = 2;
    public static final int slide = 3;
    public static final int back = 4;
}
