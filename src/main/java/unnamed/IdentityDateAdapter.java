package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.b {
   public IdentityDateAdapter(Class dateClass) {
      super(dateClass);
   }

   /**
    * Returns the very same Date instance with no conversion or copy.
    */
   @Override
   public final Date c(Date date) {
      return date;
   }
}
