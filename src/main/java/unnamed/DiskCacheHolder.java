/*
 * Lazily creates and caches one value, using double-checked locking on the volatile cachedValue.
 * getDiskCache tries a directory cache in an image_manager_disk_cache folder under the context's
 * cache directory. If that folder is missing and cannot be made, it falls back to
 * FiguresContainer(15). provide instead takes the value from source, treated as a ValueProvider.
 * Both methods share cachedValue, so whichever runs first fixes what the other returns.
 */
package unnamed;

import java.io.File;

public final class DiskCacheHolder implements ValueProvider {
	public volatile Object cachedValue;
	public Object source;

	public DiskCacheHolder(Object obj) {
		this.source = obj;
	}

	public DiskCacheStore getDiskCache() {
		if ((DiskCacheStore) this.cachedValue == null) {
			synchronized (this) {
				if ((DiskCacheStore) this.cachedValue == null) {
					File cacheDir = ((ContextHolder) ((MultiTypeHandler) this.source).delegate).context.getCacheDir();
					File file = null;
					if (cacheDir != null) {
						file = new File(cacheDir, "image_manager_disk_cache");
					}
					if (file != null && (file.isDirectory() || file.mkdirs())) {
						this.cachedValue = new DirectoryDiskCache(file);
					} else {
						this.cachedValue = null;
					}
				}
				if ((DiskCacheStore) this.cachedValue == null) {
					this.cachedValue = new FiguresContainer(15);
				}
			}
		}
		return (DiskCacheStore) this.cachedValue;
	}

	@Override
	public Object provide() {
		if (this.cachedValue == null) {
			synchronized (this) {
				if (this.cachedValue == null) {
					Object obj = ((ValueProvider) this.source).provide();
					Checks.checkNotNull(obj, "Argument must not be null");
					this.cachedValue = obj;
				}
			}
		}
		return this.cachedValue;
	}

	public DiskCacheHolder() {
	}
}
