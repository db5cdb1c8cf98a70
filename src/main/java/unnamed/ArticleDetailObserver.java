/*
 * Collects one of two flows for an ArticleDetailActivity, chosen by type. With 0, each emitted
 * ChapterInfo is drawn into the activity's binding: it toggles the loading, error and web views,
 * sets the title, loads new HTML into the web view, and updates the collection navigation and the
 * like and favorite counts. With any other value, each ReadEvent either shows a message through
 * showMessage or writes an INFO line through Quill. emit reads and writes the activity's fields
 * (binding, webViewController, sourceTag, retryCount, readFinishReported, readStartTime,
 * articleTitle), so binding and webViewController must be set before the first emission or emit
 * throws. equals and hashCode go through getFunctionDelegate, which names the activity's render or
 * handleEffect method.
 */
package unnamed;

import android.app.Dialog;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ArticleDetailObserver implements FlowCollector, FunctionAdapter {
    /**
     * Selects the branch taken in emit, equals and getFunctionDelegate: 0 handles UI state, and
     * every other value handles one-off events.
     */
    public final int type;
    /**
     * The activity whose views and fields emit updates; it is also the bound receiver of the
     * function reference built in getFunctionDelegate.
     */
    public final ArticleDetailActivity activity;

    public ArticleDetailObserver(ArticleDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * Handles one emission synchronously, without suspending, and returns Unit after each handled
     * value; the continuation is not used.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Unit unit = Unit.INSTANCE;
        ArticleDetailActivity articleDetailActivity = this.activity;
        int i2 = this.type;
        switch (i2) {
            case 0:
                // State branch: every binding read below repeats the null check because binding is
                // a late-set property, and reading it unset throws
                // UninitializedPropertyAccessException.
                ChapterInfo chapterInfo = (ChapterInfo) obj;
                ArticleDetailBinding articleDetailBinding = articleDetailActivity.binding;
                if (articleDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean z = chapterInfo.isLoading;
                // 0 and 8 are View.VISIBLE and View.GONE; the spinner shows exactly while
                // isLoading is true.
                articleDetailBinding.loading.setVisibility(z ? 0 : 8);
                String str = chapterInfo.subtitle;
                ArticleDetailBinding articleDetailBinding2 = articleDetailActivity.binding;
                if (articleDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A non-null subtitle is treated as the error text, so it shows the error group
                // even when it is an empty string.
                articleDetailBinding2.errorGroup.setVisibility(str != null ? 0 : 8);
                ArticleDetailBinding articleDetailBinding3 = articleDetailActivity.binding;
                if (articleDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The web view is shown only when neither loading nor an error applies:
                // isLoading=false with subtitle=null gives spinner gone, error group gone and web
                // view visible, while subtitle="x" hides the web view.
                articleDetailBinding3.webView.setVisibility((z || str != null) ? 8 : 0);
                ArticleDetailBinding articleDetailBinding4 = articleDetailActivity.binding;
                if (articleDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Null becomes empty text so an earlier error message does not linger in the error
                // view.
                if (str == null) {
                    str = "";
                }
                articleDetailBinding4.error.setText(str);
                ArticleDetailBinding articleDetailBinding5 = articleDetailActivity.binding;
                if (articleDetailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A blank title falls back to the default article toolbar title string.
                articleDetailBinding5.toolbarTitle.setText(!StringUtils.isBlank(chapterInfo.title) ? chapterInfo.title : articleDetailActivity.getString(R.string.content_detail_article_toolbar_title));
                String str2 = chapterInfo.html;
                // HTML is loaded only for a settled, error-free state whose HTML is non-blank and
                // differs from sourceTag, so re-emitting the same page, or a state that only
                // changes counts or like flags, does not reload the web view.
                if (!z && chapterInfo.subtitle == null && !StringUtils.isBlank(str2) && !Intrinsics.areEqual(articleDetailActivity.sourceTag, str2)) {
                    // sourceTag records the loaded HTML for that comparison; retryCount grows by
                    // one on each actual load, and readFinishReported is cleared for the new
                    // content.
                    articleDetailActivity.sourceTag = str2;
                    articleDetailActivity.retryCount++;
                    articleDetailActivity.readFinishReported = false;
                    // Each webViewController access repeats the uninitialized-property check; the
                    // controller must exist by the time non-blank HTML arrives.
                    ArticleCallbacks articleCallbacks = articleDetailActivity.webViewController;
                    if (articleCallbacks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webViewController");
                        throw null;
                    }
                    // Both listeners are set on the controller again before every load, using the
                    // activity's current listener fields.
                    articleCallbacks.setClickListener(articleDetailActivity.clickListener);
                    ArticleCallbacks articleCallbacks2 = articleDetailActivity.webViewController;
                    if (articleCallbacks2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webViewController");
                        throw null;
                    }
                    articleCallbacks2.setFinishListener(articleDetailActivity.finishListener);
                    ArticleCallbacks articleCallbacks3 = articleDetailActivity.webViewController;
                    if (articleCallbacks3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webViewController");
                        throw null;
                    }
                    // Loads the HTML string directly, with no base URL and no history URL, as
                    // text/html in UTF-8.
                    articleCallbacks3.webView.loadDataWithBaseURL(null, str2, "text/html", "UTF-8", null);
                }
                CollectionInfo collectionInfo = chapterInfo.collection;
                // The collection bar is shown only when a collection exists and its title is
                // non-blank; a collection with a blank title still updates the text and arrows
                // below but stays hidden.
                boolean z2 = (collectionInfo == null || StringUtils.isBlank(collectionInfo.title)) ? false : true;
                ArticleDetailBinding articleDetailBinding6 = articleDetailActivity.binding;
                if (articleDetailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                articleDetailBinding6.collectionGroup.setVisibility(z2 ? 0 : 8);
                if (collectionInfo != null) {
                    int i3 = collectionInfo.position;
                    ArticleDetailBinding articleDetailBinding7 = articleDetailActivity.binding;
                    if (articleDetailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The entry text is formatted from the collection title and count.
                    articleDetailBinding7.collection.setText(articleDetailActivity.getString(R.string.content_detail_article_collection_entry, collectionInfo.title, collectionInfo.count));
                    ArticleDetailBinding articleDetailBinding8 = articleDetailActivity.binding;
                    if (articleDetailBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Arrow visibility follows position: 0 shows both arrows, 1 only previous, 2
                    // only next, and any other value hides both; position 2, for example, leaves
                    // previous gone and next visible.
                    articleDetailBinding8.previous.setVisibility((i3 == 1 || i3 == 0) ? 0 : 8);
                    ArticleDetailBinding articleDetailBinding9 = articleDetailActivity.binding;
                    if (articleDetailBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    articleDetailBinding9.next.setVisibility((i3 == 2 || i3 == 0) ? 0 : 8);
                    Dialog dialog = articleDetailActivity.collectionDialog;
                    // An open collection dialog is rebuilt from the view model's current uiState
                    // value, not from the emitted chapterInfo; an absent or closed dialog is left
                    // alone.
                    if ((dialog == null || (dialog.isShowing() ? dialog : null) == null) ? false : true) {
                        articleDetailActivity.showCollectionDialog((ChapterInfo) articleDetailActivity.getViewModel().uiState.getValue());
                    }
                }
                ArticleDetailBinding articleDetailBinding10 = articleDetailActivity.binding;
                if (articleDetailBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The placeholder is hidden on every state emission, including loading and error
                // states.
                articleDetailBinding10.placeholderView.setVisibility(8);
                ArticleDetailBinding articleDetailBinding11 = articleDetailActivity.binding;
                if (articleDetailBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icons swap between the selected and dark drawables according to isLiked and
                // isFavorited.
                articleDetailBinding11.likeIcon.setImageResource(chapterInfo.isLiked ? R.drawable.content_detail_ic_like_selected : R.drawable.content_detail_ic_like_dark);
                ArticleDetailBinding articleDetailBinding12 = articleDetailActivity.binding;
                if (articleDetailBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                articleDetailBinding12.favoriteIcon.setImageResource(chapterInfo.isFavorited ? R.drawable.content_detail_ic_favorite_selected : R.drawable.content_detail_ic_favorite_dark);
                ArticleDetailBinding articleDetailBinding13 = articleDetailActivity.binding;
                if (articleDetailBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both counts go through the activity's formatCount, with the like or favorite
                // label string passed alongside the number.
                articleDetailBinding13.likeCount.setText(articleDetailActivity.formatCount(chapterInfo.likeCount, articleDetailActivity.getString(R.string.content_detail_video_like)));
                ArticleDetailBinding articleDetailBinding14 = articleDetailActivity.binding;
                if (articleDetailBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                articleDetailBinding14.favoriteCount.setText(articleDetailActivity.formatCount(chapterInfo.favoriteCount, articleDetailActivity.getString(R.string.content_detail_video_favorite)));
                return unit;
            default:
                // Event branch: singleton events are matched by equality and each maps to exactly
                // one showMessage string resource, while events that carry data are matched by
                // instanceof.
                ReadEvent readEvent = (ReadEvent) obj;
                int i4 = ArticleDetailActivity.DEFAULT_VALUE;
                if (Intrinsics.areEqual(readEvent, VideoCommentSuccess.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_video_comment_success);
                } else if (Intrinsics.areEqual(readEvent, ArticleLikeSuccess.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_like_success);
                } else if (Intrinsics.areEqual(readEvent, ArticleUnlikeSuccess.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_unlike_success);
                } else if (Intrinsics.areEqual(readEvent, ArticleFavoriteSuccess.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_favorite_success);
                } else if (Intrinsics.areEqual(readEvent, ArticleUnfavoriteSuccess.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_unfavorite_success);
                } else if (Intrinsics.areEqual(readEvent, VideoLikeSyncFailed.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_video_like_sync_failed);
                } else if (Intrinsics.areEqual(readEvent, VideoFavoriteSyncFailed.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_video_favorite_sync_failed);
                } else if (Intrinsics.areEqual(readEvent, QuickCommentLoadFailed.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_quick_comment_load_failed);
                } else if (Intrinsics.areEqual(readEvent, VideoCommentSyncFailed.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_video_comment_sync_failed);
                } else if (Intrinsics.areEqual(readEvent, ArticleCollectionLoadFailed.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_collection_load_failed);
                } else if (Intrinsics.areEqual(readEvent, ArticleFirstReached.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_first_reached);
                } else if (Intrinsics.areEqual(readEvent, ArticleLastReached.INSTANCE)) {
                    articleDetailActivity.showMessage(R.string.content_detail_article_last_reached);
                } else if (readEvent instanceof ArticleLoadFailedEvent) {
                    if (!articleDetailActivity.isFinishing() && !articleDetailActivity.isDestroyed()) {
                        new ArrayList();
                        throw null;
                    }
                } else if (readEvent instanceof ArticleReadStartEvent) {
                    // A read start stores the wall-clock time in milliseconds and the article
                    // title on the activity, then logs both ids.
                    articleDetailActivity.readStartTime = System.currentTimeMillis();
                    articleDetailActivity.articleTitle = ((ArticleReadStartEvent) readEvent).title;
                    CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
                    // sinksFor returns the sinks that accept INFO for this tag; the message string
                    // is built only when at least one sink is listening.
                    ArrayList messages = Quill.sinksFor(LogLevel.INFO, "ArticleDetailActivity");
                    if (!messages.isEmpty()) {
                        String message;
                        // If building the message throws, that throwable is dispatched with a
                        // fixed text instead and emit returns at once.
                        try {
                            message = "article_read_start article_id=" + ((ArticleReadStartEvent) readEvent).articleId + ", article_title=" + ((ArticleReadStartEvent) readEvent).title;
                        } catch (Throwable th) {
                            Quill.dispatch(messages, LogLevel.INFO, "ArticleDetailActivity", th, "Quill message supplier failed.");
                            return unit;
                        }
                        Quill.dispatch(messages, LogLevel.INFO, "ArticleDetailActivity", null, message);
                    }
                } else if (readEvent instanceof TrackCollectionSwitch) {
                    CopyOnWriteArrayList copyOnWriteArrayList2 = Quill.sinks;
                    ArrayList messages2 = Quill.sinksFor(LogLevel.INFO, "ArticleDetailActivity");
                    if (!messages2.isEmpty()) {
                        String message2;
                        try {
                            message2 = "article_collection_switch from=" + ((TrackCollectionSwitch) readEvent).fromArticleId + ", to=" + ((TrackCollectionSwitch) readEvent).toArticleId + ", direction=" + ((TrackCollectionSwitch) readEvent).direction;
                        } catch (Throwable th2) {
                            Quill.dispatch(messages2, LogLevel.INFO, "ArticleDetailActivity", th2, "Quill message supplier failed.");
                            return unit;
                        }
                        Quill.dispatch(messages2, LogLevel.INFO, "ArticleDetailActivity", null, message2);
                    }
                } else if (readEvent instanceof TrackRecommendClick) {
                    CopyOnWriteArrayList copyOnWriteArrayList3 = Quill.sinks;
                    ArrayList messages3 = Quill.sinksFor(LogLevel.INFO, "ArticleDetailActivity");
                    if (!messages3.isEmpty()) {
                        String message3;
                        try {
                            message3 = "article_recommend_click source=" + ((TrackRecommendClick) readEvent).sourceArticleId + ", target=" + ((TrackRecommendClick) readEvent).targetArticleId;
                        } catch (Throwable th3) {
                            Quill.dispatch(messages3, LogLevel.INFO, "ArticleDetailActivity", th3, "Quill message supplier failed.");
                            return unit;
                        }
                        Quill.dispatch(messages3, LogLevel.INFO, "ArticleDetailActivity", null, message3);
                    }
                } else if (readEvent instanceof TrackRecommendExpose) {
                    CopyOnWriteArrayList copyOnWriteArrayList4 = Quill.sinks;
                    ArrayList messages4 = Quill.sinksFor(LogLevel.INFO, "ArticleDetailActivity");
                    if (!messages4.isEmpty()) {
                        String message4;
                        try {
                            message4 = "article_recommend_expose source=" + ((TrackRecommendExpose) readEvent).sourceArticleId + ", targets=" + ((TrackRecommendExpose) readEvent).targetArticleIds;
                        } catch (Throwable th4) {
                            Quill.dispatch(messages4, LogLevel.INFO, "ArticleDetailActivity", th4, "Quill message supplier failed.");
                            return unit;
                        }
                        Quill.dispatch(messages4, LogLevel.INFO, "ArticleDetailActivity", null, message4);
                    }
                } else {
                    Debug.fail();
                    unit = null;
                }
                return unit;
        }
    }

    /**
     * Both branches are identical: another object is equal only if it is both a FlowCollector and
     * a FunctionAdapter whose function delegate equals this one's.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                boolean z = obj instanceof FlowCollector;
                boolean z2 = false;
                if (z && (obj instanceof FunctionAdapter)) {
                    z2 = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z2;
            default:
                boolean z3 = obj instanceof FlowCollector;
                boolean z4 = false;
                if (z3 && (obj instanceof FunctionAdapter)) {
                    z4 = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z4;
        }
    }

    /**
     * Builds a new bound function reference on every call, to render for type 0 and to
     * handleEffect otherwise, so equality rests on the references' value comparison, not on
     * identity.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return new FunctionReferenceImpl(2, this.activity, ArticleDetailActivity.class, "render", "render(Lcom/brivelix/content/detail/impl/model/state/ArticleDetailUiState;)V", 4);
            default:
                return new FunctionReferenceImpl(2, this.activity, ArticleDetailActivity.class, "handleEffect", "handleEffect(Lcom/brivelix/content/detail/impl/viewmodel/ArticleDetailEffect;)V", 4);
        }
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
