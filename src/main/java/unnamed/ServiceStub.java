/*
 * Abstract Binder base for remote service implementations, with a zero flags constant.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteService {

    public static final int NO_FLAGS = 0;
}
