// Stand-in for the TTVideoEngine video player: app log sender; keeps the events it is given.
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLogTOBVer2 {
    public final List<String> events = new ArrayList<>();

    public static void a(AppLogTOBVer2 log, String event, JSONObject params) {
        log.events.add(event + (params == null ? "" : params.toString()));
    }
}
