// Stand-in for the TTVideoEngine video player: engine config.
package com.ss.ttvideoengine.configcenter;

public interface IEngineConfig {
    int getIntOption(int option);
}
