/*
 * Lists three claim states, with ordinals DONE 0, COOLDOWN 1 and CLAIM 2.
 */
package unnamed;

public enum ClaimState {
    DONE,
    COOLDOWN,
    CLAIM
}
