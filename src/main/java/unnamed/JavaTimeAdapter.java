/*
 * Gson adapter whose kind picks one of four JSON shapes. Kinds 0 to 2 write java.time values as
 * two-part objects, with delegate handling the first part and component, a TypeAdapter, the
 * second: LocalDateTime as date and time, OffsetDateTime as dateTime and offset, OffsetTime as
 * time and offset. Any other kind, set to 3 by the collection constructor, reads and writes a JSON
 * array. It takes elements through the delegate's elementAdapter and new collections from
 * component, a CollectionConstructor. read and write mirror each other per kind.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.Iterator;
import java.io.IOException;

public final class JavaTimeAdapter extends TypeAdapter {
    /**
     * 0, 1 and 2 select LocalDateTime, OffsetDateTime and OffsetTime; any other value selects the
     * collection array form.
     */
    public final int kind;
    public final TypeAdapter delegate;
    /**
     * Typed as Object because it is a TypeAdapter for kinds 0 to 2 but a CollectionConstructor for
     * the collection kind; each branch casts it to what it expects.
     */
    public final Object component;

    /**
     * Fixes kind to 3, which read and write handle in their default branches.
     */
    public JavaTimeAdapter(CollectionTypeAdapter delegate, CollectionConstructor component) {
        super();
        this.kind = 3;
        this.delegate = delegate;
        this.component = component;
    }

    /**
     * Used for kinds 0 to 2, where delegate and component are the adapters for the first and
     * second object parts.
     */
    public JavaTimeAdapter(TypeAdapter delegate, TypeAdapter component, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
        this.component = component;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (this.kind) {
            // Kinds 0 to 2 do not accept a JSON null: beginObject throws IllegalStateException on
            // any token that does not start an object.
            case 0: {

                /* ----- Record: LocalDateTime ----- */

                in.beginObject();
                // Both parts start null, so a field missing from the JSON stays null after the
                // loop; LocalDateTime.of throws NullPointerException on a null part.
                LocalDate date = null;
                LocalTime time = null;

                // Reads name/value pairs until the object ends. Fields may come in any order, and
                // a repeated name keeps its last value.
                while (in.peek() != JsonToken.END_OBJECT) {
                    String name = in.nextName();

                    switch (name) {
                        case "date": {
                            date = (LocalDate) this.delegate.read(in);
                            break;
                        }

                        case "time": {
                            time = (LocalTime) ((TypeAdapter) this.component).read(in);
                            break;
                        }

                        default: {
                            // 跳过未知字段
                            in.skipValue();
                            break;
                        }
                    }
                }

                in.endObject();

                // Each part is passed with its JSON field name and the reader to
                // JavaTimeTypeAdapters.a before the value is built.
                JavaTimeTypeAdapters.a(date, "date", in);
                JavaTimeTypeAdapters.a(time, "time", in);

                return LocalDateTime.of(date, time);

            }
            case 1: {

                /* ----- Record: OffsetDateTime ----- */

                in.beginObject();
                LocalDateTime dateTime = null;
                ZoneOffset offset = null;

                while (in.peek() != JsonToken.END_OBJECT) {
                    String name = in.nextName();

                    switch (name) {
                        case "dateTime": {
                            dateTime = (LocalDateTime) this.delegate.read(in);
                            break;
                        }

                        case "offset": {
                            offset = (ZoneOffset) ((TypeAdapter) this.component).read(in);
                            break;
                        }

                        default: {
                            // 跳过未知字段
                            in.skipValue();
                            break;
                        }
                    }
                }

                in.endObject();

                JavaTimeTypeAdapters.a(dateTime, "dateTime", in);
                JavaTimeTypeAdapters.a(offset, "offset", in);

                // OffsetDateTime.of rejects a null dateTime or offset with NullPointerException.
                return OffsetDateTime.of(dateTime, offset);

            }
            case 2: {

                /* ----- Record: OffsetTime ----- */

                in.beginObject();
                LocalTime localTime = null;
                ZoneOffset offset = null;

                while (in.peek() != JsonToken.END_OBJECT) {
                    String name = in.nextName();

                    switch (name) {
                        // Here delegate reads a LocalTime under "time", unlike kind 0, where
                        // "time" goes to component.
                        case "time":
                            localTime = (LocalTime) this.delegate.read(in);
                            break;
                        case "offset":
                            offset = (ZoneOffset) ((TypeAdapter) this.component).read(in);
                            break;
                        default:
                            // 跳过未知字段
                            in.skipValue();
                            break;
                    }
                }

                in.endObject();

                JavaTimeTypeAdapters.a(localTime, "time", in);
                JavaTimeTypeAdapters.a(offset, "offset", in);

                return OffsetTime.of(localTime, offset);

            }
            default: {
                // A null token is consumed with nextNull() and yields null. Any other token must
                // start an array.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                } else {
                    // A collection is requested from component on each non-null read and then
                    // filled element by element in array order.
                    Collection collection =
                            (Collection) ((CollectionConstructor) this.component).create();
                    in.beginArray();
                    while (in.hasNext()) {
                        CollectionTypeAdapter ca = (CollectionTypeAdapter) this.delegate;
                        collection.add(ca.elementAdapter.read(in));
                    }
                    in.endArray();
                    return collection;
                }
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // value must be a non-null instance of the matching type for kinds 0 to 2; only the
        // collection branch writes JSON null.
        switch (this.kind) {
            case 0: {

                /* ----- Record: LocalDateTime ----- */

                LocalDateTime localDateTime = (LocalDateTime) value;

                out.beginObject();

                out.name("date");
                // Written as date then time; read accepts either order.
                this.delegate.write(out, localDateTime.toLocalDate());

                out.name("time");
                ((TypeAdapter) this.component).write(out, localDateTime.toLocalTime());

                out.endObject();

                break;
            }

            case 1:

                /* ----- Record: OffsetDateTime ----- */

                OffsetDateTime offsetDateTime = (OffsetDateTime) value;

                out.beginObject();

                out.name("dateTime");
                this.delegate.write(out, offsetDateTime.toLocalDateTime());

                out.name("offset");
                ((TypeAdapter) this.component).write(out, offsetDateTime.getOffset());

                out.endObject();

                break;

            case 2: {

                /* ----- Record: OffsetTime ----- */

                OffsetTime offsetTime = (OffsetTime) value;

                out.beginObject();

                out.name("time");
                this.delegate.write(out, offsetTime.toLocalTime());

                out.name("offset");
                ((TypeAdapter) this.component).write(out, offsetTime.getOffset());

                out.endObject();

                break;

            }
            default: {
                Collection collection = (Collection) value;
                // A null collection becomes JSON null, which the read branch turns back into null.
                if (collection == null) {
                    out.nullValue();
                } else {
                    out.beginArray();
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        CollectionTypeAdapter ca = (CollectionTypeAdapter) this.delegate;
                        // Elements go through the delegate's elementAdapter in iteration order, so
                        // a list keeps its order.
                        ca.elementAdapter.write(out, iterator.next());
                    }
                    out.endArray();
                }
            }
        }
    }
}
