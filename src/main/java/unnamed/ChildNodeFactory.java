/*
 * Builds a ChildNode for each request, passing it the request, the drawable and this factory,
 * which keeps the source given at construction.
 */
package unnamed;

public final class ChildNodeFactory implements EngineFactory {
    public final PlaybackState source;

    public ChildNodeFactory(String name, StyleValue source) {
        this.source = source;
    }

    @Override // unnamed.EngineFactory
    public final ChangeListener create(ImageRequest request, Attributes2 renderTarget, bo lottieDrawable) {
        return new ChildNode(request, lottieDrawable, this);
    }
}
