/*
 * Two choices, NORMAL and CONFIRM; no other values exist.
 */
package unnamed;

public enum ConfirmType {
    NORMAL,
    CONFIRM
}
