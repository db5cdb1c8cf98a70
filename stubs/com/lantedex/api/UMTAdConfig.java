// Stand-in for the UBiX (UMT) ad SDK's request settings.
package com.lantedex.api;

public class UMTAdConfig {
    public final String mediationSlotId;
    public int width;
    public int height;
    private final boolean interCloseAfterClick;

    private UMTAdConfig(Builder builder) {
        mediationSlotId = builder.slotId;
        width = builder.width;
        height = builder.height;
        interCloseAfterClick = builder.interCloseAfterClick;
    }

    public UMTAdConfig(UMTAdConfig other) {
        mediationSlotId = other.mediationSlotId;
        width = other.width;
        height = other.height;
        interCloseAfterClick = other.interCloseAfterClick;
    }

    public String getSlotId() { return mediationSlotId; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isInterCloseAfterClick() { return interCloseAfterClick; }

    public static class Builder {
        private String slotId;
        private int width;
        private int height;
        private boolean interCloseAfterClick;

        public Builder setSlotId(String slotId) { this.slotId = slotId; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setInterCloseAfterClick(boolean close) { this.interCloseAfterClick = close; return this; }
        public UMTAdConfig build() { return new UMTAdConfig(this); }
    }
}
