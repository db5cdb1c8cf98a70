// Stand-in for the ToBid SDK's function types: a supplier.
package com.velrilio.sdk.common.function;

public interface Supplier<T> {
    T get();
}
