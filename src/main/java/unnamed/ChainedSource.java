package unnamed;

import kotlin.sequences.Sequence;

/**
 * A lazily iterated sequence (Kotlin's Sequence) under the name the sequence classes use.
 */
public interface ChainedSource extends Sequence {
}
