/*
 * Forwards PTT presses reported by broadcast to the agent. init adds a receiver for a single PTT
 * action to the general manager's setup, and destroy unregisters it after the base teardown. The
 * receiver reads the "key_motion" string extra, turning "down" into onPttDown and "up" into
 * onPttUp. Any other value or a missing extra is ignored.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * Terminal manager for devices that broadcast PTT events
 */
public final class PB9500TerminalManager extends GeneralTerminalManager {
    private static final String LOG_TAG = "TerminalManagerPB9500";

    private PttEventReceiver pttReceiver;

    @Override
    public void destroy() {
        super.destroy();
        if (null != pttReceiver) {
            service.unregisterReceiver(pttReceiver);
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);

        pttReceiver = new PttEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hytera.ptt.event");
        service.registerReceiver(pttReceiver, intentFilter);
    }

    /**
     * Receive messages from the keyboard.
     */
    final class PttEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(LOG_TAG, "onReceive " + intent.getAction() + "," + intent.getStringExtra("key_motion"));
            // Checked before the action test, so every broadcast is dropped while no agent is
            // attached; the log line above still runs.
            if (agent == null)
                return;

            if ("com.hytera.ptt.event".equals(intent.getAction())) {
                // getStringExtra returns null when the extra is absent, and null matches neither
                // comparison.
                String motion = intent.getStringExtra("key_motion");
                if ("down".equals(motion)) {
                    Logger.debug(LOG_TAG, "mPttActionReceiver ptt down");
                    agent.onPttDown();
                } else if ("up".equals(motion)) {
                    Logger.debug(LOG_TAG, "mPttActionReceiver ptt up");
                    agent.onPttUp();
                }
            }
        }
    }
}
