package unnamed;

import java.util.ArrayList;

/** The folders whose old device id files (name.dat) a cleanup run deletes; kind tells the callers apart. */
public final class FileCleanupTask {
    public final int kind;
    public final ArrayList<String> paths = new ArrayList<>();

    public FileCleanupTask(int kind) {
        this.kind = kind;
    }
}
