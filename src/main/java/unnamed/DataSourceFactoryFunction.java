/*
 * Wraps one of four paging data-source helpers as a single Function. apply casts its argument to a
 * List and passes it, together with the wrapped function, to the helper that kind selects.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

public final class DataSourceFactoryFunction implements Function {
    public final int kind;
    public final Function function;

    public DataSourceFactoryFunction(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function function = this.function;
        // An argument that is not a List fails here with ClassCastException, before any helper
        // runs.
        List list = (List) obj;
        // Kind 0 uses DataSource.Factory, 1 ItemKeyed and 2 PageKeyed. Any other value, negatives
        // included, falls through to the PositionalDataSource helper.
        switch (i) {
            case 0:
                return DataSource.Factory.a(function, list);
            case 1:
                return ItemKeyedDataSource.f(function, list);
            case 2:
                return PageKeyedDataSource.f(function, list);
            default:
                return PositionalDataSource.h(function, list);
        }
    }
}
