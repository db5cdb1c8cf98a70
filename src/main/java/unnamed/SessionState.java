package unnamed;

/** Whether a session is active for the home refresh, as a flag and as an observable value. */
public final class SessionState {
    public static final Object lock = new Object();
    public static boolean active;
    public static final ObservableValue flow = new ObservableValue(Boolean.FALSE);

    private SessionState() {
    }
}
