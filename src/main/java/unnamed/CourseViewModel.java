/*
 * Holds the UI state of a course screen in a MutableStateFlow and starts the coroutines that load
 * a course and sync playback progress. loadCourse replaces the state with a loading or error value
 * and launches ContentLoader in viewModelScope. The progress methods update the position with
 * read-copy-compareAndSet loops and then call startPlayback, which keeps one playJob on an
 * IO-dispatched scope. loadJob and playJob are cancelled before they are replaced; onCleared
 * cancels them, seekJob and the parent job of the IO scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

public final class CourseViewModel extends ViewModel {
    public final MultiTypeHandler playbackController;

    /** 协程作用域所用的任务 */
    public final Job job = CommonUtils2.createDefault();

    /** 协程作用域 */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getIO()));

    /** 监听器集 */
    public final LinkedHashSet listeners = new LinkedHashSet();

    /** 数据加载任务 */
    public Job loadJob;

    /** 播放控制任务 */
    public Job playJob;

    /** 加载新课程与销毁时一并取消的任务 */
    public Job seekJob;

    /** The load of the course that follows this one (DispatchingCallback kind 18); one at a time. */
    public Job nextCourseJob;
    
    /** 对外暴露的事件流 */
    public final FlowWrapper flowWrapper;

    /** 对外暴露的只读状态 */
    public final StateHolder stateHolder;

    /** 内部状态流 */
    public final MutableStateFlow state = StateFlowFactory.create(new CourseUiState(null, null, null, null, null, null, 0, null, null, false, false, 0, 0, 0, 268435455));

    /**
     * 初始化ViewModel
     * 创建播放控制器以及对外暴露的状态与事件流
     */
    public CourseViewModel() {
        // Events go into a MutableSharedFlow that is exposed only as a plain Flow through
        // FlowWrapper, so outside code can collect but not emit.
        MutableSharedFlow events = DelayKt.sharedFlow(1, 5);
        this.playbackController = new MultiTypeHandler(13);
        new ArrayList();
        // stateHolder is built over the same state flow object that the methods below update.
        this.stateHolder = new StateHolder(state);
        this.flowWrapper = new FlowWrapper(events);
    }

    /**
     * 加载课程
     *
     * @param courseId 课程ID
     * @param startPositionMs 起始播放位置（毫秒）
     */
    public final void loadCourse(long courseId, long startPositionMs) {
        // 取消之前的任务
        Job job3 = this.loadJob;
        // Cancelling the earlier load first keeps a slower earlier load from writing its result
        // over the new course's state.
        if (job3 != null) {
            job3.cancel(null);
        }
        Job persistenceJob = this.seekJob;
        if (persistenceJob != null) {
            persistenceJob.cancel(null);
        }

        // 验证课程ID有效性
        MutableStateFlow flow;
        CourseUiState errorState;
        // A non-positive id such as 0 or -5 replaces the whole state with an error state carrying
        // the message and starts no load; the earlier jobs are already cancelled by then.
        if (courseId <= 0) {
            flow = this.state;
            errorState = new CourseUiState(null, null, null, null, null, null, 0, null, "课程参数无效", false, false, 0, 0, 0, 268432383);
            flow.getClass();
            flow.setValue(errorState);
            return;
        }

        // 设置加载状态
        flow = this.state;
        // The state is replaced, not copied, so every field of the previous course is dropped and
        // only the new id is set while loading.
        errorState = new CourseUiState(Long.valueOf(courseId), null, null, null, null, null, 0, null, null, false, false, 0, 0, 0, 268435454);
        flow.getClass();
        flow.setValue(errorState);

        // 启动协程加载数据
        ContentLoader contentLoader = new ContentLoader(this, courseId, startPositionMs, null, 0);
        // The loader runs in viewModelScope rather than the IO scope, and its job is kept so the
        // next loadCourse or onCleared can cancel it.
        this.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, contentLoader, 3);
    }

    /** Loads the course that follows the course courseId, when the last lesson was played. */
    public final Object loadNextCourse(long courseId, Continuation continuation) {
        // Runs ContentLoader directly in the caller's coroutine with the IO scope as receiver,
        // start position 0 and final argument 2; no Job is stored, so loadCourse and onCleared do
        // not cancel it.
        return new ContentLoader(this, courseId, 0L, null, 2).invoke(this.scope, continuation);
    }

    /**
     * 重置状态
     * 将状态中的部分字段恢复为默认值
     */
    public final void resetState() {
        MutableStateFlow flow;
        Object value;
        CourseUiState newState;
        // If another thread changes the state between getValue and compareAndSet, the copy is
        // rebuilt from the newer value, so that change is not lost.
        do {
            flow = this.state;
            value = flow.getValue();
            newState = CourseUiState.copy((CourseUiState) value, null, 0, null, null, false, false, 0L, 0L, false, false, 0, 0, 0, null, false, false, false, false, null, 268423167);
        } while (!flow.compareAndSet(value, newState));
    }

    /**
     * 启动播放
     * 取消之前的播放任务后在作用域内启动新的播放任务
     */
    public final void startPlayback(FetchRequest fetchRequest, long j, boolean z) {
        // A null request does nothing and leaves any running playJob untouched.
        if (fetchRequest == null) {
            return;
        }
        // Only one playback job runs at a time: the old one is cancelled before the new one is
        // stored.
        Job job3 = this.playJob;
        if (job3 != null) {
            job3.cancel(null);
        }
        DelayedFetchContinuation delayedFetchContinuation = new DelayedFetchContinuation(z, this, fetchRequest, j, null);
        // Launched on the IO scope, so cancelling job in onCleared ends it as well as
        // playJob.cancel does.
        this.playJob = CoroutineLauncher.launch(this.scope, null, null, delayedFetchContinuation, 3);
    }

    /**
     * Reports the selected lesson's position through the progress sync job (after a second when
     * delayFirst). Nothing is sent without a selected lesson.
     */
    public final void reportProgress(long positionMs, long durationMs, boolean delayFirst) {
        FetchRequest item = ((CourseUiState) this.state.getValue()).selectedItem();
        if (item != null) {
            startPlayback(item, positionMs, delayFirst);
        }
    }

    /**
     * 调整播放进度
     * 调整当前播放位置并启动播放
     *
     * @param positionMs 目标播放位置（毫秒）
     * @param durationMs 内容总时长（毫秒）
     * @param shouldPlay 是否立即开始播放
     */
    public final void adjustProgress(long positionMs, long durationMs, boolean shouldPlay) {
        // 钳位目标位置到有效范围
        MutableStateFlow flow = this.state;
        CourseUiState currentState = (CourseUiState) flow.getValue();
        // The duration comes from the argument when positive, else from the state; when neither is
        // positive there is no upper bound. Example: durationMs 0, state duration 60000 and
        // positionMs 75000 give 60000, while positionMs -200 gives 0.
        Long validDuration = durationMs > 0 ? Long.valueOf(durationMs) : null;
        long totalDuration = validDuration != null ? validDuration.longValue() : currentState.durationMs;
        Long validDurationRef = totalDuration > 0 ? Long.valueOf(totalDuration) : null;
        long clampedPosition = CoroutineUtils.coerceIn(positionMs, 0L, validDurationRef != null ? validDurationRef.longValue() : Long.MAX_VALUE);

        // 获取当前播放的媒体项
        FetchRequest item = currentState.currentItem();
        // Without a current item neither the state nor playback changes.
        if (item == null) {
            return;
        }

        // 更新状态
        Object current;
        CourseUiState newState, stateRef;
        do {
            // Retried like resetState; the items list is rebuilt from the fresh state on each
            // attempt.
            current = flow.getValue();
            stateRef = (CourseUiState) current;
            Iterable<FetchRequest> items = stateRef.items;
            ArrayList newItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            int index = 0;
            boolean check = false;
            for (FetchRequest itemRef : items) {
                int next = index + 1;
                check = false;
                // The index turns negative only after int overflow, which raises instead of
                // continuing.
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                // Only the item at currentIndex gets the clamped position through withPosition;
                // the others are reused as they are.
                if (index == stateRef.currentIndex) {
                    check = true;
                }
                FetchRequest newItem = itemRef;
                if (check) {
                    newItem = FetchRequest.withPosition(itemRef, clampedPosition);
                    check = false;
                }
                newItems.add(newItem);
                index = next;
            }
            // The new state takes the rebuilt list, the clamped position and the resolved
            // duration.
            newState = CourseUiState.copy(stateRef, null, 0, newItems, null, false, false, clampedPosition, totalDuration, false, false, 0, 0, 0, null, false, false, false, false, null, 268385791);
        } while (!flow.compareAndSet(current, newState));

        // 启动播放
        startPlayback(item, clampedPosition, shouldPlay);
    }

    /**
     * 拖动进度条
     * 更新当前播放位置，并限制在内容时长范围内
     */
    public final void seekTo(long positionMs) {
        MutableStateFlow flow;
        CourseUiState currentState, newState;
        do {
            Object value;
            flow = this.state;
            value = flow.getValue();
            currentState = (CourseUiState) value;
            // Bounded by the state's duration: with 60000, seekTo(90000) stores 60000 and
            // seekTo(-1) stores 0. Only the state changes; no playback job is started.
            long clampedPosition = CoroutineUtils.coerceIn(positionMs, 0L, currentState.durationMs);
            value = CourseUiState.copy(currentState, null, 0, null, null, false, false, clampedPosition, 0L, false, false, 0, 0, 0, null, false, false, false, false, null, 268419071);
            newState = (CourseUiState) value;
        } while (!flow.compareAndSet(currentState, newState));
    }

    /**
     * Marks the course as not playing (only the playing flag changes); a progress sync already
     * started keeps running.
     */
    public final void pausePlayback() {
        MutableStateFlow flow = this.state;
        Object current;
        // Same retry loop as resetState.
        do {
            current = flow.getValue();
        } while (!flow.compareAndSet(current, CourseUiState.copy((CourseUiState) current, null, 0, null, null, false, false, 0L, 0L,
                false, false, 0, 0, 0, null, false, false, false, false, null, ~(1 << 12))));
    }

    /**
     * ViewModel销毁时清理资源
     * 取消所有任务和协程作用域
     */
    @Override
    public void onCleared() {
        // 取消所有协程任务
        Job job3 = this.loadJob;
        // Each job is cancelled only if one was started.
        if (job3 != null) {
            job3.cancel(null);
        }
        Job seek = this.seekJob;
        if (seek != null) {
            seek.cancel(null);
        }
        Job playJob = this.playJob;
        if (playJob != null) {
            playJob.cancel(null);
        }
        // 取消协程作用域
        this.job.cancel(null);
        super.onCleared();
    }

}
