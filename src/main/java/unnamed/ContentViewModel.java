/*
 * Keeps the earn page's state in a StateFlow and starts loads of it in the ViewModel scope. load
 * builds a key from the current uid and tenant. A changed key resets the state, while an unchanged
 * key may skip the load. Each accepted load bumps requestId, cancels the previous job and launches
 * LoadCoroutine with that id, the key, the account and the current page. updateItems patches the
 * sign-in calendar and streak of the loaded page after a check-in, and refresh maps a flag bitmask
 * onto load's arguments.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

/**
 * 赚钱页 ViewModel：维护页面状态并发起加载。
 */
public final class ContentViewModel extends ViewModel {

    public final EarnRepository repository = new EarnRepository();

    /**
     * Starts with an empty PageState2. stateView refers to this same object, so reads through
     * either field see one state.
     */
    public final MutableStateFlow<PageState2> stateFlow = StateFlowFactory.create(new PageState2());

    public final MutableStateFlow<PageState2> stateView = stateFlow;

    /** Messages the earn page shows as toasts. */
    public final MutableSharedFlow<String> messages = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public ContentViewModel() {
    }

    // lastKey：上次加载绑定的 uid + 租户
    // requestId：每次真正发起加载时自增，随加载协程传入
    public Job job;
    public String lastKey;
    public long requestId;

    /**
     * 拉取页面数据。
     *
     * @param forceRefresh      为 false 时，若上一次加载仍在进行则不重复发起
     * @param keepPageData      与当前是否已有页面数据一起决定传给加载协程的保留标志
     * @param skipWhenUnchanged 为 true 且 uid + 租户未变化时直接返回
     */
    public void load(boolean forceRefresh, boolean keepPageData, boolean skipWhenUnchanged) {
        AsterManager moduleData = AsterManager.typeImage;
        // Without the ReadableMarker capability, uid stays null and still becomes part of the key
        // as the text null.
        ReadableMarker account = (ReadableMarker) moduleData.getCapability(ReadableMarker.class);
        Long uid;
        if (account != null) {
            uid = CenterSessionManager.getCurrentUid();
        } else {
            uid = null;
        }
        // 把 uid + 租户合成一个绑定键，任一维度变化都把页面状态清空
        CurrentTenant session;
        String tenantId;
        if (moduleData.getCapability(SessionManager.class) != null
                && (session = LockedSessionCache.INSTANCE.resolveCurrent()) != null) {
            tenantId = session.tenantId;
        } else {
            tenantId = null;
        }
        // Example: uid 42 with tenant t1 gives the key 42:t1, and with neither capability present
        // the key is null:null.
        String key = uid + ":" + tenantId;
        // lastKey starts null and key is never null, so the first call always resets the state and
        // goes on to load.
        if (!ObjectUtils.equals(lastKey, key)) {
            stateFlow.setValue(new PageState2());
            lastKey = key;
        } else {
            if (skipWhenUnchanged) {
                return;
            }
            // The skip checks run only when the key is unchanged. Without forceRefresh, a load
            // that is still active is left alone, while a finished or cancelled job allows a new
            // one.
            if (!forceRefresh && job != null && job.isActive()) {
                return;
            }
        }
        final long myId = ++requestId;
        Job previousJob = job;
        // The earlier load is cancelled after the new id is taken, and the job field then tracks
        // only the newest load.
        if (previousJob != null) previousJob.cancel(null);

        // The page is read after a possible reset. After a key change it is therefore null, and
        // keepCurrentPage is false even when keepPageData is true.
        EarnPage page = ((PageState2) stateView.getValue()).page;
        boolean keepCurrentPage = keepPageData && page != null;
        job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null,
                new LoadCoroutine(this, keepCurrentPage, page, account, key, myId, null), 3);
    }

    /** 切换加载态 */
    public void setLoading(boolean value) {
        PageState2 current = (PageState2) stateFlow.getValue();
        stateFlow.setValue(PageState2.copy(current, null, null, false, value, null, 55));
    }

    /**
     * 签到成功后就地更新本地签到日历和连续天数。
     */
    public void updateItems(EarnSignCheckinResp result) {
        PageState2 current = (PageState2) stateFlow.getValue();
        EarnPage page = current.page;
        // With no loaded page or no active sign configuration there is nothing to patch, and the
        // state is left as it is.
        if (page == null) return;
        EarnSignConfigResp signActivity = page.resolveActivePage();
        if (signActivity == null) return;
        // 仅对服务器返回的 day > 0 的条目做候选排序；day 为空或 0 的永远不会被认定为"今天"
        Iterable<EarnSignDayResp> calendarList0 = signActivity.getCalendar();
        Iterable<EarnSignDayResp> calendarList = calendarList0 != null ? calendarList0 : KotlinEmptyList.b;
        List<EarnSignDayResp> candidates = new ArrayList<>();
        for (EarnSignDayResp it : calendarList) {
            int dayInt = it.getDay() != null ? it.getDay().intValue() : 0;
            if (dayInt > 0) {
                candidates.add(it);
            }
        }
        List<EarnSignDayResp> sortedAsc = CollectionUtils.sortedBy(candidates, new CaseComparator(4));
        EarnSignDayResp todayDay = null;
        // The first entry, in the order sortedBy returns, whose status is null or equals NOT_YET
        // ignoring case is taken as today. If none matches, todayIndex stays null.
        for (EarnSignDayResp it : sortedAsc) {
            String st = it.getStatus();
            if (st == null || kotlin.text.StringsKt.equals(st, "NOT_YET", true)) {
                todayDay = it;
                break;
            }
        }
        Integer todayIndex = todayDay != null ? todayDay.getDay() : null;
        Integer serverStreak = result.getStreakDay();
        if (serverStreak != null) {
            // 只有服务器返回 > 0 的连续天数才覆盖；否则沿用快照自带的 currentStreak
            Integer straight = serverStreak.intValue() > 0 ? serverStreak : null;
            serverStreak = straight != null ? straight : signActivity.getCurrentStreak();
        } else {
            serverStreak = signActivity.getCurrentStreak();
        }
        Iterable<EarnSignDayResp> calendarList2 = signActivity.getCalendar();
        ArrayList<EarnSignDayResp> updatedCalendar = null;
        if (calendarList2 != null) {

            // A null calendar stays null rather than becoming an empty list. Each entry whose day
            // equals todayIndex is replaced by its done-status copy, and the others are kept as
            // they are.
            updatedCalendar = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(calendarList2, 10));
            for (EarnSignDayResp v : calendarList2) {
                EarnSignDayResp day = v;
                boolean isToday = ObjectUtils.equals(day.getDay(), todayIndex);
                updatedCalendar.add(isToday ? EarnSignDayResp.withDoneStatus(day) : day);
            }

        }
        EarnSignConfigResp activity = EarnSignConfigResp.withCurrentStreak(signActivity, serverStreak, updatedCalendar);
        // The state is read again so that fields changed since the first read are kept. The new
        // page is built from the page snapshot taken earlier.
        PageState2 latest = (PageState2) stateFlow.getValue();
        PageState2 merged = PageState2.copy(latest, EarnPage.copyWith(
                page,
                EarnConfig.copyWithSign(page.config, activity), null,
                        null, page.user != null ? EarnUserInfoResp.copyWithSignConfig(page.user, activity) : null, 22),
                null,
                false,
                false,
                null,
                62);
        stateFlow.setValue(merged);
    }

    public static void refresh(ContentViewModel viewModel, int flags) {
        // Bit 1 clear means forceRefresh, bit 2 clear means skipWhenUnchanged, and keepPageData is
        // always true. Example: flags 0 asks to force a load, but with an unchanged key the skip
        // check returns first.
        viewModel.load((flags & 1) == 0, true, (flags & 2) == 0);
    }

}
