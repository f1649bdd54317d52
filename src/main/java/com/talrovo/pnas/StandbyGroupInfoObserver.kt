/*
 * Reads the group name from the standby group event, falling back to an empty string when the
 * event, its group contact or the name is null.
 */
package com.talrovo.pnas

import androidx.lifecycle.Observer
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent

/**
 * 自动加入待机组回调
 */
object StandbyGroupInfoObserver : Observer<StandbyGroupInfoChangedCallbackEvent> {
    override fun onChanged(event: StandbyGroupInfoChangedCallbackEvent?) {
        var groupName = event?.getTrunkingGroupContact()?.groupName ?: ""
        if (groupName.isEmpty()){
        }
    }
}
