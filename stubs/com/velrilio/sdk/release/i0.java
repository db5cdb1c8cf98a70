// Stand-in for the ToBid mediation SDK's log-tag helper for native ad events.
package com.velrilio.sdk.release;

public final class i0 {

    private i0() {
    }

    /** "<event class><suffix>", built in the given builder. */
    public static String a(Object event, StringBuilder builder, String suffix) {
        return builder.append(event == null ? "null" : event.getClass().getSimpleName()).append(suffix).toString();
    }
}
