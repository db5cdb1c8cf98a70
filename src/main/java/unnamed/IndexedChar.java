/*
 * A Token carrying one char along with the position passed to Token.
 */
package unnamed;

public final class IndexedChar extends Token {
    public final char value;

    public IndexedChar(char value, int position) {
        super(position);
        this.value = value;
    }
}
