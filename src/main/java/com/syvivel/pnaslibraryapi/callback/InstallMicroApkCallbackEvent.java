package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class InstallMicroApkCallbackEvent {
    private final String apkPath;

    public InstallMicroApkCallbackEvent(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }
}
