// Stand-in for the TTVideoEngine video player: a pool of engines.
package com.ss.ttvideoengine;

import java.util.ArrayList;
import java.util.List;

public class TTVideoEnginePool {
    public final List<TTVideoEngine> engines = new ArrayList<>();

    public void doReleaseCoreEnginesAndCodecAsync() {
        for (TTVideoEngine engine : engines) engine.release();
        engines.clear();
    }
}
