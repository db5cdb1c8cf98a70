// Stand-in for the TTVideoEngine video player: engine strategy listener.
package com.ss.ttvideoengine.strategy;

public interface EngineStrategyListener {
}
