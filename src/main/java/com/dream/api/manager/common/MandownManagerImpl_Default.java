/*
 * Base for the mandown managers, built the same way as the lone worker base. Construction
 * registers one broadcast receiver with the actions the subclass supplies, and each incoming
 * intent goes to the subclass's onAnalysisBroadcast, which notifies mListeners. startMandown
 * copies the bean's four settings into a platform MandownConfig and returns 0. The other queries
 * return 0 or a config made of zeros unless a subclass overrides them.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dream.MandownConfig;
import android.os.RemoteException;

import com.dream.api.bean.MandownConfigBean;
import com.dream.api.infc.MandownListener;
import com.dream.api.infc.MandownManager;
import com.dream.api.manager.SDKManager;

import java.util.ArrayList;
import java.util.List;

abstract class MandownManagerImpl_Default implements MandownManager {
    /**
     * Taken from the runtime class, so a subclass instance logs under the subclass's simple name.
     */
    private final String TAG = getClass().getSimpleName();
    public static final String SERVICE_NAME = "mandown_service";
    protected List<MandownListener> mListeners = new ArrayList<>();
    protected Context mContext = SDKManager.getApplicationContext();
    /**
     * Nothing in this class assigns this field, so it stays null unless it is set elsewhere.
     */
    public android.dream.MandownManager mandownManager;

    private MandownReceiver mandownReceiver;

    public MandownManagerImpl_Default() {
        // As with the lone worker base, the subclass's addAction runs here before the subclass's
        // own field initializers.
        initReceiver();
    }

    private void initReceiver() {
        if (mandownReceiver == null) {
            mandownReceiver = new MandownReceiver();
            IntentFilter intentFilter = new IntentFilter();
            addAction(intentFilter);
            mContext.registerReceiver(mandownReceiver, intentFilter);
        }
    }

    @Override
    public void addMandownListener(MandownListener mandownLister) {
        if (null != mandownLister) {
            mListeners.add(mandownLister);
        }
    }

    @Override
    public void removeMandownListener(MandownListener mandownLister) {
        if (null != mandownLister) {
            mListeners.remove(mandownLister);
        }
    }

    @Override
    public int startMandown(MandownConfigBean mandownConfigBean) throws RemoteException {
//        bean to MandownConfig
        MandownConfig mandownConfig = new MandownConfig();
        // A null bean throws NullPointerException at this first field read.
        mandownConfig.preAlertTime = mandownConfigBean.preAlertTime;
        mandownConfig.enterDelayTime = mandownConfigBean.enterDelayTime;
        mandownConfig.exitDelayTime = mandownConfigBean.exitDelayTime;
        mandownConfig.tiltAngle = mandownConfigBean.tiltAngle;

        return 0;
    }

    @Override
    public int stopMandown() throws RemoteException {
        return 0;
    }

    @Override
    public int resetMandown() throws RemoteException {
        return 0;
    }

    @Override
    public int getMandownStatus() throws RemoteException {
        return 0;
    }

    @Override
    public MandownConfigBean getMandownConfig() throws RemoteException {
        // Default when not overridden: a new bean built from four zeros on each call.
        return new MandownConfigBean(0,0,0,0);
    }

    @Override
    public int isMandownEnabled() throws RemoteException {

        return 0;
    }

    protected abstract void addAction(IntentFilter intentFilter);
    protected abstract void onAnalysisBroadcast(Context context, Intent intent);

    protected class MandownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAnalysisBroadcast(context, intent);
        }
    }


}
