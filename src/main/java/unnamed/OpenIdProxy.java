package unnamed;

import android.os.IBinder;

/** The OpenID service in another process: OnePlusOaid transacts on its remote binder. */
public final class OpenIdProxy implements OpenIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
