/*
 * Feeds a list of video items into a RecyclerView where each page shows a cover image over a
 * SurfaceView. selectedId marks the active page. Binding that page hands its surface to the
 * holder's onSelect, and recycling it sends selectCallback the id with a null surface.
 * updateActiveSurface rebinds one page with a payload, so only cover visibility and the surface
 * hand-off are redone.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.Iterator;
import java.util.List;

public final class VideoPageAdapter extends RecyclerView.Adapter {
    public List items;
    public final VideoLiveCommentsPrefsAction listener;
    /**
     * Null means no page is active; every bind compares it with videoId by value.
     */
    public Long selectedId;
    public final ContinuationDispatcher selectCallback;
    /**
     * When false, the active page hides its cover so the surface beneath shows; every other page
     * keeps its cover visible.
     */
    public boolean selectable;

    public VideoPageAdapter(VideoLiveCommentsPrefsAction videoLiveCommentsPrefsAction, ContinuationDispatcher selectCallback) {
        this.listener = videoLiveCommentsPrefsAction;
        this.selectCallback = selectCallback;
        this.items = KotlinEmptyList.b;
        this.selectable = true;
        // Stable IDs rely on each item having a distinct videoId, which getItemId returns.
        setHasStableIds(true);
    }

    /**
     * Finds the position of the item whose videoId equals l and rebinds only that row with the
     * payload_active_surface payload. A null l, or an id not in the list, ends the search at -1,
     * and nothing is notified. With ids [5, 9, 12] and l = 9, position 1 is refreshed.
     */
    public final void updateActiveSurface(Long l) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                long videoId = ((VideoItemUiModel) it.next()).videoId;
                if (l != null && videoId == l.longValue()) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i < 0) {
            return;
        }
        notifyItemChanged(i, "payload_active_surface");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return ((VideoItemUiModel) this.items.get(i)).videoId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoPageHolder videoPageHolder = (VideoPageHolder) viewHolder;
        videoPageHolder.getClass();
        ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding = videoPageHolder.binding;
        VideoItemUiModel videoItemUiModel = (VideoItemUiModel) this.items.get(i);
        long j = ((VideoItemUiModel) this.items.get(i)).videoId;
        Long l = this.selectedId;
        // z2 and z3 test the same condition, whether this item is the selected one.
        boolean z2 = l != null && j == l.longValue();
        long j2 = ((VideoItemUiModel) this.items.get(i)).videoId;
        Long l2 = this.selectedId;
        boolean z3 = l2 != null && j2 == l2.longValue();
        // The cover is hidden only for the active page when it is not selectable
        boolean z = !(z3 && !this.selectable);
        videoItemUiModel.getClass();
        // The holder records the videoId it shows, so onViewRecycled can later tell whether it
        // held the active surface.
        videoPageHolder.surfaceId = videoItemUiModel.videoId;
        ImageLoader.load((AppCompatImageView) activityUserMineSwitchTenantBinding.sizesOrParams, videoItemUiModel.coverUrl);
        FrameLayout frameLayout = (FrameLayout) activityUserMineSwitchTenantBinding.root;
        frameLayout.getClass();
        ScanResultParser.attach(frameLayout, new ClickHandler2(z2, videoPageHolder));
        ((AppCompatImageView) activityUserMineSwitchTenantBinding.sizesOrParams).setVisibility(z ? 0 : 8);
        // Only the active page passes its SurfaceView to onSelect.
        if (z2) {
            videoPageHolder.onSelect.invoke(videoPageHolder.surfaceId, (SurfaceView) activityUserMineSwitchTenantBinding.extras);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_detail_item_video_page, viewGroup, false);
        int i2 = R.id.content_detail_video_page_cover;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.content_detail_video_page_cover);
        if (appCompatImageView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            i2 = R.id.content_detail_video_page_surface;
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(inflate, R.id.content_detail_video_page_surface);
            if (surfaceView != null) {
                // The root FrameLayout fills two slots of the binding. The cover goes in
                // sizesOrParams and the surface in extras, which is where both bind methods read
                // them.
                return new VideoPageHolder(new ActivityUserMineSwitchTenantBinding(frameLayout, appCompatImageView, frameLayout, surfaceView, 8), this.listener, this.selectCallback);
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        VideoPageHolder videoPageHolder = (VideoPageHolder) viewHolder;
        videoPageHolder.getClass();
        // If the recycled holder was showing the selected video, selectCallback receives that id
        // with a null surface before the view is reused.
        if (ObjectUtils.areEqual(videoPageHolder.surfaceId, this.selectedId)) {
            this.selectCallback.invoke(videoPageHolder.surfaceId, null);
        }
        super.onViewRecycled(videoPageHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        VideoPageHolder videoPageHolder = (VideoPageHolder) viewHolder;
        videoPageHolder.getClass();
        list.getClass();
        // The payload path redoes only cover visibility and the surface hand-off, using the same
        // rules as the full bind. Other payloads fall back to the superclass, which runs the full
        // bind.
        if (list.contains("payload_active_surface")) {
            long j = ((VideoItemUiModel) this.items.get(i)).videoId;
            Long l = this.selectedId;
            boolean z = l != null && j == l.longValue();
            long j2 = ((VideoItemUiModel) this.items.get(i)).videoId;
            Long l2 = this.selectedId;
            boolean z2 = !((l2 != null && j2 == l2.longValue()) && !this.selectable);
            ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding = videoPageHolder.binding;
            ((AppCompatImageView) activityUserMineSwitchTenantBinding.sizesOrParams).setVisibility(z2 ? 0 : 8);
            if (z) {
                videoPageHolder.onSelect.invoke(videoPageHolder.surfaceId, (SurfaceView) activityUserMineSwitchTenantBinding.extras);
                return;
            }
            return;
        }
        super.onBindViewHolder(videoPageHolder, i, list);
    }
}
