/*
 * Adds no members; implementers take on exactly AppInitializer's contract.
 */
package unnamed;

public interface MarkerInterface extends AppInitializer {
}
