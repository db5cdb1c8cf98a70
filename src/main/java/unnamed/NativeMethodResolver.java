/*
 * Answers two kinds of bridge queries about native methods registered in the NetworkBridge's
 * delegate map, with kind choosing which. Kind 0 accepts a plain name, or a JSON object carrying
 * apiName or name, and returns a JSON description. Any other kind accepts a plain name, or a JSON
 * object with name and type, and returns a boolean. Both paths normalize the name with
 * JsBridgeRegistrar.withDefaultNamespace before the map lookup.
 */
package unnamed;

import kotlin.Result.Failure;

import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeMethodResolver implements JsonResolver {
    /**
     * 0 selects the description query; every other value selects the boolean support check.
     */
    public final int kind;
    /**
     * Its delegate is read as a LinkedHashMap keyed by namespaced method name.
     */
    public final NetworkBridge bridge;

    public NativeMethodResolver(JsBridgeRegistrar jsBridgeRegistrar, NetworkBridge networkBridge, int i) {
        this.kind = i;
        this.bridge = networkBridge;
    }

    @Override 
    public final ApiResponse2 resolve(ActivityWebViewPair pair, String jsonPayload, WebBridgeCallback callback) throws JSONException {
        switch (kind) {
            case 0: {
                // A null or whitespace-only payload becomes an empty string, which ends in the
                // invalid apiName reply with code 4001.
                String trimmed = jsonPayload != null ? StringTools.trim(jsonPayload).toString() : null;
                if (trimmed == null) {
                    trimmed = "";
                }
                String name = "";
                if (trimmed.length() != 0) {
                    // Only payloads starting with { are parsed as JSON, where apiName wins unless
                    // blank and name is the fallback; for example {"name":"share"} yields share,
                    // and plain text share is used as is.
                    if (StringPrefix.startsWith(trimmed, "{", false)) {
                        Object parsed;
                        try {
                            JSONObject payload = new JSONObject(trimmed);
                            String optString = payload.optString("apiName", "");
                            parsed = optString;
                            if (StringTools.isBlank(optString)) {
                                parsed = payload.optString("name", "");
                            }
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // Unparseable JSON yields an empty name.
                        trimmed = ResultUtils.exceptionOrNull(parsed) == null ? (String) parsed : "";
                    }
                    name = StringTools.trim(trimmed).toString();
                }
                if (StringTools.isBlank(name)) {
                    return new ApiResponse2(4001, null, "invalid apiName");
                }
                String bridgedName = JsBridgeRegistrar.withDefaultNamespace(name);
                NamespacedMethodEntry mapItem = (NamespacedMethodEntry) ((LinkedHashMap) bridge.delegate).get(bridgedName);
                // A missing entry gives supported false and sinceVersion null; deprecated is
                // reported as false in every case.
                JSONObject json = new JSONObject().put("apiName", bridgedName).put("supported", mapItem != null).put("sinceVersion", mapItem != null ? mapItem.sinceVersion : null).put("deprecated", false);
                return new ApiResponse2(0, json, "ok");
            }
            default: {
                // Plain text is taken as a name with type all; a JSON payload supplies name and
                // type, defaulting to empty and all, and unparseable JSON becomes an empty name.
                String trimmed2 = jsonPayload != null ? StringTools.trim(jsonPayload).toString() : null;
                if (trimmed2 == null) {
                    trimmed2 = "";
                }
                NativeMethodRequest request;
                if (!StringPrefix.startsWith(trimmed2, "{", false)) {
                    request = new NativeMethodRequest(trimmed2, "all");
                } else {
                    Object parsed;
                    try {
                        JSONObject jSONObject = new JSONObject(trimmed2);
                        parsed = new NativeMethodRequest(Objects.requireNonNull(jSONObject.optString("name", "")), Objects.requireNonNull(jSONObject.optString("type", "all")));
                    } catch (Throwable th2) {
                        parsed = new Failure(th2);
                    }
                    request = (NativeMethodRequest) (ResultUtils.exceptionOrNull(parsed) != null ? new NativeMethodRequest("", "all") : parsed);
                }
                String nativeMethodName = request.name;
                boolean supported;
                if (!StringTools.isBlank(nativeMethodName)) {
                    String queryType = request.type;
                    // Only the types all, syn and asyn are accepted, and all three check the same
                    // map; for example type async gives false even for a registered name.
                    if (queryType.equals("all") || queryType.equals("syn") || queryType.equals("asyn")) {
                        String supportedName = JsBridgeRegistrar.withDefaultNamespace(nativeMethodName);
                        supported = ((LinkedHashMap) bridge.delegate).containsKey(supportedName);
                    } else {
                        supported = false;
                    }
                } else {
                    supported = false;
                }
                // Code 0 is returned even when the method is unsupported; the answer is carried in
                // the boolean data.
                return new ApiResponse2(0, Boolean.valueOf(supported), null);
            }
        }
    }
}
