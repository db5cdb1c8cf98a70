package unnamed;

/** The session the backend opened for a rewarded video (/reward/v2/start); it echoes the client's id. */
public final class RewardSessionResult {
    private final String sessionId;

    public RewardSessionResult(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
