package unnamed;

import com.google.gson.Gson;

/**
 * What the tracker encodes events with: the Gson that serializes them and the identity it adds (an IdentityProvider).
 */
public final class EventEncoder {
    public final Object gson;
    public final Object identityProvider;

    public EventEncoder(Gson gson, Object identityProvider) {
        this.gson = gson;
        this.identityProvider = identityProvider;
    }
}
