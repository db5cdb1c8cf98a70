package unnamed;

import android.app.Application;

/**
 * The iot module's "iot.telemetry_security" capability. Only the module registry names it; no
 * caller looks a capability up by a type it serves, so it holds no members of its own.
 */
public final class TelemetrySecurityModule implements AppInitializer {
    @Override
    public void initialize(Application application) {
    }
}
