// Stand-in for the Sigmob SDK's MRAID event bus: keeps the messages posted to the page, in order.
package com.sigmob.sdk.mraid2;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<String> messages = new ArrayList<>();
    private boolean closed;

    /** Posts one message to the page. */
    public synchronized void a(String message) {
        if (!closed) messages.add(message);
    }

    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    /** Closes the bus; later messages are dropped. */
    public static void g(d bus) {
        synchronized (bus) {
            bus.closed = true;
        }
    }
}
