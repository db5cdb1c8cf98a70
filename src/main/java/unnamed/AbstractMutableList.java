package unnamed;

/** Kotlin's abstract mutable list (size through getSize, removal through removeAt). */
public abstract class AbstractMutableList extends kotlin.collections.AbstractMutableList {
    /** The argument is unused. */
    public AbstractMutableList(int unused) {
    }
}
