/*
 * Renders the image URLs held in images as fixed-size thumbnails. Each ImageView is built in code,
 * not from a layout, and is loaded through Glide.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The horizontal picture strip of one product row: one square image per URL in images. */
public final class ProductImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of URL strings; nothing in this adapter adds to it or notifies a change.
     */
    public final ArrayList images = new ArrayList();

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Converts 72 dp to pixels, rounding to the nearest pixel: at density 2.0 this is 144.5,
        // which truncates to 144.
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMarginEnd((int) (6 * parent.getResources().getDisplayMetrics().density + 0.5f));
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // A reused holder gets a new load; Glide replaces the earlier request on the same view.
        Glide.with(image).load((String) images.get(position)).into(image);
    }
}
