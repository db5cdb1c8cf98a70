// Stand-in for the Meishu ad SDK's ad slot (placement id and options).
package com.meishu.sdk.core.ad;

public final class MsAdSlot {
    private final String pid;
    private final boolean videoMute;
    private final int fetchCount;
    private final int width;
    private final int height;
    private final boolean hideSkipBtn;

    private MsAdSlot(Builder b) {
        this.pid = b.pid;
        this.videoMute = b.videoMute;
        this.fetchCount = b.fetchCount;
        this.width = b.width;
        this.height = b.height;
        this.hideSkipBtn = b.hideSkipBtn;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isHideSkipBtn() {
        return hideSkipBtn;
    }

    public int getFetchCount() {
        return fetchCount;
    }

    public String getPid() {
        return pid;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public static final class Builder {
        private String pid;
        private boolean videoMute;
        private int fetchCount = 1;
        private int width;
        private int height;
        private boolean hideSkipBtn;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean hide) {
            this.hideSkipBtn = hide;
            return this;
        }

        public Builder setFetchCount(int count) {
            this.fetchCount = count;
            return this;
        }

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder setVideoMute(boolean mute) {
            this.videoMute = mute;
            return this;
        }

        public MsAdSlot build() {
            return new MsAdSlot(this);
        }
    }
}
