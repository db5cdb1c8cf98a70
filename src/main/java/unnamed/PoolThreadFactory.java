/*
 * Creates named non-daemon threads at normal priority. Each factory takes a pool number from a
 * shared counter when built and, being an AtomicLong itself, numbers its own threads from 0, so
 * names run like prefix-pool-1-thread-0, prefix-pool-1-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class PoolThreadFactory extends AtomicLong implements ThreadFactory {

    public static final AtomicInteger poolNumber;
    public final int priority;
    public final String namePrefix;

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement returns the old value, so the first thread gets 0.
        String str = namePrefix + getAndIncrement();

        Thread thread = new Thread(runnable, str);
        thread.setDaemon(false);
        // Each thread gets its own handler instance.
        thread.setUncaughtExceptionHandler(new PrintingExceptionHandler());
        thread.setPriority(priority);
        return thread;
    }

    static {
        AtomicInteger atomicInteger = new AtomicInteger(1);
        poolNumber = atomicInteger;
    }

    public PoolThreadFactory(String str) {
        namePrefix = StringBuilderUtils.append(str, "-pool-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
        // 5 is Thread.NORM_PRIORITY.
        priority = 5;
    }
}
