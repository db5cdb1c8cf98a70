package unnamed;

/** Marks the states of a continuation that is not completed yet (still active). */
public interface ForegroundMarker {
}
