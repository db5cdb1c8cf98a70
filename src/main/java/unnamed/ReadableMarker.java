/*
 * Marker interface that adds nothing to AppInitializer.
 */
package unnamed;

public interface ReadableMarker extends AppInitializer {
}
