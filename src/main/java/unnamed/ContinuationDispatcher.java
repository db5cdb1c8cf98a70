/*
 * Two-argument callback whose behavior depends on kind; the object it acts on is stored in the
 * field named DISABLED. Kind 0 forwards a feed item click to the home view model, kind 4 starts
 * splash startup work on the IO dispatcher, and kind 5 finds the next delimiter character in a
 * text. Any kind outside 0 to 6 attaches or detaches a video surface. Kinds 1, 2, 3 and 6 throw
 * IllegalStateException, and every branch that completes, except kind 5, returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.yuehome.SplashActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.Pair;

public final class ContinuationDispatcher implements Function2 {
    /**
     * kind picks the switch branch in invoke and so sets the type the target must have. If target
     * and kind do not match, the first cast fails with ClassCastException.
     */
    public final int kind;
    public final Object DISABLED;

    public ContinuationDispatcher(Object obj, int i) {
        this.kind = i;
        this.DISABLED = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object target = this.DISABLED;
        switch (i) {
            case 0:
                TabFeedFragment tabFeedFragment = (TabFeedFragment) target;
                HomeItem homeItem = (HomeItem) first;
                RecommendItem recommendItem = (RecommendItem) second;
                // The getClass calls make null items fail before the view model is touched. A
                // viewModel that is not yet set throws through throwUninitialized.
                homeItem.getClass();
                recommendItem.getClass();
                HomeViewModel homeViewModel = tabFeedFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.onEvent(new FeedDetailRequest(homeItem, recommendItem));
                    return unit;
                }
                ObjectUtils.throwUninitialized("viewModel");
                throw null;
            // Kind 1 (a home feed query run once the one-click login page is closed): created nowhere (its only
            // creator, BackgroundTaskContinuation kind 1, is left out); FeedHost exists nowhere; left out
            case 1:
                throw new IllegalStateException("ContinuationDispatcher kind " + i);
            // Kinds 2, 3 and 6: the paging library's, kotlinx's (SafeCollector's context check) and the
            // Kotlin stdlib's (delimiter search) own lambdas, left out: no project file creates their kinds.
            case 2:
            case 3:
            case 6:
                throw new IllegalStateException("ContinuationDispatcher kind " + i);
            case 4:
                SplashActivity splashActivity = (SplashActivity) target;
                boolean booleanValue = ((Boolean) first).booleanValue();
                String text = (String) second;
                int initMarker = SplashActivity.INIT_MARKER;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(splashActivity);
                SplashStartupLambda startup = new SplashStartupLambda(splashActivity, booleanValue, 0);
                // The lambda ignores its scope argument and runs SplashStartupLambda, which was
                // built with the boolean from first, using the given continuation.
                CoroutineLauncher.launch(lifecycleScope, Dispatchers.getIO(), null, (Function2<Object, kotlin.coroutines.Continuation, Object>) (scope, continuation) -> startup.invokeSuspend(continuation), 2);
                return unit;
            case 5:
                char[] chars = (char[]) target;
                CharSequence charSequence = (CharSequence) first;
                int fromIndex = ((Integer) second).intValue();
                charSequence.getClass();
                int indexOfAny = StringUtils.indexOfAny(charSequence, chars, fromIndex, false);
                if (indexOfAny >= 0) {
                    // Returns the match index paired with a length of 1, since each delimiter is a
                    // single char. For example, with target {',', ';'} and text "a;b", fromIndex 0
                    // gives (1, 1) and fromIndex 2 gives null.
                    return new Pair(Integer.valueOf(indexOfAny), 1);
                }
                return null;
            default:
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) target;
                Long l = (Long) first;
                SurfaceView surfaceView = (SurfaceView) second;
                // A non-null surface claims the player for this video id and reapplies the current
                // play state, so playback renders on the new surface.
                if (surfaceView != null) {
                    videoPlayActivity.handledVideoId = l;
                    VolcVideoPlayer videoPlaybackController = videoPlayActivity.playerController;
                    if (videoPlaybackController == null) {
                        ObjectUtils.throwUninitialized("playerController");
                        throw null;
                    }
                    videoPlaybackController.setSurfaceView(surfaceView);
                    videoPlayActivity.handleStateUpdate(videoPlayActivity.playState);
                } else if (ObjectUtils.equals(videoPlayActivity.handledVideoId, l)) {
                    videoPlayActivity.handledVideoId = null;
                    VolcVideoPlayer videoPlaybackController2 = videoPlayActivity.playerController;
                    if (videoPlaybackController2 == null) {
                        ObjectUtils.throwUninitialized("playerController");
                        throw null;
                    }
                    videoPlaybackController2.setSurfaceView(null);
                }
                return unit;
        }
    }
}
