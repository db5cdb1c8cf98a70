// Stand-in for the TTVideoEngine video player: pre-render timer; counts its ticks.
package com.ss.ttvideoengine.preRender;

public class TimerDefault {
    public int ticks;

    public static void a(TimerDefault timer) {
        timer.ticks++;
    }
}
