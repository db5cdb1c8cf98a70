package unnamed;

public final class InactiveJobHolder implements w71 {
    public final yx1 job;

    public InactiveJobHolder(yx1 job) {
        this.job = job;
    }

    @Override // unnamed.w71
    public final yx1 b() {
        return this.job;
    }

    @Override // unnamed.w71
    public final boolean isActive() {
        // Always reports inactive. The wrapped job is reachable only through b.
        return false;
    }
}
