package unnamed;

/**
 * A named unit of work of a TaskContext: the worker loop (TaskRunnable3 kind 11) names its thread
 * after it and runs execute, which gives the delay in nanoseconds before the next run, or -1 for none.
 */
public abstract class TaskRecord {
    public final String taskName;
    public final TaskContext context;

    protected TaskRecord(String taskName, TaskContext context) {
        this.taskName = taskName;
        this.context = context;
    }

    public abstract long execute();
}
