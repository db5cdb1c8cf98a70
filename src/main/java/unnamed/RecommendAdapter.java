/*
 * RecyclerView adapter for recommended courses. Each row is a TextRowHolder showing one course's
 * title, and tapping the row passes that course to onClick.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/** Recommended courses; a tap hands the course to onClick. */
public final class RecommendAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Function1 onClick;
    /**
     * The list starts empty, so the count is zero until a list is assigned. Nothing here notifies
     * the adapter when the list is replaced.
     */
    public List items = kotlin.collections.CollectionsKt.emptyList();

    public RecommendAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        // Every element must be a CourseRecommendUiModel, or binding the row fails on this cast.
        CourseRecommendUiModel item = (CourseRecommendUiModel) items.get(position);
        holder.text.setText(item.title);
        // The listener is set again on each bind, so a recycled row passes on the course it shows
        // now.
        holder.itemView.setOnClickListener(view -> onClick.invoke(item));
    }
}
