/*
 * Serves as the fallback CommonManager that hands out default sub-managers. The device and battery
 * managers are created lazily once, wrapped by ProxyFactory, and cached in fields. Every other
 * getter builds a new instance on each call. The side key, mandown and lone worker managers are
 * anonymous subclasses whose broadcast hooks are empty, so they register no actions and ignore
 * incoming data.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.AccessoryManager;
import com.dream.api.infc.BatteryManager;
import com.dream.api.infc.CommonManager;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.LedVibrationManager;
import com.dream.api.infc.LoneWorkerManager;
import com.dream.api.infc.MandownManager;
import com.dream.api.infc.MdmManger;
import com.dream.api.infc.RadioManager;
import com.dream.api.infc.SettingManager;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.infc.TFCardManager;
import com.dream.api.infc.WidgetKeyManager;
import com.dream.api.utils.ProxyFactory;

class CommonManagerImpl_Default implements CommonManager {
    protected SideKeyManager mSideKeyManager;
    protected MandownManager mandownManager;
    protected LoneWorkerManager mLoneWorkerManager;
    protected DeviceManager mDeviceManager;
    protected LedVibrationManager mLedVibrationManager;
    protected AccessoryManager mAccessoryManager;
    protected BatteryManager mBatteryManager;
    protected TFCardManager mTFCardManager;
    protected SettingManager mSettingManager;
    protected com.dream.api.infc.SecurityManager mSecurityManager;
    protected RadioManager mRadioManager;
    protected MdmManger mMdmManger;

    @Override
    public SideKeyManager getSideKeyManager() {
        // A new anonymous instance is returned on each call. Its empty addAction registers no
        // intent actions, and its empty dealReceiveData ignores anything received.
        return new SideKeyManagerImpl_Default() {
            @Override
            protected void dealReceiveData(Intent intent) {

            }

            @Override
            protected void addAction(IntentFilter intentFilter) {

            }
        };
    }

    @Override
    public MandownManager getMandownManager() {
        return new MandownManagerImpl_Default() {
            @Override
            protected void onAnalysisBroadcast(Context context, Intent intent) {

            }

            @Override
            protected void addAction(IntentFilter intentFilter) {

            }
        };
    }

    @Override
    public LoneWorkerManager getLoneWorkerManager() {
        return new LoneWorkerManagerImpl_Default() {
            @Override
            protected void onAnalysisBroadcast(Context context, Intent intent) {

            }

            @Override
            protected void addAction(IntentFilter intentFilter) {

            }
        };
    }


    @Override
    public DeviceManager getDeviceManager() {
        if (mDeviceManager == null) {
            // Double-checked locking on the interface's class object builds the proxy only once.
            // The lock is shared by every instance of this class.
            synchronized (DeviceManager.class) {
                if (mDeviceManager == null) {
                    // Callers get the ProxyFactory proxy around DeviceManagerImpl_Default rather
                    // than the implementation itself.
                    mDeviceManager = ProxyFactory.newInstance().getProxyManager(new DeviceManagerImpl_Default(), DeviceManager.class);
                }
            }
        }
        return mDeviceManager;
    }


    @Override
    public LedVibrationManager getLedVibrationManager() {
        // This and the getters below return a new instance per call, so callers should not rely on
        // getting the same object back.
        return new LedVibrationManagerImpl_Default();
    }

    @Override
    public AccessoryManager getAccessoryManager() {
        return new AccessoryManagerImpl_Default();
    }

    @Override
    public BatteryManager getBatteryManager() {
        if (mBatteryManager == null) {
            synchronized (BatteryManager.class) {
                if (mBatteryManager == null) {
                    // BatteryManagerImpl keeps its pending listener and receiver in fields, so
                    // caching one proxied instance makes repeated calls share that state.
                    mBatteryManager = ProxyFactory.newInstance().getProxyManager(new BatteryManagerImpl(), BatteryManager.class);
                }
            }
        }
        return mBatteryManager;
    }

    @Override
    public SettingManager getSettingManager() {
        return new SettingManagerImpl_Default();
    }

    @Override
    public TFCardManager getTFCardManager() {
        return new TFCardManagerImpl_Default();
    }

    @Override
    public com.dream.api.infc.SecurityManager getSecurityManager() {
        return new SecurityManagerImpl_Default();
    }

    @Override
    public RadioManager getRadioManager() {
        return new RadioManagerImpl_Default();
    }

    @Override
    public MdmManger getMdmManger() {
        return new MdmMangerImpl_Default();
    }

    @Override
    public WidgetKeyManager getWidgetKeyManager() {
        return new WidgetKeyManagerImpl_Default();
    }
}
