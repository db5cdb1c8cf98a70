package unnamed;

/** A weight read from the scale; WeightValue carries it in kilograms. */
public interface WeightResult {
}
