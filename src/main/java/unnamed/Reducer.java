/*
 * Joins Handler2 and the two-argument Kotlin function type, and declares nothing of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Reducer extends Handler2, Function2 {
}
