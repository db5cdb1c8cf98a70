/*
 * Holds init settings for a custom network adapter, taken from the network info and adpc of an ad
 * or bid request, together with the app-level UMTInitConfig. Both constructors copy the same
 * fields. Only the app key and custom config getters replace null with ""; the other strings come
 * back exactly as stored.
 */
package com.lantedex.api.custom;

import com.lantedex.api.init.UMTInitConfig;
import com.lantedex.api.nano.ADPC;
import com.lantedex.common.request.AdnBidRequest;
import com.lantedex.uadx.bean.AdnAdRequest;

/**
 * 当前广告段的自定义适配器初始化配置。
 */
public class UMTCustomInitConfig {

    /** 制作方应用 id */
    private final String adnAppId;

    /** 制作方应用名称 */
    private final String adnAppName;

    /** APP 配置 */
    private final UMTInitConfig umtInitConfig;

    /** 广告制作方 id */
    private final long adnId;

    /** 广告段自定义配置 */
    private final String serverCustomConfig;

    /**
     * Network app key; stored as given and turned from null into "" only in getAdnAppKey.
     */
    private final String adnAppKey;
    /** 广告制作方名称 */
    private final String adnName;

    /** 后台策略配置 */
    private final ADPC adpc;

    /**
     * Requires adnAdRequest.adnConfig.adnInfo to be non-null. umtInitConfig is kept by reference
     * without checks. The bid-request constructor below must copy the same fields to stay in step.
     */
    public UMTCustomInitConfig(AdnAdRequest adnAdRequest, UMTInitConfig umtInitConfig) {
        this.adnAppId = adnAdRequest.adnConfig.adnInfo.appId;
        this.adnAppName = adnAdRequest.adnConfig.adnInfo.appName;
        this.umtInitConfig = umtInitConfig;
        this.adnId = adnAdRequest.adnConfig.adnInfo.id;
        this.serverCustomConfig = adnAdRequest.adnConfig.adnInfo.customConfig;
        this.adnAppKey = adnAdRequest.adnConfig.adnInfo.appKey;
        this.adnName = adnAdRequest.adnConfig.adnInfo.name;
        this.adpc = adnAdRequest.adpc;
    }

    public UMTCustomInitConfig(AdnBidRequest adnBidRequest, UMTInitConfig umtInitConfig) {
        this.adnAppId = adnBidRequest.adnConfig.adnInfo.appId;
        this.adnAppName = adnBidRequest.adnConfig.adnInfo.appName;
        this.umtInitConfig = umtInitConfig;
        this.adnId = adnBidRequest.adnConfig.adnInfo.id;
        this.serverCustomConfig = adnBidRequest.adnConfig.adnInfo.customConfig;
        this.adnAppKey = adnBidRequest.adnConfig.adnInfo.appKey;
        this.adnName = adnBidRequest.adnConfig.adnInfo.name;
        this.adpc = adnBidRequest.adpc;
    }

    public String getAdnAppId() {
        return adnAppId;
    }

    public String getAdnAppKey() {
        return (adnAppKey == null) ? "" : adnAppKey;
    }

    /**
     * Unlike the app key, this can return null when adnInfo.appName was null; the same holds for
     * getAdnAppId and getAdnName.
     */
    public String getAdnAppName() {
        return adnAppName;
    }

    public long getAdnId() {
        return adnId;
    }

    public String getAdnName() {
        return adnName;
    }

    public ADPC getAdpc() {
        return adpc;
    }

    public String getServerCustomConfig() {
        return (serverCustomConfig == null) ? "" : serverCustomConfig;
    }

    public UMTInitConfig getUmtInitConfig() {
        return umtInitConfig;
    }
}
