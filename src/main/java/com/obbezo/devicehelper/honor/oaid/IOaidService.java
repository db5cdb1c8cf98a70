/*
 * Declares a Binder interface for requesting or releasing an OAID through a callback.
 * Stub.asInterface turns an IBinder into a usable IOaidService. For a remote binder it returns a
 * Proxy2, which marshals each call into one synchronous transaction.
 */
package com.obbezo.devicehelper.honor.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidService extends IInterface {
  void requestOaid(OaidCallbacks.OaidCallback callback) throws RemoteException;

  void releaseOaid(OaidCallbacks.OaidCallback callback) throws RemoteException;

  abstract class Stub extends Binder implements IOaidService {
    /**
     * A null binder gives null. A same-process object found under the descriptor is returned as
     * is. Otherwise the binder is wrapped in a Proxy2 given the same descriptor, so the interface
     * token it writes matches.
     */
    public static IOaidService asInterface(IBinder binder, String descriptor) {
      if (binder == null) {
        return null;
      }
      IInterface queried = binder.queryLocalInterface(descriptor);
      if (queried instanceof IOaidService) {
        return (IOaidService) queried;
      }
      return new Proxy2(binder, descriptor);
    }

    public static class Proxy2 implements IOaidService {
      public IBinder remote;
      private final String descriptor;
      private static final int TRANSACTION_requestOaid = 2;
      private static final int TRANSACTION_releaseOaid = 3;

      /**
       * The one-argument form uses a fixed default descriptor.
       */
      public Proxy2(IBinder binder) {
        this(binder, "com.hihonor.cloudservice.oaid.IOAIDService");
      }

      public Proxy2(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void requestOaid(OaidCallbacks.OaidCallback callback) throws RemoteException {
        transact(TRANSACTION_requestOaid, callback);
      }

      @Override
      public void releaseOaid(OaidCallbacks.OaidCallback callback) throws RemoteException {
        transact(TRANSACTION_releaseOaid, callback);
      }

      /**
       * The interface token is written first because the receiving side checks it before reading
       * arguments. A null callback sends a null binder. Flags 0 make the call block until the
       * reply arrives. readException rethrows any exception the service wrote back. Both parcels
       * are recycled in finally, even when a RemoteException is thrown.
       */
      private void transact(int transactionCode, OaidCallbacks.OaidCallback callback)
          throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(descriptor);
          data.writeStrongBinder(callback == null ? null : callback.asBinder());
          // transact returning false means the service did not handle this code, and that is
          // surfaced as a RemoteException instead of being ignored.
          if (!remote.transact(transactionCode, data, reply, 0)) {
            throw new RemoteException("Honor OAID service rejected transaction " + transactionCode);
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
