/*
 * Declares a binder interface that adds no methods beyond IInterface. Stub attaches itself as the
 * local implementation under the descriptor string. asInterface returns that local object within
 * the same process or wraps a remote binder in Proxy, and onTransact answers only the descriptor
 * query before deferring to Binder.
 */
package com.dream.callapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallInterface extends android.os.IInterface {
    abstract class Stub extends Binder implements ICallInterface {
        private static final String DESCRIPTOR = "com.dream.callapi.ICallInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dream.callapi.ICallInterface interface,
         * generating a proxy if needed.
         */
        public static ICallInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process, so
            // the instanceof check lets a same-process caller skip the Proxy.
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ICallInterface)) {
                return ((ICallInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is answered with the descriptor; every other code goes to
            // Binder.onTransact.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICallInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
