package unnamed;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/** The episodes of a course; the selected one is bold, and a tap hands its index to onSelect. */
public final class EpisodeAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Function1 onSelect;
    public List items = kotlin.collections.CollectionsKt.emptyList();
    public int selectedIndex = -1;

    public EpisodeAdapter(Function1 onSelect) {
        this.onSelect = onSelect;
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
        // The lessons of a CourseUiState; courseId holds the lesson's title.
        FetchRequest episode = (FetchRequest) items.get(position);
        holder.text.setText(episode.courseId);
        holder.text.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(view -> onSelect.invoke(holder.getBindingAdapterPosition()));
    }
}
