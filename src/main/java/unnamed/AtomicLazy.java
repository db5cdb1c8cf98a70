/*
 * Computes a value once through a supplier and caches it, with c holding a sentinel until a value
 * is published. Several threads may run the supplier at the same time, but a compare-and-set
 * stores only one result, and every caller then returns that stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class AtomicLazy implements LazyValue, Serializable {

    // Updates the field "c" by name, so that field keeps its name
    public final static AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "c");

    public volatile Function0 initializer;
    public volatile Object c = SdkBridge.BYTE_ARRAY_FACTORY;


    @Override
    public final Object getValue() {
        Object currentValue = this.c;
        SdkBridge uninitialized = SdkBridge.BYTE_ARRAY_FACTORY;
        // Any value other than the sentinel, null included, is returned directly.
        if (currentValue != uninitialized) {
            return currentValue;
        } else {
            Function0 factory = this.initializer;
            if (factory != null) {
                Object newValue = factory.invoke();
                AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
                do {
                    if (updater.compareAndSet(this, uninitialized, newValue)) {
                        // Clearing the supplier after publishing lets it be released, since it is
                        // never needed again.
                        this.initializer = null;
                        return newValue;
                    }
                } while (updater.get(this) == uninitialized);
            }

            // Reached when another thread published first, so that thread's value is returned.
            return this.c;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.c != SdkBridge.BYTE_ARRAY_FACTORY;
    }


    @Override
    public final String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

}
