/*
 * Wraps a DrmCallApi that starts binding when the CallManager is constructed. It fixes the
 * caller's package name as both the registration flag and the tag for PTT suspend and resume
 * requests. It forwards POC state, priority checks and PTT listener registration to the call
 * service. Calls made before the service connects get DrmCallApi's disconnected fallbacks, so
 * callers wait for onApiConnected on the supplied listener, and they call release when done.
 */
package com.dream.calljar.callapi;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.dream.calljar.listener.IPttEventListener;
import com.dream.calljar.listener.IPttStatusListener;

/**
 * 呼叫管理器，简化集成开发接口 功能描述：
 * <ul>
 * <li>Poc通道状态变化通知</li> 通知呼叫服务当前poc的状态：连接、断开连接
 * <li>呼叫状态通知</li> 通知呼叫服务当前poc呼叫的优先级及是否结束
 * <li>PTT监听</li> 添加，移除PTT状态及事件监听器
 * </ul>
 */
public class CallManager
{
    private final String tag = CallManager.class.getSimpleName();
    private DrmCallApi mDrmCallApi = null;
    /**
     * Package name of the creating context. It is passed to DrmCallApi as the flag its listener
     * stub is registered under, and it is reused as the tag for every PTT level request.
     */
    private String contextPackage = null;

    public CallManager( Context context, DrmCallApi.DrmCallApiConnectStateListener connectStateListen )
    {
        contextPackage = context.getPackageName();
        mDrmCallApi = new DrmCallApi( context, connectStateListen, contextPackage );
        Log.d( tag, "CallManager" + " contextPackage:" + contextPackage );
    }

    /**
     * Suspends PTT at level 9, the top of the 1 to 9 range DrmCallApi accepts.
     * notifyPocDisconnected resumes the same level with the same tag, so the two calls form a
     * pair.
     */
    public void notifyPocConnected()
    {
        mDrmCallApi.disableNbPtt( 9, contextPackage );
    }

    public void notifyPocDisconnected()
    {
        mDrmCallApi.enableNbPtt( 9, contextPackage );
    }

    /**
     * Delegates to the int overload, which answers true when the service is not connected or the
     * remote call throws.
     */
    public boolean isPocAllowedAcceptCall( int priority )
    {
        return mDrmCallApi.isPocAllowedAcceptCall( priority );
    }

    public boolean isPocAllowedInitiateCall( int priority )
    {
        return mDrmCallApi.isPocAllowedInitiateCall( priority );
    }

    public void notifyPocCallStatus( String callFlag, int priority, boolean isEnd )
    {
        mDrmCallApi.notifyPocCallStatus( callFlag, priority, isEnd );
    }

    public void notifyPocActivityStatus( boolean isResume )
    {
        mDrmCallApi.notifyPocActivityStatus( isResume );
    }

    public void addPttStatusListener( IPttStatusListener listener )
    {
        mDrmCallApi.addPttStatusListener( listener );
    }

    public void removePttStatusListener( IPttStatusListener listener )
    {
        mDrmCallApi.removePttStatusListener( listener );
    }

    public void addPttEventListener( IPttEventListener listener )
    {
        mDrmCallApi.addPttEventListener( listener );
    }

    public void removePttEventListener( IPttEventListener listener )
    {
        mDrmCallApi.removePttEventListener( listener );
    }

    public void release()
    {
        mDrmCallApi.release();
    }

    /**
     * The deprecated methods take a level or an emergency flag instead of a priority, and they
     * forward to the matching DrmCallApi overloads with their fallbacks unchanged.
     */
    @Deprecated
    public boolean disableNbPtt( int level )
    {
        return mDrmCallApi.disableNbPtt( level, contextPackage );
    }

    @Deprecated
    public boolean enableNbPtt( int level )
    {
        return mDrmCallApi.enableNbPtt( level, contextPackage );
    }

    @Deprecated
    public boolean isAllowedPocHandleIncomingCall( boolean isEmergency )
    {
        return mDrmCallApi.isAllowedPocHandleIncomingCall( isEmergency );
    }

    @Deprecated
    public boolean isAllowedPocSetupCall( boolean isEmergency )
    {
        return mDrmCallApi.isAllowedPocSetupCall( isEmergency );
    }

    @Deprecated
    public void notifyPocCallStatus( String callFlag, boolean isEmergency, boolean isEnd ) throws RemoteException
    {
        mDrmCallApi.notifyPocCallStatus( callFlag, isEmergency, isEnd );
    }

}
