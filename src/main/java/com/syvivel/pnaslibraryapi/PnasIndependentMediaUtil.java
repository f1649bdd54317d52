package com.syvivel.pnaslibraryapi;

/** Independent media mode: the app's callback is told when to start and stop capture. */
public class PnasIndependentMediaUtil {

    private static final PnasIndependentMediaUtil INSTANCE = new PnasIndependentMediaUtil();

    private boolean enabled;
    private PnasIndependentMediaCallBack callBack;

    public static PnasIndependentMediaUtil getInstance() {
        return INSTANCE;
    }

    public void init(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPnasIndependentMediaCallBack(PnasIndependentMediaCallBack callBack) {
        this.callBack = callBack;
    }

    public PnasIndependentMediaCallBack getPnasIndependentMediaCallBack() {
        return enabled ? callBack : null;
    }
}
