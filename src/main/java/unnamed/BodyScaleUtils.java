/*
 * Static helpers for body-scale figures: clamping, text for negative status codes, piecewise
 * lookup between sorted breakpoints, start-to-end mapping and rounding to one decimal, plus
 * constant tables. mapValue(a, b, f) passes the same arguments as interpolate's final step when a
 * = ys[i] and b = ys[i+1].
 */
package unnamed;

public abstract class BodyScaleUtils {
  public static final double[] thresholds = {44.5, 59.5, 74.5};
  public static final BodyCalculator calculator = new BodyCalculator();

    public static double clamp(double value, double min, double max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    public static final String errorMessage(int n) {
        if (n == 0) return "success";
        // Only -2 through -8 have fixed text; -1, any other negative and any positive code fall to
        // the default branch, which prefixes the number with an unknown-error label.
        switch (n) {
            case -8:  return "invalid vkeyCode";
            case -7:  return "invalid mode";
            case -6:  return "invalid impedance, expect 2000..15000 (unit 0.1ohm)";
            case -5:  return "invalid sex, expect 0 (female) or 1 (male)";
            case -4:  return "invalid age, expect 18..99";
            case -3:  return "invalid height, expect 90..220 (unit cm)";
            case -2:  return "invalid weight, expect 200..1500 (unit 0.1kg)";
            default:
                return MessageFormatter.appendIntToString(n, "unknown error: ");
        }
    }

    /**
     * xs must be ascending and ys at least as long as xs. An empty xs or ys is reported through
     * BridgeActionHandler.throwNoSuchElement, and 0.0 is returned if that call returns. An x at or
     * beyond either end yields the first or last y unchanged.
     */
    public static double interpolate(double[] xs, double[] ys, double x) {
        if (xs.length == 0) { BridgeActionHandler.throwNoSuchElement("Array is empty."); return 0.0; }
        if (x <= xs[0]) {
            if (ys.length == 0) { BridgeActionHandler.throwNoSuchElement("Array is empty."); return 0.0; }
            return ys[0];
        }
        if (xs.length == 0) { BridgeActionHandler.throwNoSuchElement("Array is empty."); return 0.0; }
        if (x >= xs[xs.length - 1]) {
            if (ys.length == 0) { BridgeActionHandler.throwNoSuchElement("Array is empty."); return 0.0; }
            return ys[ys.length - 1];
        }
        // Walks forward to the last breakpoint below x, and the bound length - 2 keeps i + 1
        // inside xs. For xs {0, 10, 20} and x 15, i moves to 1, so t = (15 - 10) / (20 - 10) =
        // 0.5.
        int i = 0;
        while (i < xs.length - 2) {
            int next = i + 1;
            if (!(x > xs[next])) break;
            i = next;
        }
        double t = (x - xs[i]) / (xs[i + 1] - xs[i]);
        return MessageFormatter.scaleOffsetDouble(ys[i + 1], ys[i], t, ys[i]);
    }

    public static double mapValue(double start, double end, double fraction) {
        return MessageFormatter.scaleOffsetDouble(end, start, fraction, start);
    }

    public static double roundToTenth(double v) {
        return (double) dv0.A(v * 10.0) / 10.0;
    }

    public static final double defaultValue = 80.0;

    /**
     * Six rows of ten entries each; the first row of adjustedTable repeats the first row here.
     */
    public static final double[][] baseTable = {
            {750.0, 683.0, 589.0, 532.0, 492.0, 462.0, 439.0, 422.0, 407.0, 393.0},
            {750.0, 670.0, 581.0, 527.0, 487.0, 458.0, 436.0, 420.0, 405.0, 391.0},
            {750.0, 657.0, 573.0, 520.0, 482.0, 455.0, 433.0, 416.0, 404.0, 389.0},
            {750.0, 644.0, 565.0, 514.0, 477.0, 451.0, 430.0, 414.0, 402.0, 390.0},
            {717.0, 595.0, 531.0, 486.0, 454.0, 428.0, 410.0, 395.0, 383.0, 381.0},
            {645.0, 553.0, 498.0, 459.0, 430.0, 407.0, 389.0, 377.0, 370.0, 370.0}
    };
    public static final double[][] adjustedTable = {
            {750.0, 683.0, 589.0, 532.0, 492.0, 462.0, 439.0, 422.0, 407.0, 393.0},
            {750.0, 689.9, 594.9, 537.4, 497.0, 466.7, 443.4, 426.3, 411.1, 397.0},
            {750.0, 699.8, 603.5, 545.1, 504.1, 473.3, 449.8, 432.4, 417.0, 402.6},
            {750.0, 711.2, 613.3, 553.9, 512.3, 481.0, 457.1, 439.4, 423.8, 409.2},
            {750.0, 701.2, 604.7, 546.2, 505.1, 474.3, 450.7, 433.3, 417.9, 403.5},
            {750.0, 692.6, 597.3, 539.5, 498.9, 468.5, 445.2, 427.9, 412.7, 398.5}
    };

    static {
        // Instances are created for their side effects only; the results are discarded.
        new ScaleRecord(null, null, null, -1, 134217727);
        new ScaleConfig(null, 127);
    }
}
