/*
 * Binds one reflected field to a JSON name and a Gson type adapter, and writes that field's value
 * from a given object. It can first check access, then reads the value through the accessor method
 * when one is set, or straight from the field otherwise. Finally it emits the name followed by the
 * adapter's encoding of the value.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FieldBinding {
    public final TypeAdapter typeAdapter;
    public final TypeAdapter readTypeAdapter;
    public final boolean optionFlag;
    public final boolean extraFlag;
    public final Field field;
    public final String name;
    public final String fieldName;
    public final boolean blockInaccessible;
    public final Method accessor;

    public FieldBinding(String name, Field field, boolean blockInaccessible, Method accessor, TypeAdapter typeAdapter, TypeAdapter readTypeAdapter, boolean optionFlag, boolean extraFlag) {
        this.field = field;
        this.blockInaccessible = blockInaccessible;
        this.accessor = accessor;
        this.readTypeAdapter = readTypeAdapter;
        this.optionFlag = optionFlag;
        this.extraFlag = extraFlag;
        this.name = name;
        this.typeAdapter = typeAdapter;
        // fieldName always comes from the reflected field. name is the JSON key passed in, and it
        // is the one write uses.
        this.fieldName = field.getName();
    }

    public final void write(JsonOutputWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
        // The access check targets the accessor when one is present, matching the member that is
        // read below.
        if (this.blockInaccessible) {
            if (this.accessor == null) {
                ReflectiveTypeAdapterFactory.checkAccessible(obj, this.field);
            } else {
                ReflectiveTypeAdapterFactory.checkAccessible(obj, this.accessor);
            }
        }
        Object value;
        if (this.accessor != null) {
            try {
                value = this.accessor.invoke(obj, null);
            } catch (InvocationTargetException e) {
                String description = AccessorDescriptions.describe(this.accessor, false);
                throw new JsonIOException("Accessor " + description + " threw exception", e.getCause());
            }
        } else {
            value = this.field.get(obj);
        }
        // A value that refers back to its owner is skipped to avoid endless recursion
        if (value == obj) {
            return;
        }
        // The name is written only after the value has been read, so a skipped self-reference
        // leaves no dangling name in the output.
        jsonWriter.writeName(this.name);
        this.typeAdapter.write(jsonWriter, value);
    }
}
