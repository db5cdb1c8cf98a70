/*
 * Ties UI work to one LifecycleOwner at a time. bind launches a RepeatOnStarted coroutine in the
 * owner's lifecycle scope for the given targets, and it also moves a ViewLifecycleObserver onto
 * that owner. The binder also keeps a loading dialog and a bottom dialog, each cleared by its own
 * dismiss method.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlinx.coroutines.Job;

public final class UiComponentBinder {
    public LifecycleOwner boundOwner;
    public Job bindJob;
    public LoadingDialog loadingDialog;
    public BottomDialog bottomDialog;
    public LifecycleOwner observedOwner;
    public ViewLifecycleObserver lifecycleObserver;
    public final Context context;

    public UiComponentBinder(Context context) {
        this.context = context;
    }

    public final void bind(Iterable iterable, LifecycleOwner owner) {
        List list = CollectionUtils.toList(iterable);
        Job job = this.bindJob;
        // While the job is active, a call with the same owner skips relaunching and only updates
        // the observer; once the job has ended, any owner may bind again.
        if (job != null && job.isActive()) {
            // Only one lifecycle owner may drive the UI targets while the job runs.
            if (this.boundOwner != owner) {
                AdAdapterSupplier.failState("ArchitectureUiComponent can only bind one active LifecycleOwner.");
                return;
            }
        } else {
            Job launchedJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new RepeatOnStarted(owner, list, this, null), 3);
            this.boundOwner = owner;
            this.bindJob = launchedJob;
            // The owner and job are recorded before a completion handler is attached to the job.
            launchedJob.invokeOnCompletion(new CompletionHandler(5, this, launchedJob));
        }
        LifecycleOwner previousOwner = this.observedOwner;
        // This owner is already observed, so there is nothing to swap.
        if (previousOwner == owner) {
            return;
        }
        ViewLifecycleObserver previousObserver = this.lifecycleObserver;
        if (previousOwner != null && previousObserver != null) {
            previousOwner.getLifecycle().removeObserver(previousObserver);
        }
        // The old observer is removed and the fields are cleared before the new one is added, so
        // at most one owner is observed at a time.
        this.observedOwner = null;
        this.lifecycleObserver = null;
        ViewLifecycleObserver observer = new ViewLifecycleObserver(this);
        owner.getLifecycle().addObserver(observer);
        this.observedOwner = owner;
        this.lifecycleObserver = observer;
    }

    public final void dismissLoadingDialog() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // The field is cleared before dismissing, so a second call finds null and does
            // nothing; a dialog that is already hidden is simply dropped.
            this.loadingDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public final void dismissBottomDialog() {
        BottomDialog dialog = this.bottomDialog;
        if (dialog != null) {
            this.bottomDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
