package com.dream.api.manager.data;

import com.dream.api.infc.DataManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.ProxyFactory;

public class DataManagerImpl implements DataManager {
    /**
     * Holds the NB mode seen last; a change in it sends a getter into the synchronized block.
     */
    private String mCurrentNbMode;

    public DataManagerImpl(){
        mCurrentNbMode = ClassUtil.getNbMode();
    }

    private static volatile SmsManager mSmsManager;
    private static volatile ShortDataManager mShortDataManager;

    @Override
    public SmsManager getSmsManager() {
        String nbMode = ClassUtil.getNbMode();
        String className;
        // On a mode change this only updates mCurrentNbMode. The cached static instance is rebuilt
        // only when it is still null.
        if (mSmsManager == null || !mCurrentNbMode.equals(nbMode)){
            synchronized (SmsManager.class){
                mCurrentNbMode = nbMode;
                if (mSmsManager == null){
                    className = ClassUtil.getSmsManagerImplName();
                    mSmsManager = ProxyFactory.newInstance().getProxyManager(className,SmsManager.class);
                }
            }
        }
        return mSmsManager;
    }

    @Override
    public ShortDataManager getShortDataManager() {
        String className;
        String nbMode = ClassUtil.getNbMode();
        // Same pattern as getSmsManager, using its own lock class; both getters share
        // mCurrentNbMode.
        if (mShortDataManager == null || !mCurrentNbMode.equals(nbMode)){
            synchronized (ShortDataManager.class){
                mCurrentNbMode = nbMode;
                if (mShortDataManager == null){
                    className = ClassUtil.getShortDataManagerImplName();
                    mShortDataManager = ProxyFactory.newInstance().getProxyManager(className,ShortDataManager.class);
                }
            }
        }
        return mShortDataManager;
    }
}
