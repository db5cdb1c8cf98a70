// Stand-in for the Kuaishou ad SDK's ad request: position id, size, count and extra settings.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;
import com.kwad.sdk.api.model.SplashAdExtraData;

public final class KsScene {
    public final long posId;
    public final int width;
    public final int height;
    public final int adNum;
    public final SplashAdExtraData splashExtraData;
    public final NativeAdExtraData nativeAdExtraData;

    private KsScene(Builder builder) {
        posId = builder.posId;
        width = builder.width;
        height = builder.height;
        adNum = builder.adNum;
        splashExtraData = builder.splashExtraData;
        nativeAdExtraData = builder.nativeAdExtraData;
    }

    public static final class Builder {
        private final long posId;
        private int width;
        private int height;
        private int adNum = 1;
        private SplashAdExtraData splashExtraData;
        private NativeAdExtraData nativeAdExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData data) {
            this.splashExtraData = data;
            return this;
        }

        public Builder setNativeAdExtraData(NativeAdExtraData data) {
            this.nativeAdExtraData = data;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
