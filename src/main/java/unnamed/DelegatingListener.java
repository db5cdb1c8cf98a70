package unnamed;

public final class DelegatingListener implements il3 {
    public final ow delegate;

    public DelegatingListener(ow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(mm2 segment, int i) {
        // Both arguments pass through unchanged.
        this.delegate.a(segment, i);
    }
}
