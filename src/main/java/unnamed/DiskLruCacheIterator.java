/*
 * Iterates readable snapshots of the cache's entries over a copy taken at construction, skipping
 * entries that yield no snapshot, and lets remove delete the last returned key from the cache.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiskLruCacheIterator implements Iterator, ElementIterable {
   public final LockHolder cache;
   public CacheSnapshot lastEntry;
   public CacheSnapshot nextEntry;
   public final Iterator snapshots;

   public DiskLruCacheIterator(LockHolder cache) {
      this.cache = cache;
      // The copy lets the cache's map change during iteration; entries added later are not seen.
      Iterator iterator = (new ArrayList(cache.entries.values())).iterator();
      iterator.getClass();
      this.snapshots = iterator;
   }

   @Override
   public final boolean hasNext() {
      if (this.nextEntry != null) {
         return true;
      }
      LockHolder cache = this.cache;
      synchronized (cache) {
         // Once the cache is closed, hasNext returns false even if copied entries remain.
         if (!cache.closed) {
            while (this.snapshots.hasNext()) {
               CacheEntry entry = (CacheEntry) this.snapshots.next();
               if (entry != null) {
                  CacheSnapshot snapshot = entry.snapshot();
                  // Entries whose snapshot() returns null are skipped rather than ending
                  // iteration.
                  if (snapshot == null) {
                     continue;
                  }
                  this.nextEntry = snapshot;
                  return true;
               }
            }
            return false;
         }
      }
      return false;
   }

   @Override
   public final Object next() {
      // hasNext fills nextEntry, so next can be called without a prior hasNext.
      if (this.hasNext()) {
         CacheSnapshot snapshot = this.nextEntry;
         this.lastEntry = snapshot;
         this.nextEntry = null;
         snapshot.getClass();
         return snapshot;
      } else {
         MultiDispatchListener.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      CacheSnapshot last = this.lastEntry;
      if (last != null) {
         try {
            // Keeps the IOException handler valid even though remove declares no checked exception.
            if (false) {
               throw (IOException) null;
            }
            // An IOException from the cache is ignored, and lastEntry is cleared either way, so a
            // second remove without next reaches the failure below.
            this.cache.remove(last.key);
         } catch (IOException e) {
            return;
         } finally {
            this.lastEntry = null;
         }
         return;
      }
      AdAdapterSupplier.failState("remove() before next()");
   }
}
