// Stand-in for the TTVideoEngine video player: engine monitor.
package com.ss.ttvideoengine;

public class TTVideoEngineMonitor {
    public int reports;

    public static void a(TTVideoEngineMonitor monitor) {
        monitor.reports++;
    }
}
