/*
 * Exposes login state as a StateFlow built from CenterSessionManager's token state and started
 * eagerly in viewModelScope. A second state starts as null and is filled by a load job.
 * ensureLoading starts that job at most once at a time, and never once the state holds a value.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 加载视图模型
 */
public final class LoadingViewModel extends ViewModel {

    public Job loadJob;
    public final StateHolder uiState;
    public final MutableStateFlow stateFlow;
    public final StateHolder exposedState;

    public LoadingViewModel() {
        super();
        StateHolder source = CenterSessionManager.INSTANCE.getTokenState();
        SwitchingFlow login = new SwitchingFlow(source, 3);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        LoginState value = (LoginState) source.flow.getValue();
        // The initial value is read synchronously so uiState is right before the flow emits; a
        // null LoginState counts as logged out.
        Boolean isLogin = value != null && value.isLoggedIn();
        StateFlow loginState = FlowKt.stateIn(login, viewModelScope, SharingStarted.Companion.getEagerly(), isLogin);
        // 只读状态流直接暴露给外部。
        uiState = new StateHolder(loginState);
        stateFlow = StateFlowFactory.create(null);
        exposedState = new StateHolder(stateFlow);
    }

    /**
     * 尚未加载且没有进行中的任务时触发加载。
     */
    public void ensureLoading() {
        Job job = loadJob;
        // Returns early while a job is active or once stateFlow is non-null, so repeated calls
        // neither duplicate a running load nor rerun a finished one.
        if ((job != null && job.isActive()) || stateFlow.getValue() != null) {
            return;
        }
        loadJob = CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new ResumableTask(23, this, null),
                3);
    }

}
