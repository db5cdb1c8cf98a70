/*
 * Produces a ChangeListener from an image request, its attributes and a layer.
 */
package unnamed;

public interface EngineFactory {
    public ChangeListener create(ImageRequest request, Attributes2 attributes, BaseLayer layer);
}
