/*
 * Tree element tagged "defs"; everything else comes from TransformGroup.
 */
package unnamed;

public final class DefsResource extends TransformGroup implements MaskAware {
    @Override
    public final String getTagName() {
        return "defs";
    }
}
