/*
 * Forwards PTT key state from a single broadcast action to the agent. init registers the receiver
 * on top of the general manager's telephony listener, and destroy unregisters it after the base
 * teardown. The receiver reads an int extra stored under the same key as the action name, mapping
 * 0 to PTT down and 1 to PTT up.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

import java.util.Objects;

/**
 * Terminal manager for devices that broadcast PTT key state
 */
public final class MFoxTerminalManager extends GeneralTerminalManager {
    private static final String LOG_TAG = "TerminalManagerMFox";

    private OceanEventReceiver oceanReceiver;

    @Override
    public void destroy() {
        super.destroy();
        if (null != oceanReceiver) {
            service.unregisterReceiver(oceanReceiver);
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        Logger.debug(LOG_TAG, "initTerminalManager ");

        oceanReceiver = new OceanEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hytera.ocean");
        service.registerReceiver(oceanReceiver, intentFilter);
    }

    /**
     * Receives PTT key state broadcasts
     */
    final class OceanEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(LOG_TAG, "onReceive " + intent.getAction());
            if ("com.hytera.ocean".equals(intent.getAction())) {
                // Broadcasts are read only while an agent is attached.
                if (agent != null) {
                    try {

                        //获取Intent Extra数据
                        Bundle bundle = intent.getExtras();
                        // A broadcast with no extras raises here and is caught below, so the agent
                        // is not called.
                        Objects.requireNonNull(bundle);
                        //键值 com.hytera.ocean,键值类型Int
                        int value = bundle.getInt("com.hytera.ocean");

                        if (value == 0) {
                            agent.onPttDown();
                        } else if (value == 1) {
                            agent.onPttUp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
