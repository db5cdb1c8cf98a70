/*
 * Contract for a pending connection request that can report readiness, cancel or retry.
 */
package unnamed;

public interface ResourceRequest {
   ConnectionHandle getHandle();

   boolean isReady();

   void cancel();

   ResourceRequest retry();

   ConnectAttemptResult getPrimary();

   ConnectAttemptResult getSecondary();
}
