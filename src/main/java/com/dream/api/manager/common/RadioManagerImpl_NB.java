/*
 * Adapts the DSP layer's managers to RadioManager: it reads RSSI, disable status and the current
 * channel's frequency, and relays callbacks from one internal listener per source to lists of
 * client listeners. Which DSP managers are used depends on getDspType, where 0 selects the Ens
 * managers and 1 the Tftsb managers. Each register call adds the client to its list and attaches
 * the matching internal listener, and that listener is detached only when an unregister call
 * leaves the list empty. initManager delegates to initCommonManager.
 */
package com.dream.api.manager.common;

import android.dsp.ens.EnsMptManager;
import android.dsp.ens.bean.DSEnsTControlChannelInformation;
import android.dsp.proxy.CommonManagerListener;
import android.dsp.proxy.EnsTRegisterManagerListener;
import android.dsp.proxy.TftsbConfigurationManager;
import android.dsp.proxy.TftsbRegistrationManager;
import android.dsp.proxy.TftsbRegistrationManagerListener;
import android.dsp.proxy.TftsbTalkGroupManager;
import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;
import android.dsp.tftsb.bean.DsDGroupInfo;
import android.dsp.tftsb.bean.DsPDefaultGroupInfo;
import android.dsp.tftsb.bean.DuTftsbTSiteC1;
import android.os.Looper;
import android.util.Log;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.GroupInfoBean;
import com.dream.api.infc.EnsManagerListenerInternalImpl;
import com.dream.api.infc.GroupInfoChangeListener;
import com.dream.api.infc.NetModeChangeListener;
import com.dream.api.infc.RadioCommonListener;
import com.dream.api.infc.RadioManager;
import com.dream.api.infc.TftsbConfigurationManagerListenerInternalImpl;
import com.dream.api.infc.TftsbTalkGroupManagerListenerInternalImpl;
import com.dream.api.utils.LogUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class RadioManagerImpl_NB extends BaseManagerImpl implements RadioManager {
    /**
     * RSSI clients, iterated by mCommonManagerListener; a CopyOnWriteArrayList lets the callback
     * loop over a snapshot while clients are added or removed. add allows duplicates, and remove
     * drops one occurrence.
     */
    private List<RadioCommonListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Net mode clients, fed by mEnsManagerListenerInternal on DSP type 0 or
     * mTftsbConfigurationManagerListenerInternal on type 1.
     */
    private List<NetModeChangeListener> mNBListeners = new CopyOnWriteArrayList<>();
    /**
     * Group change clients; only filled when the DSP type is 1.
     */
    private List<GroupInfoChangeListener> mGICListeners = new CopyOnWriteArrayList<>();
    /**
     * These three flags make getFrequency register each of its listeners at most once per
     * instance; nothing resets them.
     */
    private boolean mTETRAListenerRegistered;
    private boolean mMPTListenerRegistered;
    private boolean mTftsbRegListenerRegistered;

    /**
     * Single internal RSSI listener: after the superclass handler runs, it forwards the same two
     * values to every client in mListeners.
     */
    CommonManagerListener mCommonManagerListener = new CommonManagerListener() {
        @Override
        public void onRssiValue(int rssiType, int realRssiValue) {
            super.onRssiValue(rssiType, realRssiValue);
            for (RadioCommonListener listener : mListeners) {
                listener.onRssiValue(rssiType, realRssiValue);
            }
        }
    };

    @Override
    public int getRssiValue(int rssiType) {
        // rssiType is passed through unchanged.
        return mCommonManager.getRssiValue(rssiType);
    }

    @Override
    public Map getFrequency() {
        // Only two cases return a map. On DSP type 0 in mode 0 it holds "tXFrequency" and
        // "rXFrequency". On type 1 in net mode 1 it holds "frequency". Every other case returns
        // null.
        int dspType = mDspManager.getDspType();
        // Capacity 2 matches the most entries any branch stores.
        Map retData = new HashMap<String,Object>(2);
        if (0 == dspType) {
            int currentMode = mDspManager.getEnsManager().getCurrentMode();
            if (currentMode == 0) {
                int channelType = mDspManager.getEnsManager().getEnsCChannelManager().getCurrentZoneChannelInfo().channelType;
                int channelIndex = mDspManager.getEnsManager().getEnsCChannelManager().getCurrentZoneChannelInfo().channelIndex;
                // Digital parameters hold int frequencies, so the map values here are Integer.
                if (channelType == 0) {//数字信道
                    RcdbDigitalChParam rcdbDigitalChParam = mDspManager.getEnsConventionalManager().ENS_C_Get_DigitalChParam(channelIndex);
                    int tXFrequency = rcdbDigitalChParam.TXFrequency;
                    int rXFrequency = rcdbDigitalChParam.RXFrequency;
                    retData.put("tXFrequency",tXFrequency);
                    retData.put("rXFrequency",rXFrequency);
                    return retData;
                }
                // Analog parameters are read as long, so under the same two keys the map values
                // are Long rather than Integer. Callers must handle both types.
                if (channelType == 1) {//模拟
                    RcdbAnalogChParam rcdbAnalogChParam  =  mDspManager.getEnsConventionalManager().ENS_C_Get_AnalogChParam(channelIndex);
                    long tXFrequency = rcdbAnalogChParam.TXFrequency;
                    long rXFrequency = rcdbAnalogChParam.RXFrequency;
                    retData.put("tXFrequency",tXFrequency);
                    retData.put("rXFrequency",rXFrequency);
                    return retData;
                }
            } else if (currentMode == 1) {
                // A listener is registered on the first call only and is never unregistered, and its
                // callback only reads the control channel values and discards them.
                EnsTRegisterManagerListener mTETRARaManagerListener = new EnsTRegisterManagerListener(){
                    @Override
                    public void unsolControlChannelInfomation( DSEnsTControlChannelInformation mDSEnsTControlChannelInformation){
                        int rxFrequency = mDSEnsTControlChannelInformation.rxFrequency;
                        int txFrequency = mDSEnsTControlChannelInformation.txFrequency;
                    }
                };
                if (!mTETRAListenerRegistered) {
                    mDspManager.getEnsManager().getEnsTRegisterManager().registerListener(mTETRARaManagerListener,mContext.getMainLooper());
                    mTETRAListenerRegistered = true;
                }
            } else if (currentMode == 2) {//MPT模式
                EnsMptManager.EnsMptManagerListener mMPTRaManagerListener = new EnsMptManager.EnsMptManagerListener(){
                    @Override
                    public void HRCPP_MPT_Broadcast_ControlChannelInformation(int ChannelNumber, int RSSI, int RxFrequency, int TxFrequency) {
                    }
                };
                if (!mMPTListenerRegistered) {
                    mDspManager.getEnsMptManager().registerListener(mMPTRaManagerListener,mContext.getMainLooper());
                    mMPTListenerRegistered = true;
                }
            }
            // Reached in modes 1 and 2, when the channel type is neither 0 nor 1, and for any
            // other mode.
            return null;
        } else if (dspType == 1) {
            TftsbConfigurationManager TftsbConfigurationManager = mDspManager.getTftsbManager().getTftsbConfigurationManager();
            TftsbTalkGroupManager tftsbTalkGroupManager = mDspManager.getTftsbManager().getTftsbTalkGroupManager();
            int tftsbNetMode = TftsbConfigurationManager.getTftsbNetMode();
            // Net mode 1 takes the frequency from the D group whose id is the default group's
            // groupId.
            if (tftsbNetMode == 1) {
                DsPDefaultGroupInfo mDsPDefaultGroupInfo = tftsbTalkGroupManager.getTftsbPDefaultGroup();
                DsDGroupInfo mDsDGroupInfo = tftsbTalkGroupManager.getTftsbDGroup(mDsPDefaultGroupInfo.groupId);
                int frequency = mDsDGroupInfo.Frequency;
                retData.put("frequency",frequency);
                return retData;
            } else if (tftsbNetMode == 0) {
                TftsbRegistrationManagerListener mRaManagerListener = new TftsbRegistrationManagerListener() {
                    @Override
                    public void unsolTftsbTSiteC1(DuTftsbTSiteC1 data) {
                        int channelInfo = data.servingCellChannel;
                        // servingCellChannel packs three fields: bits 4–5 hold the offset, bits
                        // 6–9 the band and bits 10–21 the carrier. For example, 3216 =
                        // (3<<10)|(2<<6)|(1<<4) gives band 2, carrier 3 and offset 1.
                        int ServingCellBand = (channelInfo >> 6) & 0x0F;
                        int ServingCellCarrier = (channelInfo >> 10)&0x0FFF;
                        int ServingCellOffset = (channelInfo >> 4)&0x03;
                        calculateFrequency(ServingCellBand,ServingCellCarrier,ServingCellOffset);
                    }
                };
                TftsbRegistrationManager tftsbRegistrationManager = mDspManager.getTftsbManager().getTftsbRegistrationManager();
                if (!mTftsbRegListenerRegistered) {
                    tftsbRegistrationManager.registerListener(mRaManagerListener,mContext.getMainLooper());
                    mTftsbRegListenerRegistered = true;
                }
            }
        }
        return null;
    }

    private String calculateFrequency(int band,int carrier,int offset){
        // Indexed by offset. The entries are 0, +0.00625, −0.00625 and +0.0125, in the same units
        // as the 100-per-band start and the 0.025-per-carrier step.
        float[] OFFSET_FREQUENCY = {0.0f, 6.25f/1000f, -6.25f/1000f, 12.5f/1000f};
        String frequency = "";
        // Each term is built from its decimal string, so the sum is exact over the printed digits.
        // For band 2, carrier 3 and offset 1 this gives 200.0 + 0.075 + 0.00625 = "200.08125".
        BigDecimal bigDecimal_startreq = new BigDecimal(Float.toString(100.00f* (float)band));
        BigDecimal bd_a = new BigDecimal(Integer.toString(carrier));
        BigDecimal b_fre = new BigDecimal(Float.toString(25.0f/1000f));
        BigDecimal bigDecimal_step = new BigDecimal(bd_a.multiply(b_fre).toString());
        try {
            // An offset above 3 leaves the result empty. A negative offset throws on the array
            // index, the catch below handles it, and "" is returned.
            if (offset <= 3) {
                BigDecimal bigDecimal_offset = new BigDecimal(Float.toString(OFFSET_FREQUENCY[offset]));
                frequency = bigDecimal_startreq.add(bigDecimal_step).add(bigDecimal_offset).toString();
            }
        } catch (Exception e) {
            LogUtil.printException(e);
        }
        return frequency;
    }

    @Override
    public int queryDisableStatus() {
        // Returns the common manager's status code unchanged.
        return mCommonManager.Common_Get_DisableEnableStatus();
    }

    @Override
    public void registerRadioManagerListener(RadioCommonListener listener) {
        if (listener != null) {
            mListeners.add(listener);
            // A non-null myLooper means the calling thread has a looper. Otherwise the main looper
            // is passed explicitly. Either way the internal listener is registered again on every
            // call.
            if (Looper.myLooper() != null) {
                mCommonManager.registerCommonManagerListener(mCommonManagerListener);
            } else {
                mCommonManager.registerCommonManagerListener(mCommonManagerListener, mContext.getMainLooper());
            }
        }
    }

    @Override
    public void unRegisterRadioManagerListener(RadioCommonListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
            // The internal listener stays attached until the last client is removed. A null
            // listener is ignored.
            if (mListeners.size() == 0) {
                mCommonManager.unregisterCommonManagerListener(mCommonManagerListener);
            }
        }
    }

    private TftsbConfigurationManagerListenerInternalImpl mTftsbConfigurationManagerListenerInternal = new TftsbConfigurationManagerListenerInternalImpl() {
        // The Tftsb source reports mode, subMode and toFallbackMode, but unsolCurrentMode takes
        // them in the order mode, toFallbackMode, subMode.
        public void unsolNetModeSwitch(int mode, int subMode, int toFallbackMode) {
            for (NetModeChangeListener listener: mNBListeners) {
                listener.unsolCurrentMode(mode, toFallbackMode, subMode);
            }
        }
    };

    private EnsManagerListenerInternalImpl mEnsManagerListenerInternal = new EnsManagerListenerInternalImpl() {
        @Override
        public void unsolEnsCurrentMode(int mode, int subMode) {
            for (NetModeChangeListener listener: mNBListeners) {
                // The Ens source has no fallback mode, so 0 is passed in its place.
                listener.unsolCurrentMode(mode, 0, subMode);
            }
        }
    };

    @Override
    public void registerNetModeChangeListener(NetModeChangeListener listener) {
        if (listener != null) {
            mNBListeners.add(listener);
            // The DSP type is read at call time. If it is neither 0 nor 1, the client is stored
            // but no internal listener is attached, so the client gets no callbacks.
            if (mDspManager.getDspType() == 0) {
                mDspManager.getEnsManager().registerEnsManagerListener(mEnsManagerListenerInternal);
            } else if (1 == mDspManager.getDspType()) {
                mDspManager.getTftsbManager().getTftsbConfigurationManager().registerListener(mTftsbConfigurationManagerListenerInternal, mContext.getMainLooper());
            }
        }
    }

    @Override
    public void unRegisterNetModeChangeListener(NetModeChangeListener listener) {
        if (listener != null) {
            mNBListeners.remove(listener);
            if (mNBListeners.size() == 0) {
                // The DSP type is checked again here, so the listener is detached from the same
                // source that registration chose only if the type has not changed in between.
                if (mDspManager.getDspType() == 0) {
                    mDspManager.getEnsManager().unregisterEnsManagerListener(mEnsManagerListenerInternal);
                } else if (1 == mDspManager.getDspType()) {
                    mDspManager.getTftsbManager().getTftsbConfigurationManager().unregisterListener(mTftsbConfigurationManagerListenerInternal);
                }
            }
        }
    }

    private TftsbTalkGroupManagerListenerInternalImpl mtftsbTalkGroupManagerListenerInternal = new TftsbTalkGroupManagerListenerInternalImpl() {
        @Override
        public void HRCPP_TFTSB_P_Broadcast_DefaultGroupInfo(int subMode, int slot, String strMccCode, String strMncCode, int ucDGroupId) {
            for(GroupInfoChangeListener listener : mGICListeners) {
                // mTftsbManager and mTftsbTalkGroupManager are filled lazily on first use, then
                // kept for later callbacks.
                if (mTftsbManager == null) {
                    mTftsbManager = mDspManager.getTftsbManager();
                }
                if (mTftsbTalkGroupManager == null) {
                    mTftsbTalkGroupManager = mTftsbManager.getTftsbTalkGroupManager();
                }
                DsPDefaultGroupInfo defaultGroup = mTftsbTalkGroupManager.getTftsbPDefaultGroup();
                Log.i("SDK", "defaultGroup HL:" + defaultGroup.toString());
                String mcc = String.valueOf(defaultGroup.mcc);
                String mnc = String.valueOf(defaultGroup.mnc);
                String id = String.valueOf(defaultGroup.gssi);
                GroupInfoBean groupInfoBean = new GroupInfoBean(-1, mcc, mnc, id);
                listener.onSwitchGroup(subMode, groupInfoBean);
            }
        }
    };

    @Override
    public void registerGroupInfoChangeListener(GroupInfoChangeListener listener) {
        // On any DSP type other than 1 the client is not stored at all.
        if (1 == mDspManager.getDspType() && listener != null) {
            mGICListeners.add(listener);
            mDspManager.getTftsbManager().getTftsbTalkGroupManager().registerListener(mtftsbTalkGroupManagerListenerInternal, mContext.getMainLooper());
        }
    }

    @Override
    public void unRegisterGroupInfoChangeListener(GroupInfoChangeListener listener) {
        if (1 == mDspManager.getDspType() && listener != null) {
            mGICListeners.remove(listener);
            if (mGICListeners.size() == 0) {
                mDspManager.getTftsbManager().getTftsbTalkGroupManager().unregisterListener(mtftsbTalkGroupManagerListenerInternal);
            }
        }
    }

    @Override
    public void initManager() {
        initCommonManager();
    }
}
