/*
 * Callback contract for remote configuration, reporting loaded ids, the result of the config JSON
 * fetch and the result of the remote id fetch, which may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface RemoteConfigCallback {
    void onIdLoaded(String first, String second, String third);

    void onRemoteConfigGet(boolean success, JSONObject config);

    void onRemoteIdGet(boolean success, String first, String second, String third, String fourth, String fifth, String sixth) throws JSONException;
}
