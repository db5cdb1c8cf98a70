/*
 * Confirms a possible alignment pattern in a binarized image by scanning vertically through the
 * centre column of a horizontal light-dark-light hit. An accepted centre is compared with earlier
 * centres kept in candidates. A second matching sighting returns a merged PatternCandidate, while
 * a first sighting is stored and null is returned. The counts buffer and the candidate list
 * persist across calls on one instance.
 */
package unnamed;

import java.util.ArrayList;

public final class AlignmentPatternScanner {
    /**
     * Holds centres seen so far; a centre stays here even after a later match with it is returned.
     */
    public final ArrayList candidates;
    public final com.google.zxing.common.BitMatrix image;
    public final int[] stateCount;
    public final int startX;
    public final int startY;
    public final int height;
    public final int width;
    public final float moduleSize;

    public AlignmentPatternScanner(com.google.zxing.common.BitMatrix image, int startY, int startX, int width, int height, float moduleSize) {
        this.image = image;
        this.candidates = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
    }

    /**
     * Accepts the three runs only if each lies strictly within half a module of moduleSize: with
     * moduleSize 3 the bound is 1.5, so runs of 2, 3 or 4 pass and runs of 1 or 5 fail.
     */
    public final boolean matchesModuleSize(int[] stateCount) {
        float maxVariance = this.moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(this.moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the dark middle run and the light runs above and below it at the hit's centre column.
     * If the dark run reaches the top or bottom edge, or any run grows past maxCount, the hit is
     * rejected.
     */
    public final PatternCandidate scanForPattern(int startRow, int endColumn, int[] crossCheckStateCount) {
        int total = crossCheckStateCount[0] + crossCheckStateCount[1] + crossCheckStateCount[2];
        // With endColumn 20 and counts {3, 3, 3}, centerX is 20 - 3 - 1.5 = 15.5 and the scan
        // column is 15.
        float centerX = endColumn - crossCheckStateCount[2] - crossCheckStateCount[1] / 2.0f;
        int column = (int) centerX;
        // Each run is cut off once it exceeds twice the horizontal middle run (6 for a run of 3);
        // a run broken off at 7 then fails the checks below.
        int maxCount = crossCheckStateCount[1] * 2;
        com.google.zxing.common.BitMatrix image = this.image;
        int maxRow = image.getHeight();
        int[] counts = this.stateCount;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        // Walk up through the centre run, then the run above it
        int row;
        for (row = startRow; row >= 0 && image.get(column, row); row--) {
            if (counts[1] > maxCount) {
                break;
            }
            counts[1]++;
        }
        float centerY = Float.NaN;
        // row below 0 means the dark run reached the top edge.
        if (row >= 0 && counts[1] <= maxCount) {
            for (; row >= 0 && !image.get(column, row); row--) {
                if (counts[0] > maxCount) {
                    break;
                }
                counts[0]++;
            }
            if (counts[0] <= maxCount) {
                // Walk down through the rest of the centre run, then the run below it
                int below;
                // startRow was already counted by the upward pass, so this pass starts one row
                // lower and keeps adding to counts[1].
                for (below = startRow + 1; below < maxRow && image.get(column, below); below++) {
                    if (counts[1] > maxCount) {
                        break;
                    }
                    counts[1]++;
                }
                if (below != maxRow && counts[1] <= maxCount) {
                    for (; below < maxRow && !image.get(column, below); below++) {
                        if (counts[2] > maxCount) {
                            break;
                        }
                        counts[2]++;
                    }
                    // The vertical sum must stay within 40% of the horizontal total: with total 9,
                    // five times the difference must be below 18, so sums 6 to 12 pass.
                    if (counts[2] <= maxCount
                            && Math.abs(counts[0] + counts[1] + counts[2] - total) * 5 < total * 2
                            && matchesModuleSize(counts)) {
                        centerY = below - counts[2] - counts[1] / 2.0f;
                    }
                }
            }
        }
        if (!Float.isNaN(centerY)) {
            // The average horizontal run serves both as the merge distance and as the new
            // candidate's module size.
            float estimatedModuleSize = (crossCheckStateCount[0] + crossCheckStateCount[1] + crossCheckStateCount[2]) / 3.0f;
            ArrayList candidates = this.candidates;
            int size = candidates.size();
            for (int index = 0; index < size; index++) {
                PatternCandidate candidate = (PatternCandidate) candidates.get(index);
                if (Math.abs(centerY - candidate.y) <= estimatedModuleSize && Math.abs(centerX - candidate.x) <= estimatedModuleSize) {
                    float sizeDifference = Math.abs(estimatedModuleSize - candidate.moduleSize);
                    // Skips a nearby candidate only when the module sizes differ by more than 1
                    // and also by more than that candidate's own size.
                    if (!(sizeDifference <= 1.0f) && !(sizeDifference <= candidate.moduleSize)) {
                        continue;
                    }
                    // A second sighting of the same pattern: return the averaged position
                    return new PatternCandidate((candidate.x + centerX) / 2.0f, (candidate.y + centerY) / 2.0f,
                            (candidate.moduleSize + estimatedModuleSize) / 2.0f);
                }
            }
            candidates.add(new PatternCandidate(centerX, centerY, estimatedModuleSize));
        }
        return null;
    }
}
