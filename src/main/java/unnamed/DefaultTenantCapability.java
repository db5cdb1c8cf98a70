package unnamed;

import android.app.Application;

/**
 * The registered tenant capability. Tenant sessions are kept by TenantSessionManager, so there is
 * nothing to set up when the capability is created.
 */
public final class DefaultTenantCapability implements SessionManager {

    @Override
    public final void initialize(Application application) {
    }
}
