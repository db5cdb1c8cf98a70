package unnamed;

public final class SessionHandle {
    public final RequestContext config;
    public final FlagValue stream;
    /**
     * Only active can change; config and stream are fixed at construction.
     */
    public boolean active;

    public SessionHandle(RequestContext config, FlagValue stream, boolean active) {
        this.config = config;
        this.stream = stream;
        this.active = active;
    }
}
