// Stand-in for FloatWindow (com.yhao.floatwindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

import android.view.View;

/** A floating window. */
public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    public abstract void updateY(int y);

    public abstract View getView();
}
