package unnamed;

/** A step that is run now, or queued until what it needs exists (e.g. a position set once layout attributes are known). */
public interface PendingTask {
    void run();
}
