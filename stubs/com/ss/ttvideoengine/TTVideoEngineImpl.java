// Stand-in for the TTVideoEngine video player: the engine's inner implementation; its surface and view hand-offs.
package com.ss.ttvideoengine;

import android.view.Surface;
import android.view.View;

import com.ss.texturerender.VideoSurface;

public class TTVideoEngineImpl {
    public Surface surface;
    public View displayView;
    public int displayMode;
    public SubDesInfoModelProvider subDesInfoModelProvider;

    public static void c(TTVideoEngineImpl impl, View view, int mode) {
        impl.displayView = view;
        impl.displayMode = mode;
    }

    public static void d(TTVideoEngineImpl impl, SubDesInfoModelProvider provider) {
        impl.subDesInfoModelProvider = provider;
    }

    /** Takes the surface a VideoSurface hands over; 0 means accepted. */
    public static int f(TTVideoEngineImpl impl, VideoSurface videoSurface, Surface surface) {
        impl.surface = surface;
        return 0;
    }

    public static void i(TTVideoEngineImpl impl, Surface surface) {
        impl.surface = surface;
    }
}
