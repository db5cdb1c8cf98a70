package unnamed;

import android.os.IInterface;

/** An AIDL interface of a remote service (android.os.IInterface). */
public interface RemoteService extends IInterface {
}
