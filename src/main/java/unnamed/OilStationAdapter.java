/*
 * RecyclerView adapter that shows a list of video items, one row each, and highlights the row at
 * selectedIndex. onCreateViewHolder inflates a row binding and wraps it with the shared host
 * callback. onBindViewHolder fills the cover, title and publish time, then switches the action
 * label and colour by whether the row is selected. items and selectedIndex are public and mutable,
 * and nothing here notifies the adapter when they change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.List;

public final class OilStationAdapter extends RecyclerView.Adapter {
    public final VideoPlayCallback host;
    /**
     * Starts as an empty list; every element must be a VideoItemUiModel, because onBindViewHolder
     * casts each one.
     */
    public List items;
    /**
     * Defaults to 0, so the first row shows as selected until this is changed; a value outside 0
     * to size-1 selects no row.
     */
    public int selectedIndex;

    public OilStationAdapter(VideoPlayCallback videoPlayCallback) {
        this.host = videoPlayCallback;
        this.items = KotlinEmptyList.b;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder4 itemViewHolder4 = (ItemViewHolder4) viewHolder;
        // The null checks on the holder and the item throw NullPointerException before any view is
        // touched.
        itemViewHolder4.getClass();
        VideoItemUiModel videoItemUiModel = (VideoItemUiModel) this.items.get(i);
        boolean z = true;
        // For example, with selectedIndex 2 only position 2 gets z true, so the rows at both the
        // old and the new selection must be rebound when the selection moves.
        if (i != this.selectedIndex) {
            z = false;
        }
        videoItemUiModel.getClass();
        AgreementDetailBinding agreementDetailBinding = itemViewHolder4.binding;
        ConstraintLayout constraintLayout = (ConstraintLayout) agreementDetailBinding.rootView;
        ShapeableImageView shapeableImageView = (ShapeableImageView) agreementDetailBinding.coverView;
        TextView textView = (TextView) agreementDetailBinding.titleView;
        TextView textView2 = (TextView) agreementDetailBinding.publishTimeView;
        TextView textView3 = (TextView) agreementDetailBinding.actionView;
        ImageLoader.load(shapeableImageView, videoItemUiModel.coverUrl);
        textView.setText(videoItemUiModel.title);
        textView2.setText(videoItemUiModel.publishTime);
        constraintLayout.setSelected(z);
        textView3.setSelected(z);
        // A selected row shows the playing label with the play-action colour; the others show
        // play-now with the primary text colour.
        textView3.setText(constraintLayout.getContext().getString(z ? R.string.content_detail_collection_playing : R.string.content_detail_collection_play_now));
        textView3.setTextColor(ContextCompat.getColor(constraintLayout.getContext(), z ? R.color.content_detail_collection_play_action : R.color.content_detail_video_text_primary));
        // A new listener carrying this row's holder and item is attached on every bind, so a
        // recycled view does not keep an earlier item's click.
        ScanResultParser.setClickListener(constraintLayout, new ReceiverDispatcher(6, itemViewHolder4, videoItemUiModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        AgreementDetailBinding binding = AgreementDetailBinding.inflate(from, viewGroup);
        return new ItemViewHolder4(binding, this.host);
    }
}
