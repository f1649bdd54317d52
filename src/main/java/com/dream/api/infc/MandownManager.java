package com.dream.api.infc;

import android.os.RemoteException;
import com.dream.api.bean.MandownConfigBean;

/** Manager interface of the device SDK (implemented by MandownManagerImpl*, reached through SDKManager). */
public interface MandownManager {
    void addMandownListener(MandownListener mandownLister);
    void removeMandownListener(MandownListener mandownLister);
    int startMandown(MandownConfigBean mandownConfigBean) throws RemoteException;
    int stopMandown() throws RemoteException;
    int resetMandown() throws RemoteException;
    int getMandownStatus() throws RemoteException;
    MandownConfigBean getMandownConfig() throws RemoteException;
    int isMandownEnabled() throws RemoteException;
}

