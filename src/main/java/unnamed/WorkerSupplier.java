/*
 * Function0 bound to a Worker that, when invoked, returns the result of one of two static Worker
 * methods, chosen by mode.
 */
package unnamed;

import androidx.work.Worker;

import kotlin.jvm.functions.Function0;

public final class WorkerSupplier implements Function0 {
    public final int mode;
    public final Worker worker;

    public WorkerSupplier(Worker worker, int i) {
        this.mode = i;
        this.worker = worker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Worker worker = this.worker;
        // Mode 0 calls Worker.c, and any other mode calls Worker.b, each with the bound worker.
        switch (i) {
            case 0:
                return Worker.c(worker);
            default:
                return Worker.b(worker);
        }
    }
}
