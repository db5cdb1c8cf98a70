package unnamed;

/** The null-safety and equality checks of {@link ObjectUtils}, plus the expression-value check. */
public abstract class Intrinsics extends ObjectUtils {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
