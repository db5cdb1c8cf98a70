package unnamed;

public interface ValueInterpolator {
    /**
     * Single-method interface, so a lambda can implement it.
     */
    Object interpolate(JsonReader obj, float f);
}
