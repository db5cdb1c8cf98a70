// Stand-in for the TTVideoEngine video player: event logger.
package com.ss.ttvideoengine.log;

public interface IVideoEventLogger {
    void addFeature(String feature, int value);
}
