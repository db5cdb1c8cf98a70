/*
 * Creates empty enum-keyed collections for Gson. Kind 0 yields an EnumSet and any other kind an
 * EnumMap, both keyed by the first type argument of the stored type. That type must be
 * parameterized, and its first argument must be a concrete Class, or a JsonIOException is thrown.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements InstanceFactory {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(int i, Type type) {
        this.kind = i;
        this.type = type;
    }

    @Override // unnamed.InstanceFactory
    public final Object create() {
        int i = this.kind;
        Type type = this.type;
        // Example: for EnumSet<Color>, a ParameterizedType whose argument is Color.class, case 0
        // returns EnumSet.noneOf(Color.class). A raw EnumSet is a plain Class, not a
        // ParameterizedType, so it throws.
        switch (i) {
            case 0:
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A wildcard or type-variable argument such as ? extends E is not a Class, so it
                // falls through to the exception below.
                if (type2 instanceof Class) {
                    return EnumSet.noneOf((Class) type2);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type);
            default:
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type);
                }
                Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type3 instanceof Class) {
                    return new EnumMap((Class) type3);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type);
        }
    }
}
