/*
 * Wraps an OkHttp WebSocketListener so a handshake resource learns whether the connection opened
 * or failed. Only onOpen and onFailure reach the resource, each before the delegate is called.
 * Message and closing events are forwarded only, and a null delegate turns forwarding into a
 * no-op.
 */
package com.ft.sdk;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

final class FTWebSocketHandshakeListener extends WebSocketListener {
    /**
     * May be null, in which case only the resource receives events.
     */
    private final WebSocketListener delegate;
    private final FTWebSocketHandshakeResource resource;

    public FTWebSocketHandshakeListener(WebSocketListener delegate, FTWebSocketHandshakeResource resource) {
        this.delegate = delegate;
        this.resource = resource;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The resource is told first, so it records the handshake even if the delegate throws.
        this.resource.onOpen(response);
        if (this.delegate != null) {
            this.delegate.onOpen(webSocket, response);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (this.delegate != null) {
            this.delegate.onMessage(webSocket, text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (this.delegate != null) {
            this.delegate.onMessage(webSocket, bytes);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (this.delegate != null) {
            this.delegate.onClosing(webSocket, code, reason);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (this.delegate != null) {
            this.delegate.onClosed(webSocket, code, reason);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // The response may be null when the failure happened before any HTTP response arrived.
        this.resource.onFailure(t, response);
        if (this.delegate != null) {
            this.delegate.onFailure(webSocket, t, response);
        }
    }
}
