package unnamed;

/** A value passed to a resumed continuation (IndexHolder). */
public abstract class HolderBase {
}
