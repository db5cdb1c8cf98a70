/*
 * Routes each submitted Runnable by the mode fixed at construction. Mode 0 posts it to the main
 * thread, and 1 hands it to the disk-IO executor of ArchTaskExecutor. Any other value runs it at
 * once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchTaskExecutorAdapter implements Executor {
    public final int mode;

    public ArchTaskExecutorAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(command);
                break;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            default:
                command.run();
        }
    }
}
