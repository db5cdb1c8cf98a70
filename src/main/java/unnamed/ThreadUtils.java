/*
 * Static helpers that run ThreadTask objects on a shared, lazily created executor and hand work to
 * the Android main thread. execute records each task in runningTasks against its executor and
 * refuses a task that is already recorded. getExecutor keeps executors in a two-level map under
 * the executorPools lock and creates one on first use. cancel marks a task as state 4, interrupts
 * its thread and sends a follow-up runnable to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class ThreadUtils {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final HashMap executorPools = new HashMap();
   /**
    * Maps each submitted task to the executor it was given to; a task present here is not
    * submitted again.
    */
   public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
   public static final int cpuCount = Runtime.getRuntime().availableProcessors();
   public static TaskScheduler scheduler;

   static {
      new Timer();
   }

   public static void cancel(ThreadTask task) {
      if (task != null) {
         // Locking on the task's state makes the check and the set atomic against other cancels. A
         // state above 1 is left as it is, so only tasks at 0 or 1 move to 4.
         synchronized(task.state) {
            if (task.state.get() > 1) {
               return;
            }

            task.state.set(4);
         }

         // The interrupt happens outside the lock and wakes a task blocked on its worker thread.
         if (task.thread != null) {
            task.thread.interrupt();
         }

         TaskScheduler taskScheduler = ThreadTask.getScheduler();
         TaskRunnable3 runnable = new TaskRunnable3(task, 8);
         taskScheduler.getClass();
         runOnMainThread(runnable);
      }
   }

   public static void execute(ThreadTask task) {
      Executor executor = getExecutor();
      ConcurrentHashMap tasks = runningTasks;
      // The lookup and the insert share one lock so that two callers cannot both submit the same
      // task. A repeat is logged and dropped.
      synchronized(tasks) {
         if (tasks.get(task) != null) {
            TrackLog.e("ThreadUtils", "Task can only be executed once.");
            return;
         }

         tasks.put(task, executor);
      }

      executor.execute(task);
   }

   public static ExecutorService getExecutor() {
      HashMap pools = executorPools;
      synchronized(pools) {
         // Both keys are fixed values, so once created the same executor is returned on every
         // call.
         Integer poolType = -4;
         Integer priority = 5;
         Map priorityPools = (Map)pools.get(poolType);
         ConcurrentHashMap newPools;
         if (priorityPools == null) {
            newPools = new ConcurrentHashMap();
            ExecutorService service = ExecutorFactory.newExecutor();
            newPools.put(priority, service);
            pools.put(poolType, newPools);
            return service;
         } else {
            ExecutorService service = (ExecutorService)priorityPools.get(priority);
            if (service == null) {
               service = ExecutorFactory.newExecutor();
               priorityPools.put(priority, service);
            }

            return service;
         }
      }
   }

   public static void runOnMainThread(Runnable runnable) {
      // The runnable runs inline when the caller is already on the main looper; otherwise it is
      // posted to mainHandler and runs later.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         runnable.run();
      } else {
         mainHandler.post(runnable);
      }
   }
}
