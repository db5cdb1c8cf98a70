/*
 * RecyclerView adapter that shows search keywords as single text rows. Each view holder receives
 * the onClick function, and binding attaches a click listener built from the holder and that row's
 * keyword. The list starts empty. Assigning keywords is a plain field write, so the adapter is not
 * notified by it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordSearchAdapter extends RecyclerView.Adapter<TextItemViewHolder3> {
    public List<LifeSearchKeyword> keywords;
    public final Function1 onClick;

    public KeywordSearchAdapter(Function1 function1) {
        this.onClick = function1;
        this.keywords = KotlinEmptyList.b;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.keywords.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(TextItemViewHolder3 textItemViewHolder3, int i) {
        // The position comes from the RecyclerView and must lie within the current size of
        // keywords.
        LifeSearchKeyword lifeSearchKeyword = (LifeSearchKeyword) this.keywords.get(i);
        MultiRoleHolder binding = textItemViewHolder3.binding;
        ((TextView) binding.secondary).setText(lifeSearchKeyword.keyword);
        ((TextView) binding.primary).setOnClickListener(new ActionClickListener(14, textItemViewHolder3, lifeSearchKeyword));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final TextItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.life_item_search_keyword, viewGroup, false);
        if (viewInflate != null) {
            TextView textView = (TextView) viewInflate;
            // The inflated root is itself the TextView, so it fills both view slots of the holder
            // binding.
            return new TextItemViewHolder3(new MultiRoleHolder(21, textView, textView), this.onClick);
        }
        // Reached only when inflation yields null.
        ErrorThrower.throwNullPointer("rootView");
        return null;
    }
}
