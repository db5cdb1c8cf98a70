/*
 * Turns a metric value and a threshold config into report rows, a "normal range" caption and
 * formatted numbers. findRangeEntry chooses the config range that holds a value, and buildReport
 * passes that range's labels to buildMetricResult. buildMetricResult pairs the row with how far
 * the value lies outside a fixed healthy band. Unit suffixes and number formats are chosen by
 * MetricKey ordinal, so the same ordinal groups recur in normalRangeText, formatValue and
 * buildMetricResult. The two status sets decide which labels count as normal and which count as
 * off-range.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BodyMetricHelper {
    public static final Set STANDARD_STATUSES;
    public static final Set ABNORMAL_STATUSES;

    static {
        ABNORMAL_STATUSES = ArrayUtils.toSet(new BodyTypeLevel[]{BodyTypeLevel.HIGH, BodyTypeLevel.LOW, BodyTypeLevel.INSUFFICIENT, BodyTypeLevel.THIN, BodyTypeLevel.OVERWEIGHT, BodyTypeLevel.OBESE, BodyTypeLevel.ALERT, BodyTypeLevel.POOR});
        STANDARD_STATUSES = ArrayUtils.toSet(new BodyTypeLevel[]{BodyTypeLevel.STANDARD, BodyTypeLevel.COMPLIANT});
    }

    /**
     * When no range holds the value, both the label and the source label are null, and the
     * deviation stays 0 because no abnormal label was found.
     */
    public static final Pair2 buildReport(ScaleReportThresholdConfig scaleReportThresholdConfig, MetricKey metricKey, String title, String rawValue, String iconUrl, double value) {
        ScaleReportThresholdRange findRangeEntry = findRangeEntry(scaleReportThresholdConfig, metricKey, value);
        return buildMetricResult(metricKey, title, rawValue, findRangeEntry != null ? findRangeEntry.label : null, iconUrl, value, findRangeEntry != null ? findRangeEntry.sourceLabel : null);
    }

    /**
     * Returns null when the metric has no ranges, when no range carries a standard or compliant
     * label, or when that range lacks either bound. Otherwise it builds text such as the prefix
     * followed by "10-20%" for a percent metric.
     */
    public static final String normalRangeText(ScaleReportThresholdConfig scaleReportThresholdConfig, MetricKey metricKey) {
        String formatValue;
        String formatValue2;
        List list = (List) scaleReportThresholdConfig.rangesByMetric.get(metricKey.metricKey);
        if (list != null) {
            Iterator it = list.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // The first matching range in list order wins, so when several ranges are labelled
                // standard, only the earliest one is shown.
                if (STANDARD_STATUSES.contains(((ScaleReportThresholdRange) obj).label)) {
                    break;
                }
            }
            ScaleReportThresholdRange scaleReportThresholdRange = (ScaleReportThresholdRange) obj;
            if (scaleReportThresholdRange != null) {
                Double d = scaleReportThresholdRange.minInclusive;
                Double d2 = scaleReportThresholdRange.maxExclusive;
                if (d != null && d2 != null) {
                    double dDoubleValue = d.doubleValue();
                    double dDoubleValue2 = d2.doubleValue();
                    String str;
                    // The unit suffix depends on the enum ordinal, so reordering MetricKey
                    // constants changes the units. The percent ordinals here match the group in
                    // formatValue.
                    switch (metricKey.ordinal()) {
                        case 4:
                        case 6:
                        case 8:
                        case 11:
                        case 15:
                            str = "%";
                            break;
                        case 5:
                        case 7:
                        case 9:
                        case 12:
                        case 14:
                            str = "kg";
                            break;
                        case 13:
                            str = " 千卡";
                            break;
                        default:
                            str = "";
                            break;
                    }
                    formatValue = formatValue(metricKey, dDoubleValue) + "-" + formatValue(metricKey, dDoubleValue2) + str;
                } else {
                    formatValue = null;
                }
                formatValue2 = formatValue != null ? "正常范围：" + formatValue : null;
            } else {
                formatValue2 = null;
            }
        } else {
            formatValue2 = null;
        }
        return formatValue2;
    }

    public static String formatDecimal(double d) {
        // Uses the device locale, so the decimal separator may be a comma; for example, 21.35 can
        // print as "21,4".
        return String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    public static String formatPercent(double d) {
        return String.format(Locale.getDefault(), "%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    /**
     * For the percent ordinals and for ordinals 10 and 13, a whole value prints with no decimals,
     * so 20.0 gives "20". Every other ordinal always prints one decimal place, so 20.0 gives
     * "20.0".
     */
    public static String formatValue(MetricKey metricKey, double d) {
        switch (metricKey.ordinal()) {
            case 4:
            case 6:
            case 8:
            case 11:
            case 15:
                break;
            case 10:
            case 13:
                if (d % 1.0d == 0.0d) {
                    return String.valueOf(StateFlowFactory.toLongValue(d));
                }
                return formatDecimal(d);
            default:
                return formatDecimal(d);
        }
        if (d % 1.0d == 0.0d) {
            return String.valueOf(StateFlowFactory.toLongValue(d));
        }
        return formatDecimal(d);
    }

    public static boolean isPositiveFinite(double d) {
        // The abs check rejects both infinities; NaN also fails it because every comparison with
        // NaN is false.
        return Math.abs(d) <= Double.MAX_VALUE && d > 0.0d;
    }

    /**
     * Scans the ranges in list order, where each range covers [minInclusive, maxExclusive) and a
     * null bound is open. A value that misses a range still belongs to it when it falls in the gap
     * between that range's max and the next range's min. With [10,20) and [21,30), the value 20.5
     * returns the first range, 25 returns the second, and 5 returns null.
     */
    public static ScaleReportThresholdRange findRangeEntry(ScaleReportThresholdConfig scaleReportThresholdConfig, MetricKey metricKey, double value) {
        List list = (List) scaleReportThresholdConfig.rangesByMetric.get(metricKey.metricKey);
        if (list != null) {
            Iterator it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The counter is an int, so this stops with an error instead of wrapping to a
                // negative index on an impossibly long list.
                if (i < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                ScaleReportThresholdRange scaleReportThresholdRange = (ScaleReportThresholdRange) next;
                Double d = scaleReportThresholdRange.minInclusive;
                Double d2 = scaleReportThresholdRange.maxExclusive;
                if ((d != null && value < d.doubleValue()) || (d2 != null && value >= d2.doubleValue())) {
                    ScaleReportThresholdRange scaleReportThresholdRange2 = (ScaleReportThresholdRange) CollectionUtils.getOrNull(list, i2);
                    Double d3 = scaleReportThresholdRange2 != null ? scaleReportThresholdRange2.minInclusive : null;
                    // A value in the gap before the next range still belongs to this one.
                    if (d2 == null || d3 == null || !(value >= d2.doubleValue()) || !(value < d3.doubleValue())) {
                        i = i2;
                        continue;
                    }
                }
                return scaleReportThresholdRange;
            }
        }
        return null;
    }

    /**
     * Returns part d2 as a percent of the whole d, only when both are positive and finite and the
     * part is not larger than the whole. For example, d=80 and d2=20 give 25.0, while d2=90 gives
     * null.
     */
    public static Double percentOf(double d, Double d2) {
        if (isPositiveFinite(d) && d2 != null && isPositiveFinite(d2.doubleValue())) {
            if (!(d2.doubleValue() <= d)) {
                d2 = null;
            }
            if (d2 != null) {
                double dDoubleValue = (d2.doubleValue() / d) * 100.0d;
                if (isPositiveFinite(dDoubleValue)) {
                    return Double.valueOf(dDoubleValue);
                }
                return null;
            }
        }
        return null;
    }

    public static final Pair2 buildMetricResult(MetricKey metricKey, String title, String rawValue, BodyTypeLevel label, String iconUrl, double value, String productionKey) {
        ScaleMeasureReportRowUi rawData = new ScaleMeasureReportRowUi(title, rawValue, label, productionKey, iconUrl, metricKey, 64);
        // Relative distance outside the normal band; 0 when inside it or not abnormal.
        Double dValueOf = Double.valueOf(0.0d);
        // Only labels in the abnormal set get a deviation. Ordinals 2 and 3 use the band 18.5 to
        // 24 and ordinals 4 and 5 use 10 to 28, each measured relative to the nearer edge. For
        // ordinal 2, the value 30 gives (30-24)/24 = 0.25 and 15 gives 3.5/18.5 ≈ 0.189.
        if (CollectionUtils.contains(ABNORMAL_STATUSES, label) && rawData.metricKey != null) {
            switch (rawData.metricKey.ordinal()) {
                case 2:
                case 3:
                    if (value < 18.5d) {
                        dValueOf = Double.valueOf(Math.abs(18.5d - value) / 18.5d);
                    } else {
                        if (!(value > 24.0d)) {
                            dValueOf = Double.valueOf(0.0d);
                        } else {
                            dValueOf = Double.valueOf(Math.abs(value - 24.0d) / 24.0d);
                        }
                    }
                    break;
                case 4:
                case 5:
                    if (value < 10.0d) {
                        dValueOf = Double.valueOf(Math.abs(10.0d - value) / 10.0d);
                    } else {
                        if (!(value > 28.0d)) {
                            dValueOf = Double.valueOf(0.0d);
                        } else {
                            dValueOf = Double.valueOf(Math.abs(value - 28.0d) / 28.0d);
                        }
                    }
                    break;
                default:
                    dValueOf = Double.valueOf(0.0d);
                    break;
            }
        }
        return new Pair2(rawData, dValueOf);
    }
}
