/*
 * Four visibility phases; their declaration order fixes each ordinal, with HIDING as 0.
 */
package unnamed;

public enum VisibilityState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
