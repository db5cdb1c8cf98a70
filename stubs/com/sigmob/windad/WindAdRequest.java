// Stand-in for the Sigmob ad SDK: one ad request, for a placement and a user.
package com.sigmob.windad;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the given maps by reference; extOptions starts as an empty HashMap and setExtOptions
 * replaces it, null included.
 */
public class WindAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;
    private Map<String, Object> extOptions = new HashMap<>();

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setExtOptions(Map<String, Object> extOptions) {
        this.extOptions = extOptions;
    }

    public Map<String, Object> getExtOptions() {
        return extOptions;
    }
}
