package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** The query parameters of a link, decoded, with the first value of each name. */
public final class UriQueryParser {
    private UriQueryParser() {
    }

    public static Map<String, String> parseQuery(String url) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                params.put(name, value);
            }
        }
        return params;
    }
}
