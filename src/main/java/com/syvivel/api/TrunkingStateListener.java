package com.syvivel.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Receiver of the trunking service's events. Register {@link #listenerCallback} with
 * {@link ITrunkingService#setListener}; events arrive on the main thread in the on... methods,
 * which do nothing unless overridden.
 */
public abstract class TrunkingStateListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ITrunkingListener.Stub listenerCallback = new ITrunkingListener.Stub() {
        @Override
        public void onStackStartSuccess(final int status, final int result) {
            post(() -> TrunkingStateListener.this.onStackStartSuccess(status, result));
        }

        @Override
        public void onRegistrationStateChanged(final int accountId, final Bundle state) {
            post(() -> TrunkingStateListener.this.onRegistrationStateChanged(accountId, TrunkingProfileState.fromBundle(state)));
        }

        @Override
        public void onTrunkingCallStateChanged(final int accountId, final Bundle session) {
            post(() -> TrunkingStateListener.this.onTrunkingCallStateChanged(accountId, TrunkingCallSession.fromBundle(session)));
        }

        @Override
        public void onTrunkingFloorStateChanged(final int accountId, final Bundle session) {
            post(() -> TrunkingStateListener.this.onTrunkingFloorStateChanged(accountId, TrunkingCallSession.fromBundle(session)));
        }

        @Override
        public void onStandbyGroupInfoChanged(final Bundle group) {
            post(() -> TrunkingStateListener.this.onStandbyGroupInfoChanged(group));
        }

        @Override
        public void onTrunkingGroupsUpdateList(final int status) {
            post(() -> TrunkingStateListener.this.onTrunkingGroupsUpdateList(status, TrunkingGroupContact.getMyGroupList_NoBG()));
        }

        @Override
        public void onContactChanged(final int status, final String udn) {
            post(() -> TrunkingStateListener.this.onContactChanged(status, udn));
        }

        @Override
        public void onReceiveHardPttKeyStatusChanged(final int status) {
            post(() -> TrunkingStateListener.this.onReceiveHardPttKeyStatusChanged(status));
        }
    };

    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public void onStackStartSuccess(int uiStatus, int uiResult) {}

    public void onRegistrationStateChanged(int accountId, TrunkingProfileState state) {}

    public void onTrunkingCallStateChanged(int accountId, TrunkingCallSession session) {}

    public void onTrunkingFloorStateChanged(int accountId, TrunkingCallSession session) {}

    public void onSendMessageResult(TrunkingMessage message) {}

    public void onContactChanged(int status, String udn) {}

    public void onSimChanged() {}

    public void onUserConfigChanged() {}

    public void onTrunkingGroupsUpdateList(int status, List<TrunkingGroupContact> list) {}

    public void onDynamicGroupIncrementMessage(Bundle message) {}

    public void onIncommingMessage(TrunkingMessage message) {}

    public void onBitrateReported(Bundle bitrate) {}

    public void onStandbyGroupInfoChanged(Bundle bundle) {}

    public void onGroupAffiliactionNotifyResult(String groupNumber, boolean isSuccess) {}

    public void onVideoWindowSizeChanged(int width, int height) {}

    public void onOprResponse(int operation, int result, String method) {}

    public void onInstallMicroApk(String apkPath) {}

    public void onReceiveSilentModeChange(int silent) {}

    public void onReceiveHardPttKeyStatusChanged(int status) {}

    public void onUploadMediaMessage(long messageId, int messageType) {}

    public void onMessageOverflow(int countId, int msgId, String account) {}

    public void onFavoriteContactChanged(int status, String udn) {}

    public void onCreateOrUpdateDynGroup(Bundle bundle) {}

    public void onStunStatusChanged(int stunStatus) {}

    public void onRemoteLogOperate(Bundle bundle) {}
}
