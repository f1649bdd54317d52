/*
 * Connects the app process to a bound trunking service and turns the service's callbacks into
 * EventBus events. A lazily created singleton starts and binds TrunkingService in init. Once the
 * binder arrives, it registers the inner TrunkingStateReceiver's callback with a listener mask.
 * From then on each service callback is logged, may refresh shared state held by PnasUserUtil,
 * PnasContactUtil and other utils, and is reposted on the default EventBus, some as sticky events.
 * The volatile destroy flag ties this together: destroy() sets it, unregisters with mask 0 and
 * unbinds, and while it is set getService, serviceConnected and the reconnect after a disconnect
 * all stop short of binding again.
 */
package com.syvivel.pnaslibraryapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.api.TrunkingStateListener;
import com.syvivel.config.LogSettings;
import com.syvivel.config.Preferences;
import com.syvivel.hidefunction.DebugLogSwitch;
import com.syvivel.hidefunction.DebugMessageFormatter;
import com.syvivel.pnaslibraryapi.callback.BitrateReportedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.ContactChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.DynGroupCreateOrUpdateCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.FavoriteContactChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GroupAffiliactionNotifyResultCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GroupsChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.HardPttKeyStatusChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.IncommingMessageCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.InstallMicroApkCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.MessageOverflowCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.OprResponseEvent;
import com.syvivel.pnaslibraryapi.callback.RegistrationStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SendMessageResultCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.ServiceDisconnectedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SilentModeChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SimChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StackStartSuccessCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StunStatusChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.UserConfigChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.VideoWindowSizeChangedCallbackEvent;
import com.syvivel.service.TrunkingService;
import com.syvivel.ui.common.AppContextHolder;
import com.syvivel.utils.PnasLogger;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

public class PnasSDK {
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile PnasSDK instance = null;
    /**
     * Binder proxy to the service. It is null until onServiceConnected runs, and is set back to
     * null by onServiceDisconnected and destroy().
     */
    private ITrunkingService service;
    /**
     * Used both as the log tag and as the listener tag passed to setListener. Registration and
     * removal must use this same string.
     */
    public static final String THIS_FILE = "SDK_PnasSDK_2.4.01";
    /**
     * Runs once per process, on the first getInstance call. CrashNeedRelogin starts false and is
     * set true again only when registration reaches ready-for-call. dms_connect_time is reset to 0
     * on every SDK start.
     */
    private PnasSDK() {
        Preferences.getInstance();
        Preferences.setBoolean("CrashNeedRelogin", false);
        //SDK启动时重置
        Preferences.getInstance();
        Preferences.setInt("dms_connect_time", 0);
    }
    public void initApplication() {

    }

    public boolean isDestroy() {
        return destroy;
    }

    /**
     * Single receiver for the SDK lifetime. Its listenerCallback is the object handed to the
     * service both to register and to unregister.
     */
    private TrunkingStateReceiver mTrunkingStateReceiver = new TrunkingStateReceiver();

    private class TrunkingStateReceiver extends TrunkingStateListener {

        @Override
        public void onStackStartSuccess(int uiStatus, int uiResult) {
            PnasLogger.info(THIS_FILE, "onStackStartSuccess isSuccess = " + uiStatus
                    + ", trunkingStack = " + uiResult);
            EventBus.getDefault().post(new StackStartSuccessCallbackEvent(uiStatus, uiResult));
            //服务启动之后，重新初始化Logcat
            PnasLogcatUtil.getInstance().initLogcatOnService();
        }

        @Override
        public void onRegistrationStateChanged(int accountId, TrunkingProfileState trunkingProfileState) {
            PnasLogger.info(THIS_FILE, "onRegistrationStateChanged accountId = " + accountId + ", TrunkingProfileState = " + trunkingProfileState.toString());
            PnasUserUtil.getInstance().setTrunkingProfileState(trunkingProfileState);
            PnasUserUtil.getInstance().setTrunkingProfile(null);
            EventBus.getDefault().post(new RegistrationStateChangedCallbackEvent(accountId, trunkingProfileState));
            // Ready for call: log in to GIS, upload logs, and mark that a crash should lead to a
            // relogin.
            if (trunkingProfileState.isReadyForCall()) {
                PnasGisUtil.getInstance().login();
                //登录之后上传日志
                PnasLogcatUtil.getInstance().uploadLog();
                Preferences.getInstance();
                Preferences.setBoolean("CrashNeedRelogin", true);
            }else {
                //去注册且has_been_quit为true时清理用户数据
                Preferences.getInstance();
                // A missing has_been_quit key counts as true, so user data is cleaned up unless
                // the flag was explicitly stored as false.
                if (Preferences.getBoolean("has_been_quit", true)) {
                    PnasUserUtil.getInstance().cleanup();
                }
            }
        }

        @Override
        public void onTrunkingCallStateChanged(int accountId, TrunkingCallSession trunkingCallSession) {
            PnasLogger.info(THIS_FILE, "onTrunkingCallStateChanged callId = " + accountId + ", TrunkingCallSession = " + trunkingCallSession);
            EventBus.getDefault().post(new CallStateChangedCallbackEvent(accountId, trunkingCallSession));
        }

        @Override
        public void onTrunkingFloorStateChanged(int accountId, TrunkingCallSession trunkingCallSession) {
            PnasLogger.info(THIS_FILE, "onTrunkingFloorStateChanged callId = " + accountId + ", TrunkingCallSession = " + trunkingCallSession);
            EventBus.getDefault().post(new FloorStateChangedCallbackEvent(accountId, trunkingCallSession));
        }

        /**
         * 发送消息结果回调
         */
        @Override
        public void onSendMessageResult(TrunkingMessage trunkingMessage) {
            PnasLogger.info(THIS_FILE, "onSendMessageResult TrunkingMessage = " + trunkingMessage);
            EventBus.getDefault().post(new SendMessageResultCallbackEvent(trunkingMessage));
        }

        @Override
        public void onContactChanged(int status, String udn) {
            PnasLogger.info(THIS_FILE, "onContactChanged status = " + status + "," + udn);
            ContactChangedCallbackEvent event = new ContactChangedCallbackEvent(status, udn);
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(event);
        }

        @Override
        public void onSimChanged() {
            PnasLogger.info(THIS_FILE, "onSimChanged");
            EventBus.getDefault().post(new SimChangedCallbackEvent());
        }

        @Override
        public void onUserConfigChanged() {
            PnasLogger.info(THIS_FILE, "onUserConfigChanged");
            PnasUserUtil.getInstance().setTrunkingProfile(null);
            EventBus.getDefault().post(new UserConfigChangedCallbackEvent());
            PnasGisUtil.getInstance().onMyPriorityChange();
        }

        @Override
        public void onTrunkingGroupsUpdateList(int status, List<TrunkingGroupContact> list) {
            PnasLogger.info(THIS_FILE, "onTrunkingGroupsUpdateList result = " + status);
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new GroupsChangedCallbackEvent(status));
        }

        @Override
        public void onDynamicGroupIncrementMessage(Bundle dynamicGroupIncrementMessage) {
            PnasLogger.info(THIS_FILE, "onDynamicGroupIncrementMessage Bundle = " + dynamicGroupIncrementMessage.toString());
        }

        @Override
        public void onIncommingMessage(TrunkingMessage message) {
            PnasLogger.info(THIS_FILE, "onIncomingMessage TrunkingMessage = " + message);
            EventBus.getDefault().post(new IncommingMessageCallbackEvent(message));
        }

        @Override
        public void onBitrateReported(Bundle bitrate) {
            if (PnasLogcatUtil.getInstance().getMediaRateLog()) {
                bitrate.getInt("uplink_bitrate", 0);
                bitrate.getInt("downlink_bitrate", 0);
                bitrate.getInt("out_fps", 0);
                bitrate.getInt("in_fps", 0);
                bitrate.getInt("fraction_loss", 0);
                bitrate.getInt("rtt_ms", 0);
            }
            EventBus.getDefault().post(new BitrateReportedCallbackEvent(bitrate));
        }

        @Override
        public void onStandbyGroupInfoChanged(Bundle bundle) {
            PnasLogger.info(THIS_FILE, "onStandbyGroupInfoChanged bundle = " + bundle.toString());
            String groupGDN = bundle.getString("group_gdn");
            String groupName = bundle.getString("group_name");
            int groupType = bundle.getInt("group_type");
            TrunkingGroupContact trunkingGroupContact = new TrunkingGroupContact(groupGDN, groupName, groupType);
            StandbyGroupInfoChangedCallbackEvent event = new StandbyGroupInfoChangedCallbackEvent(trunkingGroupContact);
            PnasContactUtil.getInstance().onStandbyGroupInfoChangedCallbackEvent(event);
            EventBus.getDefault().postSticky(event);
        }

        @Override
        public void onGroupAffiliactionNotifyResult(String groupNumber, boolean isSuccess) {
            PnasLogger.info(THIS_FILE, "onGroupAffiliationNotifyResult groupNumber = "
                    + groupNumber + ", success = " + isSuccess);
            EventBus.getDefault().post(new GroupAffiliactionNotifyResultCallbackEvent(groupNumber, isSuccess));
        }

        @Override
        public void onVideoWindowSizeChanged(int width, int height) {
            PnasLogger.info(THIS_FILE, "onVideoWindowSizeChanged width = " + width + ", height = " + height);
            EventBus.getDefault().post(new VideoWindowSizeChangedCallbackEvent(width, height));
        }

        @Override
        public void onOprResponse(int operation, int result, String method) {
            PnasLogger.debug(THIS_FILE, "onOprResponse() called with: opr = [" + operation + "], result = [" + result + "], extraData = [" + method + "]");
            OprResponseEvent event = new OprResponseEvent(operation, result, method);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onInstallMicroApk(String apkPath) {
            PnasLogger.debug(THIS_FILE, "onInstallMicroApk:" + apkPath);
            EventBus.getDefault().postSticky(new InstallMicroApkCallbackEvent(apkPath));
        }

        @Override
        public void onReceiveSilentModeChange(int silent) {
            PnasLogger.info(THIS_FILE, "onReceiveSilentModeChange isSilent = " + silent);
            EventBus.getDefault().post(new SilentModeChangedCallbackEvent(silent));
        }

        @Override
        public void onReceiveHardPttKeyStatusChanged(int status) {
            PnasLogger.info(THIS_FILE, "onReceiveHardPttKeyStatusChanged keyStatus = " + status);
            EventBus.getDefault().post(new HardPttKeyStatusChangedCallbackEvent(status));
        }

        @Override
        public void onUploadMediaMessage(long messageId, int messageType) {
            PnasLogger.debug(THIS_FILE, "onUploadMediaMessage() called with: messageId = [" + messageId + "]");
            PnasMessageUtil.getInstance().uploadMediaMessage(messageId, messageType);
        }

        @Override
        public void onMessageOverflow(int countId, int msgId, String account){
            PnasLogger.info(THIS_FILE, "onMessageOverflow, conversationName = " + account + "group:" + msgId + "messageSum" + countId);
            EventBus.getDefault().post(new MessageOverflowCallbackEvent(countId, msgId, account));
        }

        @Override
        public void onFavoriteContactChanged(int status, String udn) {
            PnasLogger.info(THIS_FILE, "onFavoriteContactChanged status = " + status + ", udn = " + udn);
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new FavoriteContactChangedCallbackEvent(status, udn));
        }

        @Override
        public void onCreateOrUpdateDynGroup(Bundle bundle) {
            PnasLogger.info(THIS_FILE, "onCreateOrUpdateDynGroup Bundle = " + bundle.toString());
            int resultCode = bundle.getInt("Result_code");
            String dGroupName = bundle.getString("Group_name");
            String dGroupNum = bundle.getString("Group_num");
            int operation = bundle.getInt("Operation");
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new DynGroupCreateOrUpdateCallbackEvent(operation, resultCode, dGroupName, dGroupNum));
        }

        @Override
        public void onStunStatusChanged(int stunStatus) {
            PnasLogger.info(THIS_FILE, "onStunStatusChanged stunStatus = " + stunStatus);
            PnasUserUtil.getInstance().setTrunkingProfile(TrunkingProfile.queryTrunkingProfileFromDB());
            EventBus.getDefault().post(new StunStatusChangedCallbackEvent(stunStatus));
            //清除数据库（删除通话和消息数据库）
            if (stunStatus == 2) {
                PnasCallLogUtil.getInstance().deleteAllCallLog();
                PnasLogger.debug(THIS_FILE, "delete calllog");
                PnasConversationUtil.getInstance().deleteAllConversation();
                PnasLogger.debug(THIS_FILE, "delete conversation");
            }
        }

        @Override
        public void onRemoteLogOperate(Bundle bundle) {
            PnasLogger.debug(THIS_FILE, "onRemoteLogOperate");
            String remoteLogOperatorUdn = bundle.getString("remote_log_operator_udn");
            String remoteLogSetting = bundle.getString("remote_log_setting");
            LogSettings.getInstance();
            int oldLogLevel = LogSettings.getLogLevel();
            Preferences.getInstance();
            boolean oldLogNetworkState = Preferences.isEnabled("log_network_state");
            Preferences.getInstance();
            boolean oldLogMediaTransportState = Preferences.isEnabled("log_media_transport_state");
            Preferences.getInstance();
            boolean oldDebugLogcat = Preferences.isEnabled("debug_logcat");
            Preferences.getInstance();
            boolean oldDebugLogAudioUp = Preferences.isEnabled("debug_log_audio_up");
            Preferences.getInstance();
            boolean oldDebugLogAudioDown = Preferences.isEnabled("debug_log_audio_down");
            Preferences.getInstance();
            boolean oldDebugLogVideoUp = Preferences.isEnabled("debug_log_video_up");
            Preferences.getInstance();
            boolean oldDebugLogVideoDown = Preferences.isEnabled("debug_log_video_down");
            Preferences.getInstance();
            boolean oldDebugLogPcmUp = Preferences.isEnabled("debug_log_pcm_up");
            Preferences.getInstance();
            boolean oldDebugLogPcmDown = Preferences.isEnabled("debug_log_pcm_down");
            // Stays the failure text unless all ten values parse and are applied.
            String remoteLogSettingOperateResponseMessage = "remote setLogSettingOnUIProcess failure!";

            //如果服务器数据不整齐或没有，则不执行此操作。
            int leftIndex = remoteLogSetting == null ? -1 : remoteLogSetting.indexOf("[");
            int rightIndex = remoteLogSetting == null ? -1 : remoteLogSetting.indexOf("]");
            if (leftIndex != -1 && rightIndex != -1 && leftIndex < rightIndex) {
                String[] valueArr = remoteLogSetting.substring(leftIndex + 1, rightIndex).split("/");
                try {
                // Any count other than ten applies nothing.
                if (valueArr.length == 10) {
                    // All ten fields are parsed before any setting changes, so a non-integer field
                    // throws before anything is applied and leaves the configuration untouched.
                    int newLogLevel = Integer.valueOf(valueArr[0]);
                    // Only the value 1 means enabled; 0, 2 or any other integer means disabled.
                    boolean newLogNetworkState = (Integer.valueOf(valueArr[1]) == 1 ? true : false);
                    boolean newLogMediaTransportState = (Integer.valueOf(valueArr[2]) == 1 ? true : false);
                    boolean newDebugLogcat = (Integer.valueOf(valueArr[3]) == 1 ? true : false);
                    boolean newDebugLogAudioUp = (Integer.valueOf(valueArr[4]) == 1 ? true : false);
                    boolean newDebugLogAudioDown = (Integer.valueOf(valueArr[5]) == 1 ? true : false);
                    boolean newDebugLogVideoUp = (Integer.valueOf(valueArr[6]) == 1 ? true : false);
                    boolean newDebugLogVideoDown = (Integer.valueOf(valueArr[7]) == 1 ? true : false);
                    boolean newDebugLogPcmUp = (Integer.valueOf(valueArr[8]) == 1 ? true : false);
                    boolean newDebugLogPcmDown = (Integer.valueOf(valueArr[9]) == 1 ? true : false);

                    // Each change goes through its own path. The level goes to PnasConfigUtil.
                    // Network state is stored in Preferences and also passed to PnasLogcatUtil.
                    // Media transport state goes only to PnasLogcatUtil.
                    if (oldLogLevel != newLogLevel) {
                        PnasConfigUtil.getInstance().setLogLevel(newLogLevel);
                    }
                    if (oldLogNetworkState != newLogNetworkState) {
                        Preferences.getInstance();
                        Preferences.setBoolean("log_network_state", newLogNetworkState);
                        PnasLogcatUtil.getInstance().setNetworkInfoLog(newLogNetworkState);
                    }
                    if (oldLogMediaTransportState != newLogMediaTransportState) {
                        PnasLogcatUtil.getInstance().setMediaRateLog(newLogMediaTransportState);
                    }
                    if (oldDebugLogcat != newDebugLogcat) {
                        DebugLogSwitch.setLogcatEnabled(newDebugLogcat);
                    }
                    // Audio, video and PCM are set as up/down pairs: a change in either direction
                    // re-sends both values.
                    if ((oldDebugLogAudioUp != newDebugLogAudioUp) || (oldDebugLogAudioDown != newDebugLogAudioDown)) {
                        DebugLogSwitch.setAudioLog(newDebugLogAudioUp, newDebugLogAudioDown);
                    }
                    if ((oldDebugLogVideoUp != newDebugLogVideoUp) || (oldDebugLogVideoDown != newDebugLogVideoDown)) {
                        DebugLogSwitch.setVideoLog(newDebugLogVideoUp, newDebugLogVideoDown);
                    }
                    if ((oldDebugLogPcmUp != newDebugLogPcmUp) || (oldDebugLogPcmDown != newDebugLogPcmDown)) {
                        DebugLogSwitch.setPcmLog(newDebugLogPcmUp, newDebugLogPcmDown);
                    }
                    remoteLogSettingOperateResponseMessage = "remote setLogSettingOnUIProcess success!";
                    // Sends a confirmation text back to the operator UDN read from the bundle.
                    PnasMessageUtil.getInstance().sendTextMessage(DebugMessageFormatter.format("operation debug formation success"), remoteLogOperatorUdn, false);
                }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Logged at error level whether the operation succeeded or not.
            PnasLogger.error("RemoteLogResponseUtil", remoteLogSettingOperateResponseMessage);
        }

    }

    /**
     * True between destroy() and the next init. Volatile so that service callbacks and other
     * threads read the current value.
     */
    private volatile boolean destroy = false;
    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    /**
     * True only while a binder is held and destroy() has not been called.
     */
    public boolean serviceConnected() {
        if (service == null) {
            return false;
        }else {
            if (destroy) {
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * Same string as the suffix of THIS_FILE.
     */
    public String getSdkVersion() {
        return "2.4.01";
    }

    /**
     * 单例模式，DCL实现方式
     */
    public static PnasSDK getInstance() {
        if (instance == null) {
            synchronized (PnasSDK.class) {
                if(instance == null) {
                    instance = new PnasSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Binding callbacks. If setListener throws, the exception is only printed: the binder stays
     * set but no callbacks are registered.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PnasLogger.info(THIS_FILE, "onServiceConnected");
            PnasSDK.this.service = ITrunkingService.Stub.asInterface(service);
            try {
                // 监听的事件掩码
                PnasSDK.this.service.setListener(THIS_FILE, mTrunkingStateReceiver.listenerCallback, 123731967);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PnasLogger.info(THIS_FILE, "onServiceDisconnected");
            PnasSDK.this.service = null;
            EventBus.getDefault().post(new ServiceDisconnectedCallbackEvent(!destroy));
            PnasLogger.info(THIS_FILE, "service disconnect, because service destroy or crash. destroy:" + destroy);
            bindService();
        }
    };

    /**
     * Lazy reconnect: with no binder and no destroy, init runs again. Binding is asynchronous, so
     * this call still returns null and callers must handle a null result.
     */
    public ITrunkingService getService() {
        if (service == null && !destroy) {
            init(PnasApplicationUtil.getInstance().getApplication());
        }
        return service;
    }

    /**
     * destroy is cleared first so that bindService at the end actually binds. SQLCipher's native
     * libraries are loaded from the given context before the util singletons are initialised.
     * Every other step uses the application from PnasApplicationUtil, not this context.
     */
    public void init(Context context) {
        PnasLogger.info(THIS_FILE, "init");
        setDestroy(false);
        SQLiteDatabase.loadLibs(context);
        PnasGisUtil.getInstance().init();
        PnasLogger.setLogLevel(PnasConfigUtil.getInstance().getLogLevel());
        AppContextHolder.getInstance().application = PnasApplicationUtil.getInstance().getApplication();
        PnasConversationUtil.getInstance().init();
        PnasMessageUtil.getInstance().init();
        PnasCallLogUtil.getInstance().init();
        PnasLogcatUtil.getInstance().initLogcat();
        bindService();
    }

    /**
     * If a binder is already held, a StackStartSuccessCallbackEvent is posted at once. Unless
     * destroyed, the service is started as well as bound, so it keeps running after the SDK
     * unbinds.
     */
    private void bindService() {
        PnasLogger.info(THIS_FILE, "bindService destroy: " + destroy);
        if (service != null) {
            EventBus.getDefault().post(new StackStartSuccessCallbackEvent(1, 2));
        }
        if (!destroy) {
            Intent intent = new Intent(PnasApplicationUtil.getInstance().getApplication(), TrunkingService.class);
            PnasApplicationUtil.getInstance().getApplication().startService(intent);
            PnasApplicationUtil.getInstance().getApplication().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The flag is set first so that a later disconnect does not trigger a rebind. The binder is
     * copied to a local before use because the field can be nulled from other callbacks.
     * unbindService throws IllegalArgumentException when nothing is bound, for example on a second
     * destroy(), and that is caught.
     */
    public void destroy() {
        PnasLogger.info(THIS_FILE, "destroy");
        setDestroy(true);
        ITrunkingService service = this.service;
        if (service != null) {
            try {
                service.setListener(THIS_FILE, mTrunkingStateReceiver.listenerCallback, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.service = null;
        }
        try {
            PnasApplicationUtil.getInstance().getApplication().unbindService(connection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
