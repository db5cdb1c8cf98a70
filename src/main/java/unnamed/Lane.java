/*
 * Mutable holder of three ints with field-by-field equality, a hash built with multiplier 31, and
 * a "Lane(end=..., endLayoutIndex=..., startLayoutIndex=...)" string.
 */
package unnamed;

public final class Lane {
    /**
     * All three fields are mutable and feed equals and hashCode, so changing one while the Lane
     * sits in a hash-based collection makes it unfindable there.
     */
    public int end;
    public int endLayoutIndex;
    public int startLayoutIndex;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Lane)) {
            return false;
        }
        Lane lane = (Lane) o;
        if (end != lane.end) {
            return false;
        }
        if (endLayoutIndex != lane.endLayoutIndex) {
            return false;
        }
        return startLayoutIndex == lane.startLayoutIndex;
    }

    @Override
    public final int hashCode() {
        // Hash order is end first, then endLayoutIndex through hashCombineInts, then
        // startLayoutIndex added last.
        int result = Integer.hashCode(end) * 31;
        int combined = MiscUtils.hashCombineInts(endLayoutIndex, result, 31);
        return Integer.hashCode(startLayoutIndex) + combined;
    }

    @Override
    public final String toString() {
        int end = this.end;
        int endLayoutIndex = this.endLayoutIndex;
        int startLayoutIndex = this.startLayoutIndex;
        return StringHelper.appendIntAndString(LogStringHelper.buildMessage(end, endLayoutIndex, "Lane(end=", ", endLayoutIndex=", ", startLayoutIndex="), startLayoutIndex, ")");
    }
}
