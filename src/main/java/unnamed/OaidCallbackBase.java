package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.obbezo.devicehelper.honor.oaid.OaidCallbacks;

/** The binder the Honor OAID service answers through: its answer arrives in handleResult. */
public abstract class OaidCallbackBase extends Binder implements OaidCallbacks.OaidCallback {
    public abstract void handleResult(int retCode, Bundle retInfo);

    @Override
    public IBinder asBinder() {
        return this;
    }
}
