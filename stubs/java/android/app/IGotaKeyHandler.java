// Stand-in for android.app.IGotaKeyHandler (framework of GotaKey handsets), which no registry serves: only the members this app calls.
package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Receiver of the handset's PTT and SOS keys, set on the "gotakeymonitor" system service. */
public interface IGotaKeyHandler extends IInterface {

    void onPTTKeyDown() throws RemoteException;

    void onPTTKeyUp() throws RemoteException;

    void onSOSKeyDown() throws RemoteException;

    void onSOSKeyUp() throws RemoteException;

    abstract class Stub extends Binder implements IGotaKeyHandler {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
