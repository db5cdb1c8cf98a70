package unnamed;

/**
 * The iot module's "iot.telemetry_security" capability. Only the module registry names it; no
 * caller looks a capability up by a type it serves, so it holds no members.
 */
public final class TelemetrySecurityModule {
}
