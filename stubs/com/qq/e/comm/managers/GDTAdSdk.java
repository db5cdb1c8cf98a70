// Stand-in for the GDT ad SDK's entry point: init keeps the app id, start succeeds once init ran; bidding token parts.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static final class GDTAdManager {
        private final String buyerId = UUID.randomUUID().toString();

        public String getBuyerId(Map<String, Object> extra) {
            return appId == null ? null : buyerId;
        }

        public String getSDKInfo(String placementId) {
            return appId == null || placementId == null ? null : appId + ":" + placementId;
        }
    }

    private static volatile String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void initWithoutStart(Context context, String id) {
        // Only keeps the id; the context is ignored here, unlike in the SDK.
        appId = id;
    }

    public static void start(OnStartListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (appId == null || appId.isEmpty()) {
            main.post(() -> listener.onStartFailed(new IllegalStateException("appId is empty")));
        } else {
            // Succeeds at once here, with no SDK setup work.
            main.post(listener::onStartSuccess);
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
