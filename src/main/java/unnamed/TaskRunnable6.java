/*
 * Runnable that calls static g.o with the stored manager when mode is 0 and g.p for any other
 * mode, once per run.
 */
package unnamed;

import com.sigmob.sdk.manager.g;

public final class TaskRunnable6 implements Runnable {
    public final int mode;
    public final g manager;

    @Override
    public final void run() {
        int mode = this.mode;
        g manager = this.manager;
        switch (mode) {
            case 0:
                g.o(manager);
                return;
            default:
                g.p(manager);
                return;
        }
    }

    public TaskRunnable6(g manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }
}
