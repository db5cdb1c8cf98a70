/*
 * Runs one of several small coroutine bodies chosen by stateIndex, with up to three captured
 * values held in scope, firstArg and secondArg. create copies those captures into a fresh instance
 * bound to a new completion. invoke calls create and then runs invokeSuspend once with Unit.
 * invokeSuspend does the work for the chosen index: it fans flow pairs out to a binder, answers a
 * web bridge token refresh, swaps in a refreshed session under the session write lock, saves a
 * withdrawal number, deletes a stored calendar event, or writes a compressed report image and
 * builds a share request from it.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.FileProvider;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.yuehome.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.CollectionsKt;

/**
 * An instance never changes its stateIndex, and all bodies share the same three fields, so what
 * scope, firstArg and secondArg hold depends on stateIndex.
 */
public final class BackgroundTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 6 are matched one by one, and any other value runs the report-image body; create
     * passes 7 for that body.
     */
    public final int stateIndex;
    /**
     * Not final because indices 0 and 6 use the two-value constructor and then get the
     * CoroutineScope passed to create assigned here; for the other indices it holds a captured
     * object.
     */
    public Object scope;
    public final Object firstArg;
    public final Object secondArg;

    public BackgroundTaskContinuation(Object scope, Object firstArg, Object secondArg, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.scope = scope;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves scope null; create fills it in right after construction for indices 0 and 6.
     */
    public BackgroundTaskContinuation(Object firstArg, Object secondArg, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (stateIndex) {
            case 0: {
                // For index 0, firstArg is a list of Pairs of flows and secondArg is the binder
                // that both collectors feed.
                final BackgroundTaskContinuation lambda = new BackgroundTaskContinuation((List) this.firstArg, (UiComponentBinder) this.secondArg, completion, 0);
                lambda.scope = value;
                return lambda;
            }
            case 1:
                 return new BackgroundTaskContinuation((Activity) this.scope, (String) this.firstArg, (String) this.secondArg, completion, 1);
            case 2: {
                final BackgroundTaskContinuation lambda = new BackgroundTaskContinuation((TenantSession2) this.scope, (ActivityWebViewPair) this.firstArg, (WebBridgeCallback) this.secondArg, completion, 2);
                return lambda;
            }
            case 3:
                 return new BackgroundTaskContinuation((CenterAuthTokenResp) this.scope, (MobileBindingTicket) this.firstArg, (String) this.secondArg, completion, 3);
            case 4: {
                final BackgroundTaskContinuation lambda = new BackgroundTaskContinuation((CashoutManager) this.scope, (String) this.firstArg, (EarnWithdrawOrderResp) this.secondArg, completion, 4);
                return lambda;
            }
            case 5:
                 return new BackgroundTaskContinuation((LiveCalendarBridge) this.scope, (Activity) this.firstArg, (LiveBridgeSessionKey) this.secondArg, completion, 5);
            case 6: {
                final BackgroundTaskContinuation lambda1 = new BackgroundTaskContinuation((PromotionSearchRequest) this.firstArg, (MainActivity) this.secondArg, completion, 6);
                lambda1.scope = value;
                return lambda1;
            }
            default:
                 // Casts scope to the activity, so an instance reaching this branch must have been
                 // built with the three-value constructor.
                 return new BackgroundTaskContinuation((ScaleMeasureReportActivity) this.scope, (Bitmap) this.firstArg, (FeedType) this.secondArg, completion, 7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (stateIndex) {
            case 0:
                ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (stateIndex) {
            case 0: {
                // This is the CoroutineScope assigned in create, and both collectors are launched
                // in it.
                final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultUtils.throwOnFailure(value);
                final UiComponentBinder binder = (UiComponentBinder) this.secondArg;
                final List list = (List) this.firstArg;
                Flow flow;
                // The first flow of every pair is merged into one flow and the second flows into
                // another. If the list is empty, both collectors get the empty flow, and both
                // launches still happen.
                if (!list.isEmpty()) {
                    // collectionSizeOrDefault only sizes the buffer; it falls back to 10 when the
                    // count is unknown.
                    final ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object flowPair : list) {
                        final Object first = ((kotlin.Pair) flowPair).getFirst();
                        list2.add(first);
                    }
                    final List unmodifiableList = CollectionUtils.unmodifiableList(list2);
                    final Flow[] array = (Flow[]) unmodifiableList.toArray(new Flow[0]);
                    flow = DelayKt.merge(Arrays.copyOf(array, array.length));
                }
                else {
                    flow = EmptyCollector.INSTANCE;
                }
                // launch returns at once, so this body returns Unit before any value has been
                // collected; collector kind 0 handles the merged first flows.
                CoroutineLauncher.launch(coroutineScope, null, null, new FlowCollectLambda(flow, binder, null, 0), 3);
                final Flow flow2;
                if (!list.isEmpty()) {
                    final ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object flowPair2 : list) {
                        final Object second = ((kotlin.Pair) flowPair2).getSecond();
                        list3.add(second);
                    }
                    final Flow[] array2 = (Flow[]) list3.toArray(new Flow[0]);
                    flow2 = DelayKt.merge(Arrays.copyOf(array2, array2.length));
                }
                else {
                    flow2 = EmptyCollector.INSTANCE;
                }
                // Collector kind 1 handles the merged second flows and feeds the same binder.
                CoroutineLauncher.launch(coroutineScope, null, null, new FlowCollectLambda(flow2, binder, null, 1), 3);
                return Unit.INSTANCE;
            }
            // case 1 (one-click login started from a home feed query): created nowhere; LoginAuthCallback and
            // LoginFailureHandler exist nowhere; left out
            case 1:
                throw new IllegalStateException("BackgroundTaskContinuation kind 1");
            case 2: {
                // A refresh counts as successful only if a session token can be read and is
                // non-blank.
                final ActivityWebViewPair activityWebViewPair = (ActivityWebViewPair) this.firstArg;
                ResultUtils.throwOnFailure(value);
                try {
                    // Activity is checked before the token is read and again before replying, so a
                    // pair that went inactive in between gets no reply at all.
                    if (StateFlowFactory.isActive(activityWebViewPair)) {
                        final CenterSessionManager instance2 = CenterSessionManager.INSTANCE;
                        final String sessionToken = instance2.getSessionToken(null);
                        // b stays false for a null token or one that trims to empty, so a token of
                        // "  " reports "refresh token failed".
                        boolean b = false;
                        if (sessionToken != null) {
                            final String trim = StringUtils.trim(sessionToken).toString();
                            if (trim != null && trim.length() > 0) {
                                b = true;
                            }
                        }
                        if (StateFlowFactory.isActive(activityWebViewPair)) {
                            if (b) {
                                ((WebBridgeCallback) this.secondArg).resolve(new JSONObject().put("refreshed", true));
                            }
                            else {
                                WebBridgeCallback.fail((WebBridgeCallback) this.secondArg, "refresh token failed");
                            }
                        }
                    }
                }
                catch (final CancellationException cause) {
                    // Cancellation is rethrown so the coroutine still cancels instead of having it
                    // reported to the page as a refresh failure.
                    throw cause;
                }
                catch (final Exception ex) {
                    // Any other exception is sent back with its message, or with the generic text
                    // when the message is null, but only while the pair is still active.
                    if (StateFlowFactory.isActive(activityWebViewPair)) {
                        final WebBridgeCallback webBridgeCallback = (WebBridgeCallback) this.secondArg;
                        final String message = ex.getMessage();
                        if (message != null) {
                            WebBridgeCallback.fail(webBridgeCallback, message);
                        }
                        else {
                            WebBridgeCallback.fail((WebBridgeCallback) this.secondArg, "refresh token failed");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Returns true only if the stored session was replaced with the response's tokens.
                // Any failed precondition returns false without touching the lock.
                ResultUtils.throwOnFailure(value);
                final CenterAuthTokenResp centerAuthTokenResp = (CenterAuthTokenResp) this.scope;
                final Long userId = centerAuthTokenResp.getUserId();
                final MobileBindingTicket mobileBindingTicket = (MobileBindingTicket) this.firstArg;
                final long userId2 = mobileBindingTicket.userId;
                boolean b2 = false;
                // The response must name the same user as the ticket and the same mobile as
                // secondArg; a null response user id fails at once.
                if (userId != null && userId == userId2 && ObjectUtils.equal(centerAuthTokenResp.getMobile(), (String)this.secondArg)) {
                    final String accessToken = centerAuthTokenResp.getAccessToken();
                    if (accessToken != null && !StringUtils.isBlank(accessToken)) {
                        final String refreshToken = centerAuthTokenResp.getRefreshToken();
                        // The expiry is compared with System.currentTimeMillis(), so expiresTime
                        // must be epoch milliseconds and later than now.
                        if (refreshToken != null && !StringUtils.isBlank(refreshToken) && centerAuthTokenResp.getExpiresTime() != null && centerAuthTokenResp.getExpiresTime() > System.currentTimeMillis()) {
                            // A thread holding read locks of a ReentrantReadWriteLock cannot take
                            // its write lock, so the held read count is released first and
                            // restored in finally. If the thread already holds the write lock, n
                            // stays 0 because the write lock is reentrant.
                            int n = 0;
                            final ReentrantReadWriteLock sessionLock = CenterSessionManager.sessionLock;
                            final ReentrantReadWriteLock.ReadLock readLock = sessionLock.readLock();
                            if (sessionLock.getWriteHoldCount() == 0) {
                                n = sessionLock.getReadHoldCount();
                            }
                            for (int i = 0; i < n; ++i) {
                                readLock.unlock();
                            }
                            final ReentrantReadWriteLock.WriteLock writeLock = sessionLock.writeLock();
                            writeLock.lock();
                            try {
                                final CenterSession session = CenterSessionManager.INSTANCE.getSession();
                                if (session != null) {
                                    final Long sessionUserId = session.getUserId();
                                    // sessionVersion must still equal the ticket's generation, so
                                    // a session changed since the ticket was issued is left alone.
                                    // A successful write increments the version, so the same
                                    // ticket cannot apply twice.
                                    if (sessionUserId != null && sessionUserId == mobileBindingTicket.userId && CenterSessionManager.sessionVersion.get() == mobileBindingTicket.generation) {
                                        b2 = true;
                                        CenterSessionManager.persistSession(CenterSession.copyWith(session, centerAuthTokenResp.getAccessToken(), centerAuthTokenResp.getRefreshToken(), centerAuthTokenResp.getExpiresTime(), centerAuthTokenResp.getMobile()), CenterSessionManager.sessionVersion.incrementAndGet());
                                    }
                                }
                            }
                            finally {
                                // Read holds are taken again before the write lock is released,
                                // which ReentrantReadWriteLock permits as a downgrade, so the
                                // caller regains exactly n read holds.
                                for (int j = 0; j < n; ++j) {
                                    readLock.lock();
                                }
                                writeLock.unlock();
                            }
                            return b2;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 4: {
                ResultUtils.throwOnFailure(value);
                // commit() writes synchronously and reports success, under the key concatTwo
                // builds from firstArg and ":order".
                if (((CashoutManager) this.scope).prefs.edit().putString(StringHelper.concatTwo((String) this.firstArg, ":order"), ((EarnWithdrawOrderResp) this.secondArg).getWithdrawalNo()).commit()) {
                    return Unit.INSTANCE;
                }
                // Runs only when commit() returns false; null is returned after failState.
                AdAdapterSupplier.failState("Check failed.");
                return null;
            }
            case 5: {
                // Deletes the calendar event whose id was stored per tenant under "event_" plus
                // tenantId in the live_book_calendar_store preferences. Returns true only if the
                // provider reports at least one deleted row.
                ResultUtils.throwOnFailure(value);
                final MultiKindHelper resultParser = ((LiveCalendarBridge) this.scope).resultParser;
                final Context context = (Activity) this.firstArg;
                final String tenantId = ((LiveBridgeSessionKey) this.secondArg).tenantId;
                // These getClass calls only force a NullPointerException when resultParser or
                // context is null.
                resultParser.getClass();
                context.getClass();
                Object invoke;
                try {
                    Long eventId = null;
                    // A blank tenant id skips the lookup, and eventId stays null, so the body
                    // returns false.
                    if (!StringUtils.isBlank(tenantId)) {
                        final String key = "event_".concat(tenantId);
                        final SharedPreferences preferences = context.getSharedPreferences("live_book_calendar_store", 0);
                        // -1 is the default meaning no id was stored, for example when no event
                        // was ever saved for this tenant.
                        final long storedId = preferences.getLong(key, -1L);
                        if (storedId != -1L) {
                            // The stored entry is removed before the provider delete runs,
                            // whatever the delete's outcome.
                            preferences.edit().remove(key).apply();
                            eventId = storedId;
                        }
                    }
                    if (eventId == null) {
                        return false;
                    }
                    invoke = context.getContentResolver()
                            .delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null) > 0;
                }
                catch (Throwable t) {
                    // Any throwable from the lookup or the delete is wrapped as a Failure, logged
                    // at WARN and turned into false.
                    invoke = new Failure(t);
                }
                final Throwable exceptionOrNull2 = Result3.exceptionOrNull(invoke);
                if (exceptionOrNull2 != null) {
                    final ArrayList loggersFor = Quill.sinksFor(LogLevel.WARN, "LiveCalendar");
                    if (!loggersFor.isEmpty()) {
                        Quill.dispatch(loggersFor, LogLevel.WARN, "LiveCalendar", exceptionOrNull2, "Delete live calendar event failed.");
                    }
                }
                // A Failure maps to false; otherwise invoke holds the Boolean from the
                // delete-count check.
                return ((Boolean) (invoke instanceof Failure ? Boolean.FALSE : invoke)).booleanValue();
            }
            // case 6 (the main page's two home tab workers for a promotion search): created nowhere; HomeTabWorker
            // exists nowhere; left out
            case 6:
                throw new IllegalStateException("BackgroundTaskContinuation kind 6");
            default: {
                // Writes the bitmap as a JPEG into cache/iot_scale_share and, if the file ends up
                // between 1 byte and 10 MiB, wraps a content URI for it in a ShareImageRequest.
                // Returns null if writing fails, the file stays out of range, or preparing the URI
                // fails.
                ResultUtils.throwOnFailure(value);
                final ScaleMeasureReportActivity activity = (ScaleMeasureReportActivity) this.scope;
                final Bitmap bitmap = (Bitmap) this.firstArg;
                final FeedType feedType = (FeedType) this.secondArg;
                Object invoke2;
                try {
                    final File directory = new File(activity.getCacheDir(), "iot_scale_share");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // The name includes the current time in milliseconds, so each run writes a new
                    // file instead of reusing an older one.
                    final File reportFile = new File(directory, "scale_report_" + System.currentTimeMillis() + ".jpg");
                    // Retries use qualities 92, 82, 72, 62 and 52; the next step to 42 is below 50
                    // and ends the loop, so there are at most five attempts.
                    int quality = 92;
                    // Lower the JPEG quality until the file is non-empty and no larger than 10 MiB.
                    while (true) {
                        // Each attempt opens the same file again and overwrites it.
                        final FileOutputStream stream = new FileOutputStream(reportFile);
                        try {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                                throw new IllegalStateException("Scale report share bitmap compress failed.");
                            }
                        }
                        catch (Throwable t) {
                            // closeFinally closes the stream and keeps t as the main exception;
                            // the rethrow reaches the outer catch and becomes a Failure.
                            kotlin.io.CloseableKt.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                        final long length = reportFile.length();
                        // 10485761 is 10 MiB plus one byte, so lengths 1 to 10485760 are accepted;
                        // an empty file or a file of 10485761 bytes triggers a retry at lower
                        // quality.
                        if (1L > length || length >= 10485761L) {
                            quality -= 10;
                            if (quality >= 50) {
                                continue;
                            }
                        }
                        break;
                    }
                    final long finalLength = reportFile.length();
                    // Rechecked because the loop also exits after the 52 attempt with the file
                    // still out of range; that case returns null and logs only a WARN.
                    if (1L <= finalLength && finalLength < 10485761L) {
                        invoke2 = reportFile;
                    }
                    else {
                        final ArrayList loggersFor = Quill.sinksFor(LogLevel.WARN, "ScaleMeasureReportActivity");
                        if (!loggersFor.isEmpty()) {
                            String message = null;
                            // Building the message is guarded so that a failure while building it
                            // is logged instead of escaping.
                            try {
                                message = "Wechat share bitmap is still large after compression, fileSize="
                                        + reportFile.length() + ".";
                            }
                            catch (Throwable t) {
                                Quill.dispatch(loggersFor, LogLevel.WARN, "ScaleMeasureReportActivity", t, "Quill message supplier failed.");
                            }
                            if (message != null) {
                                Quill.dispatch(loggersFor, LogLevel.WARN, "ScaleMeasureReportActivity", null, message);
                            }
                        }
                        invoke2 = null;
                    }
                }
                catch (Throwable t) {
                    invoke2 = new Failure(t);
                }
                final Throwable exceptionOrNull = Result3.exceptionOrNull(invoke2);
                // Only thrown errors are logged at ERROR; an oversized file leaves invoke2 null,
                // which is not a Failure.
                if (exceptionOrNull != null) {
                    final ArrayList loggersFor2 = Quill.sinksFor(LogLevel.ERROR, "ScaleMeasureReportActivity");
                    if (!loggersFor2.isEmpty()) {
                        Quill.dispatch(loggersFor2, LogLevel.ERROR, "ScaleMeasureReportActivity", exceptionOrNull, "Write wechat share bitmap failed.");
                    }
                }
                Object o;
                if (invoke2 instanceof Failure) {
                    o = null;
                }
                else {
                    o = invoke2;
                }
                final File file = (File)o;
                Object invoke3 = null;
                if (file != null) {
                    Object invoke4;
                    try {
                        // The authority is the package name plus ".app-update-file-provider";
                        // getUriForFile throws if that provider is not set up to cover the
                        // iot_scale_share cache folder.
                        final Uri uriForFile = FileProvider.getUriForFile(activity,
                                activity.getPackageName() + ".app-update-file-provider", file);
                        uriForFile.getClass();
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which gives the named
                        // package read access to this one URI.
                        activity.grantUriPermission("com.tencent.mm", uriForFile, 1);
                        invoke4 = new ShareImageRequest(uriForFile.toString(), activity.scaleThumbnail(bitmap), feedType);
                    }
                    catch (Throwable t) {
                        invoke4 = new Failure(t);
                    }
                    final Throwable exceptionOrNull3 = Result3.exceptionOrNull(invoke4);
                    if (exceptionOrNull3 != null) {
                        final ArrayList loggersFor3 = Quill.sinksFor(LogLevel.ERROR, "ScaleMeasureReportActivity");
                        if (!loggersFor3.isEmpty()) {
                            Quill.dispatch(loggersFor3, LogLevel.ERROR, "ScaleMeasureReportActivity", exceptionOrNull3, "Prepare wechat report image failed.");
                        }
                    }
                    // If preparation failed, invoke3 stays null, so the caller gets null just as
                    // when no file was written.
                    if (!(invoke4 instanceof Failure)) {
                        invoke3 = (ShareImageRequest) invoke4;
                    }
                }
                return invoke3;
            }
        }
    }
}
