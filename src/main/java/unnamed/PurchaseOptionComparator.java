/*
 * Compares by amountCent with Long.compare, so equal amounts tie at 0 and keep their order in a
 * stable sort.
 */
package unnamed;

import java.util.Comparator;

/** Orders withdraw options by amount, smallest first. */
public final class PurchaseOptionComparator implements Comparator<Object> {
    public final int kind;

    public PurchaseOptionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((PurchaseOption) first).amountCent, ((PurchaseOption) second).amountCent);
    }
}
