/*
 * Single-constant enum: SUPERVISOR_MANAGER is its only value, so values() has length one.
 */
package unnamed;

public enum SupervisorScope {
    SUPERVISOR_MANAGER;

    SupervisorScope() {
    }
}
