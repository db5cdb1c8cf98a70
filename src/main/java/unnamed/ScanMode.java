/*
 * Three scan modes with one shared static AsterManager.
 */
package unnamed;

public enum ScanMode {
    NONE,
    OPTIONAL,
    FORCE;

    public static final AsterManager defaults = new AsterManager(8);

    ScanMode() {
    }
}
