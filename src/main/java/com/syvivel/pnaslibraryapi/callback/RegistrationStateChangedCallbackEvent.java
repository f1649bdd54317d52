package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingProfileState;

/** EventBus event of the PNAS SDK. */
public class RegistrationStateChangedCallbackEvent {
    private final int accountId;
    private final TrunkingProfileState profileState;

    public RegistrationStateChangedCallbackEvent(int accountId, TrunkingProfileState profileState) {
        this.accountId = accountId;
        this.profileState = profileState;
    }

    public int getAccountId() {
        return accountId;
    }

    public TrunkingProfileState getProfileState() {
        return profileState;
    }
}
