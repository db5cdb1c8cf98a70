/*
 * Static readers for Lottie's JSON. Colours come from arrays of fractions, points from an array,
 * an object or two bare numbers, and point lists from an array of arrays. Floats come from a
 * number or from the first element of an array. Token checks compare ordinals of JsonReader.Token,
 * where 0 is BEGIN_ARRAY, 2 is BEGIN_OBJECT and 6 is NUMBER.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public abstract class JsonValueParser {
   public static final JsonReader.Options NAMES = JsonReader.Options.of("x", "y");

   public static int parseColor(JsonReader reader) throws IOException {
      reader.beginArray();
      // Each fraction is scaled and then truncated, so 0.5 gives 127.
      int r = (int)(255.0 * reader.nextDouble());
      int g = (int)(255.0 * reader.nextDouble());
      int b = (int)(255.0 * reader.nextDouble());
      // Entries after the third are skipped, and the result is always fully opaque.
      while(reader.hasNext()) {
         reader.skipValue();
      }

      reader.endArray();
      return Color.argb(0xFF, r, g, b);
   }

   public static PointF parsePoint(JsonReader container, float scale) throws IOException {
      int token = container.peek().ordinal();
      if(token == 0) {
         container.beginArray();
         float x = (float)container.nextDouble();
         float y;
         for(y = (float)container.nextDouble(); container.peek() != JsonReader.Token.END_ARRAY; container.skipValue()) {
         }

         container.endArray();
         return new PointF(x * scale, y * scale);
      }
      else if(token == 2) {
         container.beginObject();
         float x = 0.0f;
         float y = 0.0f;
         while(container.hasNext()) {
            int nameIndex = container.selectName(NAMES);
            if(nameIndex != 0) {
               if(nameIndex != 1) {
                  container.skipName();
                  container.skipValue();
               }
               else {
                  y = parseFloat(container);
               }
            }
            else {
               x = parseFloat(container);
            }
         }

         container.endObject();
         return new PointF(x * scale, y * scale);
      }
      else if(token == 6) {
         float x = (float)container.nextDouble();
         float y = (float)container.nextDouble();
         while(container.hasNext()) {
            container.skipValue();
         }

         return new PointF(x * scale, y * scale);
      }
      else {
         Logger2.error("Unknown point starts with ".concat(container.peek().name()));
         return null;
      }
   }

   public static ArrayList parsePoints(JsonReader container, float scale) throws IOException {
      ArrayList list = new ArrayList();
      container.beginArray();
      // Each inner array is opened here, so parsePoint takes its bare-number branch. For example,
      // [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8).
      while(container.peek() == JsonReader.Token.BEGIN_ARRAY) {
         container.beginArray();
         list.add(parsePoint(container, scale));
         container.endArray();
      }

      container.endArray();
      return list;
   }

   public static float parseFloat(JsonReader container) throws IOException {
      JsonReader.Token token = container.peek();
      int kind = token.ordinal();
      if(kind == 0) {
         container.beginArray();
         float value = (float)container.nextDouble();
         while(container.hasNext()) {
            container.skipValue();
         }

         container.endArray();
         return value;
      }
      else if(kind == 6) {
         return (float)container.nextDouble();
      }
      else {
         // Logs the token and returns 0 without consuming it.
         Logger2.error("Unknown value for token of type ".concat(token.name()));
         return 0.0f;
      }
   }
}
