package unnamed;

/** A candidate alignment pattern centre and the module size estimated there. */
public final class PatternCandidate {
    public final float x;
    public final float y;
    public final float moduleSize;

    public PatternCandidate(float x, float y, float moduleSize) {
        this.x = x;
        this.y = y;
        this.moduleSize = moduleSize;
    }
}
