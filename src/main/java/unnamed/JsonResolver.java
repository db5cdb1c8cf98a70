/*
 * Turns a string, with its page and callback, into an ApiResponse2; can throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonResolver {
    ApiResponse2 resolve(ActivityWebViewPair activityWebViewPair, String str, WebBridgeCallback webBridgeCallback) throws JSONException;
}
