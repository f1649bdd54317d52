package com.syvivel.api;

import android.os.Bundle;

// Events of the trunking (PNAS) service; call sessions, states and groups travel as Bundles.
interface ITrunkingListener {
    void onStackStartSuccess(int status, int result);
    void onRegistrationStateChanged(int accountId, in Bundle state);
    void onTrunkingCallStateChanged(int accountId, in Bundle session);
    void onTrunkingFloorStateChanged(int accountId, in Bundle session);
    void onStandbyGroupInfoChanged(in Bundle group);
    void onTrunkingGroupsUpdateList(int status);
    void onContactChanged(int status, String udn);
    void onReceiveHardPttKeyStatusChanged(int status);
}
