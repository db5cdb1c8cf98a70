// Stand-in for the ToBid SDK's function types: a predicate, with its negation and equality helpers.
package com.velrilio.sdk.common.function;

public interface Predicate<T> {
    boolean test(T value);

    /** The negation of the predicate, applied to the value. */
    static <T> boolean c(Predicate<T> predicate, T value) {
        return !predicate.test(value);
    }

    /** Whether the value equals the target (both null counts as equal). */
    static boolean d(Object target, Object value) {
        return Objects.equals(target, value);
    }
}
