/*
 * Singleton destination whose instances all compare equal, hash to one constant and print as
 * "Login".
 */
package unnamed;

public final class LoginDestination extends ObjectUtils {
   public static final LoginDestination INSTANCE = new LoginDestination();

   @Override
   public boolean equals(Object object) {
      // Any LoginDestination equals any other, not only INSTANCE.
      if (this != object) {
         if (!(object instanceof LoginDestination)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return -300128189;
   }

   @Override
   public String toString() {
      return "Login";
   }
}
