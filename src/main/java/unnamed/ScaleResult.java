package unnamed;

/** The result of a scale operation (FailedResult3). */
public abstract class ScaleResult {
}
