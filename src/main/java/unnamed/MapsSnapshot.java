/*
 * Holds maps of serializer registrations keyed by CoroutineKey and replays them into a
 * RegistryCollector. Direct serializers or provider functions are registered first, then subclass
 * serializers under their base key, then one-argument default providers, then one-argument
 * fallback providers. Within each map, entries go in that map's iteration order.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MapsSnapshot extends SerializerRegistry {
    public final Map functionsF;
    public final Map functionsB;
    public final Map nestedMap;
    public final Map valueMap;
    public final Map extraMap;

    /**
     * Parameters come as value, nested and extra maps, then the two function maps; each must be
     * non-null, checked before any field is stored.
     */
    public MapsSnapshot(Map valueMap, Map nestedMap, Map extraMap, Map functionsF, Map functionsB, boolean z) {
        valueMap.getClass();
        nestedMap.getClass();
        extraMap.getClass();
        functionsF.getClass();
        functionsB.getClass();
        this.valueMap = valueMap;
        this.nestedMap = nestedMap;
        this.extraMap = extraMap;
        this.functionsF = functionsF;
        this.functionsB = functionsB;
    }

    @Override
    public final void applyTo(RegistryCollector builder) {
        // Each value here must be a PrimitiveWrapper, which is registered as a serializer, or a
        // Function1Holder, whose block is registered as a provider.
        for (Map.Entry entry : (Set<Map.Entry>) this.valueMap.entrySet()) {
            CoroutineKey coroutineKey = (CoroutineKey) entry.getKey();
            SerializerProvider provider = (SerializerProvider) entry.getValue();
            if (provider instanceof PrimitiveWrapper) {
                coroutineKey.getClass();
                ValueSerializer serializer = ((PrimitiveWrapper) provider).key;
                serializer.getClass();
                builder.registerSerializer(coroutineKey, serializer);
                continue;
            }
            if (provider instanceof Function1Holder) {
                builder.registerProvider(coroutineKey, ((Function1Holder) provider).block);
                continue;
            }
            // For any other provider type, if Debug.unreachable() returns, applyTo stops here and
            // registers nothing further, not even the later maps.
            Debug.unreachable();
            return;
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) this.nestedMap.entrySet()) {
            CoroutineKey coroutineKey2 = (CoroutineKey) entry2.getKey();
            // The outer key is the base and each inner key a subclass with its own serializer.
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                CoroutineKey coroutineKey3 = (CoroutineKey) entry3.getKey();
                ValueSerializer serializer2 = (ValueSerializer) entry3.getValue();
                coroutineKey2.getClass();
                coroutineKey3.getClass();
                serializer2.getClass();
                builder.registerSubclass(coroutineKey2, coroutineKey3, serializer2);
            }
        }
        // Extra functions are registered as default providers once all subclass entries are done.
        for (Map.Entry entry4 : (Set<Map.Entry>) this.extraMap.entrySet()) {
            CoroutineKey coroutineKey4 = (CoroutineKey) entry4.getKey();
            Function1 function1 = (Function1) entry4.getValue();
            coroutineKey4.getClass();
            function1.getClass();
            ResultUtils.checkArity(1, function1);
            builder.registerDefaultProvider(coroutineKey4, function1);
        }
        // functionsB entries are registered last, as fallback providers.
        for (Map.Entry entry5 : (Set<Map.Entry>) this.functionsB.entrySet()) {
            CoroutineKey coroutineKey5 = (CoroutineKey) entry5.getKey();
            Function1 function12 = (Function1) entry5.getValue();
            coroutineKey5.getClass();
            function12.getClass();
            ResultUtils.checkArity(1, function12);
            builder.registerFallbackProvider(coroutineKey5, function12);
        }
    }
}
