package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingGroupContact;

/** EventBus event of the PNAS SDK. */
public class StandbyGroupInfoChangedCallbackEvent {
    private final TrunkingGroupContact trunkingGroupContact;

    public StandbyGroupInfoChangedCallbackEvent(TrunkingGroupContact trunkingGroupContact) {
        this.trunkingGroupContact = trunkingGroupContact;
    }

    public TrunkingGroupContact getTrunkingGroupContact() {
        return trunkingGroupContact;
    }
}
