// Stand-in for the ad SDK's request models: the app, device, network and device-id parts of a request.
package com.obbezo.sdk.common.models;

import android.os.Build;

import com.obbezo.sdk.common.mta.DeviceContext;
import com.velrilio.sdk.release.ApplicationProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelBuilderCreator {
    public static final class Builder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        Builder put(String key, String value) {
            if (value != null) {
                fields.put(key, value);
            }
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }

    public static Builder createApp() {
        android.app.Application app = ApplicationProvider.ApplicationProviderHolder.INSTANCE.application;
        return new Builder().put("app_package", app == null ? null : app.getPackageName());
    }

    public static Builder createDevice(DeviceContext context) {
        return new Builder().put("model", Build.MODEL).put("os_version", String.valueOf(Build.VERSION.SDK_INT));
    }

    public static Builder createNetwork(DeviceContext context) {
        return new Builder().put("carrier", context.getCarrier()).put("carrier_name", context.getCarrierName());
    }

    public static Builder createDeviceId(DeviceContext context) {
        return new Builder().put("android_id", context.getAndroidId()).put("oaid", context.getOaid());
    }
}
