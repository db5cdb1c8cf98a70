package com.obbezo.sdk.common.json;

import org.json.JSONObject;

/**
 * Turns the adapters' option maps into JSON text for the networks, e.g. {a=1} gives {"a":1}.
 */
public final class JSONSerializer {

    /** The JSON text of value (maps, lists, arrays, strings, numbers, booleans), or null for null. */
    public static String Serialize(Object value) {
        if (value == null) {
            return null;
        }
        Object json = JSONObject.wrap(value);
        if (json instanceof String) {
            return JSONObject.quote((String) json);
        }
        return json == null ? null : json.toString();
    }
}
