package com.syvivel.terminaladapt;

import com.syvivel.service.TrunkingService;

/**
 * Terminal manager for Teltronic handsets: PTT comes through StaticReceiver's Knox hard-key
 * reports; holding the emergency key (1079) past the release timeout ends the emergency call.
 */
public final class TeltronicTerminalManager extends GeneralTerminalManager {

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        StaticReceiver.setTeltronicManager(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        StaticReceiver.setTeltronicManager(null);
    }

    @Override
    public void handleReleaseTimeout() {
        super.handleReleaseTimeout();
        if (agent != null) {
            agent.endEmergencyCall();
        }
    }
}
