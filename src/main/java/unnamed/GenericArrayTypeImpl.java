/*
 * Gson-compatible GenericArrayType that wraps a component type and leaves comparison and printing
 * to GsonTypes. Variant 1 keeps the component exactly as given, while every other variant rejects
 * null and stores its canonical form. Equality is checked against any GenericArrayType, not only
 * this class, and the hash is the component's own hash.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    // 0 normalizes the component type; both variants compare and print through Gson's GsonTypes
    public final int variant;
    public final Type componentType;

    public GenericArrayTypeImpl(int variant, Type componentType) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.componentType = componentType;
                return;
            default:
                // A null component throws NullPointerException here, while variant 1 skips this
                // check.
                Objects.requireNonNull(componentType);
                this.componentType = GsonTypes.canonicalize(componentType);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (variant) {
            case 0:
                return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
            default:
                return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
        }
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0:
                // A Class component prints by its name, so a String component gives
                // java.lang.String[].
                return GsonTypes.typeToString(this.componentType) + "[]";
            default:
                return GsonTypes.typeToString(this.componentType) + "[]";
        }
    }
}
