/*
 * Computes parts of a plugin-generated serial descriptor on demand, chosen by kind. Kind 0 gives
 * the child serializers, kind 1 the descriptors of the type parameter serializers, and any other
 * kind a hash code built from the descriptor and its type parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor owner;

    public DescriptorSupplier(PluginGeneratedSerialDescriptor descriptor, int i) {
        this.kind = i;
        this.owner = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KSerializer[] serializers;
        switch (this.kind) {
            case 0:
                GeneratedSerializer serializer = this.owner.generatedSerializer;
                // A missing generated serializer, or a null array from it, yields the shared empty
                // array, so this branch never returns null.
                return (serializer == null || (serializers = serializer.childSerializers()) == null) ? Sentinel.EMPTY_SERIALIZERS : serializers;
            case 1:
                PluginGeneratedSerialDescriptor descriptor = this.owner;
                GeneratedSerializer typeSerializer = descriptor.generatedSerializer;
                serializers = typeSerializer == null ? null : typeSerializer.typeParametersSerializers();
                // Stays null when there is no generated serializer or it gives no type parameter
                // serializers; otherwise the list is sized to the array. compactArray receives
                // either case.
                ArrayList arrayList = serializers == null ? null : new ArrayList(serializers.length);
                if (arrayList != null) {
                    for (KSerializer kSerializer : serializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return LoginTokenMapper.compactArray(arrayList);
            default:
                PluginGeneratedSerialDescriptor hashDescriptor = this.owner;
                // Forces typeParameterDescriptors through getValue() before hashing, so the hash
                // covers the type parameters as well as the descriptor.
                return CoroutineScopeFactory.hashCodeImpl(hashDescriptor, (ValueNode[]) hashDescriptor.typeParameterDescriptors.getValue());
        }
    }
}
