/*
 * RecyclerView adapter over picked image paths. Positions below the list size show an image with a
 * delete button. While fewer than nine paths exist, one trailing add cell is appended. Image cells
 * give ActionClickListener2 their position, the add cell uses ClickHandler3, and both listeners
 * receive this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The feedback form's photos: one cell per picked image, with its delete button, and while fewer
 * than nine are picked an add cell that opens the picker.
 */
public final class FeedbackSelectImagesTask extends RecyclerView.Adapter<FeedItemViewHolder2> {
    public final Function0 onSelectImages;
    public final ArrayList images = new ArrayList();

    public FeedbackSelectImagesTask(Function0 onSelectImages) {
        this.onSelectImages = onSelectImages;
    }

    /** The picked image paths, in order. */
    public final List getSelectedPaths() {
        // Returns the adapter's own list, not a copy. Changes made through it show after the next
        // bind.
        return this.images;
    }

    @Override
    public int getItemCount() {
        // For example, 0 images give 1 row (the add cell), 8 give 9, and 9 give 9 with no add
        // cell.
        return this.images.size() < 9 ? this.images.size() + 1 : this.images.size();
    }

    @Override
    public FeedItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_feedback_image_item, parent, false);
        DynamicBinding binding = new DynamicBinding(20, root, root.findViewById(R.id.ui_feedback_image),
                root.findViewById(R.id.ui_feedback_image_delete));
        return new FeedItemViewHolder2(this, binding);
    }

    @Override
    public void onBindViewHolder(FeedItemViewHolder2 holder, int position) {
        ImageView image = (ImageView) holder.binding.secondary;
        View delete = (View) holder.binding.extra;
        if (position < this.images.size()) {
            Glide.with(image).load(this.images.get(position)).into(image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new ActionClickListener2(this, position, 0));
            // Holders are recycled. A holder that last showed the add cell would otherwise keep
            // that cell's click listener.
            holder.itemView.setOnClickListener(null);
        } else {
            // Clears any pending load from an image this holder last showed, so that load cannot
            // replace the add drawable.
            Glide.with(image).clear(image);
            image.setImageResource(R.drawable.ui_feedback_image_add);
            // Visibility is set on both branches because a recycled holder keeps its previous
            // state.
            delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new ClickHandler3(this, 25));
        }
    }
}
