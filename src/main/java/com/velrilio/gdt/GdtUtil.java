package com.velrilio.gdt;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the GDT adapters.
 */
public final class GdtUtil {
    private GdtUtil() {
    }

    /**
     * The load parameters GDT gets with a request: the adapter's name and the request's string
     * options as pass-through info. Null when the request carries no options.
     */
    public static LoadAdParams getLoadAdParams(Class<?> adapterClass, Map<String, Object> info) {
        if (info == null || info.isEmpty()) {
            return null;
        }
        Map<String, String> passThrough = new HashMap<>();
        for (Map.Entry<String, Object> entry : info.entrySet()) {
            if (entry.getValue() instanceof String) {
                passThrough.put(entry.getKey(), (String) entry.getValue());
            }
        }
        passThrough.put("adapter", adapterClass.getSimpleName());
        LoadAdParams params = new LoadAdParams();
        params.setPassThroughInfo(passThrough);
        return params;
    }
}
