// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while refreshing. */
public interface RefreshHeader {
    View getView();

    /** Called when a refresh starts (true) or finishes (false). */
    void onRefreshing(boolean refreshing);
}
