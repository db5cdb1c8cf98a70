// Stand-in for the TTVideoEngine video player: keeps engine events until they are sent.
package com.ss.ttvideoengine.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventSaver {
    public final List<String> events = new ArrayList<>();
    public boolean enabled;
    public Context context;

    public static void a(EventSaver saver, boolean enabled) {
        saver.enabled = enabled;
    }

    public static void b(EventSaver saver, Context context) {
        saver.context = context;
    }

    public static void c(EventSaver saver, String event) {
        if (saver.enabled) saver.events.add(event);
    }
}
