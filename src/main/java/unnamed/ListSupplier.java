/*
 * Supplier whose get passes the stored list to Stream.b when kind is 0 and to Stream.a for any
 * other kind, returning that result each call.
 */
package unnamed;

import com.velrilio.sdk.common.function.Stream;
import com.velrilio.sdk.common.function.Supplier;

import java.util.List;

public final class ListSupplier implements Supplier {
    public final int kind;
    public final List items;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Stream.b(this.items);
            default:
                return Stream.a(this.items);
        }
    }

    public ListSupplier(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }
}
