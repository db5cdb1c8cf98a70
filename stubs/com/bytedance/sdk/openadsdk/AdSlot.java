// Stand-in for the Pangle/CSJ ad SDK's ad request slot and its builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

public final class AdSlot {
    private final String codeId;
    private final String userId;
    private final String mediaExtra;
    private final String bidAdm;
    private final float expressWidth;
    private final float expressHeight;
    private final IMediationAdSlot mediationAdSlot;
    private final int adCount;

    private AdSlot(Builder b) {
        this.codeId = b.codeId;
        this.userId = b.userId;
        this.mediaExtra = b.mediaExtra;
        this.bidAdm = b.bidAdm;
        this.expressWidth = b.expressWidth;
        this.expressHeight = b.expressHeight;
        this.mediationAdSlot = b.mediationAdSlot;
        this.adCount = b.adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getUserID() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public IMediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }

    public int getAdCount() {
        return adCount;
    }

    public static final class Builder {
        private String codeId;
        private String userId;
        private String mediaExtra;
        private String bidAdm;
        /**
         * This flag stays in the builder and is never passed to AdSlot, while the SDK's AdSlot
         * carries it and reports it through isSupportDeepLink.
         */
        private boolean supportDeepLink;
        private float expressWidth;
        private float expressHeight;
        private IMediationAdSlot mediationAdSlot;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.supportDeepLink = support;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        /** The server's bid response for a bidding load. */
        public Builder withBid(String adm) {
            this.bidAdm = adm;
            return this;
        }

        /** How many native ads one load asks for. */
        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setMediationAdSlot(IMediationAdSlot slot) {
            this.mediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
