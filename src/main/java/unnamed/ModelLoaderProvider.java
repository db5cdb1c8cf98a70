package unnamed;

/**
 * Builds a model loader from the registry.
 */
public interface ModelLoaderProvider {

    ModelLoader createLoader(ModelLoaderRegistry registry);
}
