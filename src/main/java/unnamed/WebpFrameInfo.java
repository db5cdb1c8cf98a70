/*
 * Copies one WebpFrame's offsets, size, duration and blending flags, together with its frame
 * index, into final fields that toString prints on a single line.
 */
package unnamed;

import com.bumptech.glide.integration.webp.WebpFrame;

public final class WebpFrameInfo {
    public final boolean blendWithPrevious;
    public final boolean disposeToBackground;
    public final int durationMs;
    public final int height;
    public final int index;
    public final int width;
    public final int xOffset;
    public final int yOffset;

    /**
     * Every value is read from the frame once, here; the fields are primitives, so later changes
     * to the frame do not show up in this object.
     */
    public WebpFrameInfo(int index, WebpFrame frame) {
        this.index = index;
        this.xOffset = frame.getXOffest();
        this.yOffset = frame.getYOffest();
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.durationMs = frame.getDurationMs();
        this.blendWithPrevious = frame.isBlendWithPreviousFrame();
        this.disposeToBackground = frame.shouldDisposeToBackgroundColor();
    }

    @Override
    public final String toString() {
        // Labels differ from the field names: index prints as frameNumber, durationMs as duration,
        // and the two flags as blendPreviousFrame and disposeBackgroundColor.
        return "frameNumber=" + this.index + ", xOffset=" + this.xOffset + ", yOffset=" + this.yOffset + ", width=" + this.width + ", height=" + this.height + ", duration=" + this.durationMs + ", blendPreviousFrame=" + this.blendWithPrevious + ", disposeBackgroundColor=" + this.disposeToBackground;
    }
}
