/*
 * Holds one ad slot's settings for a custom network adapter, copied from either an ad request or a
 * bid request. Both constructors read the same fields from adpc, slotEntry.slotConfig,
 * adnConfig.adnInfo and params. While copying they turn null strings into "", fold the shake
 * status into 0–2 and read the shake button size from the slot's custom config JSON. Nothing
 * changes after construction, and callers read the values through the getters.
 */
package com.lantedex.api.custom;

import com.lantedex.api.nano.ADPC;
import com.lantedex.common.request.AdnBidRequest;
import com.lantedex.uadx.bean.AdnAdRequest;
import unnamed.Logger2;

import org.json.JSONObject;

/**
 * 对不同广告段的自定义适配器配置类
 */
public class UMTAdnServerConfig {

    /** 广告渲染样式类型。 */
    private final int renderType;

    /**
     * Network app id; "" rather than null when adnInfo.appId is null.
     */
    private final String adnAppId;

    /**
     * Network name; "" when adnInfo.name is null.
     */
    private final String adnName;

    /**
     * Network slot id; "" when slotConfig.adnSlotId is null.
     */
    private final String adnSlotId;

    /** 竞价类型。 */
    private final int biddingType;

    /**
     * 广告插槽的自定义配置参数（JSON），其中 {@code shake_size} 为摇一摇尺寸。
     */
    private final String serverCustomConfig;

    /** ADN ID。 */
    private final long adnId;

    /** 容忍超时时间。 */
    private final int tolerateTimeOut;

    /** UMax 请求 id。 */
    private final String umtRequestId;

    /** 竞价底价。 */
    private final long bidFloorPrice;

    /** 广告类型。 */
    private final int adnAdType;

    /** 广告渲染类型。 */
    private final int adnRenderType;

    /** 广告渲染样式。 */
    private final int mappingRenderStyleType;

    /** 模板渲染交互类型。 */
    private final int mappingRenderInteractionType;

    /** 激励视频时回传服务器验证类型。 */
    private final int mappingRenderRewardVerifyType;

    /** 激励视频时回传服务器验证,倒计时。 */
    private final int mappingRenderRewardCountdownSeconds;

    // ---------- 策略配置 ----------

    /**
     * 全局策略配置。
     */
    private final ADPC adpc;

    // ---------- 摇一摇扩展 ----------

    /** 摇一摇状态：取值 0、1、2，其他值归为 0。 */
    private final int shakeStatus;

    /** 摇一摇按钮尺寸，单位 dp；默认 100，解析失败使用默认值。 */
    private final int shakeViewSizeDp;

    /**
     * Reads adnAdRequest.adpc, slotEntry.slotConfig, adnConfig.adnInfo and params without null
     * checks, so each must be present or construction throws NullPointerException.
     */
    public UMTAdnServerConfig(AdnAdRequest adnAdRequest) {
        this.adpc = adnAdRequest.adpc;
        boolean isMapping = adnAdRequest.adpc.isMapping;
        // In mapping mode renderType takes the network render type, so it equals adnRenderType;
        // otherwise it takes the slot's own renderType.
        if (isMapping) {
            this.renderType = adnAdRequest.slotEntry.slotConfig.adnRenderType;
        } else {
            this.renderType = adnAdRequest.slotEntry.slotConfig.renderType;
        }

        this.adnAppId = nonNull(adnAdRequest.adnConfig.adnInfo.appId);
        this.adnName = nonNull(adnAdRequest.adnConfig.adnInfo.name);
        this.adnSlotId = nonNull(adnAdRequest.slotEntry.slotConfig.adnSlotId);
        this.biddingType = adnAdRequest.slotEntry.slotConfig.biddingType;
        // Turned into "" so that parseShakeViewSize sees an empty config and returns the default
        // size.
        this.serverCustomConfig = serverCustomConfig(adnAdRequest.slotEntry.slotConfig.customConfig);
        this.adnId = adnAdRequest.adnConfig.adnInfo.id;
        this.tolerateTimeOut = adnAdRequest.params.tolerateTimeOut;
        // Copied as is, so getUmtRequestId can return null.
        this.umtRequestId = adnAdRequest.params.umtRequestId;
        this.bidFloorPrice = adnAdRequest.params.bidFloorPrice;

        this.adnAdType = adnAdRequest.slotEntry.slotConfig.adnAdType;
        this.adnRenderType = adnAdRequest.slotEntry.slotConfig.adnRenderType;
        this.mappingRenderStyleType = adnAdRequest.slotEntry.slotConfig.mappingRenderStyleType;
        this.mappingRenderInteractionType = adnAdRequest.slotEntry.slotConfig.mappingRenderInteractionType;
        this.mappingRenderRewardVerifyType = adnAdRequest.slotEntry.slotConfig.mappingRenderRewardVerifyType;
        this.mappingRenderRewardCountdownSeconds = adnAdRequest.slotEntry.slotConfig.mappingRenderRewardCountdownSeconds;

        // Any value other than 1 or 2, such as 3 or -1, is stored as 0.
        this.shakeStatus = normalizeShakeStatus(adnAdRequest.slotEntry.slotConfig.shakeStatus);
        // Must run after serverCustomConfig is assigned, because it parses that field; parsing the
        // raw slotConfig value instead could hand it null.
        this.shakeViewSizeDp = parseShakeViewSize(this.serverCustomConfig);
    }

    /**
     * Same field-by-field copy as the ad-request constructor. A field added to one constructor
     * must also be added to the other, or this class will differ by request type.
     */
    public UMTAdnServerConfig(AdnBidRequest adnBidRequest) {
        this.adpc = adnBidRequest.adpc;
        boolean isMapping = adnBidRequest.adpc.isMapping;
        if (isMapping) {
            this.renderType = adnBidRequest.slotEntry.slotConfig.adnRenderType;
        } else {
            this.renderType = adnBidRequest.slotEntry.slotConfig.renderType;
        }

        this.adnAppId = nonNull(adnBidRequest.adnConfig.adnInfo.appId);
        this.adnName = nonNull(adnBidRequest.adnConfig.adnInfo.name);
        this.adnSlotId = nonNull(adnBidRequest.slotEntry.slotConfig.adnSlotId);
        this.biddingType = adnBidRequest.slotEntry.slotConfig.biddingType;
        this.serverCustomConfig = serverCustomConfig(adnBidRequest.slotEntry.slotConfig.customConfig);
        this.adnId = adnBidRequest.adnConfig.adnInfo.id;
        this.tolerateTimeOut = adnBidRequest.params.tolerateTimeOut;
        this.umtRequestId = adnBidRequest.params.umtRequestId;
        this.bidFloorPrice = adnBidRequest.params.bidFloorPrice;

        this.adnAdType = adnBidRequest.slotEntry.slotConfig.adnAdType;
        this.adnRenderType = adnBidRequest.slotEntry.slotConfig.adnRenderType;
        this.mappingRenderStyleType = adnBidRequest.slotEntry.slotConfig.mappingRenderStyleType;
        this.mappingRenderInteractionType = adnBidRequest.slotEntry.slotConfig.mappingRenderInteractionType;
        this.mappingRenderRewardVerifyType = adnBidRequest.slotEntry.slotConfig.mappingRenderRewardVerifyType;
        this.mappingRenderRewardCountdownSeconds = adnBidRequest.slotEntry.slotConfig.mappingRenderRewardCountdownSeconds;
        this.shakeStatus = normalizeShakeStatus(adnBidRequest.slotEntry.slotConfig.shakeStatus);
        this.shakeViewSizeDp = parseShakeViewSize(this.serverCustomConfig);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String serverCustomConfig(String s) {
        return s == null ? "" : s;
    }

    /**
     * Keeps only 1 and 2; everything else, 0 included, maps to 0.
     */
    private static int normalizeShakeStatus(int status) {
        if (status == 1 || status == 2) {
            return status;
        }
        return 0;
    }

    /**
     * Reads shake_size from the custom config and clamps it to 80–200 dp. For example, 150.6 gives
     * 151, 50 gives 80 and 250 gives 200. A missing key, a non-numeric value such as the string
     * "120", or an empty config gives 100 without logging.
     */
    private static int parseShakeViewSize(String config) {
        int defaultSize = 100;
        if (config == null || config.length() == 0) {
            return defaultSize;
        }
        try {
            JSONObject json = new JSONObject(config);
            Object value = json.opt("shake_size");
            if (value instanceof Number) {
                double size = ((Number) value).doubleValue();
                // Rejects NaN and infinite values before clamping, so they fall back to 100
                // instead of turning into a bound.
                if (Double.isNaN(size) || Double.isInfinite(size)) {
                    return defaultSize;
                }
                // Both bounds are inclusive, so 80 and 200 return directly.
                if (size <= 80) {
                    return 80;
                }
                if (size >= 200) {
                    return 200;
                }
                // Math.round returns a long, and the cast to int cannot overflow because size is
                // already between 80 and 200.
                return (int) Math.round(size);
            }
        } catch (Throwable e) {
            // Catching Throwable covers malformed JSON and any other parse error; the exception
            // itself is not logged, and the method falls through to the default size.
            Logger2.warn("UMTAdnServerConfig", "摇一摇扩展参数解析失败，使用默认尺寸");
        }
        return defaultSize;
    }

    public int getAdnAdType() {
        return adnAdType;
    }

    public String getAdnAppId() {
        return adnAppId;
    }

    public long getAdnId() {
        return adnId;
    }

    public String getAdnName() {
        return adnName;
    }

    public int getAdnRenderType() {
        return adnRenderType;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public ADPC getAdpc() {
        return adpc;
    }

    public long getBidFloorPrice() {
        return bidFloorPrice;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getMappingRenderInteractionType() {
        return mappingRenderInteractionType;
    }

    public int getMappingRenderRewardCountdownSeconds() {
        return mappingRenderRewardCountdownSeconds;
    }

    public int getMappingRenderRewardVerifyType() {
        return mappingRenderRewardVerifyType;
    }

    public int getMappingRenderStyleType() {
        return mappingRenderStyleType;
    }

    /**
     * Returns the mapping-dependent value; getAdnRenderType gives the network render type whatever
     * the mode.
     */
    @Deprecated
    public int getRenderType() {
        return renderType;
    }

    /**
     * The field is already non-null after construction, so this always returns at least "".
     */
    public String getServerCustomConfig() {
        return nonNull(serverCustomConfig);
    }

    /** 摇一摇状态：取值 0、1、2，默认 0。 */
    public int getShakeStatus() {
        return shakeStatus;
    }

    /** 摇一摇按钮尺寸，单位 dp；默认 100，解析失败使用默认值。 */
    public int getShakeViewSizeDp() {
        return shakeViewSizeDp;
    }

    public int getTolerateTimeOut() {
        return tolerateTimeOut;
    }

    public String getUmtRequestId() {
        return umtRequestId;
    }
}
