package unnamed;

import androidx.lifecycle.ComputableLiveData;

/**
 * 按模式在 ComputableLiveData 上执行任务的 Runnable
 */
public final class ComputableLiveDataTask implements Runnable {

	public final int mode;

	public final ComputableLiveData liveData;

	public ComputableLiveDataTask(final ComputableLiveData liveData, final int mode) {
		this.mode = mode;
		this.liveData = liveData;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		ComputableLiveData liveData = this.liveData;
		// Mode 0 runs the live data's refresh, and any other value its invalidation, on the thread
		// calling run.
		switch (mode) {
			case 0:
				liveData.refreshRunnable.run();
				break;
			default:
				liveData.invalidationRunnable.run();
		}
	}
}
