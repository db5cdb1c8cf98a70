// Stand-in for the TTVideoEngine video player: second strategy manager; keeps its listener, factory and config.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;

public class StrategyManager2 {
    public EngineStrategyListener listener;
    public StrategyPreloadConfig preloadConfig;
    public PreloadTaskFactory preloadTaskFactory;

    public static void l(StrategyManager2 manager, EngineStrategyListener listener) {
        manager.listener = listener;
    }

    public static void j(StrategyManager2 manager, StrategyPreloadConfig config) {
        manager.preloadConfig = config;
    }

    public static void r(StrategyManager2 manager, PreloadTaskFactory factory) {
        manager.preloadTaskFactory = factory;
    }
}
