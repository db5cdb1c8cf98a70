// Stand-in for the TTVideoEngine video player: play strategy manager; keeps its engines, factory, config and preload results.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StrategyManager1 {
    public final List<TTVideoEngine> engines = new ArrayList<>();
    public final Map<String, Integer> preloadResults = new LinkedHashMap<>();
    public PreloadTaskFactory preloadTaskFactory;
    public StrategyPreloadConfig preloadConfig;

    public static void a(StrategyManager1 manager, int code, String key) {
        manager.preloadResults.put(key, code);
    }

    /** Adds an engine. */
    public static void b(StrategyManager1 manager, TTVideoEngine engine) {
        if (!manager.engines.contains(engine)) manager.engines.add(engine);
    }

    /** Removes an engine. */
    public static void k(StrategyManager1 manager, TTVideoEngine engine) {
        manager.engines.remove(engine);
    }

    /** Makes an engine the first one. */
    public static void n(StrategyManager1 manager, TTVideoEngine engine) {
        manager.engines.remove(engine);
        manager.engines.add(0, engine);
    }

    public static void d(StrategyManager1 manager, PreloadTaskFactory factory) {
        manager.preloadTaskFactory = factory;
    }

    public static void o(StrategyManager1 manager, StrategyPreloadConfig config) {
        manager.preloadConfig = config;
    }
}
