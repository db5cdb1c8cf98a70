/*
 * A HolderBase subtype that carries one fixed integer index.
 */
package unnamed;

public final class IndexHolder extends HolderBase {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
