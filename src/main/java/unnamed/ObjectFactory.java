/*
 * No-argument function that creates a fresh object on each call: a new KeyValueStore for variant
 * 0, or a new LinkedHashMap otherwise.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory extends LambdaBase implements Function0 {
    public final int variant;
    /**
     * INSTANCE goes through the int constructor, so it is variant 1 and yields LinkedHashMaps.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new KeyValueStore();
            default:
                return new LinkedHashMap();
        }
    }

    // The int is passed on to the base as the function's arity.
    public ObjectFactory(int i) {
        super(i);
        this.variant = 1;
    }

    public ObjectFactory(KeyValueStoreOwner keyValueStoreOwner) {
        super(0);
        this.variant = 0;
    }
}
