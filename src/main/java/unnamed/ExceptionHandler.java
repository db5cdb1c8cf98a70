/*
 * A coroutine context element that receives a throwable together with the context it occurred in;
 * handling may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context3, Throwable throwable) throws IllegalAccessException, InvocationTargetException;

}
