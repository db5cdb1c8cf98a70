package unnamed;

/** The outcome of showing something: skipped with a reason, or failed with a message. */
public abstract class ResultBase implements LiveOutcome {
}
