/*
 * Wraps a source so that closing it releases one lock on a cache entry. The count change runs
 * under the pool's monitor, and the entry is removed from the pool once no source holds it and it
 * is marked for removal. The closed flag keeps repeated close calls from decrementing more than
 * once.
 */
package unnamed;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class RefCountingSource extends ForwardingSource {
    public boolean closed;
    public final LockHolder pool;
    public final CacheEntry connection;

    public RefCountingSource(Source delegate, LockHolder pool, CacheEntry connection) {
        super(delegate);
        this.pool = pool;
        this.connection = connection;
    }

    @Override // okio.ForwardingSource, okio.Source, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The delegate is closed on every call, even a repeated one; only the count update is
        // guarded by closed.
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        LockHolder pool = this.pool;
        CacheEntry connection = this.connection;
        // Locking on the pool keeps the decrement, the zero check and the removal atomic with
        // respect to other code that locks the same pool.
        synchronized (pool) {
            // Once the last open source is closed, an entry pending removal is removed.
            connection.lockingSourceCount--;
            if (connection.lockingSourceCount == 0 && connection.pendingRemoval) {
                pool.removeEntry(connection);
            }
        }
    }
}
