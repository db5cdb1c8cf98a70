package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The registered tenant capability. Tenant sessions are kept by TenantSessionManager, so there is
 * nothing to set up when the capability is created.
 */
public final class DefaultTenantCapability implements SessionManager, SessionSyncService {

    @Override
    public final void initialize(Application application) {
    }

    /**
     * The observer runs each time the tenant sessions are cleared, until the returned handle
     * unregisters it.
     */
    public final SessionUnregister observeClearSession(Callback2 observer) {
        ReentrantReadWriteLock.WriteLock writeLock = LockedSessionCache.lock.writeLock();
        writeLock.lock();
        try {
            LockedSessionCache.entries.add(observer);
        } finally {
            writeLock.unlock();
        }
        return new SessionUnregister(observer);
    }

    @Override
    public final SessionUnregister register(SessionListener listener) {
        return observeClearSession(listener::onUserSwitched);
    }

    /** After a center login: loads the signed-in account's tenant session. */
    @Override
    public final Object syncSession(Continuation<? super Unit> continuation) {
        return LockedSessionCache.INSTANCE.refreshCurrent(continuation);
    }
}
