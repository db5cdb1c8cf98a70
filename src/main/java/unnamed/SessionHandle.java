/*
 * Pairs a RequestContext with a deferred that completes with a UserMineProfileResp. It also
 * carries an active flag which, unlike the other two fields, can change after construction.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class SessionHandle {
    public final RequestContext config;
    public final CompletableDeferred<UserMineProfileResp> stream;
    public boolean active;

    public SessionHandle(RequestContext config, CompletableDeferred<UserMineProfileResp> stream, boolean active) {
        this.config = config;
        this.stream = stream;
        this.active = active;
    }
}
