/*
 * Searches a view tree depth-first, pre-order, for the first view matching an id, an exact class,
 * or both.
 */
package com.galsafen.imlibrary.util;

import android.view.View;
import android.view.ViewGroup;

public class FindViewUtil {

    public static <T extends View> T getTargetView(View rootView, Class<? extends View> targetClass, int id) {
        if (rootView == null) return null;
        if (rootView.getId() == id) {
            // Class checks use ==, so a subclass of targetClass does not match.
            if (targetClass == null || (targetClass == rootView.getClass())) {
                return (T) rootView;
            }
        } else {
            // Without an id match, a class match counts only when id is -1, which is the value the
            // class-only overload passes.
            if (targetClass == rootView.getClass()) {
                if (id == -1 || id == rootView.getId()) {
                    return (T) rootView;
                }
            }
        }
        if (rootView instanceof ViewGroup) {
            ViewGroup contentView = (ViewGroup) rootView;
            int size = contentView.getChildCount();
            // Children are searched in index order, and the first match in any subtree is
            // returned. Null means nothing matched. The unchecked cast fails at the caller if T
            // differs from the found view's type.
            for (int i = 0; i < size; i++) {
                View childView = contentView.getChildAt(i);
                View target = getTargetView(childView, targetClass, id);
                if (target != null) {
                    return (T) target;
                }
            }
        }
        return null;
    }

    public static <T extends View> T getTargetView(View rootView, Class<? extends View> targetClass) {
        return getTargetView(rootView, targetClass, -1);
    }

    /**
     * With no class given, the first view with that id is returned, whatever its type.
     */
    public static <T extends View> T getTargetView(View rootView, int id) {
        return getTargetView(rootView, null, id);
    }

}
