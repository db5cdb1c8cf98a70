/*
 * Lets a writer for single items be applied to a whole collection. `apply` walks either an
 * `Iterable` or a Java array, depending on `kind`, and passes each element in order to
 * `itemWriter` with the same builder. A null collection writes nothing.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ElementWriter extends CommonUtils2 {
    /**
     * This writer is called once per element. It receives the caller's builder unchanged, so every
     * element writes into the same request.
     */
    public final CommonUtils2 itemWriter;
    public final int kind;

    public ElementWriter(CommonUtils2 writer, int i) {
        this.kind = i;
        this.itemWriter = writer;
    }

    // Kind 0 applies every element of an Iterable, any other kind every element of an array.
    @Override
    public final void apply(RequestBuilder builder, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast comes before the null check, which works because null casts without
                // error. A non-null object that is not an `Iterable` would throw
                // `ClassCastException` here.
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    for (Object obj2 : iterable) {
                        this.itemWriter.apply(builder, obj2);
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    // Reflection handles primitive arrays too, and `Array.get` boxes each value.
                    // For example, `int[]{1, 2}` passes `Integer` 1 and then 2. A non-array object
                    // throws `IllegalArgumentException`.
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.itemWriter.apply(builder, Array.get(obj, i));
                    }
                    return;
                }
                return;
        }
    }
}
