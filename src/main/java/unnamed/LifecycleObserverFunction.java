/*
 * Adapts one of two LifecycleRegistry static helpers into a Function1 over map entries. The helper
 * is chosen by kind, with the registry and owner captured at construction.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LifecycleObserverFunction implements Function1 {
    public final int kind;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public LifecycleObserverFunction(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        LifecycleOwner lifecycleOwner = this.owner;
        LifecycleRegistry lifecycleRegistry = this.registry;
        Map.Entry entry = (Map.Entry) obj;
        // Kind 0 routes the entry to b, and every other kind falls through to c, so an unexpected
        // kind value silently takes the second path.
        switch (i) {
            case 0:
                return LifecycleRegistry.b(lifecycleRegistry, lifecycleOwner, entry);
            default:
                return LifecycleRegistry.c(lifecycleRegistry, lifecycleOwner, entry);
        }
    }
}
