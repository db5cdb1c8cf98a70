package unnamed;

import android.os.Binder;

/**
 * Abstract Binder implementing RemoteInterface2. This class adds only a TRANSACTION_CODE constant
 * of 0.
 */
public abstract class BinderStub extends Binder implements RemoteInterface2 {
    public static final int TRANSACTION_CODE = 0;
}
