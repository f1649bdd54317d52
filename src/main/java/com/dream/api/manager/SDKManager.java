/*
 * Static entry point of the SDK. init stores the application context and builds the side-key and
 * widget-key managers at once. The getters then hand out manager singletons, each created lazily
 * and shared across the process. Every getter uses double-checked locking on a volatile field,
 * locking on the interface's Class object. It builds its instance through ProxyFactory, either
 * from an implementation class name chosen by ClassUtil or from a directly constructed
 * implementation. Three getters first check the device mode and throw SDKException when it is not
 * supported. init must come before any getter, because the implementations shown here read the
 * context back through getApplicationContext.
 */
package com.dream.api.manager;

import android.content.Context;

import com.dream.api.bean.SDKLogConfig;
import com.dream.api.infc.CallManager;
import com.dream.api.infc.CommonManager;
import com.dream.api.infc.ConfigManager;
import com.dream.api.infc.DataManager;
import com.dream.api.manager.data.DataManagerImpl;
import com.dream.api.manager.ens.EnsManager;
import com.dream.api.manager.ens.EnsManagerImpl;
import com.dream.api.manager.tftsb.TftsbManager;
import com.dream.api.manager.tftsb.TftsbManagerImpl;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;
import com.dream.api.utils.ProxyFactory;
import com.dream.api.utils.SDKException;

public class SDKManager {

    /**
     * Holds the application context rather than the caller's context. Only init sets it, and
     * nothing clears it.
     */
    private static Context mContext;

    /**
     * 通话管理模块
     */
    private volatile static CallManager mCallManager = null;

    /**
     * 配置管理模块
     */
    private volatile static ConfigManager mConfigManager = null;

    /**
     * 常用功能管理模块
     */
    private volatile static CommonManager mCommonManager = null;

    /**
     * 数据管理模块(NB)
     */
    private volatile static DataManager mDataManager = null;

    /**
     * 环境监听管理模块(私网)
     */
    private volatile static EnsManager mEnsManager = null;

    /**
     * 时分二次呼叫管理模块(私网)
     */
    private volatile static TftsbManager mTftsbManager = null;

    /**
     * Throws instead of returning null, so a manager built before init fails with a clear message.
     */
    public static Context getApplicationContext() {
        if (mContext == null) {
            throw new SDKException("you must init SDK first");
        }
        return mContext;
    }

    /**
     * SDK 初始化
     * @param context
     */
    public static void init(Context context) {
        // Keeping the application context, not the passed one, stops an Activity from being held
        // for the life of the process. This must happen before the next two calls, because
        // getApplicationContext throws until it is set.
        mContext = context.getApplicationContext();

        /** 初始化侧键与小部件按键管理器 **/
        SDKManager.getCommonManager().getSideKeyManager();
        SDKManager.getCommonManager().getWidgetKeyManager();

        LogUtil.d("sdk init ...v4.26");
    }

    /**
     * SDK 日志配置
     * @param config
     */
    public static void logConfig(SDKLogConfig config) {
        LogUtil.save(config);
    }


    /**
     * 获取通话管理器
     * @return {@link CallManager} 通话管理器
     */
    public static CallManager getCallManager() {
        // Double-checked locking. The unlocked read skips the lock once the instance exists, and
        // the second read inside the lock stops two threads that both saw null from each building
        // one. Because the field is volatile, other threads see the fully built instance.
        if (mCallManager == null) {
            synchronized (CallManager.class) {
                if (mCallManager == null) {
                    // The implementation is named by ClassUtil rather than constructed here, so
                    // the concrete call manager class is picked at run time.
                    mCallManager = ProxyFactory.newInstance().getProxyManager(ClassUtil.getCallManagerImplName(), CallManager.class);
                }
            }
        }
        return mCallManager;
    }

    /**
     * 获取配置管理器
     * @return {@link ConfigManager} 配置管理器
     */
    public static ConfigManager getConfigManager() {
        if (mConfigManager == null) {
            synchronized (ConfigManager.class) {
                if (mConfigManager == null) {
                    // Unlike the call and common managers, this implementation is constructed
                    // directly. ConfigManagerImpl's constructor calls getApplicationContext, so
                    // this throws SDKException if init has not run.
                    mConfigManager = ProxyFactory.newInstance().getProxyManager(new ConfigManagerImpl(), ConfigManager.class);
                }
            }
        }
        return mConfigManager;
    }

    /**
     * 获取常用功能管理器
     * @return {@link CommonManager}
     */
    public static CommonManager getCommonManager() {
        if (mCommonManager == null) {
            synchronized (CommonManager.class) {
                if (mCommonManager == null) {
                    mCommonManager = ProxyFactory.newInstance().getProxyManager(ClassUtil.getCommonManagerImplName(), CommonManager.class);
                }
            }
        }
        return mCommonManager;
    }

    /**
     * 获取数据管理器(NB_only)
     * @return {@link DataManager} 数据管理器
     */
    public static DataManager getDataManager() {
        // The mode check runs before the cached field is read. On any mode that ClassUtil.isNB
        // rejects, this getter always throws and never returns null.
        if (!ClassUtil.isNB()) {
            // The message holds the method name and the current mode from PropUtil.getDeviceMode.
            throw new SDKException(String.format("%s method is not support current mode %s", "getDataManager", PropUtil.getDeviceMode()));
        }

        if (mDataManager == null) {
            synchronized (DataManager.class) {
                if (mDataManager == null) {
                    mDataManager = ProxyFactory.newInstance().getProxyManager(new DataManagerImpl(), DataManager.class);
                }
            }
        }
        return mDataManager;
    }

    /**
     * 获取环境监听管理器(私网_only)
     *
     * @return {@link EnsManager} 环境监听管理器
     */
    public static EnsManager getEnsManager() {
        // Passes only when PropUtil.isSupport accepts one of these three model strings.
        // getTftsbManager checks its own list of two.
        if (!PropUtil.isSupport("PDC680", "PDC760", "PDM680")) {
            throw new SDKException(String.format("%s method is not support current mode %s", "getEnsManager", PropUtil.getDeviceMode()));
        }
        if (mEnsManager == null) {
            synchronized (EnsManager.class) {
                if (mEnsManager == null) {
                    mEnsManager = ProxyFactory.newInstance().getProxyManager(new EnsManagerImpl(), EnsManager.class);
                }
            }
        }
        return mEnsManager;
    }

    /**
     * 获取时分二次呼叫管理器(私网_only)
     *
     * @return {@link TftsbManager} 时分二次呼叫管理器
     */
    public static TftsbManager getTftsbManager() {
        if (!PropUtil.isSupport("PTC680", "PTC760")) {
            throw new SDKException(String.format("%s method is not support current mode %s", "getTftsbManager", PropUtil.getDeviceMode()));
        }
        if (mTftsbManager == null) {
            synchronized (TftsbManager.class) {
                if (mTftsbManager == null) {
                    mTftsbManager = ProxyFactory.newInstance().getProxyManager(new TftsbManagerImpl(), TftsbManager.class);
                }
            }
        }
        return mTftsbManager;
    }
}
