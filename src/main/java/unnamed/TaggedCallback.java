/*
 * Marker subtype of AppInitializer that adds no members of its own.
 */
package unnamed;

public interface TaggedCallback extends AppInitializer {
}
