/*
 * Turns key-event broadcasts into PTT and SOS actions. init registers one receiver for three
 * actions, each carrying a KeyEvent in EXTRA_KEY_EVENT that is dispatched by key code and action.
 * PTT presses call the agent directly. SOS presses use the base class's scheduleRelease and
 * cancelRelease, and the overridden timeout ends the emergency call. destroy unregisters the
 * receiver after the base teardown.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.syvivel.service.TrunkingService;

/**
 * Key injection terminal manager
 */
public final class KeyEventTerminalManager extends GeneralTerminalManager {

    private KeyEventReceiver keyEventReceiver;

    @Override
    public void destroy() {
        super.destroy();
        if (null != keyEventReceiver) {
            service.unregisterReceiver(keyEventReceiver);
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);

        keyEventReceiver = new KeyEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.KEY_EVENT");
        intentFilter.addAction("android.intent.ACTION_PTT_KEY");
        intentFilter.addAction("android.intent.ACTION_SOS_KEY");
        service.registerReceiver(keyEventReceiver, intentFilter);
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

    /**
     * Receives key event broadcasts for the PTT and SOS keys
     */
    final class KeyEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The generic action carries several keys: 262 is handled like the SOS code 115 below,
            // and 264 like the PTT code 117. 263 is matched, but both of its branches are empty,
            // so it has no effect.
            if ("android.intent.action.KEY_EVENT".equals(intent.getAction())) {
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent.getKeyCode() == 262) {
                    // Only ACTION_UP and ACTION_DOWN are acted on; any other action value leaves
                    // the timer untouched.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        cancelRelease();
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        scheduleRelease();
                    }
                } else if (keyEvent.getKeyCode() == 263) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {

                    }
                } else if (keyEvent.getKeyCode() == 264) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (agent != null) {
                            agent.onPttDown();
                        }
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (agent != null) {
                            agent.onPttUp();
                        }
                    }
                }
            } else if ("android.intent.ACTION_PTT_KEY".equals(intent.getAction())) {
                // Dedicated PTT action: only key code 117 reaches the agent.
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent.getKeyCode() == 117) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (agent != null) {
                            agent.onPttDown();
                        }
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (agent != null) {
                            agent.onPttUp();
                        }
                    }
                }
            } else if ("android.intent.ACTION_SOS_KEY".equals(intent.getAction())) {
                // Dedicated SOS action: key code 115 starts the release timer on down and cancels
                // it on up, the same as 262 above.
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent.getKeyCode() == 115) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        cancelRelease();
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        scheduleRelease();
                    }
                }
            }
        }
    }
}
