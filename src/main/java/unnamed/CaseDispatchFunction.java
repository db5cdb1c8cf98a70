/*
 * Implements one Kotlin Function1 whose behavior is picked by caseId: invoke casts the stored
 * target and the argument to the types that case expects, runs a single branch, and returns Unit
 * or a computed value. The branches serve unrelated callers: a location provider check, a
 * ViewModel factory, a Room query that maps rows to HomeFeedEntity, feed and search click
 * handlers, a URL query formatter and scale profile widgets. No state is shared between branches
 * beyond the two final fields, so each instance does one job for its lifetime, and a caseId with
 * no branch throws when invoked.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import androidx.arch.core.util.Function;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CachedPageEventFlow;
import androidx.paging.CombinedLoadStates;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brivelix.earn.impl.ui.activity.EarnMealActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity;
import com.brivelix.iot.scale.impl.ui.widget.ScaleBirthYearWheelView;
import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import okio.ForwardingFileSystem;
import okio.Path;
import kotlin.Unit;

public final class CaseDispatchFunction implements Function1 {
    public final int caseId;
    /**
     * Its type depends on caseId, for example a LocationManager for case 3 or a
     * ScaleProfileBinding for case 28.
     */
    public final Object target;

    /**
     * The caller must pair the target with the caseId whose branch casts it; a mismatched pair
     * fails with ClassCastException only when invoke runs.
     */
    public CaseDispatchFunction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Binds case 28 with the binding as target, so invoke writes formatted heights into
     * binding.heightValue.
     */
    public CaseDispatchFunction(ScaleProfileBinding binding, ScaleUserProfileActivity activity) {
        this.caseId = 28;
        this.target = binding;
    }

    /**
     * Binds case 3 with the LocationManager as target, so invoke answers whether a named provider
     * is enabled.
     */
    public CaseDispatchFunction(AndroidLocationProvider provider, LocationManager locationManager) {
        this.caseId = 3;
        this.target = locationManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            // kind 0: kotlin collections' own lambda, left out
            // kind 1: Room's own lambda, left out
            case 2:
                ((AnalyticsEventPipeline) obj2).inFlightPermits.release();
                // The argument is ignored; case 2 only releases the pipeline's inFlightPermits.
                return unit;
            case 3: {
                LocationManager locationManager = (LocationManager) obj2;
                String str = (String) obj;
                // A null provider name throws NullPointerException before the system is queried.
                str.getClass();
                Object obj3;
                // Any Throwable from the query is captured as a Failure instead of escaping; after
                // logging, a failure is reported as false.
                try {
                    obj3 = Boolean.valueOf(locationManager.isProviderEnabled(str));
                } catch (Throwable th2) {
                    obj3 = new Failure(th2);
                }
                Throwable exceptionOrNull = Result3.exceptionOrNull(obj3);
                if (exceptionOrNull != null) {
                    CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
                    LogLevel logLevel = LogLevel.ERROR;
                    ArrayList targets = Quill.sinksFor(logLevel, "AndroidSystemLocationProvider");
                    logging:
                    {
                        // Logging happens only when some sink accepts ERROR for this tag. The
                        // message is built inside a try, so a failure there is logged with the
                        // original error attached as suppressed, and the labeled break skips the
                        // normal dispatch.
                        if (!targets.isEmpty()) {
                            String message;
                            try {
                                message = "Read system location provider state failed, provider=" + str + ".";
                            } catch (Throwable th) {
                                Quill.addSuppressed(th, exceptionOrNull);
                                Quill.dispatch(targets, logLevel, "AndroidSystemLocationProvider", th, "Quill message supplier failed. Original throwable is attached as suppressed.");
                                break logging;
                            }
                            Quill.dispatch(targets, logLevel, "AndroidSystemLocationProvider", exceptionOrNull, message);
                        }
                    }
                    obj3 = Boolean.FALSE;
                }
                return (Boolean) obj3;
            }
            // kind 4: paging's own lambda, left out
            case 5: {
                Application application = (Application) obj2;
                CreationExtras creationExtras = (CreationExtras) obj;
                creationExtras.getClass();
                // Builds the ViewModel from the Application target and a SavedStateHandle made
                // from the CreationExtras argument; a null argument throws first.
                return new VerifyCodeViewModel(application, SavedStateHandleSupport.createSavedStateHandle(creationExtras));
            }
            // kind 6: Room's own lambda, left out
            // kind 7: paging's own lambda, left out
            // kind 8: Room's own lambda, left out
            // kind 9: paging's own lambda, left out
            // kind 10: DataStore's own lambda, left out
            case 11: {
                LockHolder lockHolder = (LockHolder) obj2;
                ((IOException) obj).getClass();
                TimeZone timeZone = ProxyLists.TIME_ZONE;
                // Any IOException passed in marks the holder as locked; the exception itself is
                // only null-checked.
                lockHolder.locked = true;
                return unit;
            }
            case 12: {
                EarnMealActivity earnMealActivity = (EarnMealActivity) obj2;
                MealPeriodResp mealPeriodResp = (MealPeriodResp) obj;
                int initialValue = EarnMealActivity.INITIAL_VALUE;
                mealPeriodResp.getClass();
                // The meal period argument goes to fetchMeals with true as the first argument.
                earnMealActivity.fetchMeals(true, mealPeriodResp);
                return unit;
            }
            // kind 13: okio's own lambda, left out
            case 14: {
                RoomRawQuery roomRawQuery = (RoomRawQuery) obj2;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                sQLiteConnection.getClass();
                // The SQL is prepared on the given connection, and its arguments are bound by the
                // query's own binding function before any step.
                SQLiteStatement prepare = sQLiteConnection.prepare(roomRawQuery.getSql());
                roomRawQuery.getBindingFunction().invoke(prepare);
                ArrayList rows;
                // Column indices are looked up by name once, so a result missing any of these
                // columns throws before any row is read; the finally block closes the statement
                // whether mapping succeeds or throws.
                try {
                    int cacheKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cache_key");
                    int tabKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tab_key");
                    int tabIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tab_id");
                    int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "item_id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                    int subtitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "subtitle");
                    int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "image_url");
                    int coverWidthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cover_width");
                    int coverHeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cover_height");
                    int contentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "content_type");
                    int recommendDisplayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "recommend_display_type");
                    int recommendItemsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "recommend_items_json");
                    int sortIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sort_index");
                    int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "update_time");
                    rows = new ArrayList();
                    while (prepare.step()) {
                        String cacheKey = prepare.getText(cacheKeyIndex);
                        String tabKey = prepare.getText(tabKeyIndex);
                        long tabId = prepare.getLong(tabIdIndex);
                        String itemId = prepare.getText(itemIdIndex);
                        String title = prepare.getText(titleIndex);
                        String subtitle = prepare.getText(subtitleIndex);
                        // Nullable columns are checked with isNull first and become null; numeric
                        // columns are read as long and narrowed to int, which keeps only the low
                        // 32 bits.
                        String imageUrl = prepare.isNull(imageUrlIndex) ? null : prepare.getText(imageUrlIndex);
                        Integer coverWidth;
                        if (prepare.isNull(coverWidthIndex)) {
                            coverWidth = null;
                        } else {
                            coverWidth = (int) prepare.getLong(coverWidthIndex);
                        }
                        Integer coverHeight = prepare.isNull(coverHeightIndex) ? null : Integer.valueOf((int) prepare.getLong(coverHeightIndex));
                        int contentType = (int) prepare.getLong(contentTypeIndex);
                        Integer recommendDisplayType;
                        if (prepare.isNull(recommendDisplayTypeIndex)) {
                            recommendDisplayType = null;
                        } else {
                            recommendDisplayType = (int) prepare.getLong(recommendDisplayTypeIndex);
                        }
                        String recommendItemsJson = prepare.isNull(recommendItemsJsonIndex) ? null : prepare.getText(recommendItemsJsonIndex);
                        int sortIndex = (int) prepare.getLong(sortIndexIndex);
                        long updateTime = prepare.getLong(updateTimeIndex);
                        rows.add(new HomeFeedEntity(cacheKey, tabKey, tabId, itemId, title, subtitle, imageUrl, coverWidth, coverHeight, contentType, recommendDisplayType, recommendItemsJson, sortIndex, updateTime));
                    }
                } finally {
                    prepare.close();
                }
                // A query with no rows yields an empty list, not null.
                return rows;
            }
            case 15: {
                HomeFeedAdapter homeFeedAdapter = (HomeFeedAdapter) obj2;
                KitContentFeedCardUi card = (KitContentFeedCardUi) obj;
                card.getClass();
                Object payload = card.payload;
                // Only cards whose payload is a HomeItem reach the click handler; any other
                // payload, including null, is ignored.
                if (payload instanceof HomeItem) {
                    result = (HomeItem) payload;
                }
                if (result != null) {
                    homeFeedAdapter.clickHandler.invoke(result);
                }
                return unit;
            }
            case 16: {
                TabFeedFragment tabFeedFragment = (TabFeedFragment) obj2;
                HomeItem homeItem = (HomeItem) obj;
                homeItem.getClass();
                // Without a HomeTabHost parent, the fragment's own viewModel takes the click; that
                // viewModel must be set before a click, or throwUninitialized is called.
                Fragment parentFragment = tabFeedFragment.getParentFragment();
                HomeTabHost homeTabHost = parentFragment instanceof HomeTabHost ? (HomeTabHost) parentFragment : null;
                if (homeTabHost == null) {
                    HomeViewModel homeViewModel = tabFeedFragment.viewModel;
                    if (homeViewModel == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    homeViewModel.onEvent(new FeedClickedEvent(homeItem, tabFeedFragment.getTabProductIds()));
                } else {
                    List tabProductIds = tabFeedFragment.getTabProductIds();
                    // The host is cast to HomeFragment, so any other HomeTabHost fails here with
                    // ClassCastException.
                    HomeFragment homeFragment = (HomeFragment) homeTabHost;
                    // Items of type 6 pass extra gates first. With no ThemeAware capability the
                    // click is dropped. An inactive theme launches a coroutine in the view
                    // lifecycle scope instead of sending the event. A missing or blank current
                    // store id shows a toast and stops.
                    if (homeItem.type == 6) {
                        AsterManager asterProvider = AsterManager.typeImage;
                        ThemeAware themeAware = (ThemeAware) asterProvider.getCapability(ThemeAware.class);
                        if (themeAware == null) {
                            return unit;
                        }
                        if (!ThemeAware.isThemeActive()) {
                            LifecycleOwner viewLifecycleOwner = homeFragment.getViewLifecycleOwner();
                            viewLifecycleOwner.getClass();
                            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SuspendTaskContinuation(themeAware, homeFragment, null, 27), 3);
                            return unit;
                        }
                        StoreInfo storeInfo;
                        String storeId;
                        // The store is looked up only when a UserSession capability exists; a
                        // missing store or a null id leaves storeId null.
                        if ((UserSession) asterProvider.getCapability(UserSession.class) != null && (storeInfo = StoreRepository.INSTANCE.currentStore()) != null) {
                            storeId = storeInfo.id != null ? storeInfo.id.toString() : null;
                        } else {
                            storeId = null;
                        }
                        if (storeId == null || StringUtils.isBlank(storeId)) {
                            Handler handler = ToastHelper.HANDLER;
                            Context context = homeFragment.requireContext();
                            context.getClass();
                            ToastHelper.show(context, com.wh.yuyabo.R.string.home_product_bind_store_required, StatusLevel.INFO);
                            return unit;
                        }
                    }
                    HomeViewModel homeViewModel2 = homeFragment.viewModel;
                    if (homeViewModel2 == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    // Other item types, and type 6 items that passed every gate, reach the host's
                    // viewModel along with the tab product ids read before the gates.
                    homeViewModel2.onEvent(new FeedClickedEvent(homeItem, tabProductIds));
                }
                return unit;
            }
            case 17: {
                Request request = (Request) obj2;
                String str = (String) obj;
                str.getClass();
                // A parameter missing from the request URL becomes an empty value, so the name and
                // "=" are still passed on.
                String queryParameter = request.url().queryParameter(str);
                if (queryParameter == null) {
                    queryParameter = "";
                }
                return TextUtils2.concatStrings(str, "=", queryParameter);
            }
            case 18: {
                LifeSearchActivity lifeSearchActivity = (LifeSearchActivity) obj2;
                LifeFeedItem lifeFeedItem = (LifeFeedItem) obj;
                int defaultValue = LifeSearchActivity.DEFAULT_VALUE;
                lifeFeedItem.getClass();
                SearchViewModel searchViewModel = lifeSearchActivity.getViewModel();
                searchViewModel.getClass();
                // The work runs in the search ViewModel's scope, so it is cancelled when that
                // ViewModel is cleared rather than with the activity.
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new CoroutineRunner(searchViewModel, lifeFeedItem, null, 11), 3);
                return unit;
            }
            // kind 19 (IntMapper.map): created nowhere; IntMapper exists nowhere; left out
            // kind 20: DataStore's own lambda (MultiProcessDataStoreFactory), left out
            // kind 21: paging's own lambda, left out
            // kind 22: kotlinx.serialization's own lambda, left out
            // kind 23: kotlinx.serialization's own lambda, left out
            // kind 24: Room's own lambda, left out
            // kind 25: Room's own lambda, left out
            // kind 26: Room's own lambda, left out
            case 27: {
                ScaleBirthYearWheelView scaleBirthYearWheelView = (ScaleBirthYearWheelView) obj2;
                ((Integer) obj).getClass();
                // The Integer argument is only null-checked; the listener receives the wheel's
                // current getSelectedYear value and is skipped when unset.
                Function1 function1 = scaleBirthYearWheelView.onYearChangedListener;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(scaleBirthYearWheelView.getSelectedYear()));
                }
                return unit;
            }
            case 28: {
                ScaleProfileBinding binding = (ScaleProfileBinding) obj2;
                int intValue2 = (Integer) obj;
                int defaultValue = ScaleUserProfileActivity.DEFAULT_VALUE;
                // Unboxing the argument throws NullPointerException on null; formatHeight turns
                // the int into the displayed text.
                binding.heightValue.setText(ScaleUserProfileActivity.formatHeight(intValue2));
                return unit;
            }
            // the default kind: kotlinx.serialization's own lambda (BuiltSerialDescriptor), left out
            default:
                // Any caseId without a branch here ends in IllegalStateException naming the kind.
                throw new IllegalStateException("CaseDispatchFunction kind " + i);
        }
    }
}
