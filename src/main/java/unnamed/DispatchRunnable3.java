package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs the callback on the thread that runs this (the native helper's and View.postDelayed's
 * lambdas invoke it just the same).
 */
public final class DispatchRunnable3 implements Runnable {
    public final int caseId;
    public final Function0 callback;

    public DispatchRunnable3(Function0 function0, int n) {
        this.caseId = n;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                this.callback.invoke();
                return;
            }
            case 1: {
                this.callback.invoke();
                return;
            }
            default: {
                this.callback.invoke();
                return;
            }
        }
    }
}
