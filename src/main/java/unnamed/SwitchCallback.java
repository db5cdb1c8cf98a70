/*
 * Wraps many small handlers in one Function1, picked by an index fixed at construction. invoke
 * switches on that index and casts the two stored objects, and the input it is given, to the types
 * that branch expects. Some branches write rows or run bound SQL through the SQLiteConnection
 * passed in and need nothing else from the caller. Others update UI, login or page state, or
 * launch coroutines and activities, mostly returning Unit. The three-argument constructor accepts
 * any index. The other constructor always builds the one-shot reporting branch. Indexes with no
 * handler throw IllegalStateException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadStates;
import androidx.paging.MutableCombinedLoadStateCollection;
import androidx.paging.PagingDataAdapter;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewbinding.ViewBindings;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import cn.jiguang.verifysdk.api.PrivacyBean;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.brivelix.yuehome.AgreementDetailActivity;
import com.brivelix.yuehome.SplashActivity;
import com.wh.yuyabo.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Shared callback whose behaviour is selected by {@code caseIndex}; each case works on the two captured values.
 */
public final class SwitchCallback implements Function1 {
    /**
     * Chooses the branch in invoke. It never changes after construction, so each instance always
     * runs the same handler.
     */
    public final int caseIndex;
    /**
     * The first stored object. Its type depends on caseIndex: a DAO in case 0, SQL text in case 2,
     * an AtomicBoolean guard in case 3, an activity in cases 7 and 19.
     */
    public final Object captured;
    /**
     * The second stored object, read together with captured. For example, it holds the bind values
     * in case 2 and the fallback action in case 4.
     */
    public final Object argument;

    /**
     * Builds the case-3 form. captured becomes the one-shot guard and argument becomes the
     * callback that receives the report.
     */
    public SwitchCallback(AtomicBoolean captured, AnalyticsEventPipeline pipeline, CallbackAdapter2 argument) {
        this.caseIndex = 3;
        this.captured = captured;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int fnIndex = this.caseIndex;
        // SQLite bind positions start at 1, so this counter starts there. Only case 2 uses it.
        int idx = 1;
        // The list index into the bind arguments, which starts at 0; only case 2 uses it.
        int offset = 0;
        switch (fnIndex) {
            case 0: {
                AnalyticsEventDao eventDao = (AnalyticsEventDao)this.captured;
                AnalyticsEvent eventRecord = (AnalyticsEvent)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                // getClass throws NullPointerException for a null connection, so no write starts
                // without one.
                connection.getClass();
                // Inserts the stored event row on the caller's connection through the DAO's insert
                // adapter.
                eventDao.insertAdapter.insert(connection, eventRecord);
                return Unit.INSTANCE;
            }
            case 1: {
                AnalyticsEventDao eventDao = (AnalyticsEventDao)this.captured;
                AnalyticsQueueState queueState = (AnalyticsQueueState)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                connection.getClass();
                // Passes the queue state to deleteAdapter's insert method, on the same connection
                // the caller supplied.
                eventDao.deleteAdapter.insert(connection, queueState);
                return Unit.INSTANCE;
            }
            case 2: {
                String querySql = (String)this.captured;
                ArrayList bindArgs = (ArrayList)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                connection.getClass();
                // Prepares the stored SQL on the caller's connection. The finally block closes the
                // statement even when binding or stepping throws.
                SQLiteStatement stmt = connection.prepare(querySql);
                try {
                    int size = bindArgs.size();
                    // Binds each argument as text, in list order, to consecutive positions: with
                    // two values, item 0 goes to position 1 and item 1 to position 2. Every
                    // element must be a String, or the cast fails. An empty list binds nothing.
                    while (offset < size) {
                        Object bindArg = bindArgs.get(offset);
                        ++offset;
                        stmt.bindText(idx, (String)bindArg);
                        ++idx;
                    }
                    // The statement is stepped once and no rows are read, so this branch suits
                    // statements that change data.
                    stmt.step();
                    // Returns the changed-row count that Room's helper reports for this
                    // connection, boxed as an Integer rather than Unit.
                    Integer totalChanged = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    return totalChanged;
                }
                finally {
                    stmt.close();
                }
            }
            case 3: {
                AtomicBoolean executed = (AtomicBoolean)this.captured;
                CallbackAdapter2 callback = (CallbackAdapter2)this.argument;
                TrackResult connHolder = (TrackResult)input;
                connHolder.getClass();
                // compareAndSet lets only the first call through, even when calls race on
                // different threads. Every later call returns at once. The flag stays set even if
                // reporting throws, so a failed report is never retried.
                if (!executed.compareAndSet(false, true)) {
                    return Unit.INSTANCE;
                }
                // An exception from the report is swallowed, and the caller gets Unit either way.
                try {
                    callback.reportAnalyticsEvent(connHolder);
                }
                catch (Exception ex) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 successAction = (Function0)this.captured;
                Function0 fallbackAction = (Function0)this.argument;
                TrackResult result = (TrackResult)input;
                // A null result is not a TrackSuccess, so it takes the fallback action too.
                if (result instanceof TrackSuccess) {
                    // Exactly one of the two actions runs per call, each through
                    // SdkBridge.invokeSafely.
                    SdkBridge.invokeSafely(successAction);
                    return Unit.INSTANCE;
                }
                SdkBridge.invokeSafely(fallbackAction);
                return Unit.INSTANCE;
            }
            case 5: {
                UiComponentBinder binder = (UiComponentBinder)this.captured;
                Job trackedJob = (Job)this.argument;
                Throwable completionErr = (Throwable)input;
                // Clears the binding only if the job that finished is still the bound one. If a
                // newer job has replaced it, that newer binding is left intact.
                if (binder.bindJob == trackedJob) {
                    binder.boundOwner = null;
                    binder.bindJob = null;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ButtonHolder holder = (ButtonHolder)this.captured;
                ArticleCollectionItemUiModel item = (ArticleCollectionItemUiModel)this.argument;
                View clickedView = (View)input;
                clickedView.getClass();
                // Passes the item's id, not the item itself, to the holder's click handler. Case
                // 11 passes the whole item.
                holder.onItemClick.invoke(item.id);
                return Unit.INSTANCE;
            }
            case 7: {
                ArticleDetailActivity activity = (ArticleDetailActivity)this.captured;
                String probeTag = (String)this.argument;
                String rawString = (String)input;
                // Once the activity has reported finishing, later probes are ignored without being
                // parsed.
                if (activity.readFinishReported) {
                    return Unit.INSTANCE;
                }
                // The probe is "remaining,scrollHeight,clientHeight,scrollRatio,jsScrollTop[,flag]", optionally quoted.
                ScrollMetrics metrics = null;
                // Null input, blank input or the literal text null all leave metrics null, and the
                // call ends below.
                if (rawString != null && !StringsKt.isBlank(rawString) && !rawString.equals("null")) {
                    String trimmed = StringsKt.trim(rawString).toString();
                    // Surrounding double quotes are stripped first, one character from each end,
                    // so a JSON-quoted string such as "120,3000,800,0.9,2080,1" parses the same as
                    // the bare text.
                    List parts = StringsKt.split(StringsKt.startsWith(trimmed, "\"", false) && StringsKt.endsWith(trimmed, "\"", false)
                            ? TextUtils2.dropEnds(1, 1, trimmed) : trimmed, new String[]{","}, false, 0);
                    // If there are fewer than five fields, or any of the first five is not
                    // numeric, metrics stays null and nothing is reported.
                    if (parts.size() >= 5) {
                        Double dNumber = StringsKt.toDoubleOrNull((String)parts.get(0));
                        if (dNumber != null) {
                            // Whole-number fields are truncated toward zero, so 120.7 becomes 120.
                            // Only scrollRatio keeps its fraction.
                            int remaining = (int)dNumber.doubleValue();
                            Double dNumber2 = StringsKt.toDoubleOrNull((String)parts.get(1));
                            if (dNumber2 != null) {
                                int scrollHeight = (int)dNumber2.doubleValue();
                                Double dNumber3 = StringsKt.toDoubleOrNull((String)parts.get(2));
                                if (dNumber3 != null) {
                                    int clientHeight = (int)dNumber3.doubleValue();
                                    Double dNumber4 = StringsKt.toDoubleOrNull((String)parts.get(3));
                                    if (dNumber4 != null) {
                                        double scrollRatio = dNumber4;
                                        Double dNumber5 = StringsKt.toDoubleOrNull((String)parts.get(4));
                                        if (dNumber5 != null) {
                                            int jsScrollTop = (int)dNumber5.doubleValue();
                                            // The sixth field is optional. getOrNull gives null
                                            // when it is absent. atEnd is true only for text that
                                            // parses as the integer 1, so "1.0" and "true" both
                                            // count as false.
                                            String flagText = (String)CollectionsKt.getOrNull(parts, 5);
                                            Integer cand;
                                            boolean atEnd = flagText != null && (cand = StringsKt.toIntOrNull(flagText)) != null
                                                    && cand.intValue() == 1;
                                            metrics = new ScrollMetrics(remaining, scrollHeight, clientHeight, scrollRatio, jsScrollTop, atEnd);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (metrics == null) {
                    return Unit.INSTANCE;
                }
                ScrollMetrics parsedMetrics = metrics;
                int jsScrollTop = parsedMetrics.jsScrollTop;
                double scrollRatio = parsedMetrics.scrollRatio;
                int clientHeight = parsedMetrics.clientHeight;
                int remaining = parsedMetrics.remaining;
                int scrollHeight = parsedMetrics.scrollHeight;
                CopyOnWriteArrayList logSinks = Quill.sinks;
                LogLevel level = LogLevel.DEBUG;
                // The debug message is built only when some sink accepts DEBUG for this tag. If
                // building it throws, the error is dispatched with a fixed text in place of the
                // message.
                ArrayList activeSinks = Quill.sinksFor(level, "ArticleDetailActivity");
                if (!activeSinks.isEmpty()) {
                    String message = null;
                    try {
                        message = "js scroll probe(" + probeTag + "): remaining=" + remaining + ", scrollHeight=" + scrollHeight
                                + ", clientHeight=" + clientHeight + ", scrollRatio=" + scrollRatio + ", jsScrollTop=" + jsScrollTop;
                    } catch (Throwable supplierError) {
                        Quill.dispatch(activeSinks, level, "ArticleDetailActivity", supplierError, "Quill message supplier failed.");
                    }
                    if (message != null) {
                        Quill.dispatch(activeSinks, level, "ArticleDetailActivity", null, message);
                    }
                }
                // Checked again before deciding, so reportReadFinish is not called when the flag
                // is already set.
                if (activity.readFinishReported) {
                    return Unit.INSTANCE;
                }
                // Short pages count as read at once. With clientHeight 800, any scrollHeight up to
                // 848 finishes here.
                if (scrollHeight <= clientHeight + 48) {
                    activity.reportReadFinish();
                    return Unit.INSTANCE;
                }
                if (scrollHeight <= clientHeight) {
                    activity.reportReadFinish();
                    return Unit.INSTANCE;
                }
                // The remaining-distance threshold is 35% of the viewport height but never below
                // 250. A height of 800 gives 280. A height of 600 gives 250, because 210 is lower.
                float clientHeightThreshold2 = (float)clientHeight * 0.35f;
                int minRemainingThreshold = Math.max(250, (int)clientHeightThreshold2);
                // scrollable is held at 1 or more, so the progress division below can never divide
                // by zero.
                int scrollable = scrollHeight - clientHeight;
                if (scrollable < 1) {
                    scrollable = 1;
                }
                // progress is the scroll position over the scrollable range. A top of 2080 over
                // 3000 − 800 = 2200 gives about 0.945.
                double progress = (double)jsScrollTop / scrollable;
                // The bottom counts as reached when 16 px or fewer remain, or when the viewport's
                // lower edge is within 20 px of the page end. For example, 2200 + 800 ≥ 3000 − 20.
                boolean reachedBottom = remaining <= 16
                        || jsScrollTop + clientHeight >= scrollHeight - 20;
                // Any one near-end signal is enough: remaining at or under the threshold, ratio at
                // least 0.85, progress at least 0.9, or the probe's own end flag. remaining 120
                // against a threshold of 280 finishes.
                boolean stableNearEnd = remaining <= minRemainingThreshold || scrollRatio >= 0.85d || progress >= 0.9d || parsedMetrics.atEnd;
                if (reachedBottom || stableNearEnd) {
                    activity.reportReadFinish();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LoginTransaction sessionRef = (LoginTransaction)this.captured;
                String expectedPhone = (String)this.argument;
                Activity candidate = (Activity)input;
                candidate.getClass();
                AuthLoginManager manager = AuthLoginManager.INSTANCE;
                // A candidate that belongs to the same login session matches outright.
                boolean sameSession = AuthLoginManager.isSameLoginActivity(candidate, sessionRef);
                // Otherwise only an SMS login activity can match. Its session id must equal the
                // expected string and it must be resumed. The result is returned as a boxed
                // Boolean.
                if (!sameSession && candidate instanceof AuthSmsLoginActivity) {
                    AuthSmsLoginActivity smsActivity = (AuthSmsLoginActivity)candidate;
                    expectedPhone.getClass();
                    boolean matchesPhone = Intrinsics.areEqual(smsActivity.getSessionId(), expectedPhone);
                    int matched = matchesPhone && AuthLoginManager.isActivityResumed(candidate) ? 1 : 0;
                    return matched != 0;
                }
                return sameSession;
            }
            case 9: {
                String sessionId = (String)this.captured;
                Activity fromActivity = (Activity)this.argument;
                Activity resolvedActivity = (Activity)input;
                boolean shouldBind = false;
                // Under the state lock, the current transaction is used only if its id equals
                // sessionId and it is at ONE_CLICK_LOGIN. It is then marked agreement-accepted and
                // moved to STARTING_WECHAT. A repeat call for the same session finds the new stage
                // and does nothing.
                synchronized (AuthLoginManager.stateLock) {
                    LoginTransaction session = AuthLoginManager.currentTransaction;
                    if (session != null) {
                        if (!Intrinsics.areEqual(session.id, sessionId)) {
                            session = null;
                        }
                        if (session != null && session.stage == LoginStage.ONE_CLICK_LOGIN) {
                            session.agreementAccepted = true;
                            session.stage = LoginStage.STARTING_WECHAT;
                            shouldBind = true;
                        }
                    }
                }
                if (!shouldBind) {
                    return Unit.INSTANCE;
                }
                // The coroutine starts outside the lock, and only from the call that moved the
                // stage.
                CoroutineLauncher.launch(AuthLoginManager.bindingScope, null, null, new CoroutineTask(sessionId, fromActivity, resolvedActivity, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                // kind 10: Room's own lambda, left out
                throw new IllegalStateException("SwitchCallback kind 10");
            }
            case 11: {
                RecommendAdapter holder = (RecommendAdapter)this.captured;
                CourseRecommendUiModel item = (CourseRecommendUiModel)this.argument;
                View clickedView = (View)input;
                clickedView.getClass();
                holder.onClick.invoke(item);
                return Unit.INSTANCE;
            }
            case 12: {
                AppCompatDialog loadingDialog = (LoadingDialog2)this.captured;
                CourseDetailActivity activity = (CourseDetailActivity)this.argument;
                Fragment2 fragment = (Fragment2)input;
                int n = CourseDetailActivity.DEFAULT_TAB_INDEX;
                fragment.getClass();
                // The loading dialog is dismissed once the fragment arrives. The fragment and the
                // view model are only null-checked.
                loadingDialog.dismiss();
                activity.getViewModel().getClass();
                return Unit.INSTANCE;
            }
            case 13: {
                // kind 13: WorkManager's own lambda, left out
                throw new IllegalStateException("SwitchCallback kind 13");
            }
            case 14: {
                LockHolder lockHolder = (LockHolder)this.captured;
                DiskEditor editor = (DiskEditor)this.argument;
                IOException ioErr = (IOException)input;
                // The incoming IOException must be non-null. Its contents are not examined.
                ioErr.getClass();
                // The abort runs while holding the lock holder's monitor, so it cannot interleave
                // with other code synchronized on that same object.
                synchronized (lockHolder) {
                    editor.abortIfActive();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                EarnFragment fragment = (EarnFragment)this.captured;
                EarnFeatureDetailResp featureDetail = (EarnFeatureDetailResp)this.argument;
                EarnTreasureClaimResp response = (EarnTreasureClaimResp)input;
                response.getClass();
                ContentViewModel vm = fragment.getViewModel();
                // The claimed coin count may be null. Together with the checks below, that leaves
                // the balance as it is.
                Integer rewardCoins = response.getRewardCoinAmount();
                MutableStateFlow stateFlow = vm.stateFlow;
                EarnPage page = ((PageState2)stateFlow.getValue()).page;
                if (page != null) {
                    EarnWalletResponse wallet = page.wallet;
                    if (wallet != null) {
                        BigDecimal currentBalance = wallet.getCoinBalance();
                        // The balance changes only when page, wallet and balance all exist and
                        // the claimed coins are positive. It grows by them: 120 plus 5 gives 125.
                        if (currentBalance != null && (rewardCoins != null && rewardCoins.intValue() > 0)) {
                            PageState2 oldState = (PageState2)stateFlow.getValue();
                            // BigDecimal.valueOf keeps the reward exact, so adding it to the
                            // balance involves no rounding.
                            BigDecimal rewardDecimal = BigDecimal.valueOf(rewardCoins.intValue());
                            rewardDecimal.getClass();
                            BigDecimal afterBigDecimal = currentBalance.add(rewardDecimal);
                            afterBigDecimal.getClass();
                            // Replaces the wallet in a copy of the page, puts that page into a
                            // copy of the state, and publishes the result through setValue.
                            EarnPage updatedPage = EarnPage.copyWith(page, null, null, EarnWalletResponse.withCoinBalance(wallet, afterBigDecimal), null, 27);
                            PageState2 newState = PageState2.copy(oldState, updatedPage, null, false, false, null, 62);
                            stateFlow.setValue(newState);
                        }
                    }
                }
                // The feature update reads the state flow again instead of reusing oldState, so it
                // builds on whatever the flow currently holds.
                ContentViewModel vm2 = fragment.getViewModel();
                Integer todayClaimCount = response.getTodayClaimCount();
                // When the response has no today's count, the detail's existing base reward
                // count is kept. A missing remaining count becomes 0.
                Integer baseRewardCount = todayClaimCount == null ? featureDetail.getBaseRewardTodayClaimCount() : todayClaimCount;
                Integer remainingCount = response.getRemainingCount();
                EarnFeatureDetailResp detailWithRemaining = EarnFeatureDetailResp.copyWithBaseRewardCounts(featureDetail, baseRewardCount, remainingCount != null ? remainingCount.intValue() : 0);
                vm2.getClass();
                MutableStateFlow boundStateFlow = vm2.stateFlow;
                // When the page is null the detail update is skipped, but the refresh below still
                // runs.
                EarnPage boundPage = ((PageState2)boundStateFlow.getValue()).page;
                if (boundPage != null) {
                    // Only the features part of the page is replaced, using the detail that
                    // carries the new counts.
                    EarnPage updatedBoundPage = EarnPage.copyWith(boundPage, null, EarnFeatures.withDetail(boundPage.features, detailWithRemaining), null, null, 29);
                    PageState2 boundState2 = (PageState2)boundStateFlow.getValue();
                    PageState2 boundState3 = PageState2.copy(boundState2, updatedBoundPage, null, false, false, null, 62);
                    boundStateFlow.setValue(boundState3);
                }
                // The refresh runs after every claim, whether or not either state update happened.
                ContentViewModel.refresh(fragment.getViewModel(), 2);
                return Unit.INSTANCE;
            }
            case 16: {
                // kind 16: kotlinx.coroutines' own lambda (Handler dispatcher), left out
                throw new IllegalStateException("SwitchCallback kind 16");
            }
            case 17: {
                DaoHolder holder = (DaoHolder)this.captured;
                HomeFeedRemoteKey remoteKey = (HomeFeedRemoteKey)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                connection.getClass();
                // Writes the remote key on the caller's connection through the holder's insert
                // adapter. Case 18 does the same for sync metadata.
                holder.remoteKeyAdapter.insert(connection, remoteKey);
                return Unit.INSTANCE;
            }
            case 18: {
                DaoHolder holder = (DaoHolder)this.captured;
                HomeSyncMeta meta = (HomeSyncMeta)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                connection.getClass();
                holder.syncMetaAdapter.insert(connection, meta);
                return Unit.INSTANCE;
            }
            case 19: {
                Activity activity = (Activity)this.captured;
                SwitchCallback callback = (SwitchCallback)this.argument;
                Function2 callback2 = (Function2)input;
                callback2.getClass();
                // One flag is shared by both callbacks built below, together with the caller's
                // Function2.
                AtomicBoolean handled = new AtomicBoolean(false);
                OneClickAuthHelper helper = OneClickAuthHelper.INSTANCE;
                activity.getClass();
                // Both texts come from string resources. requireNonNull throws if either one is
                // null.
                String confirmText = Objects.requireNonNull(activity.getString(R.string.auth_login_nav_title));
                String ctaText = Objects.requireNonNull(activity.getString(R.string.auth_login_one_click));
                AuthUiConfig uiConfig = new AuthUiConfig(confirmText, ctaText, false);
                AtomicBoolean consentReset = new AtomicBoolean(false);
                ActivityCallbackFunction authBodyCallback = new ActivityCallbackFunction(handled, callback2, 1);
                DispatchFunction1 failureCallback = new DispatchFunction1(2, callback, handled, callback2);
                // Shows the auth page with the config and a consent flag that starts false. Only
                // the failure handler also receives the SwitchCallback stored in argument.
                OneClickAuthHelper.showAuthPage(activity, uiConfig, consentReset, authBodyCallback, failureCallback);
                return Unit.INSTANCE;
            }
            case 20: {
                Activity activity = (Activity)this.captured;
                PrivacyBean privacyBean = (PrivacyBean)this.argument;
                View clickedView = (View)input;
                clickedView.getClass();
                long[] lArray = BrivelixWebActivity.RETRY_DELAYS;
                // The privacy entry's URL must be non-null, or the check below throws. The entry's
                // name is passed along with it to the web page helper.
                String url = privacyBean.getUrl();
                url.getClass();
                WebHelper.openWebPage(activity, url, privacyBean.getName(), true, false, false, false, Placement.NONE, ConfigSource.DEFAULT);
                return Unit.INSTANCE;
            }
            case 21: {
                // kind 21: Paging's own lambda, left out
                throw new IllegalStateException("SwitchCallback kind 21");
            }
            case 22: {
                // kind 22: kotlinx.coroutines' own lambda (mutex owner unlock), left out
                throw new IllegalStateException("SwitchCallback kind 22");
            }
            case 23: {
                // kind 23: Paging's own lambda, left out
                throw new IllegalStateException("SwitchCallback kind 23");
            }
            case 24: {
                // kind 24: WorkManager's own lambda, left out
                throw new IllegalStateException("SwitchCallback kind 24");
            }
            case 25: {
                // Inflates and binds the measure report header; fails like a view binding when a view is missing.
                String resolvedCenterValue;
                ScaleMeasureReportActivity activity = (ScaleMeasureReportActivity)this.captured;
                ScaleMeasureReportUiModel uiModel = (ScaleMeasureReportUiModel)this.argument;
                resolvedCenterValue = uiModel.bodyFatValueText;
                ViewGroup parent = (ViewGroup)input;
                int n = ScaleMeasureReportActivity.DEFAULT_VALUE;
                parent.getClass();
                View rootView = activity.getLayoutInflater().inflate(R.layout.iot_scale_layout_measure_report_header, parent, false);
                // missingId is advanced before each lookup, so on failure it names the first
                // required view that was not found.
                int missingId = R.id.card_body_summary;
                if ((LinearLayout)ViewBindings.findChildViewById((View)rootView, (int)R.id.card_body_summary) != null) {
                    missingId = R.id.card_weight_bar;
                    if ((LinearLayout)ViewBindings.findChildViewById((View)rootView, (int)R.id.card_weight_bar) != null) {
                        missingId = R.id.iv_body_figure;
                        if ((ImageView)ViewBindings.findChildViewById((View)rootView, (int)R.id.iv_body_figure) != null) {
                            missingId = R.id.tv_hero_bmi_label;
                            TextView tvHeroBmiLabel = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_bmi_label);
                            if (tvHeroBmiLabel != null) {
                                missingId = R.id.tv_hero_bmi_range;
                                TextView tvHeroBmiRange = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_bmi_range);
                                if (tvHeroBmiRange != null) {
                                    missingId = R.id.tv_hero_bmi_value;
                                    TextView tvHeroBmiValue = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_bmi_value);
                                    if (tvHeroBmiValue != null) {
                                        missingId = R.id.tv_hero_body_fat_label;
                                        TextView tvHeroBodyFatLabel = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_body_fat_label);
                                        if (tvHeroBodyFatLabel != null) {
                                            missingId = R.id.tv_hero_body_fat_range;
                                            TextView tvHeroBodyFatRange = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_body_fat_range);
                                            if (tvHeroBodyFatRange != null) {
                                                missingId = R.id.tv_hero_body_fat_unit;
                                                TextView tvHeroBodyFatUnit = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_body_fat_unit);
                                                if (tvHeroBodyFatUnit != null) {
                                                    missingId = R.id.tv_hero_body_fat_value;
                                                    TextView tvHeroBodyFatValue = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_body_fat_value);
                                                    if (tvHeroBodyFatValue != null) {
                                                        missingId = R.id.tv_hero_health_score;
                                                        TextView tvHeroHealthScore = (TextView)ViewBindings.findChildViewById((View)rootView, (int)R.id.tv_hero_health_score);
                                                        if (tvHeroHealthScore != null) {
                                                            missingId = R.id.weight_bar;
                                                            // The weight bar is an included layout. Its four
                                                            // children are looked up inside it, not in the
                                                            // header root.
                                                            View weightBarRoot = ViewBindings.findChildViewById((View)rootView, (int)R.id.weight_bar);
                                                            if (weightBarRoot != null) {
                                                                missingId = R.id.layout_bar_area;
                                                                if ((FrameLayout)ViewBindings.findChildViewById((View)weightBarRoot, (int)R.id.layout_bar_area) != null) {
                                                                    missingId = R.id.layout_bar_track;
                                                                    if ((FrameLayout)ViewBindings.findChildViewById((View)weightBarRoot, (int)R.id.layout_bar_track) != null) {
                                                                        missingId = R.id.layout_segments;
                                                                        if ((LinearLayout)ViewBindings.findChildViewById((View)weightBarRoot, (int)R.id.layout_segments) != null) {
                                                                            missingId = R.id.view_pointer;
                                                                            if ((ImageView)ViewBindings.findChildViewById((View)weightBarRoot, (int)R.id.view_pointer) != null) {
                                                                                // The included root is cast to LinearLayout here, so
                                                                                // that layout's root element must be one.
                                                                                LinearLayout rootLayout = (LinearLayout)weightBarRoot;
                                                                                LinearLayout espectroot = (LinearLayout)rootView;
                                                                                String rawHealthScore = uiModel.healthScoreText;
                                                                                String bmiRangeText = uiModel.bmiNormalRangeText;
                                                                                String fatRangeText = uiModel.bodyFatNormalRangeText;
                                                                                tvHeroBodyFatValue.setText((CharSequence)resolvedCenterValue);
                                                                                // The unit is hidden (GONE, 8) when the value is the
                                                                                // placeholder "--" and shown (VISIBLE, 0) otherwise.
                                                                                tvHeroBodyFatUnit.setVisibility(resolvedCenterValue.equals("--") ? 8 : 0);
                                                                                // The range texts that follow display an empty
                                                                                // string for null and are hidden when null or blank.
                                                                                activity.applyLabelStyle(tvHeroBodyFatLabel, uiModel.bodyFatLabel, uiModel.bodyFatLabelText);
                                                                                ((TextView)tvHeroBodyFatRange).setText((CharSequence)(fatRangeText == null ? "" : fatRangeText));
                                                                                ((View)tvHeroBodyFatRange).setVisibility(fatRangeText == null || StringsKt.isBlank((CharSequence)fatRangeText) ? 8 : 0);
                                                                                ((TextView)tvHeroBmiValue).setText((CharSequence)uiModel.bmiValueText);
                                                                                activity.applyLabelStyle((TextView)tvHeroBmiLabel, uiModel.bmiLabel, uiModel.bmiLabelText);
                                                                                ((TextView)tvHeroBmiRange).setText((CharSequence)(bmiRangeText == null ? "" : bmiRangeText));
                                                                                ((View)tvHeroBmiRange).setVisibility(bmiRangeText == null || StringsKt.isBlank((CharSequence)bmiRangeText) ? 8 : 0);
                                                                                // The placeholder "--" is shown as it is. Any other
                                                                                // score goes through the format resource, so the
                                                                                // placeholder never gets the format's extra text.
                                                                                String displayHealthScore = rawHealthScore.equals("--") ? rawHealthScore : activity.getString(R.string.scale_report_health_score_format, rawHealthScore);
                                                                                ((TextView)tvHeroHealthScore).setText((CharSequence)displayHealthScore);
                                                                                ScaleReportWeightBarUi weightBar = uiModel.weightBar;
                                                                                // The bar views are fetched again from the included
                                                                                // layout. Each getClass call makes a missing view
                                                                                // throw.
                                                                                View barAreaView = rootLayout.findViewById(R.id.layout_bar_area);
                                                                                barAreaView.getClass();
                                                                                FrameLayout frameLayout = (FrameLayout)barAreaView;
                                                                                barAreaView = rootLayout.findViewById(R.id.layout_bar_track);
                                                                                barAreaView.getClass();
                                                                                FrameLayout frameLayout2 = (FrameLayout)barAreaView;
                                                                                View viewPointer = rootLayout.findViewById(R.id.view_pointer);
                                                                                viewPointer.getClass();
                                                                                ImageView imageView = (ImageView)viewPointer;
                                                                                // Bar positioning is posted to the bar area, so it
                                                                                // runs later on the UI thread rather than during
                                                                                // inflation.
                                                                                TaskRunnable7 layoutAction = new TaskRunnable7(21, (Object)frameLayout2, (Object)weightBar, (Object)imageView);
                                                                                frameLayout.post(layoutAction);
                                                                                espectroot.getClass();
                                                                                // The header root is returned for the caller to
                                                                                // attach.
                                                                                return espectroot;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // This error path handles a required child missing
                                                                // inside the weight bar. The bar's resources resolve
                                                                // the ID to its name.
                                                                int missingIdWeightBar = missingId;
                                                                StringBuilder miss = new StringBuilder("Missing required view with ID: ");
                                                                miss.append(weightBarRoot.getResources().getResourceName(missingIdWeightBar));
                                                                ErrorThrower.fail(miss.toString());
                                                                return (LinearLayout)null;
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
                // This error path handles a view missing directly under the header root, named by
                // the last value of missingId.
                StringBuilder miss = new StringBuilder("Missing required view with ID: ");
                miss.append(rootView.getResources().getResourceName(missingId));
                ErrorThrower.fail(miss.toString());
                return (LinearLayout)null;
            }
            case 26: {
                ScaleMeasureReportActivity activity = (ScaleMeasureReportActivity)this.captured;
                FeedType sharePayload = (FeedType)this.argument;
                Bitmap bitmap = (Bitmap)input;
                int n = ScaleMeasureReportActivity.DEFAULT_VALUE;
                bitmap.getClass();
                // Passes the bitmap and payload to a coroutine in the activity's lifecycle scope,
                // so the work is cancelled with that lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CoroutineTaskLambda(activity, bitmap, sharePayload, null, 13), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                UpsertHolder holder = (UpsertHolder)this.captured;
                ScaleMeasurementOutboxEntity record = (ScaleMeasurementOutboxEntity)this.argument;
                SQLiteConnection connection = (SQLiteConnection)input;
                connection.getClass();
                // Upserts the outbox record rather than inserting it, so writing an existing
                // record goes through the upsert adapter.
                holder.upsertAdapter.upsert(connection, record);
                return Unit.INSTANCE;
            }
            case 28: {
                SplashActivity activity = (SplashActivity)this.captured;
                AgreementType agreementType = (AgreementType)this.argument;
                View clickedView = (View)input;
                int n = SplashActivity.DEFAULT_INDEX;
                clickedView.getClass();
                Intent intent = new Intent((Context)activity, AgreementDetailActivity.class);
                // The extra carries the enum constant's declared name under "detail_type".
                intent.putExtra("detail_type", agreementType.name());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // other kinds: WorkManager's own lambda, left out
        throw new IllegalStateException("SwitchCallback kind " + fnIndex);
    }

    /**
     * The general constructor. The two objects must have the types that the chosen branch casts
     * them to, or invoke fails with ClassCastException.
     */
    public SwitchCallback(int n, Object object, Object object2) {
        this.caseIndex = n;
        this.captured = object;
        this.argument = object2;
    }
}
