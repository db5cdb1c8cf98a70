package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;

import okio.FileSystem;
import okio.Path;
import okio.Sink;
import okio.Source;

/**
 * A disk cache of entries of two files each, in one directory; its monitor guards every edit.
 * An edit writes the dirty files and, on commit, moves them over the clean ones.
 */
public final class LockHolder {
    public final Files fileSystem;
    public final Path directory;
    /** When true, snapshots may be read while an entry is being edited or removed. */
    public final boolean allowConcurrentAccess;
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>(0, 0.75f, true);
    public boolean closed;
    /** Set when a write of an editor failed; the cache then stops trusting its files. */
    public boolean locked;
    public long size;
    private long nextSequenceNumber;

    public LockHolder(FileSystem fileSystem, Path directory, boolean allowConcurrentAccess) {
        this.fileSystem = new Files(fileSystem);
        this.directory = directory;
        this.allowConcurrentAccess = allowConcurrentAccess;
    }

    /** Ends the editor's edit: a successful one publishes the dirty files, a failed one drops them. */
    public final synchronized void completeEdit(DiskEditor editor, boolean success) {
        try {
            completeEditOrThrow(editor, success);
        } catch (IOException e) {
            throw Files.<RuntimeException>sneaky(e);
        }
    }

    private void completeEditOrThrow(DiskEditor editor, boolean success) throws IOException {
        FileSystem fileSystem = this.fileSystem.delegate;
        CacheEntry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("Check failed.");
        }
        // A first write must have created every file; otherwise the edit is aborted.
        if (success && !entry.readable) {
            for (int i = 0; i < 2; i++) {
                if (!editor.written[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!fileSystem.exists((Path) entry.dirtyFiles.get(i))) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            Path dirty = (Path) entry.dirtyFiles.get(i);
            if (success && !entry.pendingRemoval) {
                if (fileSystem.exists(dirty)) {
                    Path clean = (Path) entry.cleanFiles.get(i);
                    fileSystem.atomicMove(dirty, clean);
                    long oldLength = entry.lengths[i];
                    Long newLength = fileSystem.metadata(clean).getSize();
                    entry.lengths[i] = newLength == null ? 0L : newLength;
                    size = size - oldLength + entry.lengths[i];
                }
            } else {
                fileSystem.delete(dirty, false);
            }
        }
        entry.currentEditor = null;
        if (entry.pendingRemoval) {
            removeEntry(entry);
            return;
        }
        if (entry.readable || success) {
            entry.readable = true;
            if (success) {
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            entries.remove(entry.key);
        }
    }

    /** Removes the entry with this key; false when there is none. */
    public final synchronized boolean remove(String key) {
        CacheEntry entry = entries.get(key);
        return entry != null && removeEntry(entry);
    }

    /**
     * Deletes the entry's files. While sources of it are still open (exclusive mode), it is only
     * marked and goes when the last one closes.
     */
    public final synchronized boolean removeEntry(CacheEntry entry) {
        if (!allowConcurrentAccess && entry.lockingSourceCount > 0) {
            entry.pendingRemoval = true;
            return true;
        }
        DiskEditor editor = entry.currentEditor;
        if (editor != null) {
            editor.abortIfActive();
        }
        try {
            for (int i = 0; i < 2; i++) {
                fileSystem.delegate.delete((Path) entry.cleanFiles.get(i), false);
                size -= entry.lengths[i];
                entry.lengths[i] = 0L;
            }
        } catch (IOException e) {
            throw Files.<RuntimeException>sneaky(e);
        }
        entries.remove(entry.key);
        return true;
    }

    /**
     * The cache's files. Opening throws FileNotFoundException for a missing file; other I/O
     * failures pass through unchecked, as the callers expect.
     */
    public static final class Files {
        public final FileSystem delegate;

        public Files(FileSystem delegate) {
            this.delegate = delegate;
        }

        public Source source(Path file) throws FileNotFoundException {
            try {
                return delegate.source(file);
            } catch (FileNotFoundException e) {
                throw e;
            } catch (IOException e) {
                throw Files.<RuntimeException>sneaky(e);
            }
        }

        public Sink sink(Path file) throws FileNotFoundException {
            try {
                return delegate.sink(file);
            } catch (FileNotFoundException e) {
                throw e;
            } catch (IOException e) {
                throw Files.<RuntimeException>sneaky(e);
            }
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
