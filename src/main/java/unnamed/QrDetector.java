/*
 * Finds a square symbol built around concentric rings in a BitMatrix and samples it into a grid.
 * detect locates the center twice, using Detector or, on DecodeException, findCorner probes. It
 * then walks outward ring by ring with findCorner and countTransitions; 5 rings mean compact and 7
 * mean full. Next it reads orientation bits and a Reed-Solomon protected mode message from the
 * ring's edges via sampleEdge, and returns a perspective-sampled grid. detect writes compact,
 * iterations, rotation, layers and dataBlocks, and dimension reads compact and layers, so
 * dimension is meaningful only after detect has set them.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class QrDetector {

    public final BitMatrix image;
    public boolean compact;
    /**
     * Number of rings reached by the walk in detect, capped at 9.
     */
    public int iterations;
    /**
     * Index of the matched orientation pattern, also used as the offset of the first side and the
     * first corner.
     */
    public int rotation;
    /**
     * Decoded layer count; the mode message stores one less.
     */
    public int layers;
    /**
     * Decoded data block count; the mode message also stores one less.
     */
    public int dataBlocks;
    /**
     * Four 12-bit patterns compared with the orientation bits; a match within 2 differing bits
     * picks rotation.
     */
    public static final int[] FORMAT_INFO_BITS = {3808, 476, 2107, 1799};

    public QrDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Moves each corner away from the midpoint of its own diagonal, scaling its distance by i2/i.
     * With i=7 and i2=10, corner (0,0) and opposite corner (14,14) share midpoint (7,7) and become
     * (-3,-3) and (17,17). The output keeps the input order.
     */
    public static FloatPoint[] adjustCorners(FloatPoint[] corners, int i, int i2) {
        FloatPoint[] floatPointArr = new FloatPoint[4];
        float f = i2 / (i * 2.0F);

        float topLeftX = corners[0].x;
        float bottomRightX = corners[2].x;
        float topLeftY = corners[0].y;
        float bottomRightY = corners[2].y;

        float centerX2 = (topLeftX + bottomRightX) / 2.0F;
        float centerY2 = (topLeftY + bottomRightY) / 2.0F;

        float offsetX1 = (topLeftX - bottomRightX) * f;
        float offsetY1 = (topLeftY - bottomRightY) * f;

        FloatPoint floatPoint1 = new FloatPoint(centerX2 + offsetX1, centerY2 + offsetY1);
        FloatPoint floatPoint2 = new FloatPoint(centerX2 - offsetX1, centerY2 - offsetY1);

        float topRightX = corners[1].x;
        float bottomLeftX = corners[3].x;
        float topRightY = corners[1].y;
        float bottomLeftY = corners[3].y;

        float centerX3 = (topRightX + bottomLeftX) / 2.0F;
        float centerY3 = (topRightY + bottomLeftY) / 2.0F;

        float offsetX2 = (topRightX - bottomLeftX) * f;
        float offsetY2 = (topRightY - bottomLeftY) * f;

        FloatPoint floatPoint3 = new FloatPoint(centerX3 + offsetX2, centerY3 + offsetY2);
        FloatPoint floatPoint4 = new FloatPoint(centerX3 - offsetX2, centerY3 - offsetY2);

        floatPointArr[0] = floatPoint1;
        floatPointArr[1] = floatPoint3;
        floatPointArr[2] = floatPoint2;
        floatPointArr[3] = floatPoint4;
        return floatPointArr;
    }

    public final DetectorResult detect(boolean z) throws DecodeException {
        FloatPoint topLeftCenter;
        FloatPoint topRightCenter;
        FloatPoint bottomLeftCenter;
        FloatPoint bottomRightCenter;
        BitMatrix bitMatrix = this.image;

        try {
            FloatPoint[] points = new Detector(bitMatrix).detect();
            topLeftCenter = points[0];
            topRightCenter = points[1];
            bottomLeftCenter = points[2];
            bottomRightCenter = points[3];
        } catch (DecodeException e) {
            // The fallback probes start 7 pixels diagonally from the image center, one in each
            // quadrant direction, and follow pixels of colour false outward.
            int width = bitMatrix.width / 2;
            int height = bitMatrix.height / 2;
            topLeftCenter = findCorner(new IntSpan(width + 7, height - 7, 3), false, 1, -1).toFloatPoint();
            topRightCenter = findCorner(new IntSpan(width + 7, height + 7, 3), false, 1, 1).toFloatPoint();
            bottomLeftCenter = findCorner(new IntSpan(width - 7, height + 7, 3), false, -1, 1).toFloatPoint();
            bottomRightCenter = findCorner(new IntSpan(width - 7, height - 7, 3), false, -1, -1).toFloatPoint();
        }

        // The rounded average of the four points seeds a second Detector pass, whose four points
        // are averaged again below.
        int centerX = CommonUtils3.roundToInt((topLeftCenter.x + bottomRightCenter.x + topRightCenter.x + bottomLeftCenter.x) / 4.0F);
        int centerY = CommonUtils3.roundToInt((topLeftCenter.y + bottomRightCenter.y + topRightCenter.y + bottomLeftCenter.y) / 4.0F);

        FloatPoint newTopLeft;
        FloatPoint newTopRight;
        FloatPoint newBottomLeft;
        FloatPoint newBottomRight;

        try {
            FloatPoint[] points2 = new Detector(bitMatrix, 15, centerX, centerY).detect();
            newTopLeft = points2[0];
            newTopRight = points2[1];
            newBottomLeft = points2[2];
            newBottomRight = points2[3];
        } catch (DecodeException e) {
            newTopLeft = findCorner(new IntSpan(centerX + 7, centerY - 7, 3), false, 1, -1).toFloatPoint();
            newTopRight = findCorner(new IntSpan(centerX + 7, centerY + 7, 3), false, 1, 1).toFloatPoint();
            newBottomLeft = findCorner(new IntSpan(centerX - 7, centerY + 7, 3), false, -1, 1).toFloatPoint();
            newBottomRight = findCorner(new IntSpan(centerX - 7, centerY - 7, 3), false, -1, -1).toFloatPoint();
        }

        int newCenterX = CommonUtils3.roundToInt((newTopLeft.x + newBottomRight.x + newTopRight.x + newBottomLeft.x) / 4.0F);
        int newCenterY = CommonUtils3.roundToInt((newTopLeft.y + newBottomRight.y + newTopRight.y + newBottomLeft.y) / 4.0F);

        // The walk starts at that center; the expected pixel colour starts as true and flips after
        // each accepted ring.
        IntSpan firstCorner = new IntSpan(newCenterX, newCenterY, 3);
        this.iterations = 1;
        boolean color = true;
        IntSpan topSide = firstCorner;
        IntSpan leftSide = topSide;
        IntSpan bottomSide = leftSide;
        int y3;
        int x3;
        int y2;
        int x2;

        // walk outwards ring by ring, alternating the expected color
        while (true) {
            // Read before this ring's probes replace firstCorner and bottomSide. After a break,
            // x2, y2, x3 and y3 therefore still describe the last accepted ring, matching topSide
            // and leftSide, which change only on acceptance.
            y3 = bottomSide.end;
            x3 = bottomSide.start;
            y2 = firstCorner.end;
            x2 = firstCorner.start;
            if (this.iterations >= 9) {
                break;
            }

            firstCorner = findCorner(firstCorner, color, 1, -1);
            int newFirstY = firstCorner.end;
            int newFirstX = firstCorner.start;

            IntSpan newRightTop = findCorner(topSide, color, 1, 1);
            IntSpan newLeftBottom = findCorner(leftSide, color, -1, 1);
            bottomSide = findCorner(bottomSide, color, -1, -1);
            int newBottomY = bottomSide.end;
            int newBottomX = bottomSide.start;

            // From the third ring on, the diagonal must grow by about (iterations+2)/iterations.
            // For example, at iterations 3 an old diagonal of 30 and a new one of 50 give
            // 50*3/(30*5)=1.0, which lies inside 0.75 to 1.25.
            if (this.iterations > 2) {
                double distanceRatio = (CommonUtils3.distanceInt(newBottomX, newBottomY, newFirstX, newFirstY) * this.iterations) /
                        (CommonUtils3.distanceInt(x3, y3, x2, y2) * (this.iterations + 2));

                if (distanceRatio < 0.75 || distanceRatio > 1.25) {
                    break;
                }

                // Each new corner moves 3 pixels on each axis, clamped inside the image. All four
                // sides must then give the same nonzero value from countTransitions, or the ring
                // is rejected.
                IntSpan adjustedLeft = new IntSpan(Math.max(0, newFirstX - 3), Math.min(bitMatrix.height - 1, newFirstY + 3), 3);
                IntSpan adjustedRight = new IntSpan(Math.max(0, newRightTop.start - 3), Math.max(0, newRightTop.end - 3), 3);
                IntSpan adjustedLeftBottom = new IntSpan(Math.min(bitMatrix.width - 1, newLeftBottom.start + 3), Math.max(0, Math.min(bitMatrix.height - 1, newLeftBottom.end - 3)), 3);
                IntSpan adjustedBottomLeft = new IntSpan(Math.min(bitMatrix.width - 1, newBottomX + 3), Math.min(bitMatrix.height - 1, newBottomY + 3), 3);

                int transitionCount1 = countTransitions(adjustedBottomLeft, adjustedLeft);
                if (transitionCount1 == 0 || countTransitions(adjustedLeft, adjustedRight) != transitionCount1 ||
                        countTransitions(adjustedRight, adjustedLeftBottom) != transitionCount1 ||
                        countTransitions(adjustedLeftBottom, adjustedBottomLeft) != transitionCount1) {
                    break;
                }
            }

            color = !color;
            this.iterations++;

            leftSide = newLeftBottom;
            topSide = newRightTop;
        }

        // Only 5 or 7 rings are accepted, and 5 means compact.
        if (this.iterations != 5 && this.iterations != 7) {
            throw DecodeException.getInstance();
        }

        this.compact = this.iterations == 5;

        // Half-pixel offsets push the corners out from pixel centers to pixel edges.
        FloatPoint[] cornerPoints = new FloatPoint[]{
                new FloatPoint(x2 + 0.5F, y2 - 0.5F),
                new FloatPoint(topSide.start + 0.5F, topSide.end + 0.5F),
                new FloatPoint(leftSide.start - 0.5F, leftSide.end + 0.5F),
                new FloatPoint(x3 - 0.5F, y3 - 0.5F)
        };

        // Scales the corners by 2n/(2n-3) for n rings, e.g. 10/7 when n is 5, before the edges are
        // sampled.
        int adjSize = this.iterations * 2;
        FloatPoint[] transformedCorners = adjustCorners(cornerPoints, adjSize - 3, adjSize);

        // Swapping corners 0 and 2 mirrors the quadrilateral, reversing the order in which its
        // sides are read.
        if (z) {
            FloatPoint tempCorner = transformedCorners[0];
            transformedCorners[0] = transformedCorners[2];
            transformedCorners[2] = tempCorner;
        }

        // Every extended corner must round to a pixel inside the image.
        for (FloatPoint corner : transformedCorners) {
            if (!isInside(corner)) {
                throw DecodeException.getInstance();
            }
        }

        int[] sampleValues = new int[4];
        int sampleSize = this.iterations * 2;

        // Each side yields 2n samples, packed with the first sample as the most significant bit.
        sampleValues[0] = sampleEdge(transformedCorners[0], transformedCorners[1], sampleSize);
        sampleValues[1] = sampleEdge(transformedCorners[1], transformedCorners[2], sampleSize);
        sampleValues[2] = sampleEdge(transformedCorners[2], transformedCorners[3], sampleSize);
        sampleValues[3] = sampleEdge(transformedCorners[3], transformedCorners[0], sampleSize);

        int bitMask = 0;
        for (int sampleValue : sampleValues) {
            // Keeps the first two samples and the last sample of each side as 3 bits, giving 12
            // bits for the four sides.
            bitMask = (bitMask << 3) + ((sampleValue >> (sampleSize - 2) << 1) + (sampleValue & 1));
        }

        // Rotates the 12 bits right by one, e.g. 1 becomes 2048.
        bitMask = ((bitMask & 1) << 11) + (bitMask >> 1);

        for (int i = 0; i < 4; i++) {
            // The first pattern within Hamming distance 2 sets rotation; if no pattern matches,
            // DecodeException is thrown after the loop.
            if (Integer.bitCount(FORMAT_INFO_BITS[i] ^ bitMask) <= 2) {
                this.rotation = i;

                long decodedData = 0L;
                // Reads the sides starting at rotation. Compact mode appends 7 bits per side
                // (samples 2 to 8 of 10, 28 bits in all); full mode appends 10 bits per side (40
                // bits).
                for (int j = 0; j < 4; j++) {
                    int sampleValue = sampleValues[(this.rotation + j) % 4];
                    if (this.compact) {
                        decodedData <<= 7;
                        decodedData += (sampleValue >> 1) & 0x7F;
                    } else {
                        decodedData <<= 10;
                        decodedData += ((sampleValue >> 2) & 0x1F << 5) + ((sampleValue >> 1) & 0x1F);
                    }
                }

                // Splits the bits into 4-bit words, with the last word taken from the lowest bits.
                // Compact mode has 7 words, 2 of them data; full mode has 10 words, 4 of them
                // data; the rest are check words.
                int numDataWords = this.compact ? 2 : 4;
                int totalWords = this.compact ? 7 : 10;
                int[] data = new int[totalWords];

                for (int k = totalWords - 1; k >= 0; k--) {
                    data[k] = (int) (decodedData & 0xF);
                    decodedData >>= 4;
                }

                int errorCount;
                try {
                    // Corrects the words in place over a 16-element field, and its return value is
                    // passed on as errorCount. A ReedSolomonException becomes DecodeException.
                    ReedSolomonDecoder reedSolomonDecoder = new ReedSolomonDecoder(GenericGF.AZTEC_PARAM);
                    errorCount = reedSolomonDecoder.decodeWithECCount(data, totalWords - numDataWords);
                } catch (ReedSolomonException e) {
                    throw DecodeException.getInstance();
                }

                // The data words form 8 bits when compact and 16 otherwise; for example, compact
                // value 69 gives layers (69>>6)+1=2 and dataBlocks (69&63)+1=6.
                int dataValue = 0;
                for (int k = 0; k < numDataWords; k++) {
                    dataValue = (dataValue << 4) + data[k];
                }

                if (this.compact) {
                    this.layers = (dataValue >> 6) + 1;
                    this.dataBlocks = (dataValue & 0x3F) + 1;
                } else {
                    // Full mode: the top 5 of 16 bits give layers minus one, and the low 11 bits
                    // give dataBlocks minus one.
                    this.layers = (dataValue >> 11) + 1;
                    this.dataBlocks = (dataValue & 0x7FF) + 1;
                }

                // Starting the corner list at rotation maps the matched side's corner to the first
                // source corner (sampleStart, sampleStart).
                int cornerIndex = this.rotation;
                FloatPoint centerPoint = transformedCorners[cornerIndex % 4];
                FloatPoint top = transformedCorners[(cornerIndex + 1) % 4];
                FloatPoint right = transformedCorners[(cornerIndex + 2) % 4];
                FloatPoint bottom = transformedCorners[(cornerIndex + 3) % 4];

                // The ring's corners are mapped from a square of side 2n centered in the grid; for
                // example, dimension 19 with n=5 spans 4.5 to 14.5.
                int sizeInPixels = dimension();
                float sampleRange = sizeInPixels / 2.0F;
                float sampleStart = sampleRange - this.iterations;
                float sampleEnd = sampleRange + this.iterations;

                PerspectiveTransform transformMatrix = PerspectiveTransform.quadToQuad(
                        sampleStart, sampleStart, sampleEnd, sampleStart, sampleEnd, sampleEnd, sampleStart, sampleEnd,
                        centerPoint.x, centerPoint.y,
                        top.x, top.y,
                        right.x, right.y,
                        bottom.x, bottom.y);

                BitMatrix transformedImage = CommonUtils.sampleGrid(bitMatrix, sizeInPixels, sizeInPixels, transformMatrix);

                // The corners are scaled again, by dimension/(2n), to reach the symbol's outer
                // edge.
                return new DetectorResult(
                        transformedImage,
                        adjustCorners(transformedCorners, this.iterations * 2, dimension()),
                        this.compact,
                        this.dataBlocks,
                        this.layers,
                        errorCount
                );
            }
        }

        throw DecodeException.getInstance();
    }

    /**
     * Counts samples that differ from the start pixel and divides by the distance. A ratio of 0.1
     * or less keeps the start colour, and 0.9 or more gives the opposite colour. The method
     * returns 1 if that colour is true and -1 if false; ratios strictly between, or a zero
     * distance, give 0.
     */
    public final int countTransitions(IntSpan fromSpan, IntSpan toSpan) {
        int fromStartX = fromSpan.start;
        int fromStartY = fromSpan.end;
        int toStartX = toSpan.start;
        int toStartY = toSpan.end;

        float distance = CommonUtils3.distanceInt(fromStartX, fromStartY, toStartX, toStartY);
        if (distance == 0.0F) {
            return 0;
        }

        float stepX = (toStartX - fromStartX) / distance;
        float stepY = (toStartY - fromStartY) / distance;

        float currentX = fromStartX;
        float currentY = fromStartY;

        BitMatrix image = this.image;
        boolean startColor = image.get(fromStartX, fromStartY);
        int transitionCount = 0;

        int steps = (int) Math.floor(distance);
        for (int i = 0; i < steps; i++) {
            boolean currentColor = image.get(CommonUtils3.roundToInt(currentX), CommonUtils3.roundToInt(currentY));
            if (currentColor != startColor) {
                transitionCount++;
            }
            currentX += stepX;
            currentY += stepY;
        }

        float transitionRatio = transitionCount / distance;

        if (transitionRatio > 0.1F && transitionRatio < 0.9F) {
            return 0;
        } else if ((transitionRatio <= 0.1F) == startColor) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Compact size is 4*layers+11, e.g. 19 for 2 layers. Full size is 4*layers+15 plus 2 for each
     * (2*layers+6)/15, e.g. 20+15+2=37 for 5 layers.
     */
    public final int dimension() {
        if (this.compact) {
            return (this.layers * 4) + 11;
        }
        int p = (this.layers * 2) + 6;
        return (p / 15 * 2) + (this.layers * 4) + 15;
    }

    /**
     * Treats span.start as x and span.end as y, then slides diagonally by (i, i2) while pixels
     * equal z, then along x, then along y. It returns the last matching position reached.
     */
    public final IntSpan findCorner(IntSpan span, boolean z, int i, int i2) {
        int i3 = span.start + i;
        int i4 = span.end;
        while (true) {
            i4 += i2;
            if (!isValid(i3, i4) || this.image.get(i3, i4) != z) {
                break;
            }
            i3 += i;
        }
        int i5 = i3 - i;
        int j = i4 - i2;
        while (isValid(i5, j) && this.image.get(i5, j) == z) {
            i5 += i;
        }
        int i6 = i5 - i;
        while (isValid(i6, j) && this.image.get(i6, j) == z) {
            j += i2;
        }
        return new IntSpan(i6, j - i2, 3);
    }

    public final boolean isValid(int i, int i2) {
        return i >= 0 && i < this.image.width && i2 >= 0 && i2 < this.image.height;
    }

    public final boolean isInside(FloatPoint point) {
        return isValid(CommonUtils3.roundToInt(point.x), CommonUtils3.roundToInt(point.y));
    }

    /**
     * Takes i2 evenly spaced samples from "from" toward "to", leaving out "to" itself; sample k
     * sets bit i2-1-k.
     */
    public final int sampleEdge(FloatPoint from, FloatPoint to, int i2) {
        float distance = CommonUtils3.distance(from.x, from.y, to.x, to.y);

        float step = distance / i2;
        float stepX = ((to.x - from.x) * step) / distance;
        float stepY = ((to.y - from.y) * step) / distance;

        int result = 0;

        for (int i3 = 0; i3 < i2; i3++) {
            float currentX = i3;
            int sampleX = CommonUtils3.roundToInt(from.x + currentX * stepX);
            int sampleY = CommonUtils3.roundToInt(from.y + currentX * stepY);

            if (this.image.get(sampleX, sampleY)) {
                result |= 1 << (i2 - i3 - 1);
            }
        }

        return result;
    }
}
