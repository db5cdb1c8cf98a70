/*
 * Two login kinds, each holding a fixed string prefix.
 */
package unnamed;

public enum SyncRequest {
   SMS_LOGIN("auth_sms_login_"),
   JVERIFY_LOGIN("auth_jverify_login_");

   public final String prefix;

   SyncRequest(String prefix) {
      this.prefix = prefix;
   }
}
