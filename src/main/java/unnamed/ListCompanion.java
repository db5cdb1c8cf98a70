package unnamed;

/** Kotlin's read-only abstract list (size through getSize, elements through get). */
public abstract class ListCompanion extends kotlin.collections.AbstractList {
    /** The index checks the list implementations share. */
    public static final IndexChecks Companion = new IndexChecks();

    /** The argument is unused. */
    public ListCompanion(int unused) {
    }
}
