/*
 * Coroutine context key that pairs a function with a base key. Nested FilteredContext keys are
 * unwrapped, so baseKey is never itself a FilteredContext. A null key fails at the getClass check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public final class FilteredContext implements CoroutineContext.Key {
    public final Function1 ENABLED;
    public final CoroutineContext.Key baseKey;

    public FilteredContext(CoroutineContext.Key coroutineContext2, Function1 function1) {
        coroutineContext2.getClass();
        this.ENABLED = function1;
        this.baseKey = coroutineContext2 instanceof FilteredContext ? ((FilteredContext) coroutineContext2).baseKey : coroutineContext2;
    }
}
