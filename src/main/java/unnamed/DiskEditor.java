/*
 * Edits one cache entry under the cache's lock. newSink hands out writers for the entry's dirty
 * files, and commit or abort ends the edit through LockHolder.completeEdit with true or false.
 * Each editor can be finished only once: afterwards hasErrors is true, and any further commit,
 * abort or newSink throws IllegalStateException. An editor that is no longer the entry's
 * currentEditor is detached, so finishing it only marks it done and its sinks discard data.
 */
package unnamed;

import java.io.FileNotFoundException;

import okio.Okio;
import okio.Path;
import okio.Sink;

public final class DiskEditor {
    public final LockHolder cache;
    public final CacheEntry entry;
    public boolean hasErrors;
    /**
     * Per-file flags for an entry that is not yet readable, recording which of its two files
     * received a sink. The array is null for an already readable entry.
     */
    public final boolean[] written;

    public DiskEditor(LockHolder cacheVar, CacheEntry entryVar) {
        this.cache = cacheVar;
        this.entry = entryVar;
        this.written = entryVar.readable ? null : new boolean[2];
    }

    public final void abort() {
        LockHolder cacheVar = this.cache;
        synchronized (cacheVar) {
            if (this.hasErrors) {
                throw new IllegalStateException("Check failed.");
            }
            if (ObjectUtils.areEqual(this.entry.currentEditor, this)) {
                cacheVar.completeEdit(this, false);
            }
            this.hasErrors = true;
        }
    }

    public final void commit() {
        LockHolder cacheVar = this.cache;
        synchronized (cacheVar) {
            if (this.hasErrors) {
                throw new IllegalStateException("Check failed.");
            }
            if (ObjectUtils.areEqual(this.entry.currentEditor, this)) {
                cacheVar.completeEdit(this, true);
            }
            this.hasErrors = true;
        }
    }

    /**
     * Unlike abort(), this takes no lock and does not set hasErrors, so commit or abort can still
     * be called afterwards.
     */
    public final void abortIfActive() {
        CacheEntry entry2 = this.entry;
        if (ObjectUtils.areEqual(entry2.currentEditor, this)) {
            // With concurrent access allowed, the edit is aborted at once. Otherwise the entry is
            // only marked for removal.
            if (this.cache.allowConcurrentAccess) {
                this.cache.completeEdit(this, false);
            } else {
                entry2.pendingRemoval = true;
            }
        }
    }

    public final Sink newSink(int i) {
        LockHolder cacheVar = this.cache;
        synchronized (cacheVar) {
            if (this.hasErrors) {
                throw new IllegalStateException("Check failed.");
            } else if (!ObjectUtils.areEqual(this.entry.currentEditor, this)) {
                // A detached editor gets a sink that swallows writes instead of raising an error.
                return Okio.blackhole();
            } else {
                if (!this.entry.readable) {
                    boolean[] writtenFlags = this.written;
                    writtenFlags.getClass();
                    writtenFlags[i] = true;
                }
                try {
                    // Writes go to dirty file i. If opening it throws FileNotFoundException, the
                    // caller gets a discarding sink, so its writes appear to succeed.
                    return new FaultHidingSink(cacheVar.fileSystem.sink((Path) this.entry.dirtyFiles.get(i)), new SwitchCallback(14, cacheVar, this));
                } catch (FileNotFoundException unused) {
                    return Okio.blackhole();
                }
            }
        }
    }
}
