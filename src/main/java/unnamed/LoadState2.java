/*
 * Three load states, in declaration order: loading, empty, error.
 */
package unnamed;

public enum LoadState2 {
    LOADING,
    EMPTY,
    ERROR;

    LoadState2() {
    }
}
