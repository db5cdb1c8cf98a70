package unnamed;

public final class IntSpan {
    public int end;
    public final int kind;
    public int start;

    public FloatPoint toFloatPoint() {
        return new FloatPoint(this.start, this.end);
    }

    @Override
    public String toString() {
        // Only kind 3 gets the "<start end>" form.
        switch (this.kind) {
            case 3:
                return StringBuilderUtils.appendAndBuild(new StringBuilder("<").append(this.start).append(' '), this.end, '>');
            default:
                return super.toString();
        }
    }

    public IntSpan(int start2, int end2) {
        this.kind = 0;
        // Clamps the span. start is raised to at least 0, then end to at least start. For example,
        // (-3, -5) becomes 0..0 and (4, 2) becomes 4..4.
        if (start2 < 0) {
            start2 = 0;
        }
        this.start = start2;
        this.end = end2 < start2 ? start2 : end2;
    }

    public IntSpan(int i, int i2, int i3) {
        this.kind = i3;
        this.start = i;
        this.end = i2;
    }

    public IntSpan() {
        this.kind = 2;
    }
}
