/*
 * Text node that prints its prefix, one space and then the next node; for example, "not" with next
 * printing "x" gives "not x".
 */
package unnamed;

public final class PrefixedText extends CloneableBase {
    public final String prefix;
    public final CloneableBase next;

    public PrefixedText(String prefix, CloneableBase next) {
        this.prefix = prefix;
        this.next = next;
    }

    public String toString() {
        return this.prefix + " " + this.next;
    }
}
