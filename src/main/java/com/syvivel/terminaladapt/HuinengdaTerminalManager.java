/*
 * Forwards PTT presses from a keyboard broadcast to the agent. init registers a receiver for the
 * "com.keyboard.event" action after the general manager's telephony setup, and destroy unregisters
 * it after the base teardown. The receiver reads the integer "value" extra and maps 131 to PTT
 * down and 132 to PTT up.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * Terminal manager for devices that broadcast keyboard events
 */
public final class HuinengdaTerminalManager extends GeneralTerminalManager {
    private static final String LOG_TAG = "TerminalManagerHuinengda";

    private KeyboardEventReceiver keyboardReceiver;


    @Override
    public void destroy() {
        super.destroy();
        if (null != keyboardReceiver) {
            service.unregisterReceiver(keyboardReceiver);
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        Logger.debug(LOG_TAG, "initTerminalManager ");

        keyboardReceiver = new KeyboardEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.keyboard.event");
        // Registered on the same service that destroy later uses to unregister it.
        service.registerReceiver(keyboardReceiver, intentFilter);
    }

    /**
     * Receives keyboard events for the PTT key
     */
    final class KeyboardEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(LOG_TAG, "onReceive " + intent.getAction());
            try {
                if ("com.keyboard.event".equals(intent.getAction())) {
                    // A missing extra yields 0, which matches neither code and is ignored.
                    int value = intent.getIntExtra("value", 0);

                    if (agent != null) {
                        if (value == 132) {
                            agent.onPttUp();
                        } else if (value == 131) {
                            agent.onPttDown();
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed so the receiver never throws.
                e.printStackTrace();
            }
        }
    }

}
