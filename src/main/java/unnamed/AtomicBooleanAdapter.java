package unnamed;

import com.google.gson.TypeAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {
    /**
     * Each read builds a new AtomicBoolean. Write emits its current value.
     */
    @Override
    public final Object read(ee1 jsonReader) {
        return new AtomicBoolean(jsonReader.o());
    }

    @Override
    public final void write(me1 jsonWriter, Object obj) {
        jsonWriter.s(((AtomicBoolean) obj).get());
    }
}
