/*
 * Exposes radio configuration reads and writes by delegating to the inherited platform managers,
 * and turns platform callbacks into API-level listener calls. It keeps two separate fan-outs.
 * ConfigListeners receive a frequency string decoded from serving-cell reports of the registration
 * manager, and API TftsbConfigurationManagerListeners receive forwarded configuration callbacks.
 * In each fan-out, the first registration lazily creates one platform listener and registers it
 * with the main looper, while later registrations only append to a list. Removing the last
 * listener unregisters the platform listener and nulls it, so the next registration builds a fresh
 * one.
 */
package com.dream.api.manager.tftsb;

import android.dsp.tftsb.bean.DsDGroupInfo;
import android.dsp.tftsb.bean.DsPDefaultGroupInfo;
import android.dsp.tftsb.bean.DuTftsbTSiteC1;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.DsTftsbPDialScheme;
import com.dream.api.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfigManagerImpl extends BaseManagerImpl implements ConfigManager {
    /**
     * Single platform listener shared by every ConfigListener; it is null while no ConfigListener
     * is registered.
     */
    private android.dsp.proxy.TftsbRegistrationManagerListener mTftsbRegistrationManagerListener;
    /**
     * Plain ArrayList, so the same listener added twice is notified twice and needs two unregister
     * calls.
     */
    private List<ConfigListener> configListenerList = new ArrayList<>();
    /**
     * Single platform listener shared by every entry in listenerList; it is null while the list is
     * empty.
     */
    private android.dsp.proxy.TftsbConfigurationManagerListener tftsbConfigurationManagerListener;
    private List<com.dream.api.manager.tftsb.TftsbConfigurationManagerListener> listenerList = new ArrayList<>();

    /**
     * Runs the three inherited init calls in this order; the configuration, talk-group and
     * registration manager fields used by the other methods come from the base class.
     */
    @Override
    public void initManager(){
        this.initTftsbConfigurationManager();
        this.initTftsbTalkGroupManager();
        this.initTftsbRegistrationManager();
    }

    @Override
    public int getTftsbNetMode() {
        return mTftsbConfigurationManager.getTftsbNetMode();
    }

    @Override
    public int getTftsbISSI() {
        return mTftsbManager.getTftsbISSI();
    }


    @Override
    public void setTftsbTDuplexMode(int mode) {
        mTftsbConfigurationManager.setTftsbTDuplexMode(mode);
    }


    @Override
    public int getTftsbTDuplexMode() {
        return mTftsbConfigurationManager.getTftsbTDuplexMode();
    }

    @Override
    public DsTftsbPDialScheme getTftsbPDialScheme() {
        // Copies every field of the platform dial scheme into a new API bean one by one, so a
        // field added to the platform bean is not carried over unless it is copied here as well.
        android.dsp.tftsb.bean.DsTftsbPDialScheme dialScheme = mTftsbConfigurationManager.TFTSB_P_Get_DialScheme();
        DsTftsbPDialScheme scheme = new DsTftsbPDialScheme();
        scheme.ISSI = dialScheme.ISSI;
        scheme.PABX = dialScheme.PABX;
        scheme.PSTN = dialScheme.PSTN;
        scheme.FullRUN = dialScheme.FullRUN;
        scheme.ShortRUN = dialScheme.ShortRUN;
        scheme. SNA = dialScheme. SNA;
        scheme. FSSN = dialScheme. FSSN;
        scheme. ISSIPrefix = dialScheme. ISSIPrefix;
        scheme. PABXPrefix = dialScheme. PABXPrefix;
        scheme. PSTNPrefix = dialScheme. PSTNPrefix;
        scheme. FullRUNPrefix = dialScheme. FullRUNPrefix;
        scheme. ShortRUNPrefix = dialScheme. ShortRUNPrefix;
        scheme. SNAPrefix = dialScheme. SNAPrefix;
        scheme. FSSNPrefix = dialScheme. FSSNPrefix;
        scheme. ISSIMinLength = dialScheme. ISSIMinLength;
        scheme. ISSIMaxLength = dialScheme. ISSIMaxLength;
        scheme. PABXMinLength = dialScheme. PABXMinLength;
        scheme. PABXMaxLength = dialScheme. PABXMaxLength;
        scheme. PSTNMinLength = dialScheme. PSTNMinLength;
        scheme. PSTNMaxLength = dialScheme. PSTNMaxLength;
        scheme. FullRUNMinLength = dialScheme. FullRUNMinLength;
        scheme. FullRUNMaxLength = dialScheme. FullRUNMaxLength;
        scheme. ShortRUNMinLength = dialScheme. ShortRUNMinLength;
        scheme. ShortRUNMaxLength = dialScheme. ShortRUNMaxLength;
        scheme. SNAMinLength = dialScheme. SNAMinLength;
        scheme. SNAMaxLength = dialScheme. SNAMaxLength;
        scheme. FSSNMinLength = dialScheme. FSSNMinLength;
        scheme. FSSNMaxLength = dialScheme. FSSNMaxLength;
        scheme. ISSIPrefixString = dialScheme. ISSIPrefixString;
        scheme. PABXPrefixString = dialScheme. PABXPrefixString;
        scheme. PSTNPrefixString = dialScheme. PSTNPrefixString;
        scheme. FullRUNPrefixString = dialScheme. FullRUNPrefixString;
        scheme. ShortRUNPrefixString = dialScheme. ShortRUNPrefixString;
        scheme. SNAPrefixString = dialScheme. SNAPrefixString;
        scheme. FSSNPrefixString = dialScheme. FSSNPrefixString;
        scheme.FSSNBaseAddress = dialScheme.FSSNBaseAddress;
        return scheme;
    }

    @Override
    public int getTftsbMccLength() {
        return mTftsbManager.getTftsbMccLength();
    }

    @Override
    public int getTftsbMncLength() {
        return mTftsbManager.getTftsbMncLength();
    }

    @Override
    public int getTftsbDFrequency() {
        // Takes two lookups: the default group's id selects the talk group, and that talk group's
        // Frequency is returned.
        DsPDefaultGroupInfo defaultGroup = mTftsbTalkGroupManager.getTftsbPDefaultGroup();
        DsDGroupInfo tftsbDGroup = mTftsbTalkGroupManager.getTftsbDGroup(defaultGroup.groupId);
        return tftsbDGroup.Frequency;
    }

    @Override
    public void registerTftsbConfigurationListener(ConfigListener configListener) {
        // Null listeners are ignored; the platform listener is created and registered before the
        // first add, so callbacks arriving afterwards already see the list.
        if (configListener != null) {
            initRegisterListener();
            configListenerList.add(configListener);
        }
    }

    @Override
    public void unRegisterTftsbConfigurationListener(ConfigListener configListener) {
        if (configListener != null){
            configListenerList.remove(configListener);
        }
        // This check runs even when the argument was null, so an empty list always triggers the
        // platform unregister and clears the field.
        if (configListenerList.size()==0){
            mTftsbRegistrationManager.unregisterListener(mTftsbRegistrationManagerListener);
            mTftsbRegistrationManagerListener = null;
        }
    }

    private void initRegisterListener(){
        if (mTftsbRegistrationManagerListener == null){
            mTftsbRegistrationManagerListener = new android.dsp.proxy.TftsbRegistrationManagerListener(){
                @Override
                public void unsolTftsbTSiteC1(DuTftsbTSiteC1 data) {
                    int servingCellChannel = data.servingCellChannel;
                    // Shift binds tighter than &, so each field is (value >> shift) & mask: bits
                    // 4-5 give the offset index, bits 6-9 the band and bits 10-21 the carrier.
                    // Example: 1024272 decodes to offset 1, band 4, carrier 1000.
                    int Frq = servingCellChannel >> 6 & 0xf;  // 频段
                    int Carrier = servingCellChannel >> 10 & 0xfff;   // 载波
                    int offset = servingCellChannel >> 4 & 3 ;  // 频偏
                    // The decoded string is computed once per report and passed unchanged to each
                    // registered ConfigListener.
                    String frequency = ConfigManagerImpl.this.calculateFrequency(Frq,Carrier,offset);
                    for (ConfigListener configListener:ConfigManagerImpl.this.configListenerList){
                        configListener.onTftsbTFrequencyChanged(frequency);
                    }
                }
            };
            // The main looper is passed as the dispatch looper for this listener's callbacks.
            mTftsbRegistrationManager.registerListener(mTftsbRegistrationManagerListener,0,null,mContext.getMainLooper());
        }
    }

    private String calculateFrequency(int frq,int carrer,int offset){
        // Indexed by the two-bit offset field: 0 adds nothing, 1 adds 0.00625, 2 subtracts 0.00625
        // and 3 adds 0.0125.
        float[] offSets = {0.00000f, 0.00625f, -0.00625f, 0.01250f};
        String frequency = "";
        // Building each BigDecimal from Float.toString takes the short decimal form, such as
        // "0.025", instead of the float's binary expansion, so the sum carries no binary rounding
        // noise. Example: band 4, carrier 1000, offset 1 gives 400.0 + 25.000 + 0.00625 =
        // "425.00625".
        BigDecimal b1 = new BigDecimal(Float.toString(frq * 100.000f));
        BigDecimal a1 = new BigDecimal(Integer.toString(carrer));
        BigDecimal a2 = new BigDecimal(Float.toString(0.025f));
        BigDecimal b2 = new BigDecimal(a1.multiply(a2).toString());
        // The caller's mask keeps offset within 0..3, so this branch is taken for decoded reports;
        // any other index leaves the result as the empty string.
        if (offset <= 3) {
            try {
                BigDecimal b3 = new BigDecimal(Float.toString(offSets[offset]));
                frequency = b1.add(b2).add(b3).toString();
            }catch(Exception e){
                LogUtil.printException(e);
            }
        }
        return frequency;
    }






    //-------------------------------TftsbConfigurationManager----------------------------------------
    @Override
    public int TFTSB_P_Get_TxI() {
        return mTftsbConfigurationManager.TFTSB_P_Get_TxI();
    }


    /**
     * Null listeners are ignored; the platform configuration listener is set up before the
     * listener is appended.
     */
    @Override
    public void registerListener(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener) {
        if (listener!= null){
            initTftsbConfigListener();
            this.listenerList.add(listener);
        }
    }

    @Override
    public void unregisterListener(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener) {
        if(listener != null ){
            this.listenerList.remove(listener);
        }
        // Reaching zero listeners unregisters the platform listener and nulls the field, so a
        // later registerListener builds and registers a new one.
        if (listenerList.size() == 0 ){
            mTftsbConfigurationManager.unregisterListener(tftsbConfigurationManagerListener);
            tftsbConfigurationManagerListener = null;
        }

    }

    private void initTftsbConfigListener(){
        if (tftsbConfigurationManagerListener == null) {
            tftsbConfigurationManagerListener = new android.dsp.proxy.TftsbConfigurationManagerListener() {
                @Override
                public void setDefSimDuplexCallAck(int result, int targetCallType) {
                    // Each forwarded callback calls the platform base method first and then passes
                    // the same arguments to every API listener in list order.
                    super.setDefSimDuplexCallAck(result, targetCallType);
                    LogUtil.d("setDefSimDuplexCallAck result="+result+" targetCallType="+targetCallType);
                    for(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener : ConfigManagerImpl.this.listenerList){
                        listener.setDefSimDuplexCallAck(result, targetCallType);
                    }
                }

                @Override
                public void unsolNetModeSwitch(int targetmode, int processFlag, int process) {
                    super.unsolNetModeSwitch(targetmode, processFlag, process);
                    for(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener : ConfigManagerImpl.this.listenerList){
                        listener.unsolNetModeSwitch(targetmode, processFlag, process);
                    }
                }

                @Override
                public void HRCPP_TFTSB_P_Broadcast_TxInhibitMode(int Result) {
                    super.HRCPP_TFTSB_P_Broadcast_TxInhibitMode(Result);
                    for(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener : ConfigManagerImpl.this.listenerList){
                        listener.HRCPP_TFTSB_P_Broadcast_TxInhibitMode(Result);
                    }
                }
            };
            // Registration happens once per created listener, because the null check above skips
            // it while a platform listener already exists.
            mTftsbConfigurationManager.registerListener(tftsbConfigurationManagerListener,0,null,mContext.getMainLooper());
        }
    }

}
