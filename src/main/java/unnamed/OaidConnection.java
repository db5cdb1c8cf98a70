package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * The connection to a vendor's OAID service: keeps the binder once connected and opens the latch
 * the caller waits on.
 */
public final class OaidConnection implements ServiceConnection {
    public final CountDownLatch latch;
    public final OaidProvider provider;
    public volatile IBinder binder;

    public OaidConnection(CountDownLatch latch, OaidProvider provider) {
        this.latch = latch;
        this.provider = provider;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
