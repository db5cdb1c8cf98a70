package unnamed;

/** A token of a parsed text, at its position. */
public abstract class Token {
    public final int position;

    public Token(int position) {
        this.position = position;
    }
}
