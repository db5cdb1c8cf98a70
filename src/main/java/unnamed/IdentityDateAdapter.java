package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.util.Date;

/**
 * A Gson date type for Date whose deserialize returns the parsed Date unchanged.
 */
public final class IdentityDateAdapter extends DefaultDateTypeAdapter.DateType<Date> {
   public IdentityDateAdapter(Class dateClass) {
      super(dateClass);
   }

   @Override
   protected final Date deserialize(Date date) {
      return date;
   }
}
