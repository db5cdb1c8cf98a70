/*
 * Abstract Gson TypeAdapter whose subclasses also expose a second adapter through
 * getSerializationDelegate.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public abstract class SerializableTypeAdapter extends TypeAdapter {
    public abstract TypeAdapter getSerializationDelegate();
}
