/*
 * Stores a length as a float value plus an integer unit code and converts it to pixels at 96 per
 * inch. toString labels codes 1 to 9 as px, em, ex, in, cm, mm, pt, pc and percent. Conversions
 * that need context read the PaintHolder in the binding's target: its text size for the
 * font-relative branches, and its size, or defaultSize when size is null, for percentages.
 */
package unnamed;

public final class Length implements Cloneable {
    public final float value;
    public final int unit;

    /**
     * The single-argument form uses unit 1, which toString prints as px.
     */
    public Length(float value) {
        this.value = value;
        this.unit = 1;
    }

    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public final float toPixelsDiagonal(UpdateDialogBinding updateDialogBinding) {
        // Only unit 9 is taken as a percentage of the diagonal; every other unit goes through the
        // font-aware conversion.
        if (this.unit != 9) {
            return toPixelsFromFont(updateDialogBinding);
        }
        PaintHolder paintHolder = (PaintHolder) updateDialogBinding.target;
        Size2D size2D = paintHolder.size;
        if (size2D == null) {
            size2D = paintHolder.defaultSize;
        }
        float f = this.value;
        // With neither size nor defaultSize available, the raw value is returned unscaled.
        if (size2D == null) {
            return f;
        }
        float f2 = size2D.width;
        float f3 = size2D.height;
        // A square uses its width as the reference; otherwise the reference is the diagonal
        // divided by √2. For example, 3 by 4 gives 5 / 1.41421 ≈ 3.536, so a value of 50 yields
        // about 1.768.
        if (f2 != f3) {
            // diagonal normalised by sqrt(2)
            f2 = (float) (Math.sqrt(f3 * f3 + f2 * f2) / 1.414213562373095);
        }
        return (f * f2) / 100.0f;
    }

    public final float toPixelsFromBase(UpdateDialogBinding updateDialogBinding, float f) {
        // Unit 9 scales against the given base, so value 50 with base 200 gives 100; other units
        // ignore the base.
        return this.unit == 9 ? (this.value * f) / 100.0f : toPixelsFromFont(updateDialogBinding);
    }

    public final float toPixels() {
        // This form takes no context, so any branch code not listed below falls to the last return
        // and gives the raw value.
        int decrementChecked = MessageFormatter.decrementChecked(this.unit);
        float f = this.value;
        if (decrementChecked == 0) {
            return f;
        }
        if (decrementChecked != 3) {
            if (decrementChecked == 4) {
                // Branches 3 to 7 convert at 96 px per inch; for example, 2.54 in branch 4 gives
                // 96, and 72 in branch 6 gives 96.
                return (f * 96.0f) / 2.54f;
            }
            if (decrementChecked == 5) {
                return (f * 96.0f) / 25.4f;
            }
            if (decrementChecked == 6) {
                return (f * 96.0f) / 72.0f;
            }
            if (decrementChecked == 7) {
                return (f * 96.0f) / 6.0f;
            }
            return f;
        }
        return f * 96.0f;
    }

    public final float toPixelsFromFont(UpdateDialogBinding updateDialogBinding) {
        // Uses the same fixed table as toPixels, plus branch 1 (text size times value), branch 2
        // (half the text size times value) and branch 8 (percent of the reference width).
        int decrementChecked = MessageFormatter.decrementChecked(this.unit);
        float f = this.value;
        if (decrementChecked != 1) {
            if (decrementChecked != 2) {
                if (decrementChecked != 3) {
                    if (decrementChecked != 4) {
                        if (decrementChecked != 5) {
                            if (decrementChecked != 6) {
                                if (decrementChecked != 7) {
                                    if (decrementChecked != 8) {
                                        return f;
                                    }
                                    PaintHolder paintHolder = (PaintHolder) updateDialogBinding.target;
                                    Size2D size2D = paintHolder.size;
                                    if (size2D == null) {
                                        size2D = paintHolder.defaultSize;
                                    }
                                    if (size2D == null) {
                                        return f;
                                    }
                                    return (f * size2D.width) / 100.0f;
                                }
                                return (f * 96.0f) / 6.0f;
                            }
                            return (f * 96.0f) / 72.0f;
                        }
                        return (f * 96.0f) / 25.4f;
                    }
                    return (f * 96.0f) / 2.54f;
                }
                return f * 96.0f;
            }
            // With text size 20, a value of 3 gives 30 here and 60 in the branch below.
            f *= ((PaintHolder) updateDialogBinding.target).fillPaint.getTextSize() / 2.0f;
        } else {
            f *= ((PaintHolder) updateDialogBinding.target).fillPaint.getTextSize();
        }
        return f;
    }

    public final float toPixelsHeight(UpdateDialogBinding updateDialogBinding) {
        if (this.unit == 9) {
            PaintHolder paintHolder = (PaintHolder) updateDialogBinding.target;
            Size2D size2D = paintHolder.size;
            if (size2D == null) {
                size2D = paintHolder.defaultSize;
            }
            float f = this.value;
            // Unit 9 is a percentage of the height, so 25 with height 400 gives 100; without a
            // size the raw value is returned.
            return size2D == null ? f : (size2D.height * f) / 100.0f;
        }
        return toPixelsFromFont(updateDialogBinding);
    }

    public final boolean isNegative() {
        return this.value < 0.0f;
    }

    public final boolean isZero() {
        return this.value == 0.0f;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(this.value));
        int i = this.unit;
        // Codes outside 1 to 9 print as null after the number; for example, value 12 with unit 7
        // gives 12.0pt.
        sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? "null" : "percent" : "pc" : "pt" : "mm" : "cm" : "in" : "ex" : "em" : "px");
        return sb.toString();
    }
}
