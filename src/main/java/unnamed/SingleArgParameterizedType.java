/*
 * A runtime ParameterizedType for ApiResponse<T>, where T is the type passed in, for APIs that
 * take a Type rather than a Class. The owner type is null, as for a top-level class. With
 * String.class, toString gives "unnamed.ApiResponse<class java.lang.String>".
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class SingleArgParameterizedType implements ParameterizedType {
    public final Type argumentType;

    public SingleArgParameterizedType(Type type) {
        this.argumentType = type;
    }

    public final Type[] getActualTypeArguments() {
        return new Type[]{this.argumentType};
    }

    public final Type getOwnerType() {
        return null;
    }

    public final Type getRawType() {
        return ApiResponse.class;
    }

    public final String toString() {
        return ApiResponse.class.getName() + "<" + this.argumentType + ">";
    }
}
