package unnamed;

/** A holder tagged with the kind of ids it serves. */
public final class IdHolder {
    public final int kind;

    public IdHolder(int kind) {
        this.kind = kind;
    }
}
