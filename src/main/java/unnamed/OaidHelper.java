package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The OAID initializer, one per process (CommonUtils2.cache). init hands the read and the storing
 * of the OAID model to a worker thread (TaskRunnable3 kind 17), which takes lock for the whole
 * run; cachedOaid keeps the last model as a map.
 */
public final class OaidHelper {
    public static volatile Map cachedOaid;

    public final Context context;
    public final OaidDispatcher dispatcher;
    public final ReentrantLock lock = new ReentrantLock();
    public long lastFetchTime;
    /** The vendor source read on init; none on a device no vendor source serves. */
    public FallbackOaidProvider provider;
    /** Errors a run recorded for the next one to report; none by default. */
    public static volatile Object[] pendingErrors;

    public OaidHelper(Context context) {
        this.context = context;
        this.dispatcher = new OaidDispatcher(context);
    }

    public static Object[] getPendingErrors() {
        return pendingErrors;
    }

    public final void init() {
        new Thread(new TaskRunnable3(this, 17), "oaid-init").start();
    }
}
