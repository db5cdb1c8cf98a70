package com.ft.sdk.garble;

/**
 * Where the monitoring SDK writes: its own requests to these addresses are never recorded as resources.
 */
public final class FTHttpConfigManager {
    private static final FTHttpConfigManager INSTANCE = new FTHttpConfigManager();

    private volatile String datakitUrl;
    private volatile String datawayUrl;

    public static FTHttpConfigManager get() {
        return INSTANCE;
    }

    public String getDatakitUrl() {
        return datakitUrl;
    }

    public void setDatakitUrl(String datakitUrl) {
        this.datakitUrl = datakitUrl;
    }

    public String getDatawayUrl() {
        return datawayUrl;
    }
}
