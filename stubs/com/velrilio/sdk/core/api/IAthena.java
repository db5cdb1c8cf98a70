// Stand-in for the ToBid plugin API: the host entry point that the SDK facade initializes.
package com.velrilio.sdk.core.api;

import android.content.Context;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.common.function.Result;
import com.velrilio.sdk.host.ICore;
import com.velrilio.sdk.host.IPlugin;
import com.velrilio.sdk.host.IWindMillAdProvider;

public interface IAthena {
    IPlugin getAdapter(int channelId);

    ICore getCore();

    IWindMillAdProvider getProvider();

    void init(Context context, IWindMillAdProvider provider, IWMSDKConfig config, Result<IWindMillSDK, WindMillError> callback);

    boolean isInitialized();
}
