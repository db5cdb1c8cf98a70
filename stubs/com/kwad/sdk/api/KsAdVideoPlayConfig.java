// Stand-in for the Kuaishou ad SDK's feed/banner video settings: sound and autoplay type.
package com.kwad.sdk.api;

public final class KsAdVideoPlayConfig {
    private boolean videoSoundEnable;
    private int videoAutoPlayType;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public void setVideoAutoPlayType(int type) {
        this.videoAutoPlayType = type;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public static final class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.setVideoSoundEnable(enable);
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            config.setVideoAutoPlayType(type);
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
