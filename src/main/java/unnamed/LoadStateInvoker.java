/*
 * A Function1 that receives CombinedLoadStates and forwards them, together with the
 * LoadStateAdapter given at construction, to one of two static PagingDataAdapter helpers chosen by
 * mode.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function1;

public final class LoadStateInvoker implements Function1 {

    public final int mode;

    public final LoadStateAdapter adapter;

    public LoadStateInvoker(LoadStateAdapter loadStateAdapter, int mode) {
        this.mode = mode;
        this.adapter = loadStateAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates loadState = (CombinedLoadStates) obj;
        int mode = this.mode;
        LoadStateAdapter adapter = this.adapter;
        // Mode 0 calls c; every other mode value calls b.
        switch (mode) {
            case 0:
                return PagingDataAdapter.c(adapter, loadState);
        }
        return PagingDataAdapter.b(adapter, loadState);
    }
}
