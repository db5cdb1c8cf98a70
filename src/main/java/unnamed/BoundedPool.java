/*
 * Holds a counter, a disk cache holder and a Pool built by PoolProvider.create from 150 and a
 * PoolItemFactory bound to this instance.
 */
package unnamed;

public final class BoundedPool {
    public int count;

    public final Pool pool = PoolProvider.create(150, new PoolItemFactory(this));

    public final DiskCacheHolder cacheHolder;

    public BoundedPool(DiskCacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
