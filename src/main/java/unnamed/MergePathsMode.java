/*
 * Single-constant enum, so MergePathsApi19 is the only merge-paths mode.
 */
package unnamed;

public enum MergePathsMode {
    MergePathsApi19
}
