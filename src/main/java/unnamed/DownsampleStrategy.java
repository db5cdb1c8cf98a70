/*
 * Strategy objects for scaling a decoded image toward a requested size, each picked by an internal
 * kind code. getScaleFactor gives the factor applied to the source dimensions, and getSampleSize
 * gives an integer code used alongside it. The variant that never scales up delegates to the
 * fit-inside strategy and then limits its result.
 */
package unnamed;

import com.bumptech.glide.load.Option;

/**
 * Computes how far a source image is scaled down to reach a target size.
 */
public final class DownsampleStrategy {

    /**
     * Scales so that the image fits inside the target size.
     */
    public static final DownsampleStrategy FIT_INSIDE = new DownsampleStrategy(2);

    /**
     * Like {@link #FIT_INSIDE}, but never scales up.
     */
    public static final DownsampleStrategy FIT_INSIDE_NO_UPSCALE = new DownsampleStrategy(0);

    /**
     * Scales so that the image covers the target size.
     */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);

    /**
     * Does not scale.
     */
    public static final DownsampleStrategy NONE = new DownsampleStrategy(3);

    /**
     * See {@link #CENTER_OUTSIDE}.
     */
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    /**
     * Memory-only option under which the chosen strategy is passed along; when no strategy is set
     * it defaults to center-outside.
     */
    public static final Option OPTION = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

    public static final boolean exactSampling = true;
    public final int strategyKind;

    public DownsampleStrategy(int strategy) {
        this.strategyKind = strategy;
    }

    public final float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (strategyKind) {
            case 0:
                // Caps the fit-inside factor at 1. A 100x100 source with a 200x400 target gives a
                // fit-inside factor of min(2, 4) = 2, which is reduced to 1.
                return Math.min(1, FIT_INSIDE.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
            case 1:
                // Takes the larger ratio so both target dimensions are covered: a 400x200 source
                // into 100x100 gives max(0.25, 0.5) = 0.5.
                float b = (float) targetWidth / sourceWidth;
                float c = (float) targetHeight / sourceHeight;
                return Math.max(b, c);
            case 2:
                if (exactSampling) {
                    float d = (float) targetWidth / sourceWidth;
                    float e = (float) targetHeight / sourceHeight;
                    // Takes the smaller ratio so the whole image fits: a 400x200 source into
                    // 100x100 gives min(0.25, 0.5) = 0.25.
                    return Math.min(d, e);
                }
                int sampleSizeInt2 = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
                return sampleSizeInt2 == 0 ? 1f : 1f / Integer.highestOneBit(sampleSizeInt2);
            case 3:
            default:
                return 1f;
        }
    }

    public final int getSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (strategyKind) {
            case 0:
                // Returns the fit-inside code when the capped factor is not 1, meaning the image
                // is shrunk; otherwise it returns 2.
                return getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight) != 1 ? FIT_INSIDE.getSampleSize(sourceWidth, sourceHeight, targetWidth, targetHeight) : 2;
            case 1:
                return 2;
            case 2:
                return exactSampling ? 2 : 1;
            case 3:
            default:
                return 2;
        }
    }
}
