/*
 * Holds the ImageView of a banner page in a RecyclerView row; the same view is the row's root and
 * the picture slot a binder fills.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A banner page: one picture. */
public final class BannerImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public BannerImageHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
