/*
 * Singleton coroutine context element that is its own key, so it can be added to a context and
 * then found or removed by passing INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContext2 implements CoroutineContext.Element, CoroutineContext.Key {

    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    @Override
    public final Object fold(Object initial, Function2 function2) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return function2.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key coroutineContext2) {
        // The default element lookup returns this only when the key is this instance, and null
        // otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, coroutineContext2);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key coroutineContext2) {
        // Removing its own key yields the empty context; any other key leaves the element
        // unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, coroutineContext2);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext3) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext3);
    }
}
