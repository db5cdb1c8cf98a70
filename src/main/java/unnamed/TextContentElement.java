/*
 * Parse element that only accepts SourceProvider children. It adds each one to its children list
 * and rejects any other child with a ParseException2 that names it.
 */
package unnamed;

public abstract class TextContentElement extends AbstractResultCollector {
    @Override
    public final void load(ListItemBase child) throws ParseException2 {
        if (child instanceof SourceProvider) {
            this.children.add(child);
            return;
        }
        throw new ParseException2("Text content elements cannot contain " + child + " elements.");
    }
}
