/*
 * Gson type adapter that reads numbers as Double for kind 0 or as Float for any other kind, and
 * writes them back the same way. A JSON null is passed through as null in both directions. When
 * checkFinite is set, write rejects NaN and infinities before anything is written.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

public final class NumberTypeAdapter2 extends TypeAdapter {
    public final boolean checkFinite;
    public final int kind;

    public NumberTypeAdapter2(boolean z, int i) {
        this.kind = i;
        this.checkFinite = z;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                // A JSON null token is consumed and returned as null instead of being parsed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                double p = jsonReader.nextDouble();
                return Double.valueOf(p);
            default:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                double p2 = jsonReader.nextDouble();
                // The double is narrowed to float, so values beyond float range become infinity;
                // for example, 1e40 reads as Float infinity.
                float f = (float) p2;
                return Float.valueOf(f);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int i = this.kind;
        boolean z = this.checkFinite;
        switch (i) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                double doubleValue = number.doubleValue();
                // The check runs only when checkFinite is true; otherwise the value goes straight
                // to the writer.
                if (z) {
                    checkValidFloatingPoint(doubleValue);
                }
                jsonWriter.value(doubleValue);
                return;
            default:
                Number number2 = (Number) obj;
                if (number2 == null) {
                    jsonWriter.nullValue();
                    return;
                }
                // Narrowing happens before the check, so a Double such as 1e300 becomes infinity
                // and is rejected when checkFinite is true.
                float floatValue = number2.floatValue();
                if (z) {
                    checkValidFloatingPoint(floatValue);
                }
                // A Number that is not a Float is replaced by its float value, so the output has
                // float precision; for example, Double 1.23456789 is written as 1.2345679.
                if (!(number2 instanceof Float)) {
                    number2 = Float.valueOf(floatValue);
                }
                jsonWriter.value(number2);
                return;
        }
    }

    /** JSON has no NaN or infinity. */
    private static void checkValidFloatingPoint(double value) {
        // Float arguments widen to double unchanged, so float NaN and float infinities are caught
        // here too.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To"
                    + " override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }
}
