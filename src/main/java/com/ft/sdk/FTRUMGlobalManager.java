/*
 * Keeps the IDs of resources between start and stop in one shared set, and turns a finished
 * resource's parameters and network timings into a tagged RUM line passed to FTSdk.addRum. Start
 * and stop are synchronized on the singleton; addResource builds its maps locally and does not
 * read the set, so it takes no lock.
 */
package com.ft.sdk;

import com.ft.sdk.garble.bean.NetStatusBean;
import com.ft.sdk.garble.bean.ResourceParams;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The resources the app reports itself (the OkHttp tracing interceptor): started, stopped, then added as RUM resource events. */
public final class FTRUMGlobalManager {
    private static final FTRUMGlobalManager INSTANCE = new FTRUMGlobalManager();
    /**
     * IDs of resources started but not yet stopped; a duplicate start adds nothing and stopping an
     * unknown ID does nothing.
     */
    private final Set<String> open = new HashSet<>();

    public static FTRUMGlobalManager get() {
        return INSTANCE;
    }

    public synchronized void startResource(String resourceId) {
        open.add(resourceId);
    }

    public synchronized void stopResource(String resourceId) {
        open.remove(resourceId);
    }

    /** A network error is added as an error event, anything else as a resource event. */
    public void addResource(String resourceId, ResourceParams params, NetStatusBean netStatus) {
        Map<String, String> tags = new TreeMap<>();
        tags.put("resource_id", resourceId);
        // Missing values become the text null through String.valueOf rather than being dropped.
        tags.put("resource_url", String.valueOf(params.url));
        tags.put("resource_url_host", String.valueOf(netStatus.requestHost));
        tags.put("resource_method", String.valueOf(params.resourceMethod));
        Map<String, Object> fields = new TreeMap<>();
        // The duration is the difference of the two net-status times, in whatever unit they share;
        // properties merged next can replace it.
        fields.put("duration", netStatus.bodyEndTime - netStatus.callStartTime);
        if (params.property != null) fields.putAll(params.property);
        // An error carries its message and stack but no status or protocol tags, and returns
        // before those resource tags are added.
        if (params.forceNetworkError) {
            tags.put("error_source", "network");
            tags.put("error_type", "network_error");
            fields.put("error_message", String.valueOf(params.requestErrorMsg));
            fields.put("error_stack", String.valueOf(params.requestErrorStack));
            FTSdk.addRum("error", tags, fields);
            return;
        }
        tags.put("resource_status", String.valueOf(params.resourceStatus));
        tags.put("resource_protocol", String.valueOf(params.resourceProtocol));
        FTSdk.addRum("resource", tags, fields);
    }
}
