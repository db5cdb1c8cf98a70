// Stand-in for the TTVideoEngine video player: preload strategy; records preload results.
package com.ss.ttvideoengine.strategy.preload;

import java.util.LinkedHashMap;
import java.util.Map;

public class StrategyPreload {
    public final Map<String, Integer> results = new LinkedHashMap<>();

    public static void a(StrategyPreload preload, int code, String key) {
        preload.results.put(key, code);
    }
}
