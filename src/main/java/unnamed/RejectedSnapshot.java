package unnamed;

/** The other outcome of an event's validation beside AcceptedSnapshot: the reason it was refused. */
public final class RejectedSnapshot implements StateEvent {
    public final EventErrorCode errorCode;

    public RejectedSnapshot(EventErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
