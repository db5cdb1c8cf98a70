/*
 * Gson adapter that stores one time type as a JSON object of named long fields. Kind chooses the
 * type, and the constructor's names give the field names in order. read fills a long array by each
 * name's position in that list and builds the value from it. write pulls the same values in the
 * same order and emits them as name/value pairs. JSON null maps to and from Java null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.io.IOException;

public final class JavaTimeTypeAdapter extends TypeAdapter {
   public final List fieldNames;
   /**
    * The mapping is 0 Year, 1 YearMonth, 2 Duration, 3 Instant, 4 LocalDate, 5 LocalTime, 6
    * MonthDay, 7 Period, and any other value a Calendar. read and write use the same mapping.
    */
   public final int kind;

   public JavaTimeTypeAdapter(int kind, String[] names) {
      super();
      this.kind = kind;
      this.fieldNames = Arrays.asList(names);
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if(reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      }
      else {
         reader.beginObject();
         int i = this.fieldNames.size();
         // Absent fields stay 0. For example, kind 4 with names year, month and day reads
         // {"year":5,"month":3} as LocalDate.of(5, 3, 0), which throws DateTimeException.
         long[] fieldVals = new long[i];
         while(true) {
            if(reader.peek() == JsonToken.END_OBJECT) {
               break;
            }

            // Names not in the list are skipped together with their whole value, nested or not. A
            // repeated name keeps its last value.
            int index = this.fieldNames.indexOf(reader.nextName());
            if(index >= 0) {
               fieldVals[index] = reader.nextLong();
            }
            else {
               reader.skipValue();
            }
         }

         reader.endObject();
         int kind = this.kind;
         switch(kind) {
            case 0:
               // Math.toIntExact throws ArithmeticException instead of truncating a value outside
               // the int range.
               return Year.of(Math.toIntExact(fieldVals[0]));
            case 1:
               return YearMonth.of(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]));
            case 2:
               // The second value is a nanosecond adjustment, so seconds 1 with nanos 1500000000
               // reads as 2.5 seconds.
               return Duration.ofSeconds(fieldVals[0], fieldVals[1]);
            case 3:
               return Instant.ofEpochSecond(fieldVals[0], fieldVals[1]);
            case 4:
               return LocalDate.of(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]), Math.toIntExact(fieldVals[2]));
            case 5:
               return LocalTime.of(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]), Math.toIntExact(fieldVals[2]), Math.toIntExact(fieldVals[3]));
            case 6:
               return MonthDay.of(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]));
            case 7:
               return Period.of(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]), Math.toIntExact(fieldVals[2]));
            default:
               // The month is zero-based here, matching the MONTH value that write stores, so a
               // Calendar round-trips. Milliseconds come back as 0, and the default time zone
               // applies.
               return new GregorianCalendar(Math.toIntExact(fieldVals[0]), Math.toIntExact(fieldVals[1]), Math.toIntExact(fieldVals[2]), Math.toIntExact(fieldVals[3]), Math.toIntExact(fieldVals[4]), Math.toIntExact(fieldVals[5]));
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object object) throws IOException {
      long[] fieldVals;
      if(object == null) {
         writer.nullValue();
      }
      else {
         writer.beginObject();
         switch(this.kind) {
            case 0:
               fieldVals = new long[]{((Year)object).getValue()};
               break;
            case 1:
               YearMonth yearMonth = (YearMonth)object;
               fieldVals = new long[]{yearMonth.getYear(), yearMonth.getMonthValue()};
               break;
            case 2:
               Duration duration = (Duration)object;
               // Negative durations keep positive nanos: -0.5 seconds writes seconds -1 and nanos
               // 500000000.
               fieldVals = new long[]{duration.getSeconds(), duration.getNano()};
               break;
            case 3:
               Instant instant = (Instant)object;
               fieldVals = new long[]{instant.getEpochSecond(), instant.getNano()};
               break;
            case 4:
               LocalDate date = (LocalDate)object;
               fieldVals = new long[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
               break;
            case 5:
               LocalTime localTime = (LocalTime)object;
               fieldVals = new long[]{localTime.getHour(), localTime.getMinute(), localTime.getSecond(), localTime.getNano()};
               break;
            case 6:
               MonthDay monthDay = (MonthDay)object;
               fieldVals = new long[]{monthDay.getMonthValue(), monthDay.getDayOfMonth()};
               break;
            case 7:
               Period period = (Period)object;
               fieldVals = new long[]{period.getYears(), period.getMonths(), period.getDays()};
               break;
            default:
               Calendar calendar = (Calendar)object;
               // The constants 1, 2, 5, 11, 12 and 13 are the Calendar fields YEAR, MONTH,
               // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND.
               fieldVals = new long[]{calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13)};
         }

         // Name i pairs with value i, so there must be as many names as the kind has values.
         for(int i = 0; i < this.fieldNames.size(); ++i) {
            writer.name((String)this.fieldNames.get(i));
            writer.value(fieldVals[i]);
         }

         writer.endObject();
      }
   }
}
