/*
 * Client side of the remote call service. The first constructor binds through an Intent whose
 * action and package come from byte arrays decoded as UTF-8. When the binder arrives, it registers
 * a single DrmCallListenerStub under the caller's flag and reports the outcome to
 * DrmCallApiConnectStateListener. Each query or command then checks mDrmCallSrvApi, forwards over
 * IPC, and on a missing service or RemoteException falls back to a fixed value: false for
 * setupCall and the PTT level calls, true for permission checks, -1 or null for audio mode
 * queries, and nothing for void commands. Listener add and remove calls touch only the local stub,
 * and release unregisters the stub and unbinds.
 */
package com.dream.calljar.callapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.OutgoingCallParam;
import com.dream.calljar.listener.DrmCallListenerStub;
import com.dream.calljar.listener.IAudioModeListener;
import com.dream.calljar.listener.ICallListListener;
import com.dream.calljar.listener.IDmrCListener;
import com.dream.calljar.listener.IEmgAlarmListener;
import com.dream.calljar.listener.IPttEventListener;
import com.dream.calljar.listener.IPttStatusListener;
import com.dream.calljar.listener.IUiModeListener;

import java.io.UnsupportedEncodingException;

public class DrmCallApi
{
    private final String tag = DrmCallApi.class.getSimpleName();
    /**
     * Decoded as UTF-8 in the constructor to give the bind Intent its action and target package,
     * so editing these bytes changes which service is bound.
     */
    private byte[] serviceAction = new byte[] { 99, 111, 109, 46, 104, 121, 116, 101, 114, 97, 46, 115, 101, 114, 118, 105, 99, 101, 46, 72, 89, 84, 69, 82, 65, 95, 67, 65, 76, 76, 95, 83, 69, 82, 86, 73, 67, 69 };
    private byte[] servicePackage = new byte[] { 99, 111, 109, 46, 104, 121, 116, 101, 114, 97, 46, 99, 97, 108, 108 };

    /**
     * Null until onServiceConnected supplies a binder or the second constructor injects one, and
     * null again after a successful release. Every remote method tests it before calling.
     */
    private IDrmCallSrvApi mDrmCallSrvApi;
    private DrmCallApiConnectStateListener mDrmCallApiConnectStateListener;
    /**
     * Receives the bind result. Given a binder, it registers the listener stub with mFlag before
     * reporting onApiConnected, so events can already flow when the client learns the API is
     * ready. A null binder, or a RemoteException during registration, reports onApiConnectFailed
     * instead.
     */
    private ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected( ComponentName name, IBinder service )
        {
            Log.d( tag, "onServiceConnected" );
            mDrmCallSrvApi = IDrmCallSrvApi.Stub.asInterface( service );
            if ( mDrmCallSrvApi != null )
            {
                try
                {
                    mDrmCallSrvApi.addDrmCallListener( mDrmCallListenerStub, mFlag );
                    if ( mDrmCallApiConnectStateListener != null )
                    {
                        mDrmCallApiConnectStateListener.onApiConnected();
                    }
                }
                catch ( RemoteException e )
                {
                    e.printStackTrace();
                    if ( mDrmCallApiConnectStateListener != null )
                    {
                        mDrmCallApiConnectStateListener.onApiConnectFailed();
                    }
                }
            }
            else
            {
                if ( mDrmCallApiConnectStateListener != null )
                {
                    mDrmCallApiConnectStateListener.onApiConnectFailed();
                }
            }
        }

        // Forwards the loss of connection only if a listener is still set; a release that succeeds
        // clears that listener first, so no callback follows it.
        @Override
        public void onServiceDisconnected( ComponentName name )
        {
            Log.d( tag, "onServiceDisconnected" );
            if ( mDrmCallApiConnectStateListener != null )
            {
                mDrmCallApiConnectStateListener.onApiDisconnected();
            }
        }
    };
    /**
     * One stub per instance fans remote events out to every listener kind. It is set at field
     * initialization, before the constructor body binds, so it exists when onServiceConnected
     * registers it.
     */
    private DrmCallListenerStub mDrmCallListenerStub = new DrmCallListenerStub();
    /**
     * Identifies this client to the service when the stub is registered; CallManager passes its
     * package name here.
     */
    private String mFlag;
    /**
     * Held so release can call unbindService. It stays null when the second constructor is used,
     * so that path never unbinds.
     */
    private Context mContext;

    /**
     * 
     * @param context 上下文
     * @param connectStateListener 连接状态监听
     * @param flag 标识
     */
    public DrmCallApi( Context context, DrmCallApiConnectStateListener connectStateListener, String flag )
    {
        mDrmCallApiConnectStateListener = connectStateListener;
        mFlag = flag;
        mContext = context;

        // The try covers only the byte decoding, and UTF-8 is a charset every Java platform must
        // support.
        Intent intent = null;
        try
        {
            intent = new Intent( new String( serviceAction, "utf-8" ) );
            intent.setPackage( new String( servicePackage, "utf-8" ) );
        }
        catch ( UnsupportedEncodingException e )
        {
            e.printStackTrace();
        }
        // BIND_AUTO_CREATE starts the service if needed. The result arrives later through
        // connection, so right after construction mDrmCallSrvApi is still null and calls return
        // their fallbacks.
        context.bindService( intent, connection, Context.BIND_AUTO_CREATE );
    }

    /**
     * @param context
     * @param drmCallSrvApi already bound call service
     */
    public DrmCallApi( Context context, IDrmCallSrvApi drmCallSrvApi )
    {
        // Uses a binder the caller already holds: nothing is bound, no connect-state listener is
        // set, the context is not stored, and the stub is registered with a null flag.
        mDrmCallSrvApi = drmCallSrvApi;
        try
        {
            drmCallSrvApi.addDrmCallListener( mDrmCallListenerStub, null );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * 发起呼叫
     * 
     * @param call 呼叫参数
     * @return 呼叫请求是否成功
     */
    public boolean setupCall( OutgoingCallParam call )
    {
        Log.d( tag, "setupCall " + call );
        // Returns false without any IPC when not connected, returns false again if the IPC throws,
        // and otherwise returns the service's own answer.
        if ( mDrmCallSrvApi == null )
        {
            return false;
        }
        try
        {
            return mDrmCallSrvApi.setupCall( call );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 
     * add DmrC listener
     * 
     * @param dmrClistener
     */
    public void addDmrCListener( IDmrCListener dmrClistener )
    {
        Log.d( tag, "addDmrCListener" );
        // Registration is local to the stub and needs no connection. Events reach these listeners
        // only once onServiceConnected has registered the stub with the service.
        mDrmCallListenerStub.addDmrCListener( dmrClistener );
    }

    /**
     * 
     * remove DmrC listener
     * 
     * @param dmrClistener
     */
    public void removeDmrCListener( IDmrCListener dmrClistener )
    {
        Log.d( tag, "removeDmrCListener" );
        mDrmCallListenerStub.removeDmrCListener( dmrClistener );
    }

    /**
     * 
     * add call list listener
     * 
     * @param callListListener
     */
    public void addCallListListener( ICallListListener callListListener )
    {
        Log.d( tag, "addCallListListener" );
        mDrmCallListenerStub.addCallListListener( callListListener );
    }

    /**
     * 
     * remove call list listener
     * 
     * @param callListListener
     */
    public void removeCallListListener( ICallListListener callListListener )
    {
        Log.d( tag, "removeCallListListener" );
        mDrmCallListenerStub.removeCallListListener( callListListener );
    }

    /**
     * 
     * add UI mode listener
     * 
     * @param uiModeListener
     */
    public void addUiModeListener( IUiModeListener uiModeListener )
    {
        Log.d( tag, "addUiModeListener" );
        mDrmCallListenerStub.addUiModeListener( uiModeListener );
    }

    /**
     * 
     * remove ui mode listener
     * 
     * @param uiModeListener
     */
    public void removeUiModeListener( IUiModeListener uiModeListener )
    {
        Log.d( tag, "removeUiModeListener" );
        mDrmCallListenerStub.removeUiModeListener( uiModeListener );
    }

    /**
     * 
     * add emg alarm listener
     * 
     * @param emgAlarmListener
     */
    public void addEmgAlarmListener( IEmgAlarmListener emgAlarmListener )
    {
        Log.d( tag, "addEmgAlarmListener" );
        mDrmCallListenerStub.addEmgAlarmListener( emgAlarmListener );
    }

    /**
     * 
     * remove emg alarm listener
     * 
     * @param emgAlarmListener
     */
    public void removeEmgAlarmListener( IEmgAlarmListener emgAlarmListener )
    {
        Log.d( tag, "removeEmgAlarmListener" );
        mDrmCallListenerStub.removeEmgAlarmListener( emgAlarmListener );
    }

    /**
     * 
     * 清除紧急报警
     * 
     * @param alarm
     */
    public void removeReceiveEmgAlarm( EmgAlarm alarm )
    {
        Log.d( tag, "removeReceiveEmgAlarm" + " alarm:" + alarm );
        // Silently does nothing while disconnected, so the alarm stays on the service side.
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.removeReceiveEmgAlarm( alarm );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * suspend Ptt
     * 
     * @param level 1-9, other values are rejected
     * @return
     */
    public boolean disableNbPtt( int level, String mtag )
    {
        Log.d( tag, "disableNbPtt" + " level:" + level + ",tag:" + mtag );
        if ( mDrmCallSrvApi == null )
        {
            return false;
        }
        // The range check runs after the connection check. For example, level 0 or 10 returns
        // false without reaching the service, while the level 9 that CallManager sends passes.
        if ( level < 1 || level > 9 )
        {
            return false;
        }
        try
        {
            return mDrmCallSrvApi.disableNbPtt( level, mtag );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 
     * resume Ptt
     * 
     * @param level 1-9, other values are rejected
     * @return
     */
    public boolean enableNbPtt( int level, String mtag )
    {
        Log.d( tag, "enableNbPtt" + " level:" + level + ",tag:" + mtag );
        if ( mDrmCallSrvApi == null )
        {
            return false;
        }
        // Same 1 to 9 guard as disableNbPtt, so any level refused there is refused here too.
        if ( level < 1 || level > 9 )
        {
            return false;
        }
        try
        {
            return mDrmCallSrvApi.enableNbPtt( level, mtag );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 
     * get current audio mode
     * 
     * @return audio mode, -1 when unavailable
     */
    public int getCurrentAudioMode()
    {
        Log.d( tag, "getCurrentAudioMode" );
        if ( mDrmCallSrvApi == null )
        {
            // -1 is the not-available value both when disconnected and when the IPC fails.
            return -1;
        }
        try
        {
            return mDrmCallSrvApi.getCurrentAudioMode();
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 
     * get available audio modes
     * 
     * @return audio mode list
     */
    public int[] getAvailableAudioModes()
    {
        Log.d( tag, "getAvailableAudioModes" );
        if ( mDrmCallSrvApi == null )
        {
            // Callers must handle null, which is returned when disconnected or when the IPC fails.
            return null;
        }
        try
        {
            return mDrmCallSrvApi.getAvailableAudioModes();
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 
     * switch audio mode
     * 
     * @param audioMode
     */
    public void setAudioMode( int audioMode )
    {
        Log.d( tag, "setAudioMode " + audioMode );
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.setAudioMode( audioMode );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * judge is poc allowed accept incoming call
     * 
     * @param isEmergency
     * @return yes or no
     */
    public boolean isPocAllowedAcceptCall( boolean isEmergency )
    {
        Log.d( tag, "isPocAllowedAcceptCall " + isEmergency );
        // Defaults to allowing the call when the service is absent or the IPC fails, so a client
        // without the service is not blocked. The POC checks pass 3 as the second argument and the
        // phone checks pass 1.
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedHandleIncomingCall( isEmergency, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * when poc, judge if allowed initiate call
     * 
     * @param isEmergency
     * @return yes or no
     */
    public boolean isPocAllowedInitiateCall( boolean isEmergency )
    {
        Log.d( tag, "isPocAllowedInitiateCall " + isEmergency );
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedSetupCall( isEmergency, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * set call status when poc call
     * 
     * @param callFlag string of caller
     * @param isEmergency when it's a emergency call
     * @param isEnd when call come to end
     */
    public void notifyPocCallStatus( String callFlag, boolean isEmergency, boolean isEnd )
    {
        Log.d( tag, "notifyPocCallStatus callFlag:" + callFlag + ",isEmergency:" + isEmergency + ",isEnd:" + isEnd );
        // A status sent while disconnected is dropped, not queued. This boolean form reaches
        // notifyPocCallStatus on the service, while the int overload uses
        // notifyPocCallStatusWithPriority.
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.notifyPocCallStatus( callFlag, isEmergency, isEnd );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * tell Ui come to background or foreground, call when activity resume and
     * pause
     * 
     * @param isResume when activity current status
     */
    public void notifyPocActivityStatus( boolean isResume )
    {
        Log.d( tag, "notifyPocActivityStatus isResume:" + isResume );
        // Resume and pause changes made before the connection exists are dropped, so the service
        // learns the activity state only from calls made after onApiConnected.
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.notifyPocActivityStatus( isResume );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * judge if phone allowed initiate call
     * 
     * @param isEmergency
     * @return yes or no
     */
    public boolean isPhoneAllowedInitiateCall( boolean isEmergency )
    {
        Log.d( tag, "isPhoneAllowedInitiateCall " + isEmergency );
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            // Same check as isPocAllowedInitiateCall(boolean), except that the second argument is
            // 1 rather than 3.
            return mDrmCallSrvApi.isAllowedSetupCall( isEmergency, 1 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 
     * ptt
     * 
     * @param isDown true for down
     */
    public void ptt( boolean isDown )
    {
        Log.d( tag, "ptt:" + isDown );
        // Both press (true) and release (false) are dropped while disconnected, so a press and its
        // release reach the service only if both happen after connection.
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.ptt( isDown );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * add ptt event listener
     * 
     * @param pttEventListener
     */
    public void addPttEventListener( IPttEventListener pttEventListener )
    {
        Log.d( tag, "addPttEventListener" );
        mDrmCallListenerStub.addPttEventListener( pttEventListener );
    }

    public void removePttEventListener( IPttEventListener pttEventListener )
    {
        Log.d( tag, "removePttEventListener" );
        mDrmCallListenerStub.removePttEventListener( pttEventListener );
    }

    public void addPttStatusListener( IPttStatusListener pttStatusListener )
    {
        Log.d( tag, "addPttStatusListener" );
        mDrmCallListenerStub.addPttStatusListener( pttStatusListener );
    }

    /**
     * 
     * remove ptt status listener
     * 
     * @param pttStatusListener
     */
    public void removePttStatusListener( IPttStatusListener pttStatusListener )
    {
        Log.d( tag, "removePttStatusListener" );
        mDrmCallListenerStub.removePttStatusListener( pttStatusListener );
    }

    /**
     * 
     * add audio mode listener
     * 
     * @param audioModeListener
     */
    public void addAudioModeListener( IAudioModeListener audioModeListener )
    {
        Log.d( tag, "addAudioModeListener" );
        mDrmCallListenerStub.addAudioModeListener( audioModeListener );
    }

    /**
     * 
     * remove audio mode listener
     * 
     * @param audioModeListener
     */
    public void removeAudioModeListener( IAudioModeListener audioModeListener )
    {
        Log.d( tag, "removeAudioModeListener" );
        mDrmCallListenerStub.removeAudioModeListener( audioModeListener );
    }

    /**
     * 
     * release when activity destroy
     */
    public void release()
    {
        Log.d( tag, "release" );
        // Unregisters the stub first, and clears the service and the connect-state listener only
        // after that IPC returns normally.
        if ( mDrmCallSrvApi != null )
        {
            try
            {
                mDrmCallSrvApi.removeDrmCallListener( mDrmCallListenerStub );
                mDrmCallSrvApi = null;
                mDrmCallApiConnectStateListener = null;
            }
            catch ( RemoteException e )
            {
                e.printStackTrace();
            }
        }
        // Unbinds only when the service reference is null and a context is held. Nulling mContext
        // afterwards makes a second release skip unbindService.
        if ( mDrmCallSrvApi == null && mContext != null )
        {
            mContext.unbindService( connection );
            mContext = null;
        }
    }

    /**
     * 
     * judge is poc allowed initiate call
     * 
     * @param priority call priority
     * @return whether is allowed
     */
    public boolean isPocAllowedInitiateCall( int priority )
    {
        Log.d( tag, "isPocAllowedInitiateCall" + " priority:" + priority );
        // Priority-based check used by CallManager, with the same true fallback as the boolean
        // form. It asks isAllowedSetupCallWithPriority with 3 as the second argument.
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedSetupCallWithPriority( priority, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * judge is poc allowed accept incoming call
     * 
     * @param priority call priority
     * @return yes or no
     */
    public boolean isPocAllowedAcceptCall( int priority )
    {
        Log.d( tag, "isPocAllowedAcceptCall" + " priority:" + priority );
        // Priority-based counterpart of the accept check. It asks
        // isAllowedHandleIncomingCallWithPriority with 3 and answers true when disconnected or on
        // IPC failure.
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedHandleIncomingCallWithPriority( priority, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * set call status when poc call
     * 
     * @param callFlag string of caller
     * @param priority call priority
     * @param isEnd when call come to end
     */
    public void notifyPocCallStatus( String callFlag, int priority, boolean isEnd )
    {
        Log.d( tag, "notifyPocCallStatus callFlag:" + callFlag + ",priority:" + priority + ",isEnd:" + isEnd );
        // Reports a priority instead of an emergency flag, through
        // notifyPocCallStatusWithPriority, and is dropped while disconnected.
        if ( mDrmCallSrvApi == null )
        {
            return;
        }
        try
        {
            mDrmCallSrvApi.notifyPocCallStatusWithPriority( callFlag, priority, isEnd );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * judge is poc allowed accept incoming call
     * 
     * @param isEmergency
     * @return yes or no
     */
    @Deprecated
    public boolean isAllowedPocHandleIncomingCall( boolean isEmergency )
    {
        // Same remote call, argument 3 and true fallback as isPocAllowedAcceptCall(boolean); only
        // the name and the log text differ.
        Log.d( tag, "isAllowedPocHandleIncomingCall " + isEmergency );
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedHandleIncomingCall( isEmergency, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * judge is poc allowed initiate call
     * 
     * @param isEmergency
     * @return yes or no
     */
    @Deprecated
    public boolean isAllowedPocSetupCall( boolean isEmergency )
    {
        // Same remote call, argument 3 and fallback as isPocAllowedInitiateCall(boolean).
        Log.d( tag, "isAllowedPocSetupCall " + isEmergency );
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedSetupCall( isEmergency, 3 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 
     * judge is phone allowed initiate call
     * 
     * @param isEmergency
     * @return yes or no
     */
    @Deprecated
    public boolean isAllowedPhoneSetupCall( boolean isEmergency )
    {
        // Same remote call, argument 1 and fallback as isPhoneAllowedInitiateCall.
        Log.d( tag, "isAllowedPhoneSetupCall " + isEmergency );
        if ( mDrmCallSrvApi == null )
        {
            return true;
        }
        try
        {
            return mDrmCallSrvApi.isAllowedSetupCall( isEmergency, 1 );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * onApiConnected fires after the stub is registered, onApiConnectFailed on a null binder or a
     * registration error, and onApiDisconnected when the service connection is lost. They run on
     * the thread that delivers ServiceConnection callbacks, which on Android is the main thread.
     */
    public interface DrmCallApiConnectStateListener
    {
        void onApiConnected();

        void onApiConnectFailed();

        void onApiDisconnected();
    }

}
