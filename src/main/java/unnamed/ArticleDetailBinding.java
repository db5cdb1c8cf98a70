/*
 * Holds the article detail screen's views as final fields so that each can be reached by name.
 * Every view but one is handed to the constructor; the placeholder is looked up under rootView
 * while the constructor runs. getRoot returns rootView as the screen's root view.
 */
package unnamed;

import com.tencent.smtt.sdk.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.wh.yuyabo.R;

/** Views of x. */
public final class ArticleDetailBinding implements ViewBinding {
    /**
     * The view getRoot returns, and the view under which placeholderView is searched for.
     */
    public final LinearLayout rootView;
    public final ImageButton back;
    public final TextView collection;
    public final Group collectionGroup;
    public final TextView comment;
    public final TextView error;
    public final LinearLayout errorGroup;
    public final LinearLayout favorite;
    public final TextView favoriteCount;
    public final ImageView favoriteIcon;
    public final LinearLayout interactionBar;
    public final LinearLayout like;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final ProgressBar loading;
    public final TextView next;
    public final TextView previous;
    public final Button retry;
    /**
     * A separate field from rootView, set from its own constructor argument.
     */
    public final LinearLayout root;
    public final LinearLayout toolbar;
    public final TextView toolbarTitle;
    public final WebView webView;
    /** Hidden once the article renders; the activity does not look it up itself. */
    public final View placeholderView;

    /**
     * Stores each argument without checks, so a null argument stays null in its field.
     */
    public ArticleDetailBinding(LinearLayout rootView, ImageButton back, TextView collection, Group collectionGroup, TextView comment, TextView error, LinearLayout errorGroup, LinearLayout favorite, TextView favoriteCount, ImageView favoriteIcon, LinearLayout interactionBar, LinearLayout like, TextView likeCount, ImageView likeIcon, ProgressBar loading, TextView next, TextView previous, Button retry, LinearLayout root, LinearLayout toolbar, TextView toolbarTitle, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.collection = collection;
        this.collectionGroup = collectionGroup;
        this.comment = comment;
        this.error = error;
        this.errorGroup = errorGroup;
        this.favorite = favorite;
        this.favoriteCount = favoriteCount;
        this.favoriteIcon = favoriteIcon;
        this.interactionBar = interactionBar;
        this.like = like;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.loading = loading;
        this.next = next;
        this.previous = previous;
        this.retry = retry;
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
        // The lookup runs once, here, on the given rootView. findViewById returns null when
        // nothing under rootView has this id, so in that case placeholderView is null.
        this.placeholderView = rootView.findViewById(R.id.content_detail_article_placeholder);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
