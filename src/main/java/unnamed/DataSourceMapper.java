/*
 * Adapts a Kotlin Function1 to an androidx Function whose behaviour depends on type. Each type
 * routes the function and the input to a different static paging helper on DataSource,
 * DataSource.Factory, ItemKeyedDataSource, PageKeyedDataSource or PositionalDataSource. Type 0
 * passes the input unchanged; every other type casts it to List.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DataSourceMapper implements Function {
    public final int type;
    public final Function1 function;

    public DataSourceMapper(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Function1 function1 = this.function;
        // Any type outside 0 to 8, negatives included, falls to the default branch. A non-List
        // input for types other than 0 throws ClassCastException.
        switch (i) {
            case 0:
                return DataSource.b(function1, obj);
            case 1:
                return DataSource.c(function1, (List) obj);
            case 2:
                return DataSource.Factory.b(function1, (List) obj);
            case 3:
                return DataSource.Factory.d(function1, (List) obj);
            case 4:
                return ItemKeyedDataSource.h(function1, (List) obj);
            case 5:
                return ItemKeyedDataSource.g(function1, (List) obj);
            case 6:
                return PageKeyedDataSource.h(function1, (List) obj);
            case 7:
                return PageKeyedDataSource.g(function1, (List) obj);
            case 8:
                return PositionalDataSource.g(function1, (List) obj);
            default:
                return PositionalDataSource.f(function1, (List) obj);
        }
    }
}
