/*
 * Base for SDK manager classes that fetch device-service proxies from the "dsp_service" system
 * service and cache them in protected fields. The constructor takes the application context from
 * SDKManager, gets the root DspManager from it, and then calls the subclass's initManager, which
 * decides which init methods run. Each init method fills its field only when the field is null.
 * Where a child proxy is reached through a parent proxy (Ens or Tftsb), the parent is fetched
 * first, so repeated calls reuse the first instance. Two transferEnsSD overloads convert
 * short-data beans between the SDK's own type and the platform type.
 */
package com.dream.api.base;

import android.content.Context;
import android.dsp.ens.bean.DSEnsShortData;
import android.dsp.proxy.BlueToothManager;
import android.dsp.proxy.CPSManager;
import android.dsp.proxy.CommonAccManager;
import android.dsp.proxy.CommonAudioManager;
import android.dsp.proxy.CommonManager;
import android.dsp.proxy.DspManager;
import android.dsp.proxy.EnsCChannelManager;
import android.dsp.proxy.EnsCRoamScanManager;
import android.dsp.proxy.EnsCallManager;
import android.dsp.proxy.EnsContactManager;
import android.dsp.proxy.EnsManager;
import android.dsp.proxy.EnsSMSManager;
import android.dsp.proxy.EnsTRegisterManager;
import android.dsp.proxy.GPSManager;
import android.dsp.proxy.PppManager;
import android.dsp.proxy.TftsbConfigurationManager;
import android.dsp.proxy.TftsbManager;
import android.dsp.proxy.TftsbRegistrationManager;
import android.dsp.proxy.TftsbSDSManager;
import android.dsp.proxy.TftsbTalkGroupManager;
import android.dsp.proxy.TftsbTalkGroupManagerListener;
import android.util.Log;

import com.dream.api.manager.SDKManager;

public abstract class BaseManagerImpl implements BaseManager {
    /**
     * Shared log tag; every init method below logs under it, printing the proxy references or a
     * fixed message.
     */
    public static final String TAG = "SDK";

    /**
     * Root proxy from which every other proxy field here is obtained. It is set in the
     * constructor, and only initTftsbTalkGroupManager fetches it again if it is null.
     */
    protected DspManager mDspManager = null;
    protected CommonManager		mCommonManager = null;
    protected EnsManager		mEnsManager = null;
    protected TftsbManager		mTftsbManager = null;
    protected CommonAudioManager mCommonAudioManager = null;
    protected CPSManager		mCPSManager = null;
    protected GPSManager		mGpsManager = null;

    /**
     * Child proxies of mEnsManager, mTftsbManager or mDspManager. Each stays null until its
     * matching init method has run, so subclass code must call that init before using the field.
     */
    protected EnsCallManager	mEnsCallManager = null;
    protected EnsSMSManager     mEnsSMSManager = null;
    protected EnsCChannelManager mEnsCChannelManager = null;
    protected EnsCRoamScanManager mEnsCRoamScanManager = null;
    protected EnsTRegisterManager mEnsTRegisterManager = null;
    protected TftsbTalkGroupManager mTftsbTalkGroupManager = null;
    protected EnsContactManager			mEnsContactManager = null;
    protected TftsbConfigurationManager     mTftsbConfigurationManager = null;
    protected TftsbRegistrationManager      mTftsbRegistrationManager = null;
    protected TftsbSDSManager               mTftsbSDSManager = null;
    protected PppManager		mDspPppManager = null;
    protected BlueToothManager 	 mDspBlueToothManager = null;
    protected CommonAccManager mDspCommonAccManager = null;
    protected  android.dsp.proxy.SecurityManager mDspSecurityManager = null;
    protected Context mContext;


    /**
     * The order matters: mContext and mDspManager are set before initManager runs, because the
     * init methods dereference mDspManager. Because initManager is called from this constructor,
     * it runs before the subclass's own field initializers and constructor body, so it must not
     * depend on subclass state.
     */
    public BaseManagerImpl() {
        mContext = SDKManager.getApplicationContext();
        // The cast assumes the service registered under "dsp_service" is a DspManager.
        // Context.getSystemService returns null for an unknown name, and later init calls would
        // then throw NullPointerException.
        mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        initManager();
    }


    public void initCommonManager(){
        // The null check makes each init repeatable: a second call keeps the cached proxy and only
        // logs again.
        if (mCommonManager == null) {
            mCommonManager = mDspManager.getCommonManager();
        }
        Log.i(TAG, "initCommonManager mDspManager:" + mDspManager + ", mCommonManager:" + mCommonManager);
    }

    public void initEnsManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        Log.i(TAG, "initEnsManager mDspManager:"+mDspManager+", mDEnsManager:"+mEnsManager);
    }

    public void initTftsbManager(){
        if (mTftsbManager == null) {
            mTftsbManager = mDspManager.getTftsbManager();
        }
        //init tftsb isi
        mTftsbManager.getTftsbISSI();
        // Both getters run on every call, even when the proxy was already cached, and their return
        // values are not stored anywhere in this class.
        mTftsbManager.getTftsbTISSI();
        Log.i(TAG, "initTftsbManager mDspManager:"+mDspManager+", mTftsbManager:"+mTftsbManager);
    }

    public void initCommonAudioManager() {
        if (mCommonAudioManager == null) {
            mCommonAudioManager = mDspManager.getAudioManager();
        }
        Log.i(TAG, "initCommonAudioManager mDspManager:" + mDspManager + ", mCommonAudioManager:" + mCommonAudioManager);
    }

    public void initCPSManager() {
        if (mCPSManager == null) {
            mCPSManager = mDspManager.getCPSManager();
        }
        Log.i(TAG, "initCPSManager mDspManager:" + mDspManager + ", mCPSManager:" + mCPSManager);
    }

    public void initGpsManager() {
        if (mGpsManager == null) {
            mGpsManager = mDspManager.getGPSManager();
        }
        Log.i(TAG, "initGpsManager mDspManager:" + mDspManager + ", mGpsManager:" + mGpsManager);
    }

    public void initEnsCallManager(){
        // Ens child proxies come from mEnsManager, so the parent is fetched first if no earlier
        // init filled it. The same parent-then-child pattern repeats in the Ens and Tftsb init
        // methods below.
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsCallManager == null) {
            mEnsCallManager = mEnsManager.getEnsCallManager();
        }
        Log.i(TAG, "initEnsCallManager mDspManager:"+mDspManager+", mEnsCallManager:"+mEnsCallManager);
    }

    public void initEnsContactManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsContactManager == null) {
            // The child is taken from a fresh mDspManager.getEnsManager() call rather than from
            // the cached mEnsManager field. Whether both calls return the same object depends on
            // DspManager.
            mEnsContactManager = mDspManager.getEnsManager().getEnsContactManager();
        }
        Log.i(TAG, "initEnsContactManager mDspManager:"+mDspManager+", mEnsContactManager:"+mEnsContactManager);
    }

    public void initEnsSMSManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsSMSManager == null) {
            mEnsSMSManager = mEnsManager.getEnsSMSManager();
        }
        Log.i(TAG, "initEnsSMSManager mDspManager:" + mDspManager + ", mEnsSMSManager:" + mEnsSMSManager);
    }

    public void initEnsCChannelManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsCChannelManager == null) {
            mEnsCChannelManager = mEnsManager.getEnsCChannelManager();
        }
        Log.i(TAG, "initEnsCChannelManager mDspManager:" + mDspManager + ", mEnsCChannelManager:" + mEnsCChannelManager);
    }

    public void initEnsCRoamScanManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsCRoamScanManager == null) {
            mEnsCRoamScanManager = mEnsManager.getEnsCRoamScanManager();
        }
        Log.i(TAG, "initEnsCRoamScanManager mDspManager:" + mDspManager + ", mEnsCRoamScanManager:" + mEnsCRoamScanManager);
    }

    public void initEnsTRegisterManager() {
        if (mEnsManager == null) {
            mEnsManager = mDspManager.getEnsManager();
        }
        if (mEnsTRegisterManager == null) {
            mEnsTRegisterManager = mEnsManager.getEnsTRegisterManager();
        }
        Log.i(TAG, "initEnsTRegisterManager mDspManager:" + mDspManager + ", mEnsTRegisterManager:" + mEnsTRegisterManager);
    }

    //===================================================Tftsb====================================================================
    public void initTftsbConfigurationManager() {
        if (mTftsbManager == null) {
            mTftsbManager = mDspManager.getTftsbManager();
        }
        if (mTftsbConfigurationManager == null) {
            mTftsbConfigurationManager = mTftsbManager.getTftsbConfigurationManager();
        }
        Log.i(TAG, "initTftsbConfigurationManager mDspManager:" + mDspManager + ", mTftsbConfigurationManager:" + mTftsbConfigurationManager);
    }

    public void initTftsbTalkGroupManager() {
        // Only this init acquires mDspManager again when it is null, using the mContext set in the
        // constructor.
        if (mDspManager == null) {
            mDspManager = (DspManager)mContext.getSystemService("dsp_service");
        }
        if (mTftsbManager == null) {
            mTftsbManager = mDspManager.getTftsbManager();
        }
        if (mTftsbTalkGroupManager == null) {
            mTftsbTalkGroupManager = mTftsbManager.getTftsbTalkGroupManager();
        }
        Log.i(TAG, "initTftsbTalkGroupManager mDspManager:" + mDspManager + ", mTftsbTalkGroupManager:" + mTftsbTalkGroupManager);
    }


    public void initTftsbRegistrationManager() {
        if (mTftsbManager == null) {
            mTftsbManager = mDspManager.getTftsbManager();
        }
        if (mTftsbRegistrationManager == null) {
            mTftsbRegistrationManager = mTftsbManager.getTftsbRegistrationManager();
        }
        Log.i(TAG, "initTftsbRegistrationManager mDspManager:" + mDspManager + ", mTftsbRegistrationManager:" + mTftsbRegistrationManager);
    }

    public void initTftsbSDSManager() {
        if (mTftsbManager == null) {
            mTftsbManager = mDspManager.getTftsbManager();
        }
        if (mTftsbSDSManager == null) {
            mTftsbSDSManager = mTftsbManager.getTftsbSDSManager();
        }
        // This init also fills mTftsbRegistrationManager, so a subclass that calls only
        // initTftsbSDSManager still has the registration proxy set.
        if (mTftsbRegistrationManager == null) {
            mTftsbRegistrationManager = mTftsbManager.getTftsbRegistrationManager();
        }
        Log.i(TAG, "initTftsbSDSManager mDspManager:" + mDspManager + ", mTftsbSDSManager:" + mTftsbSDSManager);
    }

    //DspPppManager
    public void initPppManager() {
        if (mDspPppManager == null) {
            mDspPppManager = mDspManager.getPppManager();
        }
        // These four platform-level inits log a fixed message rather than the proxy references.
        Log.i(TAG, "init PppManager");
    }


    public void initBlueToothManager(){
        if(mDspBlueToothManager == null){
            mDspBlueToothManager = mDspManager.getBlueToothManager();
        }
        Log.i(TAG,"init BlueToothManager");
    }

    public void initCommonAccManager(){
        if(mDspCommonAccManager == null){
            mDspCommonAccManager = mDspManager.getCommonAccManager();
        }
        Log.i(TAG,"init CommonAccManager");
    }
    public void initSecurityManager(){
        if(mDspSecurityManager == null){
            mDspSecurityManager = mDspManager.getSecurityManager();
        }
        Log.i(TAG,"init SecurityManager");
    }

    /**
     * Called exactly once, from the constructor. Implementations choose which init methods to run,
     * and any proxy field they skip stays null.
     */
    public abstract void initManager();

    /**
     * Builds a new platform bean by copying ten fields from the SDK bean and returns it. The
     * argument is dereferenced directly, so it must not be null.
     */
    protected DSEnsShortData transferEnsSD(com.dream.api.bean.DSEnsShortData data) {
        DSEnsShortData shortData = new DSEnsShortData();
        shortData.Result = data.Result;
        shortData.CallType = data.CallType;
        shortData.RequestID = data.RequestID;
        shortData.TargetID = data.TargetID;
        shortData.DestID = data.DestID;
        shortData.SrcID = data.SrcID;
        shortData.GroupID = data.GroupID;
        shortData.DataLen = data.DataLen;
        shortData.ShortData = data.ShortData;
        shortData.SourceID = data.SourceID;
        return shortData;
    }

    /**
     * Reverse direction of the overload above: it copies the same ten fields from the platform
     * bean into a new SDK bean. Java picks the overload from the static type of the argument.
     */
    protected com.dream.api.bean.DSEnsShortData transferEnsSD(DSEnsShortData data) {
        com.dream.api.bean.DSEnsShortData shortData = new com.dream.api.bean.DSEnsShortData();
        shortData.Result = data.Result;
        shortData.CallType = data.CallType;
        shortData.RequestID = data.RequestID;
        shortData.DestID = data.DestID;
        shortData.SrcID = data.SrcID;
        shortData.GroupID = data.GroupID;
        shortData.DataLen = data.DataLen;
        shortData.ShortData = data.ShortData;
        shortData.TargetID = data.TargetID;
        shortData.SourceID = data.SourceID;
        return shortData;
    }

    private void test() {
        TftsbTalkGroupManager tftsbTalkGroupManager = mTftsbManager.getTftsbTalkGroupManager();
        tftsbTalkGroupManager.registerListener(new TftsbTalkGroupManagerListener() {
            @Override
            public void HRCPP_TFTSB_P_Broadcast_DefaultGroupInfo(int FolderID, int GroupID, String FolderName, String GroupName, int GroupType) {
            }
        });

        tftsbTalkGroupManager.setTftsbPDefaultGroup(0, 0);
    }
}
