/*
 * Decodes RSS-14 barcodes row by row on top of ZXing's RSS support. Each decodeRow call looks for
 * a left pair on the row as given and a right pair on the reversed row. firstOrSecondPair finds a
 * guard with findStartGuard, widens it into a finder with findFinderPattern, then decodes the
 * outside and inside characters beside it with decodeDataCharacter. Pairs pile up in two lists
 * across calls, and a result is built only from a left and a right pair each seen more than once
 * whose checksum fits their finder values. The two finder methods share the decode finder
 * counters, so they must run in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.AbstractRSSReader;
import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;
import com.google.zxing.oned.rss.RSSUtils;

public final class Rss14Reader extends AbstractRSSReader {
    /**
     * widths, startOffsets and oddWidths serve outside characters and are indexed by a group from
     * 0 to 4 that decodeDataCharacter derives from the odd-count total.
     */
    public static final int[] widths = {1, 10, 34, 70, 126};
    /**
     * evenWidths, evenOffsets and oddEvenWidths serve inside characters and are indexed by a group
     * from 0 to 3 derived from the even-count total.
     */
    public static final int[] evenWidths = {4, 20, 48, 81};
    public static final int[] startOffsets = {0, 161, 961, 2015, 2715};
    public static final int[] evenOffsets = {0, 336, 1036, 1516};
    public static final int[] oddWidths = {8, 6, 4, 3, 1};
    public static final int[] oddEvenWidths = {2, 4, 6, 8};
    /**
     * These are nine candidate run-width patterns. The index of the first one matched becomes the
     * finder's value, from 0 to 8.
     */
    public static final int[][] finderPatterns = {new int[]{3, 8, 2, 1}, new int[]{3, 5, 5, 1}, new int[]{3, 3, 7, 1}, new int[]{3, 1, 9, 1}, new int[]{2, 7, 4, 1}, new int[]{2, 5, 6, 1}, new int[]{2, 3, 8, 1}, new int[]{1, 5, 7, 1}, new int[]{1, 3, 9, 1}};
    /**
     * Both lists keep their pairs across decodeRow calls until reset, so rows from different
     * images are combined unless reset runs between them.
     */
    public final ArrayList<Rss14Pair> pairsFirst = new ArrayList<>();
    public final ArrayList<Rss14Pair> pairsSecond = new ArrayList<>();

    /**
     * A pair whose a is already listed only raises the listed pair's d by one and is itself
     * dropped. A null pair, from a failed scan, is ignored.
     */
    public static void addOrIncrementPair(ArrayList<Rss14Pair> pairs, Rss14Pair pair) {
        if (pair == null) {
            return;
        }
        boolean existing = false;
        Iterator<Rss14Pair> it = pairs.iterator();
        while (true) {
            if (it.hasNext()) {
                Rss14Pair other = it.next();
                if (other.a == pair.a) {
                    other.d++;
                    existing = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!existing) {
            pairs.add(pair);
        }
    }

    /**
     * The row is reversed for the second scan and then reversed back before the search, so it is
     * handed back in its original orientation. Any pair whose d is 1 or less is passed over.
     */
    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
        addOrIncrementPair(this.pairsFirst, firstOrSecondPair(row, false, rowNumber, hints));
        row.reverse();
        addOrIncrementPair(this.pairsSecond, firstOrSecondPair(row, true, rowNumber, hints));
        row.reverse();
        Iterator<Rss14Pair> it = this.pairsFirst.iterator();
        while (it.hasNext()) {
            Rss14Pair pairOne = it.next();
            int count1 = pairOne.d;
            FinderPattern config1 = pairOne.c;
            if (count1 > 1) {
                Iterator<Rss14Pair> it2 = this.pairsSecond.iterator();
                while (it2.hasNext()) {
                    Rss14Pair pairTwo = it2.next();
                    int count2 = pairTwo.d;
                    FinderPattern config2 = pairTwo.c;
                    if (count2 > 1) {
                        // The right pair's b times 16 plus the left pair's b, taken mod 79, must
                        // equal the two finder values folded into the range 0..78. The fold is
                        // left finder times 9 plus right finder, less one when above 72 and one
                        // more when above 8. Example: finders 1 and 0 give 9, which becomes 8;
                        // finders 8 and 8 give 80, which becomes 78.
                        int checkSum = ((pairTwo.b * 16) + pairOne.b) % 79;
                        int value = ((config1.getValue() * 9) + config2.getValue());
                        if (value > 72) {
                            value--;
                        }
                        if (value > 8) {
                            value--;
                        }
                        if (checkSum == value) {
                            // Long arithmetic keeps left a times 4537077 plus right a from
                            // overflowing int. The digits are then left-padded with zeros to 13.
                            String content = String.valueOf((pairOne.a * 4537077L) + pairTwo.a);
                            StringBuilder buffer = new StringBuilder(14);
                            int i = 13 - content.length();
                            while (i > 0) {
                                buffer.append('0');
                                i--;
                            }
                            buffer.append(content);
                            // For the check digit, the digits at positions 0, 2, ..., 12 count
                            // triple and the rest count once, and the digit tops the sum up to a
                            // multiple of 10. Example: 0000000000001 sums to 3, giving 7, so the
                            // text is 00000000000017.
                            int checkDigit = 0;
                            for (int pos = 0; pos < 13; pos++) {
                                int digit = buffer.charAt(pos) - '0';
                                if ((pos & 1) == 0) {
                                    digit *= 3;
                                }
                                checkDigit += digit;
                            }
                            int checkDigitFinal = 10 - (checkDigit % 10);
                            if (checkDigitFinal == 10) {
                                checkDigitFinal = 0;
                            }
                            buffer.append(checkDigitFinal);
                            ResultPoint[] orig1 = config1.getResultPoints();
                            ResultPoint[] orig2 = config2.getResultPoints();
                            Result result = new Result(buffer.toString(), null, new ResultPoint[]{orig1[0], orig1[1], orig2[0], orig2[1]}, BarcodeFormat.RSS_14);
                            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]e0");
                            return result;
                        }
                    }
                }
            }
        }
        // The lists keep their pairs, so a later row can still complete a match.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Widths beside the finder are normalised to module counts and split into odd and even
     * elements. Each side is then changed by at most one module so its totals meet the parity and
     * range rules. Finally the counts are turned into a value through RSSUtils.getRSSvalue and the
     * group tables. Any rule broken throws NotFoundException.
     */
    public final DataCharacter decodeDataCharacter(BitArray row, FinderPattern pattern, boolean outsideChar) throws NotFoundException {
        int half0;
        int half1;
        int evenParityBit;
        int oddParityBit;
        int oddWidestBit;
        int oddWidestBit2;
        int[] dataCounts = getDataCharacterCounters();
        Arrays.fill(dataCounts, 0);
        int[] colors = pattern.getStartEnd();
        if (outsideChar) {
            recordPatternInReverse(row, colors[0], dataCounts);
        } else {
            recordPattern(row, colors[1], dataCounts);
            // The inside character is recorded forwards from the finder's end. Reversing its
            // counters gives the same element order as the outside one, which is recorded
            // backwards from the finder's start.
            int i = 0;
            int j = dataCounts.length - 1;
            while (i < j) {
                int temp = dataCounts[i];
                dataCounts[i] = dataCounts[j];
                dataCounts[j] = temp;
                i++;
                j--;
            }
        }
        // Example: 32 pixels over 16 modules average 2.0, so a 5-pixel run is 2.5 modules. That
        // rounds to 3, and an error of -0.5 is stored for the repairs below.
        int numElements = outsideChar ? 16 : 15;
        float averageWidth = ((float) count(dataCounts)) / ((float) numElements);
        int index = 0;
        while (index < dataCounts.length) {
            float value = ((float) dataCounts[index]) / averageWidth;
            int rounded = (int) (0.5f + value);
            if (rounded < 1) {
                rounded = 1;
            } else if (rounded > 8) {
                rounded = 8;
            }
            int offset = index / 2;
            if ((index & 1) == 0) {
                getOddCounts()[offset] = rounded;
                getOddRoundingErrors()[offset] = value - ((float) rounded);
            } else {
                getEvenCounts()[offset] = rounded;
                getEvenRoundingErrors()[offset] = value - ((float) rounded);
            }
            index++;
        }
        // evenSum totals the odd counts and oddSum totals the even counts. A total outside its
        // limits marks a side: half1 raises the odd counts and half0 lowers them, while
        // oddWidestBit raises the even counts and oddWidestBit2 lowers them.
        int evenSum = count(getOddCounts());
        int oddSum = count(getEvenCounts());
        if (outsideChar) {
            if (evenSum <= 12) {
                half0 = 0;
                half1 = evenSum < 4 ? 1 : 0;
            } else {
                half1 = 0;
                half0 = 1;
            }
            if (oddSum <= 12) {
                oddWidestBit = oddSum < 4 ? 1 : 0;
                oddWidestBit2 = 0;
            } else {
                oddWidestBit = 0;
                oddWidestBit2 = 1;
            }
        } else {
            if (evenSum <= 11) {
                half0 = 0;
                half1 = evenSum < 5 ? 1 : 0;
            } else {
                half1 = 0;
                half0 = 1;
            }
            if (oddSum <= 10) {
                oddWidestBit = oddSum < 4 ? 1 : 0;
                oddWidestBit2 = 0;
            } else {
                oddWidestBit = 0;
                oddWidestBit2 = 1;
            }
        }
        // This is the rounded module total minus the expected 16 or 15. Only -1, 0 or +1 can be
        // repaired. evenParityBit is set when evenSum is odd for an outside character or even for
        // an inside one, and oddParityBit is set when oddSum is odd.
        int charChecksumPortion = (evenSum + oddSum) - numElements;
        if ((evenSum & 1) == (outsideChar ? 1 : 0)) {
            evenParityBit = 1;
        } else {
            evenParityBit = 0;
        }
        if ((oddSum & 1) == 1) {
            oddParityBit = 1;
        } else {
            oddParityBit = 0;
        }
        // When one module short, exactly one parity bit must be set, and that side gains a module.
        // With no discrepancy, both bits set moves a module from the larger total to the smaller,
        // while neither bit set changes nothing. When one module over, the flagged side loses a
        // module.
        switch (charChecksumPortion) {
            case -1:
                if (evenParityBit != 0) {
                    if (oddParityBit != 0) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    half1 = 1;
                    break;
                } else if (oddParityBit == 0) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    oddWidestBit = 1;
                    break;
                }
            case 0:
                if (evenParityBit != 0) {
                    if (oddParityBit == 0) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    if (evenSum < oddSum) {
                        half1 = 1;
                        oddWidestBit2 = 1;
                        break;
                    } else {
                        half0 = 1;
                        oddWidestBit = 1;
                        break;
                    }
                } else if (oddParityBit != 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                break;
            case 1:
                if (evenParityBit != 0) {
                    if (oddParityBit != 0) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    half0 = 1;
                    break;
                } else if (oddParityBit == 0) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    oddWidestBit2 = 1;
                    break;
                }
            default:
                throw NotFoundException.getNotFoundInstance();
        }
        // A side marked both to grow and to shrink cannot be repaired.
        if (half1 != 0) {
            if (half0 != 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            increment(getOddCounts(), getOddRoundingErrors());
        }
        if (half0 != 0) {
            decrement(getOddCounts(), getOddRoundingErrors());
        }
        if (oddWidestBit != 0) {
            if (oddWidestBit2 != 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            increment(getEvenCounts(), getOddRoundingErrors());
        }
        if (oddWidestBit2 != 0) {
            decrement(getEvenCounts(), getEvenRoundingErrors());
        }
        // Each side is read as a base-9 number with index 0 least significant, and its module
        // total is summed at the same time. Example: odd counts 1, 2, 3, 4 give 1 + 18 + 243 +
        // 2916 = 3178. combinedChar, right times 3 plus left, becomes the character's checksum
        // portion.
        int leftChar = 0;
        int leftCharWidth = 0;
        int left = getOddCounts().length - 1;
        while (left >= 0) {
            leftChar = (getOddCounts()[left] + (leftChar * 9));
            leftCharWidth += getOddCounts()[left];
            left--;
        }
        int rightChar = 0;
        int rightCharWidth = 0;
        int right = getEvenCounts().length - 1;
        while (right >= 0) {
            rightChar = (getEvenCounts()[right] + (rightChar * 9));
            rightCharWidth += getEvenCounts()[right];
            right--;
        }
        int combinedChar = (rightChar * 3) + leftChar;
        if (outsideChar) {
            // Example: an odd-count total of 8 gives group 2, so the widest odd element is 4 and
            // the widest even element is 5. The value is then 34 times the odd counts' value, plus
            // the even counts' value, plus 961.
            if ((leftCharWidth & 1) != 0 || leftCharWidth > 12 || leftCharWidth < 4) {
                throw NotFoundException.getNotFoundInstance();
            }
            int outsideEvenTotal = (12 - leftCharWidth) / 2;
            int outsideOddWidestBits = oddWidths[outsideEvenTotal];
            int valueEven = RSSUtils.getRSSvalue(getOddCounts(), outsideOddWidestBits, false);
            int valueOdd = RSSUtils.getRSSvalue(getEvenCounts(), 9 - outsideOddWidestBits, true);
            int outsideValue = (widths[outsideEvenTotal] * valueEven) + valueOdd + startOffsets[outsideEvenTotal];
            return new DataCharacter(outsideValue, combinedChar);
        }
        // Example: an even-count total of 6 gives group 2, so the widest odd element is 6 and the
        // widest even element is 3. The value is then 48 times the even counts' value, plus the
        // odd counts' value, plus 1036.
        if ((rightCharWidth & 1) != 0 || rightCharWidth > 10 || rightCharWidth < 4) {
            throw NotFoundException.getNotFoundInstance();
        }
        int insideOddTotal = (10 - rightCharWidth) / 2;
        int insideOddWidestBits = oddEvenWidths[insideOddTotal];
        int insideValueEven = RSSUtils.getRSSvalue(getOddCounts(), insideOddWidestBits, true);
        int insideValueOdd = RSSUtils.getRSSvalue(getEvenCounts(), 9 - insideOddWidestBits, false);
        int insideValue = (evenWidths[insideOddTotal] * insideValueOdd) + insideValueEven + evenOffsets[insideOddTotal];
        return new DataCharacter(insideValue, combinedChar);
    }

    /**
     * Any NotFoundException yields null, which addOrIncrementPair ignores. The pair's value is the
     * outside value times 1597 plus the inside value; for example, 2 and 5 give 3199. Its checksum
     * is the outside portion plus four times the inside portion.
     */
    public final Rss14Pair firstOrSecondPair(BitArray row, boolean outsideChar, int rowNumber, Map hints) {
        try {
            int[] startGuard = findStartGuard(row, outsideChar);
            FinderPattern finderPattern = findFinderPattern(row, rowNumber, outsideChar, startGuard);
            // A result point callback in the hints is told of the finder pattern's centre
            if (hints != null && hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
                ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                float center = (startGuard[0] + startGuard[1]) / 2.0f;
                if (outsideChar) {
                    // On the reversed row the centre is mirrored back
                    center = row.getSize() - 1 - center;
                }
                callback.foundPossibleResultPoint(new ResultPoint(center, rowNumber));
            }
            DataCharacter outside = decodeDataCharacter(row, finderPattern, true);
            DataCharacter inside = decodeDataCharacter(row, finderPattern, false);
            return new Rss14Pair((outside.getValue() * 1597) + inside.getValue(), outside.getChecksumPortion() + (inside.getChecksumPortion() * 4), finderPattern);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the start and end offsets of the first four consecutive runs accepted by isFinderPattern. The
     * scan begins at the first pixel whose isWhite equals onRight, and throws if the row ends
     * first.
     */
    public final int[] findStartGuard(BitArray row, boolean onRight) throws NotFoundException {
        // findFinderPattern reads the four counts left here after a successful match.
        int[] dataCounts = getDecodeFinderCounters();
        dataCounts[0] = 0;
        dataCounts[1] = 0;
        dataCounts[2] = 0;
        dataCounts[3] = 0;
        int end = row.getSize();
        int rowOffset = 0;
        boolean isWhite = false;
        for (; rowOffset < end; rowOffset++) {
            isWhite = !row.get(rowOffset);
            if (onRight == isWhite) {
                break;
            }
        }
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (; rowOffset < end; rowOffset++) {
            if (row.get(rowOffset) != isWhite) {
                dataCounts[counterPosition]++;
            } else {
                if (counterPosition == 3) {
                    if (isFinderPattern(dataCounts)) {
                        return new int[]{patternStart, rowOffset};
                    }
                    // With no match, the window slides by two runs. patternStart moves past the
                    // two dropped runs and counting resumes in the third slot, so the first run
                    // keeps the same colour.
                    patternStart += dataCounts[0] + dataCounts[1];
                    dataCounts[0] = dataCounts[2];
                    dataCounts[1] = dataCounts[3];
                    dataCounts[2] = 0;
                    dataCounts[3] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                dataCounts[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * The left edge is extended by the run of the other colour just before the guard, stopping at
     * the row's start. Example: a guard starting at 10 with pixels 6..9 of the other colour gives
     * start 6 and a first run of 4.
     */
    public final FinderPattern findFinderPattern(BitArray row, int rowNumber, boolean right, int[] startGuard) throws NotFoundException {
        boolean whiteFirst = row.get(startGuard[0]);
        int i = startGuard[0] - 1;
        while (i >= 0 && whiteFirst != row.get(i)) {
            i--;
        }
        int start = i + 1;
        int firstCounter = startGuard[0] - start;
        int[] counters = getDecodeFinderCounters();
        // Relies on the decode finder counters still holding the counts from findStartGuard: they shift right by one,
        // dropping the last count.
        System.arraycopy(counters, 0, counters, 1, counters.length - 1);
        counters[0] = firstCounter;
        for (int value = 0; value < 9; value++) {
            // A pattern matches when no single run varies by more than 0.45 and the total variance
            // stays under 0.2.
            if (patternMatchVariance(counters, finderPatterns[value], 0.45f) < 0.2f) {
                int end = startGuard[1];
                int patternStart = start;
                int patternEnd = end;
                // On the reversed row the positions are mirrored back
                if (right) {
                    int last = row.getSize() - 1;
                    patternEnd = last - end;
                    patternStart = last - start;
                }
                // The start-end pair keeps positions on the row as scanned, which
                // decodeDataCharacter then reads on that same row. Only the positions used for
                // result points are mirrored.
                return new FinderPattern(value, new int[]{start, end}, patternStart, patternEnd, rowNumber);
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Clears both pair lists, so rows scanned afterwards are not combined with pairs found
     * earlier.
     */
    @Override
    public final void reset() {
        this.pairsFirst.clear();
        this.pairsSecond.clear();
    }
}
