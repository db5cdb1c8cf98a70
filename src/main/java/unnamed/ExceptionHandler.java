package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A coroutine context element whose handler may throw the two declared reflection exceptions.
 */
public interface ExceptionHandler extends CoroutineElement {
    void handleException(CoroutineContext3 context3, Throwable throwable) throws IllegalAccessException, InvocationTargetException;

}
