// Stand-in for the ToBid SDK's function types: a two-argument consumer.
package com.velrilio.sdk.common.function;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
