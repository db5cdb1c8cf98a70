// Stand-in for the TTVideoEngine video player: synchronous preload; records preload results.
package com.ss.ttvideoengine.strategy.preload;

import java.util.LinkedHashMap;
import java.util.Map;

public class PreloadSync {
    public final Map<String, Integer> results = new LinkedHashMap<>();

    public static void a(PreloadSync sync, int code, String key) {
        sync.results.put(key, code);
    }
}
