// Stand-in for android.app.IGotaKeyMonitor (framework of GotaKey handsets), which no registry serves: only the members this app calls.
package android.app;

import android.os.RemoteException;

/** The "gotakeymonitor" system service: one key handler at a time. */
public class IGotaKeyMonitor {

    private IGotaKeyHandler handler;

    /** Sets the handler that gets the keys; returns the one it replaces. */
    public IGotaKeyHandler setHandler(IGotaKeyHandler newHandler) throws RemoteException {
        IGotaKeyHandler old = handler;
        handler = newHandler;
        return old;
    }
}
