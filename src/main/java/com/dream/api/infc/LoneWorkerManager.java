package com.dream.api.infc;

import android.os.RemoteException;
import com.dream.api.bean.LoneWorkerConfig;

/** Manager interface of the device SDK (implemented by LoneWorkerManagerImpl*, reached through SDKManager). */
public interface LoneWorkerManager {
    void registerCallback(LoneWorkerListener callback) throws RemoteException;
    void unregisterCallback(LoneWorkerListener callback) throws RemoteException;
    boolean start(LoneWorkerConfig config) throws RemoteException, IllegalArgumentException, NullPointerException;
    boolean stop() throws RemoteException;
    int isStarted() throws RemoteException;
    int getState() throws RemoteException;
    void setMenuVisibility(int visibility) throws RemoteException, IllegalArgumentException;
    int isMenuVisible() throws RemoteException;
    void freeze(int reason) throws RemoteException, IllegalArgumentException;
    int isFreezed() throws RemoteException;
    void notifyPocIncallState(int state) throws RemoteException, IllegalArgumentException;
}

