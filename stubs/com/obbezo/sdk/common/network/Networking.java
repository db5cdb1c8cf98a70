// Stand-in for the ad SDK's networking setup: the one request queue its requests go through.
package com.obbezo.sdk.common.network;

import com.obbezo.volley.RequestQueue;

public final class Networking {
    private static volatile RequestQueue commonRequestQueue;

    public static RequestQueue getCommonRequestQueue() {
        if (commonRequestQueue == null) {
            synchronized (Networking.class) {
                if (commonRequestQueue == null) {
                    commonRequestQueue = new RequestQueue();
                }
            }
        }
        return commonRequestQueue;
    }
}
