/*
 * ThreadFactory that wraps each submitted runnable in an OpcodeRunnable tied to this factory and
 * runs it on a new PoolThread with a numbered name. threadCount starts at 0 and grows by one for
 * each thread made.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link ThreadFactory} that wraps each runnable and names its threads
 * "glide-&lt;name&gt;-thread-&lt;n&gt;".
 */
public final class GlideThreadFactory implements ThreadFactory {
  public final boolean daemon;
  public final ThreadCreator policy;
  public final MultiKindHelper spec;
  public final String threadName;
  public final AtomicInteger threadCount = new AtomicInteger();

  public GlideThreadFactory(ThreadCreator policy, String threadName, boolean daemon) {
    this.spec = MultiKindHelper.VARIANT_4;
    this.policy = policy;
    this.threadName = threadName;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    final OpcodeRunnable wrapped = new OpcodeRunnable(this, runnable, 5, false);
    // Throws NullPointerException if no policy was supplied.
    policy.getClass();
    Thread result = new PoolThread(wrapped);
    // getAndIncrement gives each thread a distinct number even when several are created at once,
    // so the first name ends in -thread-0.
    result.setName("glide-" + threadName + "-thread-" + threadCount.getAndIncrement());
    return result;
  }
}
