/*
 * Two error-handling choices: discard the error or recover from it.
 */
package unnamed;

public enum OnErrorPolicy {

OnErrorDiscard,
OnErrorRecover;

OnErrorPolicy() {
}
}
