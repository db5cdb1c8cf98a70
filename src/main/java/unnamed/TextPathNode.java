/*
 * Names itself textPath and returns its parent field as the source, which is null until something
 * sets it.
 */
package unnamed;

public final class TextPathNode extends TextContentElement implements SourceProvider {
    public TextTransformLayer parent;
    public String text;
    public Length style2;

    @Override
    public final TextTransformLayer resolveSource() {
        return this.parent;
    }

    @Override
    public final String tagName() {
        return "textPath";
    }
}
