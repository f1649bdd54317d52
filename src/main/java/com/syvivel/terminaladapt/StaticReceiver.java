/*
 * Routes hard-key report broadcasts to the PTT agent and to a terminal manager's release timer.
 * Both targets are read from static fields that the setters fill before broadcasts arrive. Key
 * code 1015 drives PTT down and up, and key code 1079 starts or cancels the delayed release. Other
 * actions, codes and report types are ignored.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvivel.utils.PnasLogger;

//@formatter:off
public class StaticReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance dispatches to the same targets. While a target is null,
     * its matching key reports are only logged.
     */
    static TerminalAdapteAgent agent = null;
    static TeltronicTerminalManager teltronicManager = null;

    public static void setAgent(TerminalAdapteAgent agent) {
        StaticReceiver.agent = agent;
    }

    public static void setTeltronicManager(TeltronicTerminalManager manager) {
        teltronicManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.samsung.android.knox.intent.action.HARD_KEY_REPORT".equals(intent.getAction())) {
            int code = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_CODE", 0);
            int status = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", 0);
            // For both key codes, report type 1 means press and 2 means release. Any other type
            // does nothing.
            if (code == 1015) {
                if (agent != null) {
                    if (status == 1) {
                        agent.onPttDown();
                    } else if (status == 2) {
                        agent.onPttUp();
                    }
                } else {
                    PnasLogger.warn("StaticReceiver", "adapter null");
                }
                return;
            }

            if (code == 1079) {
                if (teltronicManager != null) {
                    if (status == 1) {
                        teltronicManager.scheduleRelease();
                    } else if (status == 2) {
                        teltronicManager.cancelRelease();
                    }
                } else {
                    PnasLogger.warn("StaticReceiver", "terminalManagerTeltronic null");
                }
            }
        }
    }
} //@formatter:on
