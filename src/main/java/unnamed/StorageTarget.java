package unnamed;

/** Where a web page's storage bridge keeps a value: on disk or in memory for this process. */
public enum StorageTarget {
    LOCAL,
    MEMORY
}
