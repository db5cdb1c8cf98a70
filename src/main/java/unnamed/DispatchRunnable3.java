package unnamed;

import androidx.core.view.ViewKt;

import com.brivelix.yuehome.ad.tobid.TobidNativeHelper;

import kotlin.jvm.functions.Function0;

/**
 * caseId chooses how the callback runs. 0 goes through the native helper and 1 through ViewKt.a.
 * Any other value invokes it directly on the running thread.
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
                TobidNativeHelper.invokeCallback(this.callback);
                return;
            }
            case 1: {
                ViewKt.a(this.callback);
                return;
            }
            default: {
                this.callback.invoke();
                return;
            }
        }
    }
}
