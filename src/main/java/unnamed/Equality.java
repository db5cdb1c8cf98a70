package unnamed;

/** Null-safe equality for the response classes; the same helpers as {@link ObjectUtils}. */
public abstract class Equality extends ObjectUtils {
}
