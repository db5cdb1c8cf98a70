// Stand-in for the one-click login SDK (JVerify): preLogin result callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    default void onResult(int code, String content) {
    }

    /** The SDK calls this form; it hands on to the two-argument form unless overridden. */
    default void onResult(int code, String content, JSONObject operatorReturn) {
        onResult(code, content);
    }
}
