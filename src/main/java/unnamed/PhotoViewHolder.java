/*
 * Caches the photo view and the selection indicator of one `RecyclerView` item, so binding code
 * can reach them without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoView;
    public final View selectIndicator;

    public PhotoViewHolder(View view) {
        super(view);
        // The root view is passed to the tracking call before the two child lookups.
        FTAutoTrack.trackViewOnClick(PhotoViewHolder.class, view);
        this.photoView = (ImageView) view.findViewById(R.id.iv_photo);
        // The indicator is kept as a plain `View`, so only generic view operations apply to it.
        this.selectIndicator = view.findViewById(R.id.view_current_select);
    }
}
