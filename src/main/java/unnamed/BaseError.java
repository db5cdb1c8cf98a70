package unnamed;

/**
 * An error of some kind, told apart by its kind number.
 */
public abstract class BaseError {
    public final int kind;

    public BaseError(int kind) {
        this.kind = kind;
    }
}
