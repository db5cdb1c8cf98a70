/*
 * Collects the SDK settings through chained setters, starting from builder, which fixes the
 * DataKit address. FTSdk reads the cache limit and discard rule once at install to build its two
 * queues; the address, page size and service name are read again on each upload or record, so
 * later changes to those still take effect.
 */
package com.ft.sdk;

/**
 * Settings of the monitoring SDK: where data is written, how much is kept while offline, and how it is batched.
 */
public class FTSDKConfig {
    /**
     * Fixed by builder with no setter; a null or empty address makes uploads do nothing, leaving
     * lines queued.
     */
    private final String datakitUrl;
    private String serviceName = "df_rum_android";
    private EnvType env = EnvType.PROD;
    private CacheDiscard cacheDiscard = CacheDiscard.DISCARD;
    /**
     * At most this many lines wait in each of the two queues; FTDataQueue raises values below 1 to
     * 1.
     */
    private int maxCacheCount = 5000;
    /**
     * Lines sent per upload request.
     */
    private int pageSize = 10;
    /**
     * Delay between the end of one scheduled flush and the start of the next; it must be above
     * zero for scheduling to succeed.
     */
    private long syncIntervalMillis = 10_000L;
    private String[] allowWebViewHost = new String[0];

    private FTSDKConfig(String datakitUrl) {
        this.datakitUrl = datakitUrl;
    }

    public static FTSDKConfig builder(String datakitUrl) {
        return new FTSDKConfig(datakitUrl);
    }

    public String getDatakitUrl() {
        return datakitUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public FTSDKConfig setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public EnvType getEnv() {
        return env;
    }

    public FTSDKConfig setEnv(EnvType env) {
        this.env = env;
        return this;
    }

    public CacheDiscard getCacheDiscard() {
        return cacheDiscard;
    }

    public FTSDKConfig setCacheDiscard(CacheDiscard cacheDiscard) {
        this.cacheDiscard = cacheDiscard;
        return this;
    }

    /** The older spelling of {@link #setCacheDiscard}. */
    @Deprecated
    public FTSDKConfig setDBCacheDiscard(DBCacheDiscard discard) {
        // DISCARD_OLDEST maps across; any other value, null included, becomes DISCARD.
        this.cacheDiscard = discard == DBCacheDiscard.DISCARD_OLDEST ? CacheDiscard.DISCARD_OLDEST : CacheDiscard.DISCARD;
        return this;
    }

    public int getMaxCacheCount() {
        return maxCacheCount;
    }

    public FTSDKConfig setMaxCacheCount(int maxCacheCount) {
        this.maxCacheCount = maxCacheCount;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public FTSDKConfig setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public long getSyncIntervalMillis() {
        return syncIntervalMillis;
    }

    public FTSDKConfig setSyncIntervalMillis(long syncIntervalMillis) {
        this.syncIntervalMillis = syncIntervalMillis;
        return this;
    }

    public String[] getAllowWebViewHost() {
        // The stored array itself is returned, so changes to it change the setting.
        return allowWebViewHost;
    }

    public void setAllowWebViewHost(String[] hosts) {
        // A null list is stored as an empty array, so getAllowWebViewHost never returns null.
        this.allowWebViewHost = hosts == null ? new String[0] : hosts;
    }
}
