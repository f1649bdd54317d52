/*
 * Adds hardware-key handling to the general manager through a key-monitor system service looked up
 * by name in init. On register, a GotaKeyHandler is passed to the monitor and the value setHandler
 * returns is kept in keyHandler. Unregistering or destroy passes that saved value back to
 * setHandler. PTT callbacks reach the agent directly, while SOS callbacks drive the base class's
 * release timer, and the timeout override ends the emergency call.
 */
package com.syvivel.terminaladapt;

import android.app.IGotaKeyHandler;
import android.app.IGotaKeyMonitor;
import android.os.RemoteException;

import com.syvivel.service.TrunkingService;

/**
 * Terminal manager for devices with a GotaKey monitor service
 */
public final class GotaKeyTerminalManager extends GeneralTerminalManager {

    private IGotaKeyMonitor keyMonitor = null;
    private IGotaKeyHandler keyHandler = null;

    @Override
    public void destroy() {
        super.destroy();
        if (null != keyMonitor) {
            try {
                keyMonitor.setHandler(keyHandler);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        // getSystemService returns null when the device has no such service, which turns the
        // register and destroy paths into no-ops.
        keyMonitor = (IGotaKeyMonitor) service.getSystemService("gotakeymonitor");
    }

    /**
     * Set whether to register with a platform
     */
    @Override
    public void setRegisterStatus(boolean isRegistered) {
        // Only a register call saves keyHandler, so unregistering first hands back null.
        if (null != keyMonitor) {
            try {
                if (isRegistered) {
                    keyHandler = keyMonitor.setHandler(new GotaKeyHandler());
                } else {
                    keyMonitor.setHandler(keyHandler);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when the SOS key hold times out; ends the emergency call
     * through {@link TerminalAdapteAgent#endEmergencyCall}.
     */
    @Override
    public void handleReleaseTimeout() {
        super.handleReleaseTimeout();
        if (agent != null) {
            agent.endEmergencyCall();
        }
    }

    // Inner class
    final class GotaKeyHandler extends IGotaKeyHandler.Stub {

        /**
         * PTT key changes are forwarded at once; SOS key changes below only start or cancel the
         * release timer.
         */
        @Override
        public void onPTTKeyDown() {
            if (agent != null) {
                agent.onPttDown();
            }
        }

        @Override
        public void onPTTKeyUp() {
            if (agent != null) {
                agent.onPttUp();
            }
        }

        @Override
        public void onSOSKeyDown() {
            scheduleRelease();
        }

        @Override
        public void onSOSKeyUp() {
            cancelRelease();
        }
    }

}
