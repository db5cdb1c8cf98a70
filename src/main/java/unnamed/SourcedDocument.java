/*
 * Pairs a StyleSelector with StyleRules and a source code; toString prints the selector followed
 * by the name of its source.
 */
package unnamed;

public final class SourcedDocument {
    public StyleSelector document;
    public StyleRules options;
    // 1 = Document, 2 = RenderOptions
    public int sourceType;

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.document);
        sb.append(" {...} (src=");
        int source = this.sourceType;
        // Any code other than 1 or 2, such as 0, prints src=null.
        sb.append(source != 1 ? source != 2 ? "null" : "RenderOptions" : "Document");
        sb.append(')');
        return sb.toString();
    }
}
