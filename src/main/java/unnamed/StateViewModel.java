/*
 * Holds the state flows for a screen backed by a RewardAdClient. state exposes mutableState, which
 * starts as null, and loading and error are set by the three public methods. The constructor
 * launches CoroutineTaskLambda kind 8 on viewModelScope, so work begins as soon as the model
 * exists and is cancelled when the model is cleared.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateViewModel extends BaseViewModel {
    public final Application application;
    public final RewardAdClient repository;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    // Whether the info load is running, and the last failure it posted (null until one).
    public final MutableStateFlow loading = StateFlowFactory.create(Boolean.FALSE);
    public final MutableStateFlow error = StateFlowFactory.create(null);

    public StateViewModel(final Application application) {
        super();
        this.application = application;
        this.repository = new RewardAdClient();
        this.mutableState = StateFlowFactory.create(null);
        // state is the same flow object as mutableState, so a value written through either is seen
        // through both.
        this.state = this.mutableState;
        // Every field is assigned before this launch, so the coroutine, which receives this, finds
        // them all set.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTaskLambda(this, null, 8), 3);
    }

    public final void startLoading() {
        this.loading.setValue(Boolean.TRUE);
    }

    public final void finishLoading() {
        this.loading.setValue(Boolean.FALSE);
    }

    public final void postError(Object failure) {
        this.error.setValue(failure);
    }
}
