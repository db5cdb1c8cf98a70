package unnamed;

/** The popup host's tenant clearSession observer: a cleared session drops the popups and the live entrance state. */
public final class ClearSessionObserver implements Callback2 {
    public final PopupCoordinator coordinator;
    public final int kind;

    public ClearSessionObserver(PopupCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PopupCoordinator.clearSession();
    }
}
