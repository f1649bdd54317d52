package com.syvivel.api;

import android.os.Bundle;

/** Registration state of the account: registered (ready for calls) or not, with the last status code. */
public class TrunkingProfileState {

    private final boolean registered;
    private final int statusCode;

    public TrunkingProfileState(boolean registered, int statusCode) {
        this.registered = registered;
        this.statusCode = statusCode;
    }

    public boolean isReadyForCall() {
        return registered;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putBoolean("registered", registered);
        b.putInt("status_code", statusCode);
        return b;
    }

    public static TrunkingProfileState fromBundle(Bundle b) {
        return new TrunkingProfileState(b.getBoolean("registered"), b.getInt("status_code"));
    }

    @Override
    public String toString() {
        return "TrunkingProfileState{registered=" + registered + ", statusCode=" + statusCode + "}";
    }
}
