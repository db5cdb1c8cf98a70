/*
 * Adapter for the home page header: a banner carousel, a row of at most four shortcut items and a
 * card for the current or upcoming live room. Rows are HomeHeaderState items diffed by
 * HomeHeaderDiffCallback; onCreateViewHolder inflates the header layout and gathers its views into
 * a ScreenBinding, and onBindViewHolder fills them from one state. The live card takes clicks only
 * while a room is living, and each click goes to a ViewClickAction built with the holder's adapter
 * and that room.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;
import com.youth.banner.Banner;

import java.util.List;

public final class LiveHeaderAdapter extends ListAdapter {

    public final ViewModelEventHandler liveBinding;

    public final ViewModelEventHandler liveItemsBinding;

    public final ViewModelEventHandler replayBinding;

    public LiveHeaderAdapter(ViewModelEventHandler viewModelEventHandler, ViewModelEventHandler viewModelEventHandler2, ViewModelEventHandler viewModelEventHandler3) {
        // The diff callback lets submitList rebind only the headers it reports as changed.
        super(HomeHeaderDiffCallback.INSTANCE);
        this.liveBinding = viewModelEventHandler;
        this.liveItemsBinding = viewModelEventHandler2;
        this.replayBinding = viewModelEventHandler3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeKingKongViewHolder viewHolder = (HomeKingKongViewHolder) holder;
        Object item = getItem(position);
        // getClass() serves as a null check: a null item throws NullPointerException here instead
        // of failing later.
        item.getClass();
        HomeHeaderState state = (HomeHeaderState) item;
        ScreenBinding binding = viewHolder.getBinding();
        View bannerContainer = (FrameLayout) binding.bannerContainer;
        List banners = state.banners;
        // The container hides when there are no banners, but setDatas still receives the list,
        // empty or not.
        bannerContainer.setVisibility(banners.isEmpty() ? 8 : 0);
        ((Banner) binding.bannerList).setDatas(banners);
        // At most four king-kong items are shown. The count is stored before updateItemWidth so
        // that call sees the new value.
        List kingKongItems = CollectionUtils.take(state.kingKongs, 4);
        viewHolder.setSpanCount(kingKongItems.size());
        viewHolder.updateItemWidth();
        ((RecyclerView) binding.kingKongList).setVisibility(kingKongItems.isEmpty() ? 8 : 0);
        // The shortcut list was hidden above when empty; submitList still runs, with the empty
        // list in that case.
        viewHolder.getAdapter().submitList(kingKongItems);
        HomeLiveDisplay live = state.liveDisplay;
        ContentStatus status = live.state;
        // LIVING and PENDING are exclusive; a status that is neither leaves both flags false.
        boolean living = status == ContentStatus.LIVING;
        boolean pending = status == ContentStatus.PENDING;
        HomeLive room;
        // LIVING takes the first living room; every other status, including neither, takes the
        // first pending room, so room may be set while living is false.
        if (living) {
            room = (HomeLive) CollectionUtils.firstOrNull(live.livingLives);
        } else {
            room = (HomeLive) CollectionUtils.firstOrNull(live.pendingLives);
        }
        // && binds before ||, so this reads (living and a room exists) or pending. Example: LIVING
        // with no living rooms hides the card, while PENDING with no pending rooms still shows it.
        boolean showLive = living && room != null || pending;
        View liveContainer = (FrameLayout) binding.liveContainer;
        ImageView liveCover = (ImageView) binding.liveCover;
        View root = binding.root;
        View livingCard = (LinearLayout) binding.livingCard;
        // The card and its shadow follow showLive, while the two badges below follow the status
        // alone.
        liveContainer.setVisibility(showLive ? 0 : 8);
        binding.livingCardShadow.setVisibility(showLive ? 0 : 8);
        ((AppCompatTextView) binding.livingBadge).setVisibility(living ? 0 : 8);
        binding.pendingBadge.setVisibility(pending ? 0 : 8);
        // Room title first, then the first non-blank live title, then the default title.
        String title = room != null ? room.name : null;
        // A blank room name counts as no name. Example: a name of "  " falls through to the
        // pending names.
        if (title != null && StringUtils.isBlank(title)) {
            title = null;
        }
        if (title == null) {
            // Only the first pending name is tried: for ["", "Evening show"] the blank first entry
            // ends in the default title.
            String firstTitle = (String) CollectionUtils.firstOrNull(live.pendingNames);
            if (firstTitle != null) {
                title = StringUtils.isBlank(firstTitle) ? null : firstTitle;
            } else {
                title = null;
            }
            if (title == null) {
                title = root.getContext().getString(R.string.home_live_title);
            }
        }
        ((TextView) binding.liveName).setText(title);
        String coverUrl;
        // No room means a null url, which still goes through the tag comparison below.
        if (room != null) {
            coverUrl = room.coverUrl;
        } else {
            coverUrl = null;
        }
        // Skip reloading when the cover is already showing this url.
        if (!KotlinChecks.areEqual(liveCover.getTag(), coverUrl)) {
            // The tag is set before loading, so a later bind with the same url takes the skip
            // branch.
            liveCover.setTag(coverUrl);
            ImageLoader.load(liveCover, coverUrl);
        }
        ((TextView) binding.watchAction).setText(living ? R.string.home_redesign_watch_live : R.string.home_redesign_live_pending_status);
        // The watch text above shows the pending wording for any status other than living, even
        // when the card is hidden. Clickable needs a living room, so a pending card shows but
        // takes no clicks.
        boolean clickable = living && room != null;
        if (clickable) {
            // The click action gets the holder's adapter, typed as LiveHeaderAdapter, together
            // with the chosen room.
            LiveHeaderAdapter headerAdapter = viewHolder.getState();
            livingCard.setOnClickListener(new ViewClickAction(8, headerAdapter, room));
        } else {
            // Clearing the listener matters because holders are recycled and may still carry one
            // from an earlier living room.
            livingCard.setOnClickListener(null);
        }
        // Clickable and focusable track the same flag, so accessibility services see the card as
        // actionable only when it takes clicks.
        livingCard.setClickable(clickable);
        livingCard.setFocusable(clickable);
        // The description is formatted from the shown title and the living-status string; it is
        // cleared for cards that take no clicks.
        livingCard.setContentDescription(clickable
                ? root.getContext()
                .getString(R.string.home_live_content_description, title,
                root.getContext().getString(R.string.home_header_living_status)) : null);
        // Runs after every view is updated for this item (the row may stack for the new title).
        viewHolder.updateLayoutOrientation();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_header, parent, false);
        // missingId is advanced before each lookup so the failure message names the first absent
        // view; the lookups stop at the first miss.
        int missingId = R.id.home_banner_container;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_banner_container);
        if (bannerContainer != null) {
            missingId = R.id.home_banner_list;
            Banner bannerList = (Banner) ViewBindings.findChildViewById(view, R.id.home_banner_list);
            if (bannerList != null) {
                missingId = R.id.home_king_kong_list;
                RecyclerView kingKongList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.home_king_kong_list);
                if (kingKongList != null) {
                    missingId = R.id.home_live_container;
                    FrameLayout liveContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_live_container);
                    if (liveContainer != null) {
                        missingId = R.id.home_live_content;
                        LinearLayout liveContent = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.home_live_content);
                        if (liveContent != null) {
                            missingId = R.id.home_live_cover;
                            ImageView liveCover = (ImageView) ViewBindings.findChildViewById(view, R.id.home_live_cover);
                            if (liveCover != null) {
                                missingId = R.id.home_live_description;
                                TextView liveDescription = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.home_live_description);
                                if (liveDescription != null) {
                                    missingId = R.id.home_live_details;
                                    LinearLayout liveDetails = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.home_live_details);
                                    if (liveDetails != null) {
                                        missingId = R.id.home_live_living_badge;
                                        AppCompatTextView livingBadge = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.home_live_living_badge);
                                        if (livingBadge != null) {
                                            missingId = R.id.home_live_living_card;
                                            LinearLayout livingCard = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.home_live_living_card);
                                            if (livingCard != null) {
                                                missingId = R.id.home_live_living_card_shadow;
                                                FrameLayout livingCardShadow = (FrameLayout) ViewBindings.findChildViewById(view,
                                                        R.id.home_live_living_card_shadow);
                                                if (livingCardShadow != null) {
                                                    missingId = R.id.home_live_name;
                                                    TextView liveName = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.home_live_name);
                                                    if (liveName != null) {
                                                        missingId = R.id.home_live_pending_badge;
                                                        TextView pendingBadge = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.home_live_pending_badge);
                                                        if (pendingBadge != null) {
                                                            missingId = R.id.home_live_watch_action;
                                                            TextView watchAction = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.home_live_watch_action);
                                                            if (watchAction != null) {
                                                                // The layout root must be a LinearLayout for this
                                                                // cast to succeed.
                                                                LinearLayout root = (LinearLayout) view;
                                                                ScreenBinding binding = new ScreenBinding(root, bannerContainer,
                                                                        bannerList, kingKongList, liveContainer, liveContent,
                                                                        liveCover, liveDescription, liveDetails, livingBadge,
                                                                        livingCard, livingCardShadow, liveName, pendingBadge,
                                                                        watchAction);
                                                                // The holder receives this adapter as well as the
                                                                // binding.
                                                                return new HomeKingKongViewHolder(this, binding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the fourteen child views is missing from the layout.
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
