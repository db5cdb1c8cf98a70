/*
 * Turns a service binder into the device-ID AIDL interface and returns its OAID. It throws
 * OaidReadException when the binder yields no interface or when the service reports no support.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.asus.msa.SupplementaryDID.IDidAidlInterface;

public final class AsusOaidReader implements BinderIdReader {
   @Override
   public final String readId(IBinder binder) throws RemoteException {
      IDidAidlInterface didInterface = IDidAidlInterface.Stub.asInterface(binder);
      if(didInterface == null) {
         throw new OaidReadException("IDidAidlInterface is null");
      }
      else if(!didInterface.isSupport()) {
         throw new OaidReadException("IDidAidlInterface#isSupport return false");
      }
      else {
         return didInterface.getOAID();
      }
   }
}
