package unnamed;

/** The outcome of a location request: LocationSuccess or FailureResult2. */
public interface LocationResult {
}
