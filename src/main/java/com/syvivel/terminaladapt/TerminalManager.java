/*
 * Base terminal manager: every hook is a no-op and both call-permission checks allow everything,
 * so subclasses override only what their hardware supports. It also owns a one-shot release timer.
 * scheduleRelease posts message 241 with a 1200 ms delay and cancelRelease withdraws it. When the
 * message fires, handleReleaseTimeout runs, which subclasses extend.
 */
package com.syvivel.terminaladapt;

import android.os.Handler;
import android.os.Message;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.service.TrunkingService;

public class TerminalManager {

    /**
     * Keeps repeated schedule calls from posting a second message or restarting the 1200 ms wait.
     */
    boolean releaseScheduled = false;
    /**
     * Created with the no-argument Handler constructor, so the manager must be built on a thread
     * with a Looper, and timeouts run on that thread.
     */
    ReleaseHandler releaseHandler = new ReleaseHandler();

    public void notifyCallRemoved(TrunkingCallSession session) {}

    public void notifyPrimaryCallState(TrunkingCallSession session) {}

    public void notifySecondaryCallState(TrunkingCallSession session) {}

    public void init(TrunkingService service, TerminalAdapteAgent agent) {}

    public void destroy() {}

    public void notifyCallStatus(String session) {}

    public void requestReleaseCamera() {}

    public void releaseMedia(int callType) {}

    public boolean isCallAllowed(int callType) {
        return true;
    }

    public boolean isCallAcceptAllowed(int callType) {
        return true;
    }

    public void setAppResumed(boolean resumed) {}

    public void setRegisterStatus(boolean registered) {}

    public void setEnabled(boolean enabled) {}

    public final void scheduleRelease() {
        if (!releaseScheduled) {
            releaseHandler.sendEmptyMessageDelayed(241, 1200L);
            releaseScheduled = true;
        }
    }

    public final void cancelRelease() {
        releaseScheduled = false;
        this.releaseHandler.removeMessages(241);
    }

    public void handleReleaseTimeout() {
        releaseScheduled = false;
        releaseHandler.removeMessages(241);
    }

    private final class ReleaseHandler extends Handler {
        public ReleaseHandler() {}

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 241) {
                TerminalManager.this.handleReleaseTimeout();
            }
        }
    }
}
