/*
 * Login outcome carrying a signed-in user's token response, with value equality: two instances are
 * equal when their tokenResp values are equal, and the hash is that of tokenResp.
 */
package unnamed;

public final class LoggedInState extends LoginOutcome {

   public final CenterAuthTokenResp tokenResp;


   public LoggedInState(CenterAuthTokenResp tokenResp) {
      this.tokenResp = tokenResp;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LoggedInState) {
            LoggedInState state = (LoggedInState)other;
            if(this.tokenResp.equals(state.tokenResp)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // tokenResp must not be null, or hashCode and equals throw NullPointerException.
      return this.tokenResp.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoggedIn(tokenResp=");
      builder.append(this.tokenResp);
      builder.append(')');
      return builder.toString();
   }
}
