// Stand-in for the ad SDK's bundled Volley: the failure of a request.
package com.obbezo.volley;

public class VolleyError extends Exception {
    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
