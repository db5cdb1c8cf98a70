// Stand-in for the ad SDK's bundled Volley: an answer that could not be parsed.
package com.obbezo.volley;

public class ParseError extends VolleyError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
