package unnamed;

import kotlin.Function;

/**
 * The function that a function-adapting collector hands on (its getFunctionDelegate()).
 */
public interface Dispatcher<R> extends Function<R> {
}
