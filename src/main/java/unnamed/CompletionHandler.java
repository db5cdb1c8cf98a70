package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a job completes. Kind 5: the job a UiComponentBinder launched has ended, so the binder
 * lets go of it and of its owner (unless a newer bind replaced them meanwhile).
 */
public final class CompletionHandler implements Function1 {
    public final int kind;
    public final Object target;
    public final Object job;

    public CompletionHandler(int kind, Object target, Object job) {
        this.kind = kind;
        this.target = target;
        this.job = job;
    }

    @Override
    public final Object invoke(Object cause) {
        UiComponentBinder binder = (UiComponentBinder) this.target;
        if (binder.bindJob == this.job) {
            binder.bindJob = null;
            binder.boundOwner = null;
        }
        return Unit.INSTANCE;
    }
}
