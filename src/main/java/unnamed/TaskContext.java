package unnamed;

/** The named queue a TaskRecord runs in; its name prefixes the task log lines (SystemUtils3.logMessage). */
public final class TaskContext {
    public final String name;

    public TaskContext(String name) {
        this.name = name;
    }
}
