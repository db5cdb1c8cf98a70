/*
 * Coroutine context element that pairs a ThreadLocal, held in c, with a value, held in b, and
 * identifies itself by the key d built from that ThreadLocal. get and minusKey match only that
 * key: get returns this element or null, and minusKey returns the empty context or this element
 * unchanged. fold applies the operation once, with this element as the only entry.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalElement implements JobBase {
    public final Object b;
    public final ThreadLocal c;
    public final sy2 d;

    public ThreadLocalElement(ThreadLocal c, Object b) {
        this.b = b;
        this.c = c;
        this.d = new sy2(c);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final JobBase get(CoroutineContext.Key coroutineContext2) {
        if (this.d.equals(coroutineContext2)) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.d;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key coroutineContext2) {
        return this.d.equals(coroutineContext2) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext3) {
        return ImageLoader.C(this, coroutineContext3);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.b + ", threadLocal = " + this.c + ')';
    }
}
