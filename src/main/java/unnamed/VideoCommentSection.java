/*
 * Drives a RecyclerView of live comments within a lifecycle coroutine scope. configureList sizes
 * the list from a given height and installs the adapter and a VideoLiveCommentLayoutManager.
 * showComments replaces the list only when it differs, sets visibility and passes the resulting
 * state to setCollapsed. Only setCollapsed starts or cancels pendingJob, using isShowing to react
 * to changes alone.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.content.detail.impl.ui.video.VideoLiveCommentLayoutManager;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class VideoCommentSection {
    public final HtmlTextAdapter adapter;
    public final RecyclerView commentList;
    /**
     * The coroutine launched by setCollapsed; null before any launch and after a cancel.
     */
    public Job pendingJob;
    public final LifecycleCoroutineScope scope;
    /**
     * Starts true, so an early setCollapsed(true) changes nothing; only a false value can launch
     * the job.
     */
    public boolean isShowing = true;

    public VideoCommentSection(RecyclerView recyclerView, LifecycleCoroutineScope lifecycleCoroutineScope) {
        lifecycleCoroutineScope.getClass();
        this.commentList = recyclerView;
        this.scope = lifecycleCoroutineScope;
        HtmlTextAdapter htmlTextAdapter = new HtmlTextAdapter();
        htmlTextAdapter.items = EmptyItemList.INSTANCE;
        this.adapter = htmlTextAdapter;
    }

    public final void configureList(int i) {
        int coerceAtLeast;
        RecyclerView recyclerView = this.commentList;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Height is a quarter of i, rounded, with 120dp as the floor: i = 2000 gives 500 px, while
        // i = 400 gives 100 px, raised to 120dp when that converts to more pixels.
        coerceAtLeast = StateFlowFactory.roundToInt(i * 0.25f);

       Context context =  recyclerView.getContext();
       context.getClass();

        layoutParams.height = coerceAtLeast < CommonUtils2.dpToPx(120, context) ?
                 CommonUtils2.dpToPx(120,  recyclerView.getContext())
                : coerceAtLeast;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setAdapter(this.adapter);
        VideoLiveCommentLayoutManager videoLiveCommentLayoutManager = new VideoLiveCommentLayoutManager();

        Context context2 =  recyclerView.getContext();
        context2.getClass();

        // Item and row spacing are converted from 16dp and 12dp to pixels for the view's display
        // density.
        videoLiveCommentLayoutManager.itemSpacing = CommonUtils2.dpToPx(16, context2);

     Context context3 =   recyclerView.getContext();
        context3.getClass();

        videoLiveCommentLayoutManager.rowSpacing = CommonUtils2.dpToPx(12, context3);
        recyclerView.setLayoutManager(videoLiveCommentLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public final void showComments(boolean z, List list, boolean z2) {
        list.getClass();
        // The list shows only when z is true and there is at least one comment.
        boolean z3 = z && !list.isEmpty();
        // Only a changed list resets the adapter and scrolls back to the top, so repeated calls
        // with an equal list keep the scroll position.
        if (!ObjectUtils.areEqual(this.adapter.items, list)) {
            this.adapter.items = list;
            this.adapter.notifyDataSetChanged();
            this.commentList.scrollToPosition(0);
        }
        RecyclerView recyclerView = this.commentList;

        recyclerView.setVisibility( z3? 0 : 8 );

        // Passes true when z2 is false or nothing is shown; e.g. z true, two comments and z2 true
        // pass false, which may start the job.
        setCollapsed(!z2 || !z3);
    }

    // Cancels the running job when collapsed, otherwise starts one while comments are shown.
    public final void setCollapsed(boolean expanded) {
        // Acts only on a change of value, so a repeated state neither launches a second job nor
        // cancels again.
        if (this.isShowing != expanded) {
            this.isShowing = expanded;
            if (expanded) {
                Job job = this.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.pendingJob = null;
                return;
            }
            // A false value with the list hidden or empty updates isShowing but launches nothing;
            // a new job starts only if none exists or the last one is no longer active.
            if ( commentList.getVisibility() == 0 && adapter.items.size() > 0) {
                Job job = this.pendingJob;
                if (job == null || !job.isActive()) {
                    this.pendingJob = CoroutineLauncher.launch(this.scope, null, null, new SuspendTaskContinuation2(8, this, (Continuation) null), 3);
                }
            }
        }
    }
}
