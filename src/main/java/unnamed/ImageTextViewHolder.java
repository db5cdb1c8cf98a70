/*
 * RecyclerView holder with public image, title and subtitle views, which the constructor leaves
 * null for the caller to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;
    public TextView subtitle;

    public ImageTextViewHolder(final View view) {
        super(view);
    }
}
