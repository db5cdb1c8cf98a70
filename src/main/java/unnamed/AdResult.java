/*
 * Outcomes an ad attempt can report, from a granted reward to unavailability.
 */
package unnamed;

public enum AdResult {
   REWARDED,
   SKIPPED,
   LOAD_FAILED,
   PLAY_FAILED,
   SHOW_FAILED,
   UNAVAILABLE;
}
