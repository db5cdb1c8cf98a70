/*
 * Turns a WebSocket handshake into one RUM event through FTSdk. An open gives a resource with its
 * status and type "websocket"; a failure gives a network error. The duration runs from
 * construction to whichever callback fires.
 */
package com.ft.sdk;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

/**
 * One WebSocket handshake as a RUM resource: the upgrade response, or the failure before or during it.
 */
final class FTWebSocketHandshakeResource {
    private final String url;
    private final long startNanoTime = System.nanoTime();

    FTWebSocketHandshakeResource(String url) {
        this.url = url;
    }

    void onOpen(Response response) {
        Map<String, String> tags = tags();
        tags.put("resource_status", String.valueOf(response.code()));
        tags.put("resource_type", "websocket");
        FTSdk.addRum("resource", tags, fields());
    }

    /**
     * response is null when the failure came before any reply, and then resource_status is left
     * out; a null message becomes the text "null".
     */
    void onFailure(Throwable error, Response response) {
        Map<String, String> tags = tags();
        if (response != null) tags.put("resource_status", String.valueOf(response.code()));
        tags.put("error_source", "network");
        tags.put("error_type", "network_error");
        Map<String, Object> fields = fields();
        fields.put("error_message", String.valueOf(error.getMessage()));
        FTSdk.addRum("error", tags, fields);
    }

    private Map<String, String> tags() {
        Map<String, String> tags = new TreeMap<>();
        tags.put("resource_url", url);
        tags.put("resource_method", "GET");
        return tags;
    }

    /**
     * Measured anew on each call, so the duration ends at the callback that asks for it.
     */
    private Map<String, Object> fields() {
        Map<String, Object> fields = new TreeMap<>();
        fields.put("duration", System.nanoTime() - startNanoTime);
        return fields;
    }
}
