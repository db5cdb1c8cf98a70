/*
 * Two configuration sources, DEFAULT and REMOTE_OPS_CONFIG, in declaration order.
 */
package unnamed;

public enum ConfigSource {
    DEFAULT,
    REMOTE_OPS_CONFIG,
}
