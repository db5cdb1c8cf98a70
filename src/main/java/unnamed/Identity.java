package unnamed;

/**
 * The user the tracker tags its events with (user_id), as an IdentityProvider gives it.
 */
public final class Identity {

    public final String userId;

    public Identity(String userId) {
        this.userId = userId;
    }
}
