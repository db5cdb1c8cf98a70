// Stand-in for the obtara ad SDK's request error: a code and a message.
package com.obtara.sdk.encoded;

public class RequestError {
    public final int code;
    public final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
