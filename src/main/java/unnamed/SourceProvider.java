/*
 * Single-method supplier of a SourceTransformLayer.
 */
package unnamed;

public interface SourceProvider {
    SourceTransformLayer provide();
}
