/*
 * Text element named "tref" whose resolveSource returns the content field as stored, null until
 * set; reference holds a plain string.
 */
package unnamed;

public final class TextRefElement extends TextContentElement implements SourceProvider {

    public String reference;
    public TextTransformLayer content;

    @Override
    public String getName() {
        return "tref";
    }

    @Override
    public TextTransformLayer resolveSource() {
        return content;
    }
}
