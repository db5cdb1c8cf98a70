/*
 * A list item that holds a text string, provides no source layer, and prints its text in quotes.
 */
package unnamed;

public final class TextChild
extends ListItemBase
implements SourceProvider {
    public String text;

    @Override
    public final TextTransformLayer resolveSource() {
        // Always null: this item supplies no transform layer.
        return null;
    }

    @Override
    public final String toString() {
        return "TextChild: '" + this.text + "'";
    }
}
