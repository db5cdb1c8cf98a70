package unnamed;

import com.google.zxing.LuminanceSource;

/** zxing's luminance source, with its size in fields as the project's sources and binarizers read it. */
public abstract class LuminanceFrame extends LuminanceSource {
    public final int width;
    public final int height;

    protected LuminanceFrame(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }
}
