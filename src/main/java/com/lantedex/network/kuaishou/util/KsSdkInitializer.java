package com.lantedex.network.kuaishou.util;

import com.kwad.sdk.api.KsAdSDK;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.utils.BaseUtils;

/**
 * Starts the Kuaishou SDK with the app id of the slot's network config before a load; once it has an
 * app id, later calls leave it as it is.
 */
public final class KsSdkInitializer {
    private KsSdkInitializer() {
    }

    public static synchronized void init(UMTAdnServerConfig serverConfig) {
        if (!KsAdSDK.isInitialized()) {
            KsAdSDK.init(BaseUtils.getContext(), serverConfig.getAdnAppId());
        }
    }
}
