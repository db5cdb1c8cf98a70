package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/**
 * Thresholds each 8x8 block against the average black point of the 5x5 blocks around it, so uneven
 * lighting across the frame still gives a usable bit matrix.
 */
public final class AdaptiveBinarizer extends QrCodeDecoder {

    public BitMatrix matrix;

    public AdaptiveBinarizer(LuminanceFrame luminanceFrame) {
        super(luminanceFrame);
    }

    @Override
    public QrCodeDecoder createBinarizer(LuminanceFrame luminanceFrame) {
        return new AdaptiveBinarizer(luminanceFrame);
    }

    /**
     * Calculates the final BitMatrix once and returns the cached result on later requests.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // Once built, the matrix is returned as is and the frame is not read again.
        if (matrix != null) {
            return matrix;
        }
        LuminanceFrame source = super.source;
        int width = source.width;
        int height = source.height;
        // At 40 pixels or more per side there are at least five blocks per axis (40 >> 3 = 5),
        // which the 5x5 window needs.
        if (width >= 40 && height >= 40) {
            byte[] luminances = source.getMatrix();
            // Rounds up. A width of 50 gives 6 full blocks plus a partial one, so 7.
            int subWidth = width >> 3;
            if ((width & 0x07) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 0x07) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);

            // A new matrix starts all white, and threshold only sets the dark pixels.
            BitMatrix newMatrix = new BitMatrix(width, height);
            calculateThresholdForBlock(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            matrix = newMatrix;
        } else {
            // If the image is too small, fall back to the superclass approach.
            matrix = super.getBlackMatrix();
        }
        return matrix;
    }

    /**
     * For each block in the image, calculate the average black point using a 5x5 grid
     * of the blocks around it. Also handles the corner cases (fractional blocks are computed based
     * on the last pixels in the row/column which are also used in the previous block).
     */
    private static void calculateThresholdForBlock(byte[] luminances, int subWidth, int subHeight, int width, int height,
                                                   int[][] blackPoints, BitMatrix matrix) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << BLOCK_SIZE_POWER;
            // The last, partial block is moved back to end at the image edge, so it overlaps the
            // block before it. For a height of 50 its offset becomes 42 instead of 48.
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Clamps the window centre into 2..subHeight-3 so all five rows stay inside
            // blackPoints. Edge blocks share the window of the nearest interior block.
            int top = cap(y, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = cap(x, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // 25 is the 5 x 5 block black points, and integer division rounds down.
                int average = sum / 25;
                threshold(luminances, xOffset, yOffset, average, width, matrix);
            }
        }
    }

    private static int cap(int x, int min) {
        // The lower bound is fixed at 2. The upper bound passed in is subWidth - 3 or subHeight -
        // 3.
        return x < 2 ? 2 : Math.min(x, min);
    }

    /**
     * Applies a single threshold to a block of pixels.
     */
    private static void threshold(byte[] luminances, int xoffset, int yoffset, int threshold,
                                  int stride, BitMatrix matrix) {
        // stride is the image width, so each step of offset moves down one pixel row.
        for (int y = 0, offset = yoffset * stride + xoffset; y < BLOCK_SIZE; y++, offset += stride) {
            for (int x = 0; x < BLOCK_SIZE; x++) {
                // Comparison needs to be <= so that black == 0 pixels are black even if the threshold is 0.
                if ((luminances[offset + x] & 0xFF) <= threshold) {
                    matrix.set(xoffset + x, yoffset + y);
                }
            }
        }
    }

    /**
     * Calculates a single black point for each block of pixels and saves it away.
     */
    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int sum = 0;
                int min = 0xFF;
                int max = 0;
                // Once the spread exceeds MIN_DYNAMIC_RANGE, the remaining rows only add to the
                // sum. The inner skip loop leaves yy at BLOCK_SIZE, which also ends this loop.
                for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = luminances[offset + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // finish the rest of the rows quickly
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += luminances[offset + xx] & 0xFF;
                            }
                        }
                    }
                }

                // The default estimate is the average of the values in the block.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                // A spread of 24 or less, for example pixels all within 100..124, counts as a flat
                // block.
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // Low contrast: treat the block as background and use half its minimum.
                    average = min / 2;

                    // Blocks in the first row or column have no upper or left neighbours and keep
                    // min / 2.
                    if (y > 0 && x > 0) {
                        // Blocks with earlier neighbours take the weighted neighbour black point
                        // when the block's minimum lies below it.
                        int averageNeighborBlackPoint =
                                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        // With up 40, left 60 and upper-left 80 the neighbour value is (40 + 120 +
                        // 80) / 4 = 60, so a block minimum of 50 takes 60.
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                // Later blocks read this value as a neighbour, so blocks must be filled top to
                // bottom and left to right.
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    private static final int BLOCK_SIZE_POWER = 3;
    private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER; // ...0100...00
    /**
     * This is the contrast, in luminance levels 0-255, that a block must exceed before its mean is
     * used as the black point.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;
}
