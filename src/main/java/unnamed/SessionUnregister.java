/*
 * Removes one session callback from the shared locked cache while holding the cache's write lock.
 * A ReentrantReadWriteLock cannot upgrade a read lock, so the method first drops every read hold
 * this thread has, then restores them before releasing the write lock. This lets callers that are
 * already reading the cache call it without deadlocking.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SessionUnregister {

    public final Callback2 session;

    public SessionUnregister(Callback2 session) {
        this.session = session;
    }

    public final void unregister() {

        Callback2 session = this.session;

        ReentrantReadWriteLock cacheLock = LockedSessionCache.lock;

        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();

        // Read locks held by this thread must be released before the write lock can be taken
        int holdCount = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;

        // When this thread already holds the write lock, holdCount is 0, because the reentrant
        // write lock can be taken again without giving up any reads.
        for (int i = 0; i < holdCount; ++i) {

            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();

        writeLock.lock();

        try {
            LockedSessionCache.entries.remove(session);

        } finally {

            // Taking read locks while holding the write lock is an allowed downgrade, and it
            // returns the caller to the read count it had on entry.
            for (int i = 0; i < holdCount; ++i) {

                readLock.lock();
            }

            writeLock.unlock();
        }
    }

}
