/*
 * A PagingSource that returns the whole given list as a single page with null previous and next
 * keys, so no further pages load. getRefreshKey returns null, so a refresh starts again from the
 * initial load.
 */
package unnamed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class ListPagingSource extends PagingSource {

    public final List items;

    public ListPagingSource(List list) {
        super();
        this.items = list;
    }

    @Override
    public final Object load(PagingSource.LoadParams loadParams, Continuation continuation) {
        return new PagingSource.LoadResult.Page<>(this.items, null, null);
    }

    @Override
    public final Object getRefreshKey(PagingState pagingState) {
        return null;
    }
}
