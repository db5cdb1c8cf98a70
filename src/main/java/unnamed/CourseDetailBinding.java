/*
 * Holds the course page's views, which CourseDetailActivity reads through its binding field.
 * Forty-one views are handed in through the constructor, and four more are looked up by id under
 * rootView while it runs. Every field is final, so the set of views is fixed once the object
 * exists.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import android.view.SurfaceView;
import androidx.viewbinding.ViewBinding;

/** Views of x. */
public final class CourseDetailBinding implements ViewBinding {
    /**
     * The layout's top view: getRoot returns it, and the four id lookups at the end of the
     * constructor search beneath it.
     */
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final LinearLayout catalogEmpty;
    public final TextView commentButton;
    public final TextView commentCount;
    public final LinearLayout commentEmptyState;
    public final LinearLayout commentSection;
    public final RecyclerView commentList;
    public final ProgressBar commentLoadingHint;
    public final TextView commentDivider;
    public final LinearLayout content;
    public final AppCompatImageView cover;
    /**
     * While the user drags the progress bar, CourseSeekBarListener sets this to
     * CourseDetailActivity.formatDuration of the bar's progress.
     */
    public final TextView currentTime;
    public final TextView durationTime;
    public final RecyclerView episodeList;
    public final TextView error;
    public final LinearLayout favoriteButton;
    public final TextView favoriteCount;
    public final ImageView favoriteIcon;
    public final ImageButton fullscreen;
    public final ConstraintLayout interactionBar;
    public final View interactionDivider;
    public final ScrollView introductionScroll;
    public final LinearLayout likeButton;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final ProgressBar loading;
    public final TextView meta;
    public final ImageButton showMoreButton;
    public final FrameLayout playerContainer;
    public final LinearLayout playerPanel;
    /**
     * When a drag ends, its progress is read as milliseconds and passed to both the player's
     * seekTo and the view model's seekTo.
     */
    public final SeekBar progressBar;
    public final RecyclerView recommendList;
    public final LinearLayout recommendOverlay;
    /**
     * This is a separate constructor argument from rootView, and the constructor does not tie the
     * two together; getRoot returns rootView, not this view.
     */
    public final LinearLayout root;
    public final TextView introContent;
    public final SurfaceView surface;
    public final TabLayout tabLayout;
    public final FrameLayout tabContent;
    public final TextView introTitle;
    public final View videoMask;
    /**
     * This field and the next three are not constructor arguments; the constructor fills them by
     * looking them up by id.
     */
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Takes forty-one views in a fixed positional order and stores each one in the field of the
     * same name. Several neighbouring parameters share a type (TextView, LinearLayout,
     * RecyclerView), so two swapped arguments of one type still compile and bind the wrong view.
     */
    public CourseDetailBinding(LinearLayout rootView, ImageButton backButton, LinearLayout catalogEmpty, TextView commentButton, TextView commentCount, LinearLayout commentEmptyState, LinearLayout commentSection, RecyclerView commentList, ProgressBar commentLoadingHint, TextView commentDivider, LinearLayout content, AppCompatImageView cover, TextView currentTime, TextView durationTime, RecyclerView episodeList, TextView error, LinearLayout favoriteButton, TextView favoriteCount, ImageView favoriteIcon, ImageButton fullscreen, ConstraintLayout interactionBar, View interactionDivider, ScrollView introductionScroll, LinearLayout likeButton, TextView likeCount, ImageView likeIcon, ProgressBar loading, TextView meta, ImageButton showMoreButton, FrameLayout playerContainer, LinearLayout playerPanel, SeekBar progressBar, RecyclerView recommendList, LinearLayout recommendOverlay, LinearLayout root, TextView introContent, SurfaceView surface, TabLayout tabLayout, FrameLayout tabContent, TextView introTitle, View videoMask) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.catalogEmpty = catalogEmpty;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.commentEmptyState = commentEmptyState;
        this.commentSection = commentSection;
        this.commentList = commentList;
        this.commentLoadingHint = commentLoadingHint;
        this.commentDivider = commentDivider;
        this.content = content;
        this.cover = cover;
        this.currentTime = currentTime;
        this.durationTime = durationTime;
        this.episodeList = episodeList;
        this.error = error;
        this.favoriteButton = favoriteButton;
        this.favoriteCount = favoriteCount;
        this.favoriteIcon = favoriteIcon;
        this.fullscreen = fullscreen;
        this.interactionBar = interactionBar;
        this.interactionDivider = interactionDivider;
        this.introductionScroll = introductionScroll;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.loading = loading;
        this.meta = meta;
        this.showMoreButton = showMoreButton;
        this.playerContainer = playerContainer;
        this.playerPanel = playerPanel;
        this.progressBar = progressBar;
        this.recommendList = recommendList;
        this.recommendOverlay = recommendOverlay;
        this.root = root;
        this.introContent = introContent;
        this.surface = surface;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.introTitle = introTitle;
        this.videoMask = videoMask;
        // findViewById searches rootView and its descendants and returns null when no view has the
        // id, so each of these four fields is null if the layout passed as rootView lacks that id.
        this.statusIcon = rootView.findViewById(com.wh.yuyabo.R.id.content_detail_course_status_icon);
        this.statusText = rootView.findViewById(com.wh.yuyabo.R.id.content_detail_course_status_text);
        this.titleText = rootView.findViewById(com.wh.yuyabo.R.id.content_detail_course_title_text);
        this.subtitleText = rootView.findViewById(com.wh.yuyabo.R.id.content_detail_course_subtitle_text);
    }

    /**
     * Meets the ViewBinding contract with the narrower LinearLayout return type and hands back the
     * constructor's rootView argument.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
