// Stand-in for the ToBid SDK's result callback: success with a value or failure with an error.
package com.velrilio.sdk.common.function;

public interface Result<T, E> {
    void onSuccess(T value);

    void onFail(E error);
}
