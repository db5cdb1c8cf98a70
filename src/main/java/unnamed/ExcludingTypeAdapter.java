/*
 * Gson TypeAdapter that either writes or reads nothing but null, or defers to the adapter Gson
 * would choose after the given Excluder. readNull makes read consume a JSON null and return null,
 * and writeNull makes write emit null. Otherwise read and write share one delegate, looked up on
 * first use and cached.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ExcludingTypeAdapter extends TypeAdapter {
    /**
     * Volatile so that a delegate cached by one thread is seen by others. Two threads that both
     * find it null each look it up, and the last write wins.
     */
    public volatile TypeAdapter delegate;
    public final Excluder excluder;
    public final Gson gson;
    public final boolean readNull;
    public final TypeToken typeToken;
    public final boolean writeNull;

    public ExcludingTypeAdapter(Excluder excluder, boolean readNull, boolean writeNull, Gson gson, TypeToken typeToken) {
        this.excluder = excluder;
        this.readNull = readNull;
        this.writeNull = writeNull;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        TypeAdapter delegateAdapter;
        if (this.readNull) {
            // JsonReader.nextNull throws if the next token is not a JSON null, so a real value
            // here fails the read.
            in.nextNull();
            return null;
        }
        TypeAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            delegateAdapter = jsonAdapter;
        } else {
            Excluder excluder = this.excluder;
            // Passing the excluder as the skip-past factory makes Gson return the adapter ranked
            // after it, rather than one routed back through the excluder.
            delegateAdapter = this.gson.getDelegateAdapter(excluder, this.typeToken);
            this.delegate = delegateAdapter;
        }
        return delegateAdapter.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter delegateAdapter;
        if (this.writeNull) {
            out.nullValue();
            return;
        }
        TypeAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            delegateAdapter = jsonAdapter;
        } else {
            Excluder excluder = this.excluder;
            delegateAdapter = this.gson.getDelegateAdapter(excluder, this.typeToken);
            this.delegate = delegateAdapter;
        }
        delegateAdapter.write(out, value);
    }
}
