// Stand-in for the ToBid plugin API: the SDK configuration, with the init timestamps the host writes.
package com.velrilio.sdk.core.api;

public interface IWMSDKConfig {
    long getIt();

    void setIt(long it);

    long getLt();

    void setLt(long lt);

    long getSt();

    void setSt(long st);
}
