// Stand-in for the ToBid SDK's function types: a two-argument function.
package com.velrilio.sdk.common.function;

public interface BiFunction<T, U, R> {
    R apply(T first, U second);
}
