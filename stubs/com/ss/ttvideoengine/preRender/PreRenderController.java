// Stand-in for the TTVideoEngine video player: pre-render controller; keeps the engine it pre-renders and the last error.
package com.ss.ttvideoengine.preRender;

import com.ss.ttvideoengine.TTVideoEngine;

public class PreRenderController {
    public TTVideoEngine engine;
    public int lastCode;
    public com.ss.ttvideoengine.utils.Error lastError;

    public static void a(PreRenderController controller, int code, com.ss.ttvideoengine.utils.Error error) {
        controller.lastCode = code;
        controller.lastError = error;
    }

    /** Releases the pre-rendered engine. */
    public static void b(PreRenderController controller) {
        TTVideoEngine engine = controller.engine;
        controller.engine = null;
        if (engine != null) engine.release();
    }

    public static void c(PreRenderController controller, TTVideoEngine engine) {
        controller.engine = engine;
    }
}
