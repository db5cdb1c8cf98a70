/*
 * Three fixed placement values that callers compare by identity.
 */
package unnamed;

public enum Placement {
    NONE,
    CENTER,
    TENANT
}
