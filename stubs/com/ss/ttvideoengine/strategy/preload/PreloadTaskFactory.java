// Stand-in for the TTVideoEngine video player: preload strategy part.
package com.ss.ttvideoengine.strategy.preload;

public class PreloadTaskFactory {
}
