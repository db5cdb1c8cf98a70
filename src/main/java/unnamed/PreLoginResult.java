package unnamed;

/**
 * Whether one-click login can start: READY, or an UnavailableState with the reason.
 */
public interface PreLoginResult {
    PreLoginResult READY = new PreLoginResult() {
        @Override
        public String toString() {
            return "Ready";
        }
    };
}
