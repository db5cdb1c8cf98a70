package unnamed;

/** The null-safety and equality checks of {@link ObjectUtils}. */
public abstract class Intrinsics2 extends ObjectUtils {
}
