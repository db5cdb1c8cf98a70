package unnamed;

/** A slot that a lambda and the code around it share: what one writes to value the other reads. */
public final class DismissCallback {
    public Object value;
}
