/*
 * Wraps an rm2 and writes contextValue for owner through ax1.l when c runs or when the wrapped d
 * returns true; a and e pass straight through.
 */
package unnamed;

public final class ContextPreservingDelegate implements rm2 {
    public final rm2 delegate;
    public final Object contextValue;
    public final ax1 owner;

    public ContextPreservingDelegate(ax1 owner, rm2 delegate, Object contextValue) {
        this.owner = owner;
        this.delegate = delegate;
        this.contextValue = contextValue;
    }

    @Override // unnamed.rm2
    public final boolean d(Object obj, Object obj2) {
        boolean resumed = this.delegate.d(obj, obj2);
        // A false result from the delegate leaves ax1.l untouched for owner.
        if (resumed) {
            ax1.l.set(this.owner, this.contextValue);
        }
        return resumed;
    }

    @Override // unnamed.rm2
    public final void c(Object obj) {
        // The value is written before delegating, so it is already in place while the delegate's c
        // runs.
        ax1.l.set(this.owner, this.contextValue);
        this.delegate.c(obj);
    }

    @Override // unnamed.rm2
    public final void a(mm2 segment, int i) {
        this.delegate.a(segment, i);
    }

    @Override // unnamed.rm2
    public final void e(sd0 handle) {
        this.delegate.e(handle);
    }
}
