package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

import okio.Path;
import okio.Source;

/**
 * Each entry has exactly two files, and each file has a clean path and a ".tmp" dirty path.
 */
public final class CacheEntry {

    /**
     * Lengths of this entry's two files.
     */
    public final long[] lengths;

    /**
     * Must be true before a snapshot can be taken.
     */
    public boolean readable;

    /**
     * Set once the entry is removed or its editor detached while sources or an edit still hold it;
     * no snapshot is taken then, and the entry goes when the last holder lets go.
     */
    public boolean pendingRemoval;

    public DiskEditor currentEditor;

    public long sequenceNumber;

    public final String key;
    public final LockHolder cache;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    /**
     * Number of open sources returned by {@link #snapshot()} that still hold this entry.
     */
    public int lockingSourceCount;

    public CacheEntry(LockHolder cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();

        // Files are named "<key>.<index>" and "<key>.<index>.tmp".
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // truncateTo resets the builder to "<key>." for each index. Key "abc" gives abc.0,
        // abc.0.tmp, abc.1, abc.1.tmp.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final CacheSnapshot snapshot() {
        try {
            TimeZone timeZone = ProxyLists.timeZone;
            // An entry not yet readable never yields a snapshot.
            if (!this.readable) {
                return null;
            }

            LockHolder lockHolder = this.cache;
            // Without concurrent access, no snapshot is taken while the entry has an editor or is
            // pending removal.
            if (!lockHolder.allowConcurrentAccess && (this.currentEditor != null || this.pendingRemoval)) {
                return null;
            }

            ArrayList sourcesToReturn = new ArrayList();
            // The lengths are cloned so later edits to this entry do not change the snapshot.
            long[] lengthsToCopy = (long[]) this.lengths.clone();
            try {
                // Keeps the catch clause below legal for the compiler.
                if (false) {
                    throw (FileNotFoundException) null;
                }
                for (int i = 0; i < 2; i++) {
                    Source fileSource = lockHolder.fileSystem.source((Path) this.cleanFiles.get(i));
                    // Only in exclusive mode is each source wrapped and counted in
                    // lockingSourceCount.
                    if (!lockHolder.allowConcurrentAccess) {
                        this.lockingSourceCount++;
                        fileSource = new RefCountingSource(fileSource, lockHolder, this);
                    }
                    sourcesToReturn.add(fileSource);
                }

                return new CacheSnapshot(this.cache, this.key, this.sequenceNumber, sourcesToReturn, lengthsToCopy);
            } catch (FileNotFoundException unused) {
                // If any file is missing, the sources opened so far are closed and the entry is
                // removed. Null is returned even if the removal throws.
                Iterator sourceIterator = sourcesToReturn.iterator();
                while (sourceIterator.hasNext()) {
                    Closer.closeQuietly((Source) sourceIterator.next());
                }
                try {
                    // Keeps the catch clause below legal for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    lockHolder.removeEntry(this);
                    return null;
                } catch (IOException unused2) {
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
