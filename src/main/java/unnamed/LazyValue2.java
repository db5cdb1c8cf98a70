/*
 * Uses double-checked locking: once value is set, a volatile read answers without the lock;
 * otherwise the monitor is taken and UNSET is checked again, so racing threads run the initializer
 * once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on first use, once, under a lock.
 */
public final class LazyValue2 implements Lazy<Object> {
    /**
     * A private sentinel, so a null result from the initializer still counts as initialized.
     */
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue2(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object result = value;
        if (result != UNSET) {
            return result;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Releases whatever the initializer captured.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
