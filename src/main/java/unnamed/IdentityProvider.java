package unnamed;

/**
 * Gives the signed-in user's identity the tracker adds to events, or null when nobody is signed in.
 */
public interface IdentityProvider {
    Identity current();
}
