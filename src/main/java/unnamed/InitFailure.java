/*
 * A fixed set of two enum constants, NON_MAIN_PROCESS and INVALID_CONFIG, with no fields or
 * behaviour.
 */
package unnamed;

public enum InitFailure {
    NON_MAIN_PROCESS,
    INVALID_CONFIG;

    private InitFailure() {
    }
}
