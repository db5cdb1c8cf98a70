/*
 * Gson TypeAdapter that converts JSON to and from an AtomicLongArray when kind is 0, and to and
 * from an AtomicLong for any other kind. Every element goes through delegate, which reads and
 * writes the plain numbers; the atomic wrapper is built only around its result. Read and write
 * branch on the same kind, so one instance handles one shape in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.io.IOException;

public final class AtomicTypeAdapter extends TypeAdapter {
   /**
    * 0 selects the array form; every other value selects a single AtomicLong.
    */
   public final int kind;
   public final TypeAdapter delegate;

   public AtomicTypeAdapter(TypeAdapter delegate, final int kind) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      TypeAdapter delegate = this.delegate;
      switch(this.kind) {
      case 0:
         // Values are buffered in a list because an AtomicLongArray has a fixed length, which is
         // known only after endArray.
         ArrayList list = new ArrayList();
         reader.beginArray();

         while(reader.hasNext()) {
            // The delegate's result must be a Number or the cast throws; longValue truncates, so a
            // Double 2.9 becomes 2.
            list.add(Long.valueOf(((Number)delegate.read(reader)).longValue()));
         }

         reader.endArray();
         int size = list.size();
         AtomicLongArray array = new AtomicLongArray(size);

         for(int i = 0; i < size; ++i) {
            array.set(i, (Long)list.get(i));
         }

         return array;
      default:
         return new AtomicLong(((Number)delegate.read(reader)).longValue());
      }
   }

   @Override
   public final void write(final JsonWriter writer, final Object value) throws IOException {
      TypeAdapter delegate = this.delegate;
      switch(this.kind) {
      case 0:
         AtomicLongArray array = (AtomicLongArray)value;
         writer.beginArray();
         int length = array.length();

         for(int i = 0; i < length; ++i) {
            delegate.write(writer, array.get(i));
         }

         writer.endArray();
         return;
      default:
         delegate.write(writer, ((AtomicLong)value).get());
         return;
      }
   }
}
