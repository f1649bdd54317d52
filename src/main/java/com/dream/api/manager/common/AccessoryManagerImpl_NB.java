/*
 * Passes accessory requests to the base class's mDspCommonAccManager and relays its callbacks to
 * client listeners. One CommonAccManagerListener is registered with the DSP manager whenever a
 * client listener is added. Its callbacks fan out to every entry in mListeners, and it is
 * unregistered when the list empties. Requests are dropped until at least one listener exists,
 * because their replies can only arrive through that listener.
 */
package com.dream.api.manager.common;

import android.dsp.bean.CInt4Pracel;
import android.dsp.proxy.CommonAccManagerListener;
import android.os.Looper;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.CInt4PracelBean;
import com.dream.api.infc.AccessoryListener;
import com.dream.api.infc.AccessoryManager;
import com.dream.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取配件类型及功能实现类
 */
class AccessoryManagerImpl_NB extends BaseManagerImpl implements AccessoryManager {
    /**
     * Holds client listeners in insertion order. Each relay callback iterates this list.
     */
    private List<AccessoryListener> mListeners = new ArrayList<>();

    /**
     * For each non-null listener the relay copies the parcel's four ints into a new
     * CInt4PracelBean, so no listener shares a bean with another. Raw transparent data is
     * forwarded as received.
     */
    private CommonAccManagerListener mCommonAccManagerListener = new CommonAccManagerListener() {
        @Override
        public void getCurrentAccTypeAck(int AccType, CInt4Pracel pracel) {
            super.getCurrentAccTypeAck(AccType, pracel);

            for (AccessoryListener listener : mListeners) {
                if (listener != null) {
                    listener.getCurrentAccTypeAck(AccType, new CInt4PracelBean(pracel.mInt1, pracel.mInt2, pracel.mInt3, pracel.mInt4));
                }
            }

        }

        @Override
        public void unsolAccState(CInt4Pracel pracel) {
            super.unsolAccState(pracel);
            for (AccessoryListener listener : mListeners) {
                if (listener != null) {
                    listener.unsolAccState(new CInt4PracelBean(pracel.mInt1, pracel.mInt2, pracel.mInt3, pracel.mInt4));
                }
            }
        }

        @Override
        public void HRCPP_NB_ACC_TransparentDataWithAP(int AccType, int DataLen, byte[] Data) {
            super.HRCPP_NB_ACC_TransparentDataWithAP(AccType, DataLen, Data);

            for (AccessoryListener listener : mListeners) {
                if (listener != null) {
                    listener.HRCPP_NB_ACC_TransparentDataWithAP(AccType, DataLen, Data);
                }
            }
        }
    };

    @Override
    public void accTransparentDataWithAP(int AccType, int DataLen, byte[] Data) {
        // check() returns true when no listener is registered. The request is then logged and
        // dropped, since its acknowledgement would have nowhere to go.
        if (check()) return;

        mDspCommonAccManager.HRCPP_ACC_TransparentDataWithAP(AccType, DataLen, Data);
    }

    @Override
    public void addAccessoryListener(AccessoryListener listener) {
        if (listener != null) {
            mListeners.add(listener);
            // The shared relay is registered on every add, with callbacks delivered on the main
            // looper.
            mDspCommonAccManager.registerListener(mCommonAccManagerListener, mContext.getMainLooper());
        }
    }

    @Override
    public void addAccessoryListener(AccessoryListener listener, Looper looper) {
        if (listener != null) {
            mListeners.add(listener);
            // Callbacks run on the given looper.
            mDspCommonAccManager.registerListener(mCommonAccManagerListener, looper);
        }
    }

    @Override
    public void removeAccessoryListener(AccessoryListener listener) {
        if (listener != null) {
            mListeners.remove(listener);

            // Unregistering waits until the last listener is gone, because one relay serves all of
            // them.
            if (mListeners.size() == 0 && mCommonAccManagerListener != null) {
                mDspCommonAccManager.unregisterListener(mCommonAccManagerListener);
            }
        }
    }

    @Override
    public void getCurrentAccType() {
        if (check()) return;

        mDspCommonAccManager.getCurrentAccType();
    }


    @Override
    public void initManager() {
        // The other methods call mDspCommonAccManager, which the base class sets up through this
        // initializer.
        initCommonAccManager();
    }


    /**
     * Returns true meaning "not ready", so callers use it as an early-return guard.
     */
    private boolean check() {
        if (mListeners.size() == 0) {
            LogUtil.e("AccessoryListener is null ,must addAccessoryListener first");
            return true;
        }

        return false;
    }
}
