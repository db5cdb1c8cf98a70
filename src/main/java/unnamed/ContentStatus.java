/*
 * The three states a piece of content can be in: hidden, living or pending.
 */
package unnamed;

public enum ContentStatus {
    HIDDEN,
    LIVING,
    PENDING
}
