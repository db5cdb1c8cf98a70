package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One product row of the supplement list: its views, the scope its seckill countdown runs in, the
 * row's click handler, the running countdown and the row's image adapter.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ActivityUserMineProfileBinding binding;
    public final CoroutineScope scope;
    public final Function1 onItemClick;
    public Job job;
    public ProductImageAdapter imageAdapter;

    public ProductViewHolder(ActivityUserMineProfileBinding binding, CoroutineScope scope, Function1 onItemClick) {
        super((View) binding.root);
        this.binding = binding;
        this.scope = scope;
        this.onItemClick = onItemClick;
    }

    /** Prices are in fen, as the feed shows them (FeedMapper.formatPrice). */
    public final String formatPrice(Integer price) {
        return FeedMapper.formatPrice(price);
    }
}
