package unnamed;

import java.util.function.Supplier;

/** One date format per thread, made by the supplier on first use (SimpleDateFormat is not thread-safe). */
public final class DateFormatCache extends ThreadLocal {
    public final Supplier supplier;
    public final int kind;

    public DateFormatCache(Supplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return this.supplier.get();
    }
}
