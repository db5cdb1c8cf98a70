// Stand-in for the ToBid SDK's function types: a one-argument function.
package com.velrilio.sdk.common.function;

public interface Function<T, R> {
    R apply(T value);
}
