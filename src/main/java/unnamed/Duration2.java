/*
 * A compact duration stored in one long: the amount is shifted left by one bit, and the low bit
 * picks the unit. This keeps nanosecond precision for smaller spans and falls back to milliseconds
 * for larger ones. Static helpers work directly on raw longs. plus adds two values and switches
 * ranges as needed, getValueIn converts to a TimeUnitCompat, and format renders text such as "1d
 * 2h 0m 5.5s". Two millisecond values act as positive and negative infinity. compareTo orders
 * values across both units, and equals and hashCode use the raw long.
 */
package unnamed;

public final class Duration2 implements Comparable {
    public static final SdkBridge Companion;
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    /**
     * plus compares the result of DurationUtils.addMillis against this value and treats a match as
     * the undefined sum of opposite infinities.
     */
    public static final long UNDEFINED_SUM;
    public final long rawValue;

    static {
        Companion = new SdkBridge(16);
        INFINITE = DurationUtils.fromMillis(4611686018427387903L);
        NEG_INFINITE = DurationUtils.fromMillis(-4611686018427387903L);
        UNDEFINED_SUM = 9223372036854759646L;
    }

    public Duration2(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Takes a millisecond amount and a nanosecond amount. It truncates the nanoseconds to whole
     * milliseconds and adds them through addMillis. If the total fits the nanosecond range, the
     * sub-millisecond remainder is added back and the result is encoded in nanoseconds. Example:
     * 1500 ms and 2,300,000 ns give 1502 ms, then 1,502,300,000 ns, stored shifted left by one.
     */
    public static final long addValuesMixedRanges(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000L;
        long sumMillis = DurationUtils.addMillis(millis, nanosAsMillis);
        // Plus or minus 4611686018426 ms is the span that still fits the nanosecond encoding after
        // multiplying by 1,000,000.
        if (-4611686018426L <= sumMillis && sumMillis < 4611686018427L) {
            int initToken = DurationSupport.INIT_TOKEN;
            return sumMillis * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
        }
        return DurationUtils.fromMillis(sumMillis);
    }

    /**
     * Writes whole, then the fraction left-padded to fractionSize digits with trailing zeros cut,
     * then the unit. Example: fraction 120000 with size 9 pads to "000120000", and its last
     * non-zero digit is at index 4. Five digits is more than two, so (4+3)/3*3 = 6 digits are
     * kept, giving ".000120". When fraction is 0, only whole and unit are written.
     */
    public static final void appendFraction(StringBuilder sb, int whole, int fraction, int fractionSize, String unit, boolean isoZeroes) {
        sb.append(whole);
        if (fraction != 0) {
            sb.append('.');
            String padded = StringUtils.padStart(fractionSize, String.valueOf(fraction));
            int length = padded.length();
            int lastNonZero = -1;
            // Scans from the right to find the last non-zero digit. lastNonZero stays -1 only if
            // every digit is '0'.
            int index = length - 1;
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (padded.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    index = previous;
                }
            }
            int nonZeroDigits = lastNonZero + 1;
            if (!isoZeroes && nonZeroDigits < 3) {
                sb.append(padded, 0, nonZeroDigits);
            } else {
                // round the shown digits up to whole groups of three
                sb.append(padded, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        sb.append(unit);
    }

    public static final int getNanosecondsComponent(long value) {
        if (isInfinite(value)) {
            return 0;
        }
        // A millisecond value gives its sub-second milliseconds as nanoseconds. A nanosecond value
        // gives its sub-second nanoseconds directly.
        return (int) (((int) value & 1) == 1 ? (value >> 1) % 1000L * 1000000L : (value >> 1) % 1000000000L);
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    // the lowest bit of the raw value marks milliseconds (1) or nanoseconds (0)
    public static final long plus(long value, long other) {
        int unitBit = (int) value & 1;
        if (unitBit == ((int) other & 1)) {
            if (unitBit == 0) {
                long sumNanos = (value >> 1) + (other >> 1);
                if (-4611686018426999999L <= sumNanos && sumNanos < 4611686018427000000L) {
                    int initToken = DurationSupport.INIT_TOKEN;
                    return sumNanos << 1;
                }
                return DurationUtils.fromMillis(sumNanos / 1000000L);
            }
            long sumMillis = DurationUtils.addMillis(value >> 1, other >> 1);
            if (sumMillis != 9223372036854759646L) {
                if (sumMillis != 4611686018427387903L && sumMillis != -4611686018427387903L) {
                    if (-4611686018426L <= sumMillis && sumMillis < 4611686018427L) {
                        int initToken = DurationSupport.INIT_TOKEN;
                        return sumMillis * 1000000L << 1;
                    }
                    return DurationUtils.fromMillis(CoroutineUtils.coerceIn(sumMillis, -4611686018427387903L, 4611686018427387903L));
                }
                return DurationUtils.fromMillis(sumMillis);
            }
            ErrorThrower.fail("Summing infinite durations of different signs yields an undefined result.");
            return 0L;
        }
        if (unitBit == 1) {
            return addValuesMixedRanges(value >> 1, other >> 1);
        }
        return addValuesMixedRanges(other >> 1, value >> 1);
    }

    /**
     * Infinities saturate to Long.MAX_VALUE or Long.MIN_VALUE. Any other value converts its
     * shifted amount from the unit picked by its low bit.
     */
    public static final long getValueIn(long value, TimeUnitCompat unit) {
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long amount = value >> 1;
        TimeUnitCompat sourceUnit = ((int) value & 1) == 0 ? TimeUnitCompat.NANOSECONDS : TimeUnitCompat.MILLISECONDS;
        return unit.timeUnit.convert(amount, sourceUnit.timeUnit);
    }

    /**
     * Zero and the two infinities get fixed text. Any other value is made positive, split into
     * days, hours, minutes, seconds and nanoseconds, and each non-zero part is written with a
     * space between parts. An hour or minute part is also written as zero when it sits between
     * larger and smaller non-zero parts. A negative value with more than one part is wrapped after
     * the sign: minus 90 minutes prints "-(1h 30m)".
     */
    public static String format(long value) {
        if (value == 0L) {
            return "0s";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        int components = 0;
        boolean isNegative = value < 0L;
        StringBuilder sb = new StringBuilder();
        if (isNegative) {
            sb.append('-');
        }
        if (value < 0L) {
            // Negates the amount but keeps the unit bit, so the parts computed below are
            // non-negative.
            value = ((int) value & 1) + (-(value >> 1) << 1);
            int initToken = DurationSupport.INIT_TOKEN;
        }
        long days = getValueIn(value, TimeUnitCompat.DAYS);
        int hours = isInfinite(value) ? 0 : (int) (getValueIn(value, TimeUnitCompat.HOURS) % 24L);
        int minutes = isInfinite(value) ? 0 : (int) (getValueIn(value, TimeUnitCompat.MINUTES) % 60L);
        int seconds = isInfinite(value) ? 0 : (int) (getValueIn(value, TimeUnitCompat.SECONDS) % 60L);
        int nanoseconds = getNanosecondsComponent(value);
        boolean hasDays = days != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            components = 1;
        }
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
            components = next;
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
            components = next;
        }
        if (hasSeconds) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            // A value with nothing but a sub-second part uses the largest fitting sub-unit.
            // Example: 1,500,000 ns becomes whole 1 with fraction "500000", which prints "1.5ms".
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFraction(sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
                } else if (nanoseconds >= 1000) {
                    appendFraction(sb, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
                } else {
                    sb.append(nanoseconds);
                    sb.append("ns");
                }
            } else {
                appendFraction(sb, seconds, nanoseconds, 9, "s", false);
            }
            components = next;
        }
        if (isNegative && components > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    @Override
    public final int compareTo(Object obj) {
        long other = ((Duration2) obj).rawValue;
        long value = this.rawValue;
        long xor = value ^ other;
        if (xor >= 0L && ((int) xor & 1) != 0) {
            int unitDifference = ((int) value & 1) - ((int) other & 1);
            if (value < 0L) {
                return -unitDifference;
            }
            return unitDifference;
        }
        return ObjectUtils.compare(value, other);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Duration2) && this.rawValue == ((Duration2) other).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long value = this.rawValue;
        return format(value);
    }
}
