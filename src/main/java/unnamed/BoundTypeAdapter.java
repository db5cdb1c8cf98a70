/*
 * Reads and writes an object as a JSON object through a set of field bindings, leaving instance
 * creation, per-field reading and a final step to subclasses. On read, a JSON null gives null.
 * Otherwise an instance is created, each property name is looked up in the bindings' name map, and
 * the value is either skipped or passed to readField. The result of finishInstance is what read
 * returns. On write, every binding in the ordered collection writes its own field. Reader state
 * errors become JsonSyntaxException, and an IllegalAccessException is handed to reportUnexpected.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.Iterator;
import java.util.Map;
import java.io.IOException;

public abstract class BoundTypeAdapter extends TypeAdapter {
    /**
     * The byName map drives reading and the ordered collection drives writing, so both must hold
     * the same bindings for a round trip to keep every field.
     */
    public final BoundFieldSet boundFields;

    public BoundTypeAdapter(BoundFieldSet boundFieldSet) {
        this.boundFields = boundFieldSet;
    }

    /**
     * Called once per non-null read, before beginObject, so a non-object token still creates an
     * instance first.
     */
    public abstract Object createInstance();

    /**
     * Its return value is what read hands back, so it may return something other than the object
     * it is given.
     */
    public abstract Object finishInstance(Object obj);

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // token 9 marks a null value
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Object createInstance = createInstance();
        Map map = this.boundFields.byName;
        try {
            // beginObject throws IllegalStateException when the next token is not an object start,
            // and the catch below turns that into a syntax error.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The lookup is by exact name; a name that appears twice reaches readField twice
                // for the same binding.
                FieldBinding fieldBinding = (FieldBinding) map.get(jsonReader.nextName());
                if (fieldBinding == null) {
                    // Unknown names are skipped together with their whole value, nested objects
                    // included, so extra properties are ignored.
                    jsonReader.skipValue();
                } else {
                    readField(createInstance, jsonReader, fieldBinding);
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e2) {
            RuntimeChecks runtimeChecks = ReflectionSupport.runtimeChecks;
            AccessorDescriber.reportUnexpected("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e2);
            return null;
        }
        // Runs only after the loop has consumed every name, which leaves the reader just past this
        // object.
        jsonReader.endObject();
        return finishInstance(createInstance);
    }

    /**
     * Must consume exactly one value from the reader for the given binding, or the name loop in
     * read loses its place.
     */
    public abstract void readField(Object obj, JsonReader jsonReader, FieldBinding fieldBinding) throws IllegalAccessException;

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            // Properties are written in the order of the ordered collection, not the name map.
            Iterator it = this.boundFields.ordered.iterator();
            while (it.hasNext()) {
                ((FieldBinding) it.next()).writeField(jsonWriter, obj);
            }
        } catch (IllegalAccessException e) {
            RuntimeChecks runtimeChecks = ReflectionSupport.runtimeChecks;
            AccessorDescriber.reportUnexpected("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
            return;
        }
        jsonWriter.endObject();
    }
}
