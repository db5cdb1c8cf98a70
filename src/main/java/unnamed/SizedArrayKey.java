/*
 * A lookup key made of a size and an array class, compared by size and by class identity. a()
 * hands the key to the owning pool's l method. The hash is size*31 plus the class hash, or 0 when
 * no class is set.
 */
package unnamed;

public final class SizedArrayKey implements z42 {
    public final lq1 pool;
    public int size;
    public Class arrayClass;

    public SizedArrayKey(lq1 pool) {
        this.pool = pool;
    }

    @Override
    public final void a() {
        this.pool.l(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SizedArrayKey) {
            SizedArrayKey key = (SizedArrayKey) o;
            return this.size == key.size && this.arrayClass == key.arrayClass;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (this.size * 31);
        Class<?> cls = this.arrayClass;
        return (cls != null ? cls.hashCode() : 0) + i;
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
