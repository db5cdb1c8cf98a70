/*
 * Gives one Iterable over three kinds of source, chosen by kind: an object array, the array held
 * as target of a DispatchFunction3, or a SwitchableSequence.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, ElementIterable {

    public final int kind;
    public final Object source;

    public MultiIterable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object obj = this.source;

        // The source must match kind, or iterator throws ClassCastException; every kind other than
        // 0 or 1 is treated as a SwitchableSequence.
        switch (kind) {
            case 0:
                Object[] arr = (Object[]) obj;
                return new ArrayIterator(arr);

            case 1:
                DispatchFunction3 func = (DispatchFunction3) obj;
                return new WrappedIterator(BitStreamUtils.arrayIterator((Object[]) func.target));

            default:
                SwitchableSequence seq = (SwitchableSequence) obj;
                return new SwitchableSequenceIterator(seq);
        }
    }
}
