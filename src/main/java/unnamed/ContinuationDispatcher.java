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

/**
 * One Function2 serving several unrelated callbacks. kind picks the branch, and DISABLED holds the
 * receiver that branch casts to, so a mismatched kind and target fails with ClassCastException on
 * the first call.
 */
public final class ContinuationDispatcher implements Function2 {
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
                // These getClass() calls act as null checks: a null argument throws
                // NullPointerException before any event is sent.
                homeItem.getClass();
                recommendItem.getClass();
                HomeViewModel homeViewModel = tabFeedFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.onEvent(new FeedDetailRequest(homeItem, recommendItem));
                    return unit;
                }
                // Reaching this line means viewModel was never assigned. The throw null that
                // follows ends the branch, so it can never fall through to the next case.
                ObjectUtils.throwUninitialized("viewModel");
                throw null;
            case 1:
                HomeFeedQuery homeFeedQuery = (HomeFeedQuery) target;
                FeedHost feedHost = (FeedHost) first;
                Activity activity = (Activity) second;
                feedHost.getClass();
                homeFeedQuery.invoke(feedHost);
                return unit;
            case 2:
                return PagedListAdapter.d((PagedListAdapter) target, (PagedList) first, (PagedList) second);
            case 3:
                ScopedCollector scopedCollector = (ScopedCollector) target;
                // Fold step over the collector's context. The running count goes up by one for
                // each element that is the same instance the collector saw, so an accumulated 2
                // becomes 3. Any mismatch returns Integer.MIN_VALUE instead.
                int intValue = ((Integer) first).intValue();
                CoroutineContext.Element coroutineElement = (CoroutineContext.Element) second;
                CoroutineContext.Key key = coroutineElement.getKey();
                CoroutineContext.Element collectElement = scopedCollector.collectContext.get(key);
                // For the job key, an identity check is not enough, because the emitting job may
                // be a nested scope running under the collecting job.
                if (key != MultiKindHelper.VARIANT_5) {
                    return coroutineElement != collectElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                }
                CoroutineJob collectJob = (CoroutineJob) collectElement;
                CoroutineJob emissionJob = (CoroutineJob) coroutineElement;
                // Walk up from the emitting job until the collector's job or a non-scope job is reached
                while (emissionJob != null) {
                    if (emissionJob == collectJob || !(emissionJob instanceof RestrictedSuspendLambda)) {
                        result = emissionJob;
                        break;
                    }
                    ChildJob childJob = ((RestrictedSuspendLambda) emissionJob).getChildJob();
                    emissionJob = childJob != null ? childJob.getParent() : null;
                }
                // result is null when the walk ran off the top of the chain. Anything other than
                // the collector's own job means the value was emitted from another coroutine.
                if (result != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // When both jobs are null they still count as equal, but the count is not
                // advanced.
                return collectJob != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
            case 4:
                SplashActivity splashActivity = (SplashActivity) target;
                boolean booleanValue = ((Boolean) first).booleanValue();
                String text = (String) second;
                int initMarker = SplashActivity.INIT_MARKER;
                // The startup work runs on the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(splashActivity);
                BaseDispatcher baseDispatcher = Dispatchers.a;
                CoroutineLauncher.launch(lifecycleScope, DispatcherConstants.dispatcher, null, new SplashStartupLambda(splashActivity, booleanValue, null, 0), 2);
                return unit;
            case 5:
                char[] chars = (char[]) target;
                CharSequence charSequence = (CharSequence) first;
                int fromIndex = ((Integer) second).intValue();
                charSequence.getClass();
                // Each match is a single char, so the length is always 1, for example (4, 1). The
                // result is null when no listed char occurs at or after fromIndex.
                int indexOfAny = StringUtils.indexOfAny(charSequence, chars, fromIndex, false);
                if (indexOfAny >= 0) {
                    return new Pair(Integer.valueOf(indexOfAny), 1);
                }
                return null;
            case 6:
                List list = (List) target;
                CharSequence text2 = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                text2.getClass();
                Pair match;
                found: {
                    // A single delimiter takes a plain indexOf instead of testing every position
                    // against the list.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            BridgeActionHandler.throwNoSuchElement("List is empty.");
                            return result;
                        }
                        if (size != 1) {
                            CollectionErrors.raise("List has more than one element.");
                            return result;
                        }
                        String single = (String) list.get(0);
                        int index = StringUtils.indexOf(text2, single, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. Positions from startIndex through
                        // progression.last are tried in order. The first position where any entry
                        // matches wins, and at that position the earliest entry in list order
                        // wins.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        NumberProgression progression = new NumberRange(startIndex, text2.length(), 1);
                        // A String is matched with String.regionMatches directly. Other
                        // CharSequences go through regionMatchesAt.
                        boolean isString = text2 instanceof String;
                        int step = progression.step;
                        int last = progression.last;
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String candidate = null;
                                    Iterator it = list.iterator();
                                    while (it.hasNext()) {
                                        String str = (String) it.next();
                                        if (str.regionMatches(0, (String) text2, startIndex, str.length())) {
                                            candidate = str;
                                            break;
                                        }
                                    }
                                    if (candidate != null) {
                                        match = new Pair(Integer.valueOf(startIndex), candidate);
                                        break found;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        } else {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String candidate = null;
                                    Iterator it2 = list.iterator();
                                    while (it2.hasNext()) {
                                        String str = (String) it2.next();
                                        if (StringUtils.regionMatchesAt(str, 0, text2, startIndex, str.length(), false)) {
                                            candidate = str;
                                            break;
                                        }
                                    }
                                    if (candidate != null) {
                                        match = new Pair(Integer.valueOf(startIndex), candidate);
                                        break found;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                // Turns the match into (index, matched length), so "\r\n" found at 5 gives (5, 2).
                // The result stays null when nothing matched.
                if (match != null) {
                    result = new Pair(match.b, Integer.valueOf(((String) match.c).length()));
                }
                return result;
            default:
                // A non-null surface takes ownership under key l and is bound to the player. A
                // null surface detaches the player only if l still owns it, so a late release from
                // an older surface cannot unbind a newer one.
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) target;
                Long l = (Long) first;
                SurfaceView surfaceView = (SurfaceView) second;
                if (surfaceView != null) {
                    videoPlayActivity.surfaceOwnerId = l;
                    VideoPlaybackController videoPlaybackController = videoPlayActivity.playerController;
                    if (videoPlaybackController == null) {
                        ObjectUtils.throwUninitialized("playerController");
                        throw null;
                    }
                    videoPlaybackController.setSurfaceView(surfaceView);
                    // Re-applies the current player state so the new surface shows it straight
                    // away.
                    videoPlayActivity.handleStateUpdate(videoPlayActivity.playerState);
                } else if (ObjectUtils.equals(videoPlayActivity.surfaceOwnerId, l)) {
                    videoPlayActivity.surfaceOwnerId = null;
                    VideoPlaybackController videoPlaybackController2 = videoPlayActivity.playerController;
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
