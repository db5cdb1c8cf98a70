package unnamed;

import android.os.Binder;

/**
 * Abstract Binder implementing RemoteService. This class adds only a TRANSACTION_CODE constant
 * of 0.
 */
public abstract class BinderStub extends Binder implements RemoteService {
    public static final int TRANSACTION_CODE = 0;
}
