// Stand-in for the obtara ad SDK core's builder of an API ad (an ad fetched from the SDK's own ad API) for a request target.
package com.obtara.sdk.core.base.manager.api;

import com.obtara.sdk.core.base.ad.AdOptions;

public class ApiAdBuilder extends AdOptions.Builder {
    public final String target;

    public ApiAdBuilder(String target) {
        this.target = target;
    }
}
