/*
 * Sizes a row of small, medium and large items to fill a given total length, and scores how far
 * the result strays from the wanted large size. The constructor fits one set of counts. It clamps
 * and stretches the small size, solves the large size so that the medium size is the mean of small
 * and large, then shifts up to 10% of each medium's length between mediums and larges.
 * findBestArrangement builds one instance per combination of counts and keeps the cheapest.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class Arrangement {
    /**
     * Order in which findBestArrangement built this candidate, counting from 1. It multiplies the
     * cost, so later candidates pay more per unit of deviation.
     */
    public final int priority;
    public int smallCount;
    public float smallSize;
    public int mediumCount;
    public float mediumSize;
    public final int largeCount;
    public float largeSize;
    /**
     * Priority times the distance of largeSize from the wanted large size. It is Float.MAX_VALUE
     * when the kinds present break small < medium < large, or break small < large when there are
     * no mediums.
     */
    public final float cost;

    /**
     * Arguments: i priority, f wanted small size, f2 and f3 small min and max, i2 small count, f4
     * medium size, i3 medium count, f5 wanted large size, i4 large count, f6 total length.
     */
    public Arrangement(int i, float f, float f2, float f3, int i2, float f4, int i3, float f5, int i4, float f6) {
        this.priority = i;
        float clamp = MathUtils.clamp(f, (float) f2, (float) f3);
        this.smallSize = clamp;
        this.smallCount = i2;
        this.mediumSize = f4;
        this.mediumCount = i3;
        this.largeSize = f5;
        this.largeCount = i4;
        // Length left after placing every item at its starting size. A positive value means room
        // to spare; a negative value means overflow.
        float remain = f6 - ((clamp * ((float) i2)) + ((f4 * ((float) i3)) + (f5 * ((float) i4))));
        // Spreads the spare or missing length over the small items, but never past f3 or below f2.
        // For example, remain 60 over one small at 40 with max 50 adds only 10.
        if (i2 > 0 && remain > 0.0f) {
            this.smallSize = Math.min(remain / ((float) i2), f3 - clamp) + clamp;
        } else if (i2 > 0 && remain < 0.0f) {
            this.smallSize = Math.max(remain / ((float) i2), f2 - clamp) + clamp;
        }
        this.smallSize = this.smallCount > 0 ? this.smallSize : 0.0f;
        float halfMedium = ((float) this.mediumCount) / 2.0f;
        // Solves total = smallCount*s + mediumCount*(s+l)/2 + largeCount*l for l. This lets the
        // medium size be the mean of small and large while the row still sums to f6.
        this.largeSize = (f6 - (((float) this.smallCount) + halfMedium) * (this.smallCount > 0 ? this.smallSize : 0.0f)) / (halfMedium + ((float) i4));
        this.mediumSize = (this.smallSize + this.largeSize) / 2.0f;
        // Moves length toward the wanted large size, capped at 10% of medium size per medium.
        // Mediums lose what larges gain, so the total stays f6. Example: small 40 in [30,50], one
        // medium 80, one large 120, total 300. Small becomes 50, large 150 and medium 100. The
        // shift is min(30, 10) = 10, giving 50, 110 and 140 with cost 20 times the priority.
        if (i3 > 0 && this.largeSize != f5) {
            float largeDiff = (f5 - this.largeSize) * ((float) i4);
            float diff = Math.min(Math.abs(largeDiff), (this.mediumSize * 0.1f) * ((float) i3));
            if (largeDiff > 0.0f) {
                this.mediumSize -= diff / ((float) this.mediumCount);
                this.largeSize += diff / ((float) this.largeCount);
            } else {
                this.mediumSize += diff / ((float) this.mediumCount);
                this.largeSize -= diff / ((float) this.largeCount);
            }
        }
        this.cost = this.largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0 ? this.largeSize <= this.mediumSize || this.mediumSize <= this.smallSize ? Float.MAX_VALUE : ((float) this.priority) * Math.abs(f5 - this.largeSize) : this.largeCount > 0 && this.smallCount > 0 && this.largeSize <= this.smallSize ? Float.MAX_VALUE : ((float) this.priority) * Math.abs(f5 - this.largeSize);
    }

    /**
     * Tries every count combination, with large outermost and small innermost, numbering
     * candidates from 1. Only a strictly lower cost replaces the best, so ties keep the earlier
     * candidate, and a zero cost returns at once. An empty count array gives null.
     */
    public static Arrangement findBestArrangement(float maxContentSize, float smallSize, float smallMin, float smallMax, int[] smallCounts,
            float mediumSize, int[] mediumCounts,
            float largeSize, int[] largeCounts) {
        Arrangement bestArrangement = null;
        int priority = 1;
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : smallCounts) {
                    Arrangement arrangement = new Arrangement(priority, smallSize, smallMin, smallMax, smallCount, mediumSize, mediumCount, largeSize, largeCount, maxContentSize);
                    priority++;
                    float cost = arrangement.cost;
                    if (bestArrangement == null || cost < bestArrangement.cost) {
                        bestArrangement = arrangement;
                        if (cost == 0.0f) {
                            return bestArrangement;
                        }
                    }
                }
            }
        }
        return bestArrangement;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Arrangement [priority=").append(priority);
        stringBuilder.append(", smallCount=").append(smallCount);
        stringBuilder.append(", smallSize=").append(smallSize);
        stringBuilder.append(", mediumCount=").append(mediumCount);
        stringBuilder.append(", mediumSize=").append(mediumSize);
        stringBuilder.append(", largeCount=").append(largeCount);
        stringBuilder.append(", largeSize=").append(largeSize);
        stringBuilder.append(", cost=");
        return FormatUtils.appendFloatAndString(stringBuilder, "]", cost);
    }
}
