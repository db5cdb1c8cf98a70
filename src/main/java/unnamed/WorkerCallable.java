/*
 * A Callable that runs a static WorkerWrapper method on the wrapped worker: type 0 calls c, and
 * any other value calls b.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
	public final int type;
	public final WorkerWrapper worker;
	public WorkerCallable(WorkerWrapper workerWrapper, int i) {
		this.type= i;
		this.worker=workerWrapper;
	}

	@Override
	public final Object call() {
		int type = this.type;
		WorkerWrapper worker = this.worker;
		switch (type) {
			case 0:
				return WorkerWrapper.c(worker);
			default:
				return WorkerWrapper.b(worker);
		}
	}
}
