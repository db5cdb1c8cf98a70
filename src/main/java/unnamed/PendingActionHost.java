package unnamed;

/** Holds the action to run once its popup is dismissed (none when nothing waits). */
public interface PendingActionHost {
    Runnable getPendingAction();
}
