package unnamed;

/** An outcome of the live popup dialog itself, such as Dismissed. */
public abstract class DialogOutcome implements LiveOutcome {
}
