package com.lantedex.uadx.bean;

import com.lantedex.api.nano.ADPC;

/**
 * One ad request to a network (ADN): the slot's delivery config, the network's config and the
 * request's own parameters, as the adapters' server config reads them.
 */
public class AdnAdRequest {
    public ADPC adpc;
    public SlotEntry slotEntry;
    public AdnConfig adnConfig;
    public Params params;

    /** The slot as the network serves it. */
    public static class SlotEntry {
        public SlotConfig slotConfig;
    }

    public static class SlotConfig {
        public int renderType;
        public int adnRenderType;
        public String adnSlotId;
        public int biddingType;
        public String customConfig;
        public int adnAdType;
        public int mappingRenderStyleType;
        public int mappingRenderInteractionType;
        public int mappingRenderRewardVerifyType;
        public int mappingRenderRewardCountdownSeconds;
        public int shakeStatus;
    }

    /** The network's account config. */
    public static class AdnConfig {
        public AdnInfo adnInfo;
    }

    public static class AdnInfo {
        public long id;
        public String name;
        public String appId;
        public String appName;
        public String appKey;
        public String customConfig;
    }

    /** The parameters of this one request. */
    public static class Params {
        public int tolerateTimeOut;
        public String umtRequestId;
        public long bidFloorPrice;
    }
}
