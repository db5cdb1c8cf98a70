package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Names a declared type in the API factory's messages by its qualified name.
 */
public final class NameMapper implements Function1 {
    public final int kind;

    public NameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object type) {
        return ((KClass) type).getQualifiedName();
    }
}
