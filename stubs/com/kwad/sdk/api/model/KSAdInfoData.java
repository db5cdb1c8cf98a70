// Stand-in for the Kuaishou ad SDK's info about a loaded ad: its creative id and title.
package com.kwad.sdk.api.model;

public final class KSAdInfoData {
    private final String creativeId;
    private final String title;

    public KSAdInfoData(String creativeId, String title) {
        this.creativeId = creativeId;
        this.title = title;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getTitle() {
        return title;
    }
}
