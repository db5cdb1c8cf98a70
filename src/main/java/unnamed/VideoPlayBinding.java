/*
 * Holds the video play screen's views. The caller passes in the root and thirty-one other views,
 * and the constructor then looks up three more by id under that root. Every field is final, so the
 * set is fixed once built, and getRoot returns the ConstraintLayout passed as rootView.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.wh.yuyabo.R;

/** Views of x. */
public final class VideoPlayBinding implements ViewBinding {
    /**
     * The view getRoot returns, and also the parent searched for the three views looked up by id.
     */
    public final ConstraintLayout rootView;
    public final ImageButton back;
    public final LinearLayout bottomPanel;
    public final LinearLayout collectionEntry;
    public final TextView collectionIndex;
    public final TextView collectionTitle;
    public final LinearLayout commentEntry;
    public final TextView commentCount;
    public final TextView currentTime;
    public final TextView durationTime;
    public final TextView errorView;
    public final LinearLayout favoriteEntry;
    public final TextView favoriteCount;
    public final ImageView favoriteIcon;
    public final ImageButton fullscreen;
    public final LinearLayout interactionBar;
    public final LinearLayout likeEntry;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final RecyclerView liveComments;
    public final ProgressBar loading;
    public final TextView meta;
    public final ViewPager2 pager;
    public final ImageButton playAction;
    public final LinearLayout playPanel;
    /**
     * A time label separate from currentTime and durationTime, so each of the three must be set on
     * its own.
     */
    public final TextView playPanelTime;
    public final SeekBar progress;
    public final TextView qualityBadge;
    /**
     * A ConstraintLayout field separate from rootView; getRoot uses rootView, not this one.
     */
    public final ConstraintLayout rootLayout;
    public final CommonStatusBarSpacerView statusBarSpacer;
    public final TextView title;
    public final LinearLayout topBar;
    /** Views the state renderer drives that the activity does not look up itself. */
    public final View downloadButton;
    /**
     * Typed only as View, so a caller needing a more specific widget's methods must cast it.
     */
    public final View sendButton;
    public final View skeletonView;

    /**
     * Stores each passed view as given. Many parameters share a type, so a swapped pair such as
     * currentTime and durationTime still compiles; the order here must match what the caller
     * passes.
     */
    public VideoPlayBinding(ConstraintLayout rootView, ImageButton back, LinearLayout bottomPanel, LinearLayout collectionEntry, TextView collectionIndex, TextView collectionTitle, LinearLayout commentEntry, TextView commentCount, TextView currentTime, TextView durationTime, TextView errorView, LinearLayout favoriteEntry, TextView favoriteCount, ImageView favoriteIcon, ImageButton fullscreen, LinearLayout interactionBar, LinearLayout likeEntry, TextView likeCount, ImageView likeIcon, RecyclerView liveComments, ProgressBar loading, TextView meta, ViewPager2 pager, ImageButton playAction, LinearLayout playPanel, TextView playPanelTime, SeekBar progress, TextView qualityBadge, ConstraintLayout rootLayout, CommonStatusBarSpacerView statusBarSpacer, TextView title, LinearLayout topBar) {
        this.rootView = rootView;
        this.back = back;
        this.bottomPanel = bottomPanel;
        this.collectionEntry = collectionEntry;
        this.collectionIndex = collectionIndex;
        this.collectionTitle = collectionTitle;
        this.commentEntry = commentEntry;
        this.commentCount = commentCount;
        this.currentTime = currentTime;
        this.durationTime = durationTime;
        this.errorView = errorView;
        this.favoriteEntry = favoriteEntry;
        this.favoriteCount = favoriteCount;
        this.favoriteIcon = favoriteIcon;
        this.fullscreen = fullscreen;
        this.interactionBar = interactionBar;
        this.likeEntry = likeEntry;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.liveComments = liveComments;
        this.loading = loading;
        this.meta = meta;
        this.pager = pager;
        this.playAction = playAction;
        this.playPanel = playPanel;
        this.playPanelTime = playPanelTime;
        this.progress = progress;
        this.qualityBadge = qualityBadge;
        this.rootLayout = rootLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.title = title;
        this.topBar = topBar;
        // Looked up after the passed views are stored. findViewById searches rootView and its
        // descendants and returns null if an id is absent, which leaves that field null.
        this.downloadButton = rootView.findViewById(R.id.content_detail_video_download);
        this.sendButton = rootView.findViewById(R.id.content_detail_video_send);
        this.skeletonView = rootView.findViewById(R.id.content_detail_video_skeleton);
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the concrete root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
