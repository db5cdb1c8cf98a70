// Stand-in for the ToBid SDK's function types: a callback with no value (done).
package com.velrilio.sdk.common.function;

public interface Callback {
    void onDone();
}
