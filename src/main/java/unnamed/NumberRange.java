package unnamed;

/** The ints from start to endInclusive by step (1 for a plain range). */
public class NumberRange extends NumberProgression {

    public NumberRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
