package unnamed;

/**
 * Where the API factory takes the settings of the clients it builds.
 */
public interface ServiceConfigSource {
}
